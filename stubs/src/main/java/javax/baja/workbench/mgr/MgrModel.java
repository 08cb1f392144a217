/* Stand-in for the host framework (workbench manager views): only what the project calls; nothing is drawn. */
package javax.baja.workbench.mgr;

import java.util.ArrayList;
import java.util.List;
import javax.baja.naming.SlotPath;
import javax.baja.sys.BComponent;
import javax.baja.sys.Context;
import javax.baja.sys.Type;
import javax.baja.ui.CommandArtifact;

/**
 * The database side of a manager: its rows are the components of the include types below the
 * manager's value (not looking inside a row); new components are added to the value.
 */
public class MgrModel
{
  public MgrModel(BAbstractManager manager) { this.manager = manager; }

  public BAbstractManager getManager() { return manager; }

  protected MgrColumn[] makeColumns() { return new MgrColumn[0]; }

  public MgrColumn[] getColumns() { if (columns == null) columns = makeColumns(); return columns; }

  public Type[] getIncludeTypes() { return new Type[] { BComponent.TYPE }; }

  public MgrTypeInfo[] getNewTypes() { return new MgrTypeInfo[0]; }

  /** A new folder for the manager's value, or null when the model has none. */
  public BComponent newFolder() { return null; }

  public BComponent newInstance(MgrTypeInfo type) throws Exception { return type.newInstance(); }

  public MgrTypeInfo toType(BComponent component) { return MgrTypeInfo.make(component.getType()); }

  /** Adds the targets of the new rows to the add container under their names. */
  public CommandArtifact addInstances(MgrEditRow[] rows, Context cx) throws Exception
  {
    for (MgrEditRow row : rows)
      row.getEdit().getAddContainer().add(SlotPath.escape(row.getName()) + "?", row.getTarget(), 0, cx);
    return null;
  }

  public BComponent[] getRows()
  {
    List<BComponent> rows = new ArrayList<>();
    if (manager.getCurrentValue() instanceof BComponent) collect((BComponent)manager.getCurrentValue(), rows);
    return rows.toArray(new BComponent[0]);
  }

  private void collect(BComponent parent, List<BComponent> rows)
  {
    for (BComponent c : parent.getChildComponents())
    {
      boolean included = false;
      for (Type t : getIncludeTypes()) included |= c.getType().is(t);
      if (included) rows.add(c);
      else collect(c, rows);
    }
  }

  public BMgrTable getTable() { if (table == null) table = new BMgrTable(this); return table; }

  private final BAbstractManager manager;
  private MgrColumn[] columns;
  private BMgrTable table;
}
