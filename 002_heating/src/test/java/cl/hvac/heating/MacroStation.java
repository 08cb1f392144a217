package cl.hvac.heating;

import cl.hvac.BControlFunctionSupport;
import cl.hvac.base.BControlProgramService;

import java.lang.reflect.Field;

import javax.baja.naming.BOrd;
import javax.baja.schedule.BNumericSchedule;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BComponent;
import javax.baja.sys.BLink;
import javax.baja.sys.BStation;
import javax.baja.util.BServiceContainer;

/**
 * A station as the start builds it: Services with the control program service and a Control
 * folder holding the macros. The service's licence check refuses, so it runs no cycle; a cycle
 * here invokes each macro's execute action in turn, as the service would, and lets the given
 * time pass for the macro's own cycle time.
 */
class MacroStation
{
  /**
   * Services and Control are built before startStation, so every macro and the service are mounted
   * when the station starts.
   */
  MacroStation(BControlFunctionSupport... macros)
  {
    // One station runs at a time, as on the host: a new one stops the one before.
    if (running != null) running.station.stopStation();
    running = this;
    station.add("Services", services);
    services.add("ControlProgramService", service);
    station.add("Control", control);
    for (BControlFunctionSupport m : macros) control.add(m.getType().getTypeName(), m);
    this.macros = macros;
    station.startStation();
  }

  /** Ends the start-up phase, as the service does once its start-up delay has passed. */
  MacroStation endStartup()
  {
    service.clearStartupFlag();
    return this;
  }

  /** Runs n control cycles, each lasting the given seconds of the macros' cycle time. */
  void cycles(int n, int seconds) throws Exception
  {
    for (int i = 0; i < n; i++)
      for (BControlFunctionSupport m : macros)
      {
        // getDeclaredField looks only at the macro's own class, so the field must be declared
        // there and not in a superclass.
        Field f = m.getClass().getDeclaredField("lastSystemTicks");
        // Moving the last tick back by the given seconds makes execute see that much time passed;
        // 1000L keeps the product a long.
        f.setLong(m, f.getLong(m) - seconds * 1000L);
        m.execute();
      }
  }

  /** A numeric schedule in the Control folder: 'before' now, 'after' from the given minutes on. */
  void schedule(String name, double before, double after, int inMinutes)
  {
    BNumericSchedule s = new BNumericSchedule();
    s.set("defaultOutput", new BStatusNumeric(before));
    BAbsTime now = BAbsTime.now();
    // Minutes since midnight plus the offset, which may pass 1440: at 23:30 with 60 minutes it is
    // 1470.
    int start = now.getHour() * 60 + now.getMinute() + inMinutes;
    // Whole days past midnight move the weekday on: 1470 gives the next day at minute 30.
    int day = (now.getWeekday().getOrdinal() + start / 1440) % 7;
    // The event lasts two hours but stops at midnight: a start at 1380 ends at 1440, not 1500.
    s.addEvent(day, start % 1440, Math.min(start % 1440 + 120, 1440), new BStatusNumeric(after));
    control.add(name, s);
  }

  /** Links the source slot of a Control component into the target slot, as a wire sheet does. */
  void link(BComponent target, String targetSlot, String source, String sourceSlot)
  {
    // The source must already be in the Control folder under that name; a null name leaves the
    // slot name to the component.
    target.add(null, new BLink(BOrd.make("station:|slot:/Control/" + source), sourceSlot, targetSlot, true));
  }

  static BStatusNumeric num(double v) { return new BStatusNumeric(v); }

  static BStatusBoolean bool(boolean v) { return new BStatusBoolean(v); }

  final BStation station = new BStation("heating");
  final BServiceContainer services = new BServiceContainer();
  final BControlProgramService service = new BControlProgramService();
  final BComponent control = new BComponent();
  private final BControlFunctionSupport[] macros;
  private static MacroStation running;
}
