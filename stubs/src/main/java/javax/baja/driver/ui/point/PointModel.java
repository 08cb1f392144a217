/* Stand-in for the host framework (driver manager views): only what the project calls; nothing is drawn. */
package javax.baja.driver.ui.point;

import javax.baja.control.BControlPoint;
import javax.baja.driver.point.BPointFolder;
import javax.baja.sys.BComponent;
import javax.baja.sys.Type;
import javax.baja.workbench.mgr.MgrModel;

/** The control points below the manager's value (also those in point folders). */
public class PointModel extends MgrModel
{
  public PointModel(BPointManager manager) { super(manager); }

  public Type[] getIncludeTypes() { return new Type[] { BControlPoint.TYPE }; }

  public BComponent newFolder() { return new BPointFolder(); }
}
