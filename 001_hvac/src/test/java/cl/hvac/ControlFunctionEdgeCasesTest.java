package cl.hvac;

import static cl.hvac.TestStation.*;
import static org.junit.Assert.*;

import cl.hvac.base.ControlFunction;

import org.junit.Test;

/**
 * Edge cases of the control functions: tick difference of equal ticks, PID plus parameter order,
 * one cycle time per run, the reverse heating curve, the PI limit, the next-schedule fallback.
 */
public class ControlFunctionEdgeCasesTest
{
  @Test public void tickDiffOfEqualTicksIsZero()
  {
    assertEquals(0, ControlFunction.TickDiff(5000, 5000));
    assertEquals(0, ControlFunction.TickDiffSec(5000, 5000), 0);
    // Differences are taken in the ticks as given: 5250 - 5000 = 250.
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
    // Parameter 1 is the rate time and parameter 2 the reset time; a swap would break both values.
    assertEquals(0, plus.getParameter(1), 0);
    assertEquals(0.001f, plus.getParameter(2), 0);
    set(plus, "pidWIn", 22);
    set(plus, "pidXIn", 20);
    // The P part is 100 / 20 * 2 = 10, the integral adds half the range, 10, to the error: 5 * 12
    // = 60, plus the centre 50 = 110.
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
    // X is now 21: error 1, derivative -1 over 0.1 s, integral grown by 0.1 * 1 / 100.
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
    // The master 61 against X2 50 gives the cascade error 11: 2.5 * (11 + 1.1) + 50 = 80.25.
    assertEquals(80.25, num(cas, "casOut"), 1e-4);
  }

  /** The protected curve and PI helpers that the optimisers call. */
  static class Curves extends ControlFunction
  {
    float reverse(float outdoor, float supply) { return HeatingCurveCalculationReverse(1.33f, 1.6f, outdoor, supply); }

    float pi(int cycles)
    {
      float sum = 0, out = 0;
      for (int i = 0; i < cycles; i++)
      {
        // The error sum is carried from one call to the next; without that the integral would
        // never grow.
        PIFunctionResult r = PIFunction(1, 2, 100, 10, -10, sum, 1);
        sum = r.getOldXErrorSum();
        out = r.getResult();
      }
      return out;
    }
  }

  /** The reverse heating curve gives back the room setpoint of the forward curve (21 at outdoor -5). */
  @Test public void reverseHeatingCurveMatchesTheForwardCurve()
  {
    assertEquals(21, new Curves().reverse(-5, (float)ControllerTest.CURVE_21_MINUS_5), 0.01);
  }

  /** Gain 2, integral limit 10: the output is at most (1 + 10 / 2) * 2 = 12. */
  @Test public void piIntegralOutputStaysWithinItsLimit()
  {
    // 10000 cycles are enough for the integral to reach its limit.
    assertEquals(12, new Curves().pi(10000), 1e-3);
  }

  /** Without a schedule behind its input, the next value is the input's (an addition's 19.5). */
  @Test public void nextScheduleFallsBackToItsInput()
  {
    BAddition add = new BAddition();
    BNextSchedule next = new BNextSchedule();
    folder(add, next);
    // An addition is no schedule, so the next-schedule block uses its input value.
    link(add, "sumOut", next, "nxsScheduleIn");
    set(add, "sumValueAIn", 19.5);
    next.doExecute();
    assertEquals(19.5, num(next, "nxsNextValueOut"), 0);
  }
}
