/* Stand-in for the host framework: only what the project calls. */
package javax.baja.driver.point;

import javax.baja.driver.BDevice;
import javax.baja.sys.BInterface;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A component that holds proxy points of a device. */
public interface BIPointFolder extends BInterface
{
  BDevice getDevice();

  Type TYPE = Sys.loadType(BIPointFolder.class);
}
