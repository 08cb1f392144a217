/* Stand-in for the host framework: only what the project calls. */
package javax.baja.driver.point;

import javax.baja.driver.BDevice;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A folder of proxy points below a device's point extension. */
public class BPointFolder extends BComponent implements BIPointFolder
{
  public BDevice getDevice()
  {
    for (BComplex c = getParent(); c != null; c = c.getParent())
      if (c instanceof BDevice) return (BDevice)c;
    return null;
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BPointFolder.class);
}
