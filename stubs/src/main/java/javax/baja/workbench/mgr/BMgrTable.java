/* Stand-in for the host framework (workbench manager views): only what the project calls; nothing is drawn. */
package javax.baja.workbench.mgr;

import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.table.BTable;

/** The database table of a manager: its rows are the model's rows. */
public class BMgrTable extends BTable
{
  public BMgrTable(MgrModel model) { this.model = model; }

  public BComponent[] getSelectedComponents()
  {
    BComponent[] rows = model.getRows();
    int[] sel = getSelection().getRows();
    int n = 0;
    BComponent[] out = new BComponent[sel.length];
    for (int r : sel) if (r < rows.length) out[n++] = rows[r];
    return java.util.Arrays.copyOf(out, n);
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BMgrTable.class);

  private final MgrModel model;
}
