/* Stand-in for the host framework (workbench manager views): only what the project calls; nothing is drawn. */
package javax.baja.workbench.mgr;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.table.BTable;

/** The discovery table of a manager: its rows are the learn roots. */
public class BLearnTable extends BTable
{
  public BLearnTable(MgrLearn learn) { this.learn = learn; }

  public Object getObjectAt(int row)
  {
    Object[] roots = learn.getRoots();
    return row >= 0 && row < roots.length ? roots[row] : null;
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BLearnTable.class);

  private final MgrLearn learn;
}
