/* Stand-in for the host framework: only what the project calls. */
package javax.baja.driver;

import javax.baja.sys.BInterface;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A component that holds devices: the network or a device folder. */
public interface BIDeviceFolder extends BInterface
{
  Type TYPE = Sys.loadType(BIDeviceFolder.class);
}
