/* Stand-in for the host framework: only what the project calls. */
package javax.baja.sys;

public class NotRunningException extends BajaRuntimeException
{
  public NotRunningException() { }
  public NotRunningException(String msg) { super(msg); }
  public NotRunningException(String msg, Throwable cause) { super(msg, cause); }
}
