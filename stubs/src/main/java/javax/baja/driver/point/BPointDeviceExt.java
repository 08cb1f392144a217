/* Stand-in for the host framework: only what the project calls. */
package javax.baja.driver.point;

import javax.baja.driver.BDevice;
import javax.baja.driver.BDeviceNetwork;
import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** The "points" extension of a device: holds its proxy points and point folders. */
public abstract class BPointDeviceExt extends BComponent implements BIPointFolder
{
  public BDevice getDevice() { return getParent() instanceof BDevice ? (BDevice)getParent() : null; }

  public BDeviceNetwork getNetwork()
  {
    BDevice d = getDevice();
    return d == null ? null : d.getNetwork();
  }

  public static final Type TYPE = Sys.loadType(BPointDeviceExt.class);
}
