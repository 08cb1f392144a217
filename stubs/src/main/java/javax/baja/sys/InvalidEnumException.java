/* Stand-in for the host framework: only what the project calls. */
package javax.baja.sys;

public class InvalidEnumException extends BajaRuntimeException
{
  public InvalidEnumException() { }
  public InvalidEnumException(String msg) { super(msg); }
  public InvalidEnumException(String msg, Throwable cause) { super(msg, cause); }
}
