/* Stand-in for the host framework: only what the project calls. */
package javax.baja.sys;

public class NoSuchSlotException extends BajaRuntimeException
{
  public NoSuchSlotException() { }
  public NoSuchSlotException(String msg) { super(msg); }
  public NoSuchSlotException(String msg, Throwable cause) { super(msg, cause); }
}
