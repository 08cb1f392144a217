/* Stand-in for the host framework: only what the project calls. */
package javax.baja.collection;

import javax.baja.sys.BIObject;
import javax.baja.sys.BObject;
import javax.baja.sys.Cursor;

public interface TableCursor<T extends BIObject> extends Cursor<T>, AutoCloseable
{
  T row();

  /** The current row's value in the column. */
  default BObject cell(Column column) { return column.get(row()); }

  default void close() { }
}
