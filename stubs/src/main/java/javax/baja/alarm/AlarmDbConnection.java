/* Stand-in for the host framework: only what the project calls. */
package javax.baja.alarm;

/** A connection to the alarm database. */
public interface AlarmDbConnection extends AutoCloseable
{
  long getRecordCount();

  /** Stores a new alarm record. */
  void append(BAlarmRecord record);

  void close();
}
