/* Stand-in for the host framework: only what the project calls. */
package javax.baja.collection;

import java.util.Arrays;
import java.util.List;

/** The columns of a table. */
public class ColumnList
{
  public ColumnList(Column... columns) { this.columns = Arrays.asList(columns); }

  public Column get(int index) { return columns.get(index); }

  private final List<Column> columns;
}
