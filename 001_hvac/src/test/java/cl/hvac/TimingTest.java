package cl.hvac;

import static cl.hvac.TestStation.*;
import static org.junit.Assert.*;

import javax.baja.sys.BRelTime;
import javax.baja.sys.Clock;
import org.junit.Test;

/**
 * Timers, delays, counters, integral, differential, ramps and sequence. Time-based blocks are
 * driven by their input changes (each runs execute); delays set to 0 end a running wait at once.
 */
public class TimingTest
{
  @Test public void timersDelaysCounters() throws Exception
  {
    // the reset timer stamps the ticks of a rising trigger; the read timer gives seconds since
    BResetTimer reset = new BResetTimer();
    BReadTimer read = new BReadTimer();
    folder(reset, read);
    link(reset, "timerOut", read, "timerIn");
    // Taken before the trigger so the stamp can be checked against both ends.
    long before = Clock.ticks();
    set(reset, "triggerIn", true);
    double stamp = num(reset, "timerOut");
    assertTrue(bool(reset, "timerOutValid") && stamp >= before && stamp <= Clock.ticks());
    assertEquals(stamp, num(read, "timerOut"), 0);
    // The linked stamp is about "now", so less than a whole second has elapsed.
    assertEquals(0, num(read, "ticksOut"), 0);
    set(read, "timerIn", Clock.ticks() - 5500);
    assertEquals(5, num(read, "ticksOut"), 0);
    set(reset, "triggerIn", false);
    assertFalse(bool(reset, "timerOutValid"));

    // monoflop: the first run only notes the input; a rising trigger starts a pulse that outlasts
    // the trigger until its duration has passed
    BMonoflop mf = start(new BMonoflop());
    set(mf, "mfTriggerIn", true);
    // The first run only records the input, so this rising edge starts no pulse.
    assertFalse(bool(mf, "mfOut"));
    set(mf, "mfTriggerIn", false);
    set(mf, "mfTriggerIn", true);
    assertTrue(bool(mf, "mfOut"));
    set(mf, "mfTriggerIn", false);
    assertTrue(bool(mf, "mfOut"));
    // A zero duration ends the running pulse at once.
    mf.setMfDuration(BRelTime.make(0));
    assertFalse(bool(mf, "mfOut"));

    // delay with feedback alarm
    BControlDelay delay = start(new BControlDelay());
    set(delay, "delaySignalIn", true);
    assertFalse(bool(delay, "delayOut"));
    // A zero delay releases the waiting output; the alarm is raised because no feedback has come
    // yet.
    delay.setDelayDelay(BRelTime.make(0));
    assertTrue(bool(delay, "delayOut"));
    assertTrue(bool(delay, "delayAlarmOut"));
    set(delay, "delayFeedbackIn", true);
    assertFalse(bool(delay, "delayAlarmOut"));
    set(delay, "delaySignalIn", false);
    assertFalse(bool(delay, "delayOut"));

    // on/off delay: the output follows the input only after the respective delay
    BControlDelayOnOff onOff = start(new BControlDelayOnOff());
    set(onOff, "delOnOffIn", true);
    assertFalse(bool(onOff, "delOnOffOut"));
    onOff.setDelOnOffOnDelay(BRelTime.make(0));
    assertTrue(bool(onOff, "delOnOffOut"));
    set(onOff, "delOnOffIn", false);
    // The 0-to-false change still waits out the off delay, so the output stays true.
    assertTrue(bool(onOff, "delOnOffOut"));
    onOff.setDelOnOffOffDelay(BRelTime.make(0));
    assertFalse(bool(onOff, "delOnOffOut"));

    // cycle: on phase, then off phase, then held on while the input stays true
    BCycle cycle = start(new BCycle());
    set(cycle, "cycleIn", true);
    assertTrue(bool(cycle, "cycleOut"));
    cycle.setCycleOnTime(BRelTime.make(0));
    assertFalse(bool(cycle, "cycleOut"));
    cycle.setCycleOffTime(BRelTime.make(0));
    assertTrue(bool(cycle, "cycleOut"));
    set(cycle, "cycleIn", false);
    assertFalse(bool(cycle, "cycleOut"));

    // counter counts rising clock edges; reset holds it at 0
    BCounter counter = start(new BCounter());
    for (int i = 0; i < 3; i++)
    {
      set(counter, "countClockIn", true);
      set(counter, "countClockIn", false);
    }
    assertEquals(3, num(counter, "countOut"), 0);
    set(counter, "countResetIn", true);
    set(counter, "countClockIn", true);
    assertEquals(0, num(counter, "countOut"), 0);
  }

  @Test public void integralAndDifferential() throws Exception
  {
    // the first run resets; the first cycle time is 1 s, later ones at least 0.1 s; the sum is limited
    BIntegral in = start(new BIntegral());
    set(in, "intXIn", 2);
    // The first run resets the sum to 0.
    assertEquals(0, num(in, "intOut"), 0);
    in.setIntResetTime(10);
    // The first cycle counts as 1 s: 2 * 1 / 10 = 0.2.
    assertEquals(0.2, num(in, "intOut"), 1e-6);
    in.setIntLimit(0.1);
    assertEquals(0.1, num(in, "intOut"), 1e-6);
    set(in, "intXIn", -1000);
    // -1000 * 1 / 10 = -100 is clipped to the -0.1 limit.
    assertEquals(-0.1, num(in, "intOut"), 1e-6);
    in.setIntResetTime(0);
    assertEquals(0.1, num(in, "intOut"), 1e-6);

    // rate time * change / seconds since the last run
    BDifferential diff = start(new BDifferential());
    // Taken before setDiffRateTime, whose run sets the reference time, so the real interval is at
    // most elapsed.
    long t0 = Clock.ticks();
    diff.setDiffRateTime(2);
    assertEquals(0, num(diff, "diffOut"), 0);
    Thread.sleep(50);
    set(diff, "diffXIn", 4);
    double elapsed = (Clock.ticks() - t0) / 1000.0;
    double out = num(diff, "diffOut");
    // The change is 4 and the rate time 2, giving 8 / interval. The 50 ms sleep caps the output at
    // 8 / 0.05 = 160, and an interval <= elapsed sets the floor. The 0.1 % allows for rounding.
    assertTrue(out + " for " + elapsed + " s", out <= 8 / 0.05 * 1.001 && out >= 8 / elapsed * 0.999);
  }

  @Test public void rampsAndSequence()
  {
    // a to b rising, b to c flat, c to d falling
    BRamp ramp = new BRamp();
    ramp.setRampXa(10);
    ramp.setRampYa(20);
    ramp.setRampXb(30);
    ramp.setRampXc(60);
    ramp.setRampYbc(80);
    ramp.setRampXd(90);
    ramp.setRampYd(40);
    start(ramp);
    // x = 20 is halfway from 10 to 30: 20 + 0.5 * (80 - 20) = 50. x = 75 is halfway from 60 to 90:
    // 80 + 0.5 * (40 - 80) = 60. Below a and beyond d, the end values hold.
    double[][] points = { { 5, 20 }, { 20, 50 }, { 45, 80 }, { 75, 60 }, { 95, 40 } };
    for (double[] p : points)
      assertEquals(p[1], ArithmeticTest.calc(ramp, "rampOut", "rampIn", p[0]), 1e-4);

    // value ramp: first run follows the input, then rises 60 per minute (1 in the first 1 s cycle)
    BValueRamp vramp = start(new BValueRamp());
    vramp.setVrampRisingSlope(60);
    set(vramp, "vrampValueIn", 100);
    // 60 per minute is 1 per second, and the first cycle counts as 1 s.
    assertEquals(1, num(vramp, "vrampOut"), 1e-6);
    set(vramp, "vrampDirectIn", true);
    // The direct input jumps straight to the input value.
    assertEquals(100, num(vramp, "vrampOut"), 0);

    // sequence: A 0..100 -> 0..100, B 50..100 -> 0..100, C 0..100 -> 100..0
    BSequence seq = new BSequence();
    seq.setSeqB1X(50);
    seq.setSeqC1Y(100);
    seq.setSeqC2Y(0);
    start(seq);
    set(seq, "seqIn", 25);
    // At 25, A gives 25, B is still below its 50 start, and C falls to 100 - 25 = 75. At 75, B
    // gives (75 - 50) / 50 * 100 = 50 and C gives 25.
    assertEquals(25, num(seq, "seqAOut"), 1e-4);
    assertEquals(0, num(seq, "seqBOut"), 1e-4);
    assertEquals(75, num(seq, "seqCOut"), 1e-4);
    set(seq, "seqIn", 75);
    assertEquals(50, num(seq, "seqBOut"), 1e-4);
    assertEquals(25, num(seq, "seqCOut"), 1e-4);
  }
}
