/* Stand-in for the host framework: only what the project calls. */
package javax.baja.license;

/** A licensed feature. In this stand-in no feature is licensed: check() always refuses. */
public final class Feature
{
  Feature(String vendor, String name)
  {
    this.vendor = vendor;
    this.name = name;
  }

  public String getVendorName() { return vendor; }
  public String getFeatureName() { return name; }

  /**
   * Always throws here, unlike the framework's licensed check.
   */
  public void check() throws FeatureNotLicensedException
  {
    throw new FeatureNotLicensedException(vendor + ":" + name);
  }

  public boolean isExpired() { return true; }

  /** A licence attribute; there are none. */
  public String get(String attr) { return null; }

  public String get(String attr, String def) { return def; }

  private final String vendor;
  private final String name;
}
