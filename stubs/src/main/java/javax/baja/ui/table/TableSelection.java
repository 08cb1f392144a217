/* Stand-in for the host framework (workbench UI): only what the project calls; nothing is drawn. */
package javax.baja.ui.table;

import java.util.TreeSet;

/** The selected rows of a table, in ascending order. */
public class TableSelection
{
  public int[] getRows()
  {
    int[] r = new int[rows.size()];
    int i = 0;
    for (int row : rows) r[i++] = row;
    return r;
  }

  public void select(int[] rows) { for (int row : rows) this.rows.add(row); }
  public void deselectAll() { rows.clear(); }

  private final TreeSet<Integer> rows = new TreeSet<>();
}
