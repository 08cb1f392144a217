/* Stand-in for the host framework (driver manager views): only what the project calls; nothing is drawn. */
package javax.baja.driver.ui.point;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.workbench.mgr.BAbstractManager;

/** The manager view of a device's points extension or point folder: its points and the discovered ones. */
public abstract class BPointManager extends BAbstractManager
{
  public static final Type TYPE = Sys.loadType(BPointManager.class);
}
