/* Stand-in for the host framework: only what the project calls. */
package javax.baja.sys;

public class BajaException extends Exception
{
  public BajaException() { }
  public BajaException(String msg) { super(msg); }
  public BajaException(String msg, Throwable cause) { super(msg, cause); }
}
