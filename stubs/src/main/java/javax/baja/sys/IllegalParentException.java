/* Stand-in for the host framework: only what the project calls. */
package javax.baja.sys;

public class IllegalParentException extends BajaRuntimeException
{
  public IllegalParentException() { }
  public IllegalParentException(String msg) { super(msg); }
  public IllegalParentException(String msg, Throwable cause) { super(msg, cause); }
}
