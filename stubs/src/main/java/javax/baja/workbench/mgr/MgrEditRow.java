/* Stand-in for the host framework (workbench manager views): only what the project calls; nothing is drawn. */
package javax.baja.workbench.mgr;

import java.util.Map;
import java.util.TreeMap;
import javax.baja.sys.BComponent;
import javax.baja.sys.BValue;

/** One row of the add/edit dialog: a target component, its kind, its name and the edited cells. */
public class MgrEditRow
{
  MgrEditRow(MgrEdit edit, BComponent target, MgrTypeInfo type)
  {
    this.edit = edit;
    this.target = target;
    this.type = type;
  }

  public MgrEdit getEdit() { return edit; }
  public BComponent getTarget() { return target; }
  public MgrTypeInfo getType() { return type; }

  public String getName() { return name != null ? name : target.getName(); }
  public void setName(String name) { this.name = name; }
  public void setDefaultName(String name) { this.name = name; }

  public int getColumnIndex(MgrColumn column)
  {
    MgrColumn[] cols = edit.getManager().getModel().getColumns();
    for (int i = 0; i < cols.length; i++) if (cols[i] == column) return i;
    return -1;
  }

  /** The edited value of the cell, else the column's value of the target. */
  public BValue getCell(int col)
  {
    BValue v = cells.get(col);
    return v != null ? v : (BValue)edit.getManager().getModel().getColumns()[col].get(this);
  }

  public void setCell(int col, BValue value) { if (col >= 0) cells.put(col, value); }
  public void setCell(MgrColumn column, BValue value) { setCell(getColumnIndex(column), value); }

  int[] getModifiedColumns()
  {
    int[] a = new int[cells.size()];
    int i = 0;
    for (int c : cells.keySet()) a[i++] = c;
    return a;
  }

  private final MgrEdit edit;
  private final BComponent target;
  private final MgrTypeInfo type;
  private String name;
  private final Map<Integer, BValue> cells = new TreeMap<>();
}
