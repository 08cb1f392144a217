/* Stand-in for the host framework: only what the project calls. */
package javax.baja.collection;

import javax.baja.sys.BObject;
import javax.baja.sys.Cursor;

public interface TableCursor<T extends BObject> extends Cursor<T>
{
  T row();
}
