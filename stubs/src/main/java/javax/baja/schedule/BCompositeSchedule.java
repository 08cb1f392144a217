/* Stand-in for the host framework: only what the project calls. */
package javax.baja.schedule;

import java.util.ArrayList;
import java.util.List;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BComponent;
import javax.baja.sys.BRelTime;
import javax.baja.sys.Clock;
import javax.baja.sys.Action;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A plain weekly schedule: events (weekday or every day, start and end minute, value) over a
 * default output. While running, "out" follows the schedule.
 */
public abstract class BCompositeSchedule extends BComponent
{
  public static final Action update = newAction(4, null);

  /** Adds an event; weekday 0 is Sunday, -1 every day; minutes from midnight, end exclusive. */
  public void addEvent(int weekday, int startMinute, int endMinute, BStatusValue value)
  {
    events.add(new Object[] { weekday, startMinute, endMinute, value });
  }

  public BStatusValue getOut() { return (BStatusValue)get("out"); }

  public BStatusValue getDefaultOutput() { return (BStatusValue)get("defaultOutput"); }

  /** The value in effect at the time. */
  public BStatusValue getOutput(BAbsTime t)
  {
    int wd = t.getWeekday().getOrdinal();
    int min = t.getHour() * 60 + t.getMinute();
    for (Object[] e : events)
    {
      int day = (Integer)e[0];
      if ((day < 0 || day == wd) && min >= (Integer)e[1] && min < (Integer)e[2])
        return (BStatusValue)((BStatusValue)e[3]).newCopy(true);
    }
    return (BStatusValue)getDefaultOutput().newCopy(true);
  }

  /** The next time, within a week, at which the output changes; null when it never does. */
  public BAbsTime getNextTime() { return nextEvent(BAbsTime.now()); }

  /** The first time after the given one, within a week, at which the output changes, else null. */
  public BAbsTime nextEvent(BAbsTime now)
  {
    BStatusValue cur = getOutput(now);
    long start = now.getMillis() - now.getSecond() * 1000L - now.getMillisecond();
    for (int m = 1; m <= 8 * 24 * 60; m++)
    {
      BAbsTime t = BAbsTime.make(start + m * 60000L);
      if (!getOutput(t).equivalent(cur)) return t;
    }
    return null;
  }

  public BStatusValue getNextValue()
  {
    BAbsTime t = getNextTime();
    if (t != null) return getOutput(t);
    BStatusValue v = (BStatusValue)getDefaultOutput().newCopy(true);
    v.setStatus(BStatus.nullStatus);
    return v;
  }

  public void doUpdate()
  {
    set("out", getOutput(BAbsTime.now()));
    BAbsTime next = getNextTime();
    if (ticket != null) ticket.cancel();
    if (next != null && isRunning())
      ticket = Clock.schedule(this, BRelTime.make(next.getMillis() - Clock.millis()), update, null);
  }

  public void started() throws Exception { doUpdate(); }

  public void stopped() throws Exception { if (ticket != null) ticket.cancel(); }

  public static final Type TYPE = Sys.loadType(BCompositeSchedule.class);

  private final List<Object[]> events = new ArrayList<>();
  private Clock.Ticket ticket;
}
