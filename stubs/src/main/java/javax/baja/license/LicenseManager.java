/* Stand-in for the host framework: only what the project calls. */
package javax.baja.license;

/** The licence manager of this stand-in refuses every feature. */
public final class LicenseManager
{
  public static final LicenseManager INSTANCE = new LicenseManager();

  private LicenseManager() { }

  public Feature getFeature(String vendor, String feature) { return new Feature(vendor, feature); }

  public void checkFeature(String vendor, String feature) throws FeatureNotLicensedException
  {
    getFeature(vendor, feature).check();
  }
}
