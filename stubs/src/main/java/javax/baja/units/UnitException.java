/* Stand-in for the host framework: only what the project calls. */
package javax.baja.units;

public class UnitException extends javax.baja.sys.BajaRuntimeException
{
  public UnitException(String msg) { super(msg); }
}
