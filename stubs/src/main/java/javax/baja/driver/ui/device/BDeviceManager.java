/* Stand-in for the host framework (driver manager views): only what the project calls; nothing is drawn. */
package javax.baja.driver.ui.device;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.workbench.mgr.BAbstractManager;

/** The manager view of a network or device folder: its devices and the discovered ones. */
public abstract class BDeviceManager extends BAbstractManager
{
  public static final Type TYPE = Sys.loadType(BDeviceManager.class);
}
