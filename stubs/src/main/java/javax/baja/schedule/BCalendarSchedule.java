/* Stand-in for the host framework: only what the project calls. */
package javax.baja.schedule;

import java.util.HashSet;
import java.util.Set;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A calendar: out is true on the dates it holds. */
public class BCalendarSchedule extends BCompositeSchedule
{
  public static final Property out = newProperty(1, new BStatusBoolean(false), null);
  public static final Property defaultOutput = newProperty(0, new BStatusBoolean(false), null);

  /** Adds a date (month 1 to 12). */
  public void addDate(int year, int month, int day) { dates.add(year * 10000 + month * 100 + day); }

  public BStatusValue getOutput(BAbsTime t)
  {
    int key = t.getYear() * 10000 + t.getMonth().getMonthOfYear() * 100 + t.getDay();
    return dates.contains(key) ? new BStatusBoolean(true) : super.getOutput(t);
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BCalendarSchedule.class);

  private final Set<Integer> dates = new HashSet<>();
}
