/* Stand-in for the host framework (workbench manager views): only what the project calls; nothing is drawn. */
package javax.baja.workbench.mgr;

import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.BString;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.workbench.BWbEditor;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

/**
 * A column of a manager table. A row is a database component or an edit row (its target). An
 * editable column gives an editor for the cells of edit rows and saves a cell into the target.
 */
public abstract class MgrColumn
{
  public static final int EDITABLE = 0x01;
  public static final int UNSEEN = 0x02;

  public MgrColumn(String name, int flags)
  {
    this.name = name;
    this.flags = flags;
  }

  public String getDisplayName() { return name; }
  public int getFlags() { return flags; }

  /** The value shown for the row. */
  public abstract Object get(Object row);

  public BComplex getRowBase(Object row) { return row instanceof MgrEditRow ? ((MgrEditRow)row).getTarget() : (BComplex)row; }

  public BComplex getTargetBase(MgrEditRow row) { return row.getTarget(); }

  /** Writes an edited cell into the row's target. */
  public void save(MgrEditRow row, BValue value, Context cx) throws Exception { }

  public BWbEditor toEditor(MgrEditRow[] rows, int col, BWbEditor editor)
  {
    if ((flags & EDITABLE) == 0 || rows.length == 0) return null;
    if (editor == null) editor = new CellEditor();
    editor.loadValue(rows[0].getCell(col));
    return editor;
  }

  public void fromEditor(MgrEditRow[] rows, int col, BWbEditor editor) throws Exception
  {
    BValue v = (BValue)editor.saveValue();
    for (MgrEditRow row : rows) row.setCell(col, v);
  }

  /** The editor of a cell: it holds the value loaded into it. */
  public static class CellEditor extends BWbFieldEditor { }

  private final String name;
  private final int flags;

  public static class Name extends MgrColumn
  {
    public Name() { super("Name", EDITABLE); }
    public Object get(Object row) { return BString.make(row instanceof MgrEditRow ? ((MgrEditRow)row).getName() : ((BComponent)row).getName()); }
  }

  public static class Type extends MgrColumn
  {
    public Type() { this(0); }
    public Type(int flags) { super("Type", flags); }
    public Object get(Object row) { return BString.make(getRowBase(row).getType().toString()); }
  }

  public static class Path extends MgrColumn
  {
    public Path(int flags) { super("Path", flags); }
    public Object get(Object row) { return BString.make(String.valueOf(((BComponent)getRowBase(row)).getSlotPath())); }
  }

  public static class ToString extends MgrColumn
  {
    public ToString(String name, int flags) { super(name, flags); }
    public Object get(Object row) { return BString.make(((BObject)getRowBase(row)).toString(null)); }
  }

  /** A property of the row. */
  public static class Prop extends MgrColumn
  {
    public Prop(Property prop) { this(prop, 0); }
    public Prop(Property prop, int flags)
    {
      super(prop.getDefaultDisplayName(null), flags);
      this.prop = prop;
    }
    public Object get(Object row) { return getRowBase(row).get(prop); }
    public void save(MgrEditRow row, BValue value, Context cx) throws Exception { getTargetBase(row).set(prop, value.newCopy(true), cx); }
    private final Property prop;
  }

  /** A property reached through a path of properties from the row. */
  public static class PropPath extends MgrColumn
  {
    public PropPath(Property[] props, int flags) { this(props[props.length - 1].getDefaultDisplayName(null), props, flags); }
    public PropPath(String name, Property[] props, int flags)
    {
      super(name, flags);
      this.path = props.clone();
    }
    public Object get(Object row) { return walk(getRowBase(row)).get(path[path.length - 1]); }
    public void save(MgrEditRow row, BValue value, Context cx) throws Exception { walk(getTargetBase(row)).set(path[path.length - 1], value.newCopy(true), cx); }
    private BComplex walk(BComplex base)
    {
      for (int i = 0; i < path.length - 1; i++) base = (BComplex)base.get(path[i]);
      return base;
    }
    private final Property[] path;
  }
}
