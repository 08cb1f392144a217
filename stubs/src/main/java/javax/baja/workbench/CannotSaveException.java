/* Stand-in for the host framework (workbench): only what the project calls; nothing is drawn. */
package javax.baja.workbench;

/** An editor refuses to save what it shows. */
public class CannotSaveException extends Exception
{
  public CannotSaveException(String message) { super(message); }
}
