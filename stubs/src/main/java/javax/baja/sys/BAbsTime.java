/* Stand-in for the host framework: only what the project calls. */
package javax.baja.sys;

import java.util.Calendar;
import java.util.TimeZone;

/** A point in time, in milliseconds since 1970, read in the local time zone. */
public final class BAbsTime extends BSimple implements Comparable<BAbsTime>
{
  public static final BAbsTime NULL = new BAbsTime(0);
  public static final BAbsTime DEFAULT = NULL;

  public static BAbsTime now() { return new BAbsTime(Clock.millis()); }

  public static BAbsTime make(long millis) { return new BAbsTime(millis); }

  public static BAbsTime make(int year, BMonth month, int day, int hour, int min, int sec)
  {
    Calendar c = Calendar.getInstance();
    c.clear();
    c.set(year, month.getOrdinal(), day, hour, min, sec);
    return new BAbsTime(c.getTimeInMillis());
  }

  public static BAbsTime make(int year, BMonth month, int day) { return make(year, month, day, 0, 0, 0); }

  /**
   * Fields are always read in the JVM default zone, unlike the framework's BAbsTime, which carries
   * its own time zone.
   */
  private BAbsTime(long millis)
  {
    this.millis = millis;
    this.cal = Calendar.getInstance();
    cal.setTimeInMillis(millis);
  }

  public long getMillis() { return millis; }
  public int getYear() { return cal.get(Calendar.YEAR); }
  public BMonth getMonth() { return BMonth.make(cal.get(Calendar.MONTH)); }
  public int getDay() { return cal.get(Calendar.DAY_OF_MONTH); }
  public int getHour() { return cal.get(Calendar.HOUR_OF_DAY); }
  public int getMinute() { return cal.get(Calendar.MINUTE); }
  public int getSecond() { return cal.get(Calendar.SECOND); }
  public int getMillisecond() { return cal.get(Calendar.MILLISECOND); }
  public BWeekday getWeekday() { return BWeekday.make(cal.get(Calendar.DAY_OF_WEEK) - 1); }
  public boolean inDaylightTime() { return TimeZone.getDefault().inDaylightTime(cal.getTime()); }
  public boolean isNull() { return millis == 0; }

  public BAbsTime add(BRelTime t) { return new BAbsTime(millis + t.getMillis()); }
  public BAbsTime subtract(BRelTime t) { return new BAbsTime(millis - t.getMillis()); }
  public BRelTime delta(BAbsTime t) { return BRelTime.make(t.millis - millis); }
  public boolean isAfter(BAbsTime t) { return millis > t.millis; }
  public boolean isBefore(BAbsTime t) { return millis < t.millis; }

  /** Midnight of the same day. */
  public BAbsTime getDate()
  {
    return make(getYear(), getMonth(), getDay());
  }

  public int compareTo(BAbsTime o) { return Long.compare(millis, o.millis); }
  public boolean equals(Object o) { return o instanceof BAbsTime && ((BAbsTime)o).millis == millis; }
  public int hashCode() { return Long.hashCode(millis); }
  public String toString() { return new java.sql.Timestamp(millis).toString(); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BAbsTime.class);

  private final long millis;
  private final Calendar cal;
}
