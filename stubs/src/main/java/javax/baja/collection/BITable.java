/* Stand-in for the host framework: only what the project calls. */
package javax.baja.collection;

import java.util.List;
import javax.baja.sys.BComponent;
import javax.baja.sys.BIObject;
import javax.baja.sys.BInterface;
import javax.baja.sys.BObject;
import javax.baja.sys.BString;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A table of rows, here the result of a bql query. */
public interface BITable<T extends BObject> extends BInterface
{
  TableCursor<T> cursor();

  /** The columns; a row of components gives its slot path. */
  default ColumnList getColumns() { return new ColumnList(SLOT_PATH); }

  Column SLOT_PATH = new Column()
  {
    public String getName() { return "slotPath"; }
    public BObject get(BIObject row)
    {
      return row instanceof BComponent ? BString.make(String.valueOf(((BComponent)row).getSlotPath())) : null;
    }
  };

  Type TYPE = Sys.loadType(BITable.class);

  /** A table over a list of rows. */
  final class ListTable extends BObject implements BITable<BObject>
  {
    public ListTable(List<BObject> rows) { this.rows = rows; }

    public TableCursor<BObject> cursor()
    {
      return new TableCursor<BObject>()
      {
        public boolean next() { return ++i < rows.size(); }
        public BObject get() { return rows.get(i); }
        public Context getContext() { return null; }
        public BObject row() { return get(); }
        int i = -1;
      };
    }

    private final List<BObject> rows;
  }
}
