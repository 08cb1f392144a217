/* Stand-in for the host framework: only what the project calls. */
package javax.baja.driver;

import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A folder of devices below a network. */
public class BDeviceFolder extends BComponent implements BIDeviceFolder
{
  public BDeviceNetwork getNetwork()
  {
    for (javax.baja.sys.BComplex c = getParent(); c != null; c = c.getParent())
      if (c instanceof BDeviceNetwork) return (BDeviceNetwork)c;
    return null;
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BDeviceFolder.class);
}
