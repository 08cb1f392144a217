/* Stand-in for the host framework (workbench manager views): only what the project calls; nothing is drawn. */
package javax.baja.workbench.mgr;

import java.util.ArrayList;
import java.util.List;
import javax.baja.sys.BComponent;
import javax.baja.sys.Context;
import javax.baja.ui.CommandArtifact;

/**
 * The add/edit dialog of a manager, not shown: its rows keep the cells set on them (by toRow or a
 * test) and commit saves those of the editable columns into the targets; new targets are then
 * added by the model.
 */
public class MgrEdit
{
  public MgrEdit(BAbstractManager manager) { this.manager = manager; }

  public BAbstractManager getManager() { return manager; }

  public MgrEditRow addRow(BComponent target, MgrTypeInfo type)
  {
    MgrEditRow row = new MgrEditRow(this, target, type);
    rows.add(row);
    return row;
  }

  public MgrEditRow[] getRows() { return rows.toArray(new MgrEditRow[0]); }

  public BComponent getAddContainer() { return (BComponent)manager.getCurrentValue(); }

  public CommandArtifact commit(Context cx) throws Exception
  {
    MgrColumn[] cols = manager.getModel().getColumns();
    List<MgrEditRow> added = new ArrayList<>();
    for (MgrEditRow row : rows)
    {
      for (int col : row.getModifiedColumns())
        if ((cols[col].getFlags() & MgrColumn.EDITABLE) != 0) cols[col].save(row, row.getCell(col), cx);
      if (row.getTarget().getParent() == null) added.add(row);
    }
    if (added.isEmpty()) return null;
    return manager.getModel().addInstances(added.toArray(new MgrEditRow[0]), cx);
  }

  private final BAbstractManager manager;
  private final List<MgrEditRow> rows = new ArrayList<>();
}
