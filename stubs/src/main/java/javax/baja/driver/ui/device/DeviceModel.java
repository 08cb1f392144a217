/* Stand-in for the host framework (driver manager views): only what the project calls; nothing is drawn. */
package javax.baja.driver.ui.device;

import javax.baja.driver.BDevice;
import javax.baja.sys.Type;
import javax.baja.workbench.mgr.MgrModel;

/** The devices below the manager's network or folder. */
public class DeviceModel extends MgrModel
{
  public DeviceModel(BDeviceManager manager) { super(manager); }

  public Type[] getIncludeTypes() { return new Type[] { BDevice.TYPE }; }
}
