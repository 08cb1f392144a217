/* Stand-in for the host framework: only what the project calls. */
package javax.baja.sys;

public class DuplicateSlotException extends BajaRuntimeException
{
  public DuplicateSlotException() { }
  public DuplicateSlotException(String msg) { super(msg); }
  public DuplicateSlotException(String msg, Throwable cause) { super(msg, cause); }
}
