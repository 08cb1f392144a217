/* Stand-in for the host framework: only what the project calls. */
package javax.baja.driver.point;

import javax.baja.status.BStatusValue;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** Converts a value between the point (proxy) side and the device side, status included. */
public abstract class BProxyConversion extends BSimple
{
  public abstract void convertProxyToDevice(BProxyExt ext, BStatusValue proxyValue, BStatusValue deviceValue);

  public abstract void convertDeviceToProxy(BProxyExt ext, BStatusValue deviceValue, BStatusValue proxyValue);

  public static final Type TYPE = Sys.loadType(BProxyConversion.class);
}
