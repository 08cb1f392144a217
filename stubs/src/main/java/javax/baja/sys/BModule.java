/* Stand-in for the host framework: only what the project calls. */
package javax.baja.sys;

public class BModule extends BObject
{
  public static BModule make(String name) { return new BModule(name); }

  private BModule(String name) { this.name = name; }

  public String getModuleName() { return name; }

  public String toString() { return name; }

  private final String name;
}
