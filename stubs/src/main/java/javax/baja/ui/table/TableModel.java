/* Stand-in for the host framework (workbench UI): only what the project calls; nothing is drawn. */
package javax.baja.ui.table;

/** The rows and columns a table shows. */
public abstract class TableModel
{
  public abstract int getRowCount();
  public abstract int getColumnCount();
  public abstract String getColumnName(int column);
  public abstract Object getValueAt(int row, int column);

  public BTable getTable() { return table; }

  BTable table;
}
