package cl.hvac;

import cl.hvac.base.BControlProgramService;

import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BComponent;
import javax.baja.sys.BLink;
import javax.baja.sys.BStation;
import javax.baja.util.BServiceContainer;

/**
 * One station for all tests (services are found station-wide): Services with the control program
 * service, started once; each test adds its blocks in a folder, which mounts and starts them.
 */
final class TestStation
{
  /**
   * Built lazily and shared by every test class in the JVM.
   */
  private static BStation station;

  /**
   * Synchronized so that tests running in parallel build only one station.
   */
  static synchronized BStation station()
  {
    if (station == null)
    {
      station = new BStation("test");
      BServiceContainer services = new BServiceContainer();
      station.add("Services", services);
      services.add("ControlProgramService", new BControlProgramService());
      // Started after the service is added, so blocks that look up the service station-wide find
      // it.
      station.startStation();
    }
    return station;
  }

  /** Starts the blocks in a new folder of the running station; they are named b0, b1, ... */
  static BComponent folder(BComponent... blocks)
  {
    BComponent f = new BComponent();
    for (int i = 0; i < blocks.length; i++)
      f.add("b" + i, blocks[i]);
    // A null name lets the station pick a unique one, so folders from different tests never clash.
    station().add(null, f);
    return f;
  }

  static <T extends BComponent> T start(T block)
  {
    // A single block ends up alone in its folder under the name b0.
    folder(block);
    return block;
  }

  /** Links source.sourceSlot to target.targetSlot (both started); the value is carried at once. */
  static void link(BComponent source, String sourceSlot, BComponent target, String targetSlot)
  {
    // The link lives on the target; the last argument enables it.
    target.add(null, new BLink(source.getHandleOrd(), sourceSlot, targetSlot, true));
  }

  static void set(BComponent c, String slot, double v) { c.set(slot, new BStatusNumeric(v)); }

  static void set(BComponent c, String slot, boolean v) { c.set(slot, new BStatusBoolean(v)); }

  /**
   * The slot must hold a BStatusNumeric, or the cast throws ClassCastException.
   */
  static double num(BComponent c, String slot) { return ((BStatusNumeric)c.get(slot)).getValue(); }

  static boolean bool(BComponent c, String slot) { return ((BStatusBoolean)c.get(slot)).getValue(); }

  private TestStation() { }
}
