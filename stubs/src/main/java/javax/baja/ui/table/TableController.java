/* Stand-in for the host framework (workbench UI): only what the project calls; nothing is drawn. */
package javax.baja.ui.table;

/** Handles the user's input on a table. */
public class TableController
{
  public BTable getTable() { return table; }
  public TableModel getModel() { return table.getModel(); }

  BTable table;
}
