/* Stand-in for the host framework (driver manager views): only what the project calls; nothing is drawn. */
package javax.baja.driver.ui.device;

import javax.baja.workbench.mgr.MgrController;

public class DeviceController extends MgrController
{
  public DeviceController(BDeviceManager manager) { super(manager); }
}
