/* Stand-in for the host framework: only what the project calls. */
package javax.baja.security;

/** The user may not do what was asked. */
public class PermissionException extends SecurityException
{
  public PermissionException(String msg) { super(msg); }
}
