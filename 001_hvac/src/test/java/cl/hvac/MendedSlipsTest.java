package cl.hvac;

import static cl.hvac.TestStation.*;
import static org.junit.Assert.*;

import cl.hvac.base.ControlFunction;

import org.junit.Test;

/** The two mended slips: tick difference of equal ticks, PID plus parameter order. */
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
}
