/* Stand-in for the host framework (driver manager views): only what the project calls; nothing is drawn. */
package javax.baja.driver.ui.point;

import javax.baja.workbench.mgr.MgrController;

public class PointController extends MgrController
{
  public PointController(BPointManager manager) { super(manager); }
}
