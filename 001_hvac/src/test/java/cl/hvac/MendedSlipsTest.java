package cl.hvac;

import static cl.hvac.TestStation.*;
import static org.junit.Assert.*;

import cl.hvac.base.ControlFunction;

import org.junit.Test;

/**
 * The mended slips: tick difference of equal ticks, PID plus parameter order, one cycle time per
 * run, the next-schedule fallback.
 */
public class MendedSlipsTest
{
  @Test public void tickDiffOfEqualTicksIsZero()
  {
    assertEquals(0, ControlFunction.TickDiff(5000, 5000));
    assertEquals(0, ControlFunction.TickDiffSec(5000, 5000), 0);
    assertEquals(250, ControlFunction.TickDiff(5250, 5000));
    // a counter that wrapped past Long.MAX_VALUE
    assertEquals(2, ControlFunction.TickDiff(1, Long.MAX_VALUE));
  }

  /** Rate time 0 and a tiny reset time: the integral fills to half the throttle range. */
  @Test public void pidPlusReadsRateTimeAtOneAndResetTimeAtTwo()
  {
    BPidPlus plus = new BPidPlus();
    plus.setPidRateTime(0);
    plus.setPidResetTime(0.001);
    plus.setPidThrottleRange(20);
    plus.setPidUpperLimit(1000);
    start(plus);
    assertEquals(0, plus.getParameter(1), 0);
    assertEquals(0.001f, plus.getParameter(2), 0);
    set(plus, "pidWIn", 22);
    set(plus, "pidXIn", 20);
    assertEquals(100 / 20.0 * (2 + 10) + 50, num(plus, "pidOut"), 1e-4);
  }

  /**
   * Throttle range 20, rate time 5, reset time 100, W 22, X 20: the first run is one second long
   * (5 * (2 + 5 * 2 / 1 + 1 * 2 / 100)); a run right after it is 0.1 s long for both terms.
   */
  @Test public void pidTakesOneCycleTimePerRun()
  {
    BPid pid = new BPid();
    pid.setPidThrottleRange(20);
    pid.setPidRateTime(5);
    pid.setPidResetTime(100);
    set(pid, "pidXIn", 20);
    start(pid);
    set(pid, "pidWIn", 22);
    assertEquals(60.1, num(pid, "pidOut"), 1e-4);
    set(pid, "pidXIn", 21);
    assertEquals(5 * (1 - 5 * 1 / 0.1 + 0.02 + 0.1 * 1 / 100), num(pid, "pidOut"), 1e-3);

    // cascade, I 10 in both loops: master 5 * (2 + 0.2) + 50 = 61, cascade 2.5 * (11 + 1.1) + 50
    BCasPlus cas = new BCasPlus();
    cas.setCasMasterP(20);
    cas.setCasMasterI(10);
    cas.setCasCascadeP(40);
    cas.setCasCascadeI(10);
    set(cas, "casX1In", 20);
    set(cas, "casX2In", 50);
    start(cas);
    set(cas, "casWIn", 22);
    assertEquals(80.25, num(cas, "casOut"), 1e-4);
  }

  /** Without a schedule behind its input, the next value is the input's (an addition's 19.5). */
  @Test public void nextScheduleFallsBackToItsInput()
  {
    BAddition add = new BAddition();
    BNextSchedule next = new BNextSchedule();
    folder(add, next);
    link(add, "sumOut", next, "nxsScheduleIn");
    set(add, "sumValueAIn", 19.5);
    next.doExecute();
    assertEquals(19.5, num(next, "nxsNextValueOut"), 0);
  }
}
