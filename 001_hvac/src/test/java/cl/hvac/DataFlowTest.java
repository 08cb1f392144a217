package cl.hvac;

import static cl.hvac.TestStation.*;
import static org.junit.Assert.*;

import cl.hvac.base.BControlProgramService;

import java.time.LocalDate;
import javax.baja.control.BNumericWritable;
import javax.baja.schedule.BNumericSchedule;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BDouble;
import org.junit.Test;

/**
 * Multiplexers and scheduled copy, global registers, priority access to writable points, next
 * schedule and TUNCOS, system data, startup flag and information.
 */
public class DataFlowTest
{
  @Test public void multiplexersAndScheduledCopy()
  {
    BInputSwitch imux = start(new BInputSwitch());
    set(imux, "imuxValueAIn", 1);
    set(imux, "imuxValueBIn", 2);
    set(imux, "imuxSwitch", 0);
    // Switch 0 selects A, switch 1 selects B.
    assertEquals(1, num(imux, "imuxOut"), 0);
    set(imux, "imuxSwitch", 1);
    assertEquals(2, num(imux, "imuxOut"), 0);
    BOutputSwitch omux = start(new BOutputSwitch());
    set(omux, "omuxValueIn", 7);
    set(omux, "omuxSwitchIn", 1);
    // The unselected output drops to 0 instead of keeping its last value.
    assertEquals(0, num(omux, "omuxValueAOut"), 0);
    assertEquals(7, num(omux, "omuxValueBOut"), 0);
    set(omux, "omuxSwitchIn", 0);
    assertEquals(7, num(omux, "omuxValueAOut"), 0);
    assertEquals(0, num(omux, "omuxValueBOut"), 0);
    // the scheduled copy copies only when the cycle runs it
    BScheduledCopy copy = start(new BScheduledCopy());
    set(copy, "scIn", 5);
    // Setting the input alone copies nothing.
    assertEquals(0, num(copy, "scOut"), 0);
    copy.doExecute();
    assertEquals(5, num(copy, "scOut"), 0);
  }

  @Test public void globalRegisters()
  {
    BWrGlobalRegister wr = start(new BWrGlobalRegister());
    BRdGlobalRegister rd = start(new BRdGlobalRegister());
    set(rd, "rgrInputRegister", 700);
    set(rd, "rgrInputReset", false);
    set(wr, "wgrInputRegister", 700);
    set(wr, "wgrInputMode", 0);
    set(wr, "wgrInputValue", 12);
    set(wr, "wgrInputEnable", true);
    // Reader and writer meet through register 700; both must name the same register.
    rd.execute();
    assertEquals(12, num(rd, "rgrOutput"), 0);
    // mode 1 keeps the larger value, mode -1 the smaller
    set(wr, "wgrInputMode", 1);
    set(wr, "wgrInputValue", 5);
    rd.execute();
    // In mode 1, 5 is smaller than the 12 held, so 12 stays.
    assertEquals(12, num(rd, "rgrOutput"), 0);
    set(wr, "wgrInputValue", 20);
    set(wr, "wgrInputMode", -1);
    set(wr, "wgrInputValue", 3);
    // 20 in mode 1 first raises the register to 20; mode -1 with 3 then lowers it to 3.
    rd.execute();
    assertEquals(3, num(rd, "rgrOutput"), 0);
    // a reset reads the old value and writes the reset value
    set(rd, "rgrInputResetValue", -1);
    set(rd, "rgrInputReset", true);
    // While reset is on, the output still shows the old 3.
    assertEquals(3, num(rd, "rgrOutput"), 0);
    set(rd, "rgrInputReset", false);
    // After the reset the register holds the reset value -1.
    assertEquals(-1, num(rd, "rgrOutput"), 0);
  }

  @Test public void readWritePriority()
  {
    BNumericWritable point = new BNumericWritable();
    point.setFallback(new BStatusNumeric(5));
    BWritePriority wp = new BWritePriority();
    BReadPriority rp = new BReadPriority();
    folder(point, wp, rp);
    link(point, "out", wp, "wrprioTargetIn");
    link(point, "out", rp, "rdprioValueIn");
    // 17 means no level is active, so only the fallback 5 drives the point.
    assertEquals(17, num(rp, "rdprioPriorityOut"), 0);
    set(wp, "wrprioPriorityIn", 10);
    set(wp, "wrprioValueIn", 42);
    set(wp, "wrprioWriteEnableIn", true);
    // Level 10 overrides the fallback.
    assertEquals(42, num(point, "out"), 0);
    assertEquals(10, num(rp, "rdprioPriorityOut"), 0);
    point.emergencyOverride(BDouble.make(99));
    // The emergency override acts at level 1 and wins over level 10.
    assertEquals(1, num(rp, "rdprioPriorityOut"), 0);
    point.emergencyAuto();
    assertEquals(10, num(rp, "rdprioPriorityOut"), 0);
    // disabling the write releases the level again
    set(wp, "wrprioWriteEnableIn", false);
    // The write is withdrawn rather than left at 42.
    assertEquals(5, num(point, "out"), 0);
    assertEquals(17, num(rp, "rdprioPriorityOut"), 0);
    // an invalid priority writes nothing
    set(wp, "wrprioPriorityIn", 1);
    set(wp, "wrprioWriteEnableIn", true);
    assertEquals(5, num(point, "out"), 0);
  }

  /** A schedule feeds level 16 of a point; the next-schedule block reads the next change through the point. */
  @Test public void nextScheduleAndTuncos()
  {
    BAbsTime now = BAbsTime.now();
    // The event starts 30 minutes from now, wrapped into the 1440 minutes of a day.
    int start = (now.getHour() * 60 + now.getMinute() + 30) % 1440;
    BNumericSchedule schedule = new BNumericSchedule();
    schedule.set("defaultOutput", new BStatusNumeric(16));
    // The end is capped at 1440, the end of the day.
    schedule.addEvent(-1, start, Math.min(start + 60, 1440), new BStatusNumeric(22));
    BNumericWritable point = new BNumericWritable();
    BNextSchedule next = new BNextSchedule();
    BTuncos tuncos = new BTuncos();
    folder(schedule, point, next, tuncos);
    link(schedule, "out", point, "in16");
    link(point, "out", next, "nxsScheduleIn");
    link(point, "out", tuncos, "tuncosSetpt");
    next.doExecute();
    // The point shows the schedule's 16 on level 16; the next value 22 is read through the point.
    assertEquals(22, num(next, "nxsNextValueOut"), 0);
    double minutes = num(next, "nxsTimeUntilChangeOut");
    // 28 to 30 minutes, allowing for the minute already begun and the time the test takes.
    assertTrue(minutes + " min", minutes >= 28 && minutes <= 30);
    // TUNCOS reads the current setpoint, 16.
    assertEquals(16, num(tuncos, "tuncosOut"), 0);
    // without a source the input is passed on and no change is due
    BNextSchedule alone = start(new BNextSchedule());
    alone.doExecute();
    // Integer.MAX_VALUE means no change is due.
    assertEquals(Integer.MAX_VALUE, num(alone, "nxsTimeUntilChangeOut"), 0);
  }

  /** A schedule on level 16 whose next value is null: the next value comes from the level below, the fallback. */
  @Test public void nextScheduleFallsBelowAScheduleEndingInNull()
  {
    BNumericSchedule schedule = new BNumericSchedule();
    // Outside its events the schedule gives null, so the point falls to its fallback.
    schedule.set("defaultOutput", new BStatusNumeric(0, BStatus.nullStatus));
    // today and tomorrow, so a day that ends during the test changes nothing
    int today = BAbsTime.now().getWeekday().getOrdinal();
    schedule.addEvent(today, 0, 1440, new BStatusNumeric(22));
    schedule.addEvent((today + 1) % 7, 0, 1440, new BStatusNumeric(22));
    BNumericWritable point = new BNumericWritable();
    point.set("fallback", new BStatusNumeric(16));
    BNextSchedule next = new BNextSchedule();
    folder(schedule, point, next);
    link(schedule, "out", point, "in16");
    link(point, "out", next, "nxsScheduleIn");
    next.doExecute();
    assertEquals(22, num(point, "out"), 0);
    // Now 22 from the schedule; the next value 16 comes from the fallback below the null default.
    assertEquals(16, num(next, "nxsNextValueOut"), 0);
  }

  /** A schedule linked into the watched point after the block started is seen; unlinked, no change is due. */
  @Test public void nextScheduleSeesScheduleLinkedLater() throws Exception
  {
    BNumericWritable point = new BNumericWritable();
    point.set("fallback", new BStatusNumeric(16));
    BNextSchedule next = new BNextSchedule();
    BAbsTime now = BAbsTime.now();
    int start = (now.getHour() * 60 + now.getMinute() + 45) % 1440;
    BNumericSchedule schedule = new BNumericSchedule();
    schedule.set("defaultOutput", new BStatusNumeric(18));
    schedule.addEvent(-1, start, Math.min(start + 60, 1440), new BStatusNumeric(23));
    folder(point, next, schedule);
    link(point, "out", next, "nxsScheduleIn");
    next.doExecute();
    // Before the link no schedule is behind the point.
    assertEquals(Integer.MAX_VALUE, num(next, "nxsTimeUntilChangeOut"), 0);
    link(schedule, "out", point, "in16");
    // Polled up to 500 times 20 ms, about 10 s, until the new link is seen.
    for (int i = 0; i < 500 && num(next, "nxsNextValueOut") != 23; i++)
    {
      Thread.sleep(20);
      next.doExecute();
    }
    assertEquals(23, num(next, "nxsNextValueOut"), 0);
    double minutes = num(next, "nxsTimeUntilChangeOut");
    assertTrue(minutes + " min", minutes >= 43 && minutes <= 45);
    // Removing the link on in16 detaches the schedule again.
    point.remove(point.getLinks(point.getProperty("in16"))[0]);
    for (int i = 0; i < 500 && num(next, "nxsTimeUntilChangeOut") != Integer.MAX_VALUE; i++)
    {
      Thread.sleep(20);
      next.doExecute();
    }
    assertEquals(Integer.MAX_VALUE, num(next, "nxsTimeUntilChangeOut"), 0);
  }

  @Test public void systemDataStartupFlagInformation() throws Exception
  {
    BSystemData sd = start(new BSystemData());
    sd.setSystemDataChooser(BSystemDataEnum.Year);
    // Year gives the calendar year; day and month give month * 100 + day, so 12 March is 312.
    assertEquals(LocalDate.now().getYear(), num(sd, "systemDataOut"), 0);
    sd.setSystemDataChooser(BSystemDataEnum.DayAndMonth);
    LocalDate today = LocalDate.now();
    assertEquals(today.getMonthValue() * 100 + today.getDayOfMonth(), num(sd, "systemDataOut"), 0);

    // the startup flag is the service's: set by its action, cleared by the startup flag block
    BControlProgramService cps = BControlProgramService.getService();
    // Set through the service, so the system data block reads 1.
    cps.setStartupFlag();
    sd.setSystemDataChooser(BSystemDataEnum.StartupFlag);
    assertEquals(1, num(sd, "systemDataOut"), 0);
    BStartupFlag stf = start(new BStartupFlag());
    set(stf, "stfResetIn", true);
    // The reset clears the service's flag and the block's output together.
    assertFalse(cps.getStartup() || bool(stf, "stfOut"));
    sd.execute();
    // The system data block reads the cleared flag only on its next run.
    assertEquals(0, num(sd, "systemDataOut"), 0);
    set(stf, "stfResetIn", false);
    set(stf, "stfSetIn", true);
    assertTrue(cps.getStartup() && bool(stf, "stfOut"));
    cps.clearStartupFlag();
    // A flag cleared at the service shows in the block only after it runs.
    stf.execute();
    assertFalse(bool(stf, "stfOut"));

    // information: seconds between two runs
    BInformation info = start(new BInformation());
    // 30 ms between the runs makes the second one measurably later; the 5 s bound leaves room for
    // slow machines.
    Thread.sleep(30);
    info.doExecute();
    double s = num(info, "out");
    assertTrue(s + " s", s >= 0.029 && s < 5);
  }
}
