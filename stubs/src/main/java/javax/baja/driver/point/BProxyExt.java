/* Stand-in for the host framework: only what the project calls. */
package javax.baja.driver.point;

import javax.baja.control.ext.BAbstractProxyExt;
import javax.baja.driver.BDevice;
import javax.baja.driver.BDeviceNetwork;
import javax.baja.sys.BComplex;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** The proxy extension of a point read from a device: the device and network are its ancestors. */
public abstract class BProxyExt extends BAbstractProxyExt
{
  public BDevice getDevice() { return ancestor(BDevice.class); }

  public BDeviceNetwork getNetwork() { return ancestor(BDeviceNetwork.class); }

  private <T> T ancestor(Class<T> c)
  {
    BComplex p = getParent();
    while (p != null && !c.isInstance(p)) p = p.getParent();
    return c.cast(p);
  }

  public static final Type TYPE = Sys.loadType(BProxyExt.class);
}
