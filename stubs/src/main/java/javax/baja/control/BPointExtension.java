/* Stand-in for the host framework: only what the project calls. */
package javax.baja.control;

import javax.baja.status.BStatusValue;
import javax.baja.sys.BComponent;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A child of a control point that takes part in its execution. */
public abstract class BPointExtension extends BComponent
{
  public BControlPoint getParentPoint()
  {
    return getParent() instanceof BControlPoint ? (BControlPoint)getParent() : null;
  }

  /** Called after the point computed its out value. */
  public void onExecute(BStatusValue out, Context cx) { }

  public static final Type TYPE = Sys.loadType(BPointExtension.class);
}
