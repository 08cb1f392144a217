/* Device stand-in: a simulated panelbus of I/O modules that answers the driver's frames. */
package sim;

import java.util.HashMap;
import java.util.Map;

/**
 * One I/O module on the simulated bus: its model, point values with override code (2 or 3: manual
 * override on the module) and open/short flags, configuration, status data, memory (serial number
 * at 0x00, OS number at 0x10), data areas and firmware version.
 */
public class SimIoModule
{
  SimIoModule(int address, int model, int points, boolean snapon)
  {
    this.address = address;
    this.model = model;
    this.snapon = snapon;
    values = new double[points];
    override = new int[points];
    flags = new int[points];
  }

  public int getAddress() { return address; }
  public int getModel() { return model; }
  public int getPointCount() { return values.length; }

  public synchronized double getValue(int point) { return values[point]; }
  public synchronized void setValue(int point, double v) { values[point] = v; }
  public synchronized void setOverride(int point, int code) { override[point] = code; }
  public synchronized void setOpenCircuit(int point, boolean on) { flags[point] = on ? flags[point] | 1 : flags[point] & ~1; }
  public synchronized void setShortCircuit(int point, boolean on) { flags[point] = on ? flags[point] | 2 : flags[point] & ~2; }

  /** A silent module answers nothing, as one that is switched off. */
  public void setSilent(boolean silent) { this.silent = silent; }
  public boolean isSilent() { return silent; }

  public synchronized boolean isOverridden()
  {
    for (int o : override) if (o == 2 || o == 3) return true;
    return false;
  }

  public String getFwVersion() { return fwMajor + "." + fwMinor; }
  public void setFwVersion(int major, int minor) { fwMajor = major; fwMinor = minor; }

  /** The configuration bytes written for a point's property id and index, or null. */
  public synchronized byte[] getConfig(int point, int propertyId, int index) { return config.get(point + "/" + propertyId + "/" + index); }

  public synchronized byte[] getMemory(int start, int count)
  {
    byte[] b = new byte[count];
    for (int i = 0; i < count; i++) b[i] = memory[(start + i) & 0xFF];
    return b;
  }

  final int address;
  final int model;
  final boolean snapon;
  final double[] values;
  final int[] override;
  final int[] flags;
  final Map<String, byte[]> config = new HashMap<>();
  final Map<Integer, byte[]> status = new HashMap<>();
  final Map<String, byte[]> data = new HashMap<>();
  final byte[] memory = new byte[256];
  int fwMajor = 1;
  int fwMinor = 0;
  byte[] image = new byte[0];
  volatile boolean silent;
}
