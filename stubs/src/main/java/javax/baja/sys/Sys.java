/* Stand-in for the host framework: only what the project calls. */
package javax.baja.sys;

import java.util.ArrayList;
import java.util.List;
import javax.baja.license.LicenseManager;

/** Static entry points of the framework. */
public final class Sys
{
  public static Type loadType(Class<?> c) { return Type.of(c); }

  public static Type getType(String spec)
  {
    Type t = Type.forSpec(spec);
    if (t == null) throw new TypeException(spec);
    return t;
  }

  public static BObject newInstance(String module, String className) throws Exception
  {
    return Type.of(Class.forName(className)).getInstance();
  }

  public static BModule getModuleForClass(Class<?> c) { return Type.of(c).getModule(); }

  /** This stand-in always runs as a station. */
  public static boolean isStation() { return true; }

  public static BStation getStation() { return station; }

  /** The station has started every component. */
  public static boolean isStationStarted() { return station != null && station.stationStarted; }

  /** The first running or mounted service that is of the given type. */
  public static BComponent getService(Type type)
  {
    BComponent[] s = getServices(type);
    return s[0];
  }

  public static BComponent[] getServices(Type type)
  {
    List<BComponent> found = new ArrayList<>();
    synchronized (services)
    {
      for (BComponent c : services)
        if (c.getType().is(type)) found.add(c);
    }
    if (found.isEmpty()) throw new ServiceNotFoundException(String.valueOf(type));
    return found.toArray(new BComponent[0]);
  }

  public static LicenseManager getLicenseManager() { return LicenseManager.INSTANCE; }

  /**
   * A fixed name in this stub, unlike Niagara, which gives the name of the host the station runs
   * on.
   */
  public static String getHostName() { return "localhost"; }

  /** The station's file space: the folder named by the system property "station.home", else target/station. */
  public static java.io.File getStationHome() { return new java.io.File(System.getProperty("station.home", "target/station")); }

  static void setStation(BStation s) { station = s; }

  static void register(BComponent service) { synchronized (services) { if (!services.contains(service)) services.add(service); } }

  static void unregister(BComponent service) { synchronized (services) { services.remove(service); } }

  private static volatile BStation station;
  private static final List<BComponent> services = new ArrayList<>();

  private Sys() {}
}
