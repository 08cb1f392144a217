/*
 * Exercises the arithmetic, rounding, conversion and trigonometric blocks. Each block is started
 * on the test station and its inputs are set by slot name through calc. The output slot is then
 * read and compared with a hand-worked value. Blocks whose limits or factors are properties get
 * them from setters, either before or after start as each case shows.
 */
package cl.hvac;

import static cl.hvac.TestStation.*;
import static org.junit.Assert.*;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BComponent;
import org.junit.Test;

/** Arithmetic and trigonometry blocks, computing from inputs set on the started blocks. */
public class ArithmeticTest
{
  /** Sets the inputs a, b of a two-input block and returns its output. */
  static double calc(BComponent c, String out, String a, double x, String b, double y)
  {
    set(c, a, x);
    // A null second slot name marks a one-input block, and y is then ignored.
    if (b != null) set(c, b, y);
    // The output is read only after every input is set, so the asserted value reflects both
    // inputs.
    return num(c, out);
  }

  /**
   * One-input form: it passes a null second slot, so only the input named in is written.
   */
  static double calc(BComponent c, String out, String in, double x) { return calc(c, out, in, x, null, 0); }

  @Test public void arithmetic()
  {
    BAddition add = start(new BAddition());
    assertEquals(5, calc(add, "sumOut", "sumValueAIn", 2, "sumValueBIn", 3), 0);
    // A null-status B input leaves the sum at A alone (2), rather than nulling the output.
    add.setSumValueBIn(new BStatusNumeric(0, BStatus.nullStatus));
    assertEquals(2, num(add, "sumOut"), 0);
    set(add, "enabledIn", false);
    // With enabledIn false, the output carries disabled status instead of a computed value.
    assertEquals(BStatus.disabled, add.getSumOut().getStatus());
    assertEquals(6, calc(start(new BSubtract()), "subOut", "subValueAIn", 10, "subValueBIn", 4), 0);
    assertEquals(10, calc(start(new BMultiply()), "mulOut", "mulValueAIn", 4, "mulValueBIn", 2.5), 0);
    BDivide div = start(new BDivide());
    assertEquals(3.5, calc(div, "divOut", "divValueAIn", 7, "divValueBIn", 2), 0);
    // Only B is rewritten here, so A keeps 7. Dividing by zero is expected to give
    // Float.MAX_VALUE, not infinity.
    assertEquals(Float.MAX_VALUE, calc(div, "divOut", "divValueBIn", 0), 0);
    assertEquals(-1, calc(start(new BModulo()), "modOut", "modValueAIn", 5, "modValueBIn", 3), 0);
    BAverage avg = start(new BAverage());
    set(avg, "avrValueCIn", 3);
    // C is set first so that calc completes the three inputs: (1 + 2 + 3) / 3 = 2.
    assertEquals(2, calc(avg, "avrOut", "avrValueAIn", 1, "avrValueBIn", 2), 0);
    assertEquals(-3, calc(start(new BMaximum()), "maxOut", "maxValueAIn", -3, "maxValueBIn", -7), 0);
    assertEquals(-7, calc(start(new BMinimum()), "minOut", "minValueAIn", -3, "minValueBIn", -7), 0);
    assertEquals(1024, calc(start(new BPower()), "powOut", "powXIn", 2, "powYIn", 10), 0);
    // Cube root of 27; the tolerance allows for float rounding.
    assertEquals(3, calc(start(new BXRootY()), "xrootyOut", "xrootyValueXIn", 27, "xrootyValueYIn", 3), 1e-6);
    assertEquals(4, calc(start(new BSquareRoot()), "sqrtOut", "sqrtIn", 16), 0);
    assertEquals(9, calc(start(new BSquare()), "sqrOut", "sqrIn", -3), 0);
    BAbsolute abs = start(new BAbsolute());
    assertEquals(4.5, calc(abs, "absValueOut", "absValueIn", -4.5), 0);
    assertTrue(bool(abs, "absIsNegativeOut"));
    assertEquals(-3, calc(start(new BNegate()), "negOut", "negIn", 3), 0);
    assertEquals(3, calc(start(new BCeil()), "ceilOut", "ceilIn", 2.1), 0);
    assertEquals(-3, calc(start(new BFloor()), "floorOut", "floorIn", -2.1), 0);
    // Rounding takes 2.5 up to 3, while truncation below cuts -2.7 toward zero to -2, unlike
    // floor's -3.
    assertEquals(3, calc(start(new BRound()), "roundOut", "roundIn", 2.5), 0);
    assertEquals(-2, calc(start(new BTruncate()), "truncOut", "truncIn", -2.7), 0);
    // an input of null status marks the output null
    BTruncate trunc = start(new BTruncate());
    trunc.setTruncIn(new BStatusNumeric(2.7, BStatus.nullStatus));
    assertEquals(BStatus.nullStatus, trunc.getTruncOut().getStatus());
    // The fractional part keeps the sign of its input: -2.75 gives -0.75.
    assertEquals(-0.75, calc(start(new BDecimalPlaces()), "dpOut", "dpIn", -2.75), 0);
    // 5! = 2 * 3 * 4 * 5 = 120.
    assertEquals(120, calc(start(new BFactorial()), "factorialOut", "factorialIn", 5), 0);
    assertEquals(1, calc(start(new BLn()), "lnOut", "lnIn", Math.E), 1e-6);
    assertEquals(1, calc(start(new BExponential()), "expOut", "expIn", 0), 0);
    // (x + a) * (x + b)
    BPolynomial pol = start(new BPolynomial());
    set(pol, "polFactorAIn", 1);
    // Factor A is 1 from the set above: (2 + 1) * (2 + 3) = 15.
    assertEquals(15, calc(pol, "polOut", "polIn", 2, "polFactorBIn", 3), 0);
    BLinear lin = start(new BLinear());
    lin.setLinFactorA(new BStatusNumeric(2));
    lin.setLinFactorB(new BStatusNumeric(-1));
    // The factors are properties, not inputs: 2 * 5 + (-1) * 3 = 7.
    assertEquals(2 * 5 - 3, calc(lin, "linOut", "linValueAIn", 5, "linValueBIn", 3), 0);
    BLinearConverter conv = start(new BLinearConverter());
    set(conv, "linConvValueMaxIn", 10);
    set(conv, "linConvResultMaxIn", 100);
    // Value maximum 10 maps onto result maximum 100, so 2.5 gives 25. The next input, 12, lies
    // past the value maximum and is held at 100.
    assertEquals(25, calc(conv, "linConvOut", "linConvValueIn", 2.5), 0);
    assertEquals(100, calc(conv, "linConvOut", "linConvValueIn", 12), 0);
    // The limits are properties set before start. The three inputs check the upper clamp, the
    // lower clamp and the pass-through inside the range.
    BLimit limit = new BLimit();
    limit.setLimitMaxValue(55);
    limit.setLimitMinValue(20);
    start(limit);
    assertEquals(55, calc(limit, "limitOut", "limitIn", 70), 0);
    assertEquals(20, calc(limit, "limitOut", "limitIn", 10), 0);
    assertEquals(30, calc(limit, "limitOut", "limitIn", 30), 0);
    BRandom random = start(new BRandom());
    random.setRandomLowerLimit(new BStatusNumeric(10));
    random.setRandomUpperlimit(new BStatusNumeric(20));
    // The block is run explicitly, and only the range and status of its result are checked, since
    // the value itself is random.
    random.doExecute();
    double r = num(random, "randomOut");
    assertTrue(r >= 10 && r <= 20 && random.getRandomOut().getStatus().isOk());
  }

  @Test public void trigonometry()
  {
    // Angles are in radians: sin(pi/2) = 1, cos(pi) = -1, tan(pi/4) = 1.
    assertEquals(1, calc(start(new BSinus()), "sinOut", "sinIn", Math.PI / 2), 1e-6);
    assertEquals(-1, calc(start(new BCosinus()), "cosOut", "cosIn", Math.PI), 1e-6);
    assertEquals(1, calc(start(new BTangens()), "tanOut", "tanIn", Math.PI / 4), 1e-6);
    // The inverse functions return radians: asin(0.5) = pi/6 and atan(1) = pi/4.
    assertEquals(Math.PI / 6, calc(start(new BArcSinus()), "asinOut", "asinIn", 0.5), 1e-6);
    // out of the domain: clamped to 1, giving 0
    assertEquals(0, calc(start(new BArcCosinus()), "acosOut", "acosIn", 2), 0);
    assertEquals(Math.PI / 4, calc(start(new BArcTangens()), "atanOut", "atanIn", 1), 1e-6);
  }
}
