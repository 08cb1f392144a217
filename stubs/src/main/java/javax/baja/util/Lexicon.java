/* Stand-in for the host framework: only what the project calls. */
package javax.baja.util;

import java.text.MessageFormat;
import java.util.Locale;
import javax.baja.sys.Type;

/** A module's texts. No lexicon files ship here, so a text is the default given, else the key. */
public class Lexicon
{
  public static Lexicon make(String module) { return new Lexicon(module); }
  /**
   * The locale is ignored in this stub, unlike the framework, whose lexicons differ by locale.
   */
  public static Lexicon make(String module, Locale locale) { return new Lexicon(module); }
  public static Lexicon make(Class<?> c) { return new Lexicon(javax.baja.sys.Sys.loadType(c).getModuleName()); }
  public static Lexicon make(Type t) { return new Lexicon(t.getModuleName()); }

  private Lexicon(String module) { this.module = javax.baja.sys.BModule.make(module); }

  public String getModuleName() { return module.getModuleName(); }

  public String get(String key) { return key; }

  public String get(String key, String def) { return def != null ? def : key; }

  public String getText(String key) { return key; }

  public String getText(String key, Object... args)
  {
    return args == null || args.length == 0 ? key : MessageFormat.format(key, args);
  }

  public String getText(String key, Object arg) { return getText(key, new Object[] { arg }); }

  public final javax.baja.sys.BModule module;
}
