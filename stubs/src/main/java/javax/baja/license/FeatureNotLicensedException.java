/* Stand-in for the host framework: only what the project calls. */
package javax.baja.license;

public class FeatureNotLicensedException extends javax.baja.sys.BajaRuntimeException
{
  public FeatureNotLicensedException() { super("feature not licensed"); }
  public FeatureNotLicensedException(String feature) { super("feature not licensed: " + feature); }
}
