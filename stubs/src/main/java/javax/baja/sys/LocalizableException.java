/* Stand-in for the host framework: only what the project calls. */
package javax.baja.sys;

import javax.baja.util.Lexicon;

/** An error whose text comes from a module's lexicon. */
public class LocalizableException extends BajaException
{
  public LocalizableException(String module, String key) { this(module, key, null); }

  public LocalizableException(String module, String key, Object[] args)
  {
    super(Lexicon.make(module).getText(key, args));
  }
}
