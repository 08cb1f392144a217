/* Stand-in for the host framework: only what the project calls. */
package javax.baja.alarm;

import java.util.ArrayList;
import java.util.List;
import javax.baja.collection.BITable;
import javax.baja.collection.TableCursor;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A plain in-memory alarm database; the ord "alarm:" resolves to it and bql queries its records. */
public class BAlarmDatabase extends BObject implements BITable<BAlarmRecord>
{
  public AlarmDbConnection getDbConnection(Context cx)
  {
    return new AlarmDbConnection()
    {
      public long getRecordCount() { synchronized (records) { return records.size(); } }
      public void append(BAlarmRecord r) { synchronized (records) { records.add(r); } }
      public void close() { }
    };
  }

  public TableCursor<BAlarmRecord> cursor()
  {
    final List<BAlarmRecord> rows;
    synchronized (records) { rows = new ArrayList<>(records); }
    return new TableCursor<BAlarmRecord>()
    {
      public boolean next() { return ++i < rows.size(); }
      public BAlarmRecord get() { return rows.get(i); }
      public BAlarmRecord row() { return get(); }
      public Context getContext() { return null; }
      int i = -1;
    };
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BAlarmDatabase.class);

  private final List<BAlarmRecord> records = new ArrayList<>();
}
