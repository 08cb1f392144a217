/* Stand-in for the host framework: only what the project calls. */
package javax.baja.sys;

/** A slot name that is not allowed; the text may come from a module's lexicon. */
public class IllegalNameException extends LocalizableRuntimeException
{
  public IllegalNameException(String name) { super("baja", "Illegal name: " + name); }

  public IllegalNameException(String module, String key, Object[] args) { super(module, key, args); }
}
