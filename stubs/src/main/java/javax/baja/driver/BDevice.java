/* Stand-in for the host framework: only what the project calls. */
package javax.baja.driver;

import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A device of a driver network. */
public abstract class BDevice extends BComponent
{
  public BDeviceNetwork getNetwork()
  {
    BComplex p = getParent();
    while (p != null && !(p instanceof BDeviceNetwork)) p = p.getParent();
    return (BDeviceNetwork)p;
  }

  public static final Type TYPE = Sys.loadType(BDevice.class);
}
