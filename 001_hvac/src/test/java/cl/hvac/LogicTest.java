/*
 * Drives the boolean, bit, flip-flop, comparison and switching-logic blocks through their input
 * slots and checks each output against a worked value. Several cases depend on the order of sets:
 * flip-flops, last value, hysteresis and the truth table keep state between inputs. As a result,
 * each assertion follows from the whole sequence before it, not just from the last set. The
 * truth-table case builds rows and a column by adding child components to a started block, then
 * edits entries through the column's vector.
 */
package cl.hvac;

import static cl.hvac.TestStation.*;
import static org.junit.Assert.*;

import cl.hvac.bajabase.BMergeSplitStatusNumeric;
import cl.hvac.bajabase.BSwitchingLogicCol;
import cl.hvac.bajabase.BSwitchingLogicRowBoolean;
import cl.hvac.bajabase.BSwitchingLogicRowNumeric;
import cl.hvac.base.BRelationOperator;
import cl.hvac.base.BTruthTableValue;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusEnum;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.LocalizableRuntimeException;
import org.junit.Test;

/** Logic, bit, flip-flop, comparison and switching-logic blocks on a running station. */
public class LogicTest
{
  @Test public void logic()
  {
    BAnd and = start(new BAnd());
    set(and, "andValueAIn", true);
    set(and, "andValueBIn", true);
    assertTrue(bool(and, "andOut"));
    set(and, "andValueBIn", false);
    assertFalse(bool(and, "andOut"));
    BOr or = start(new BOr());
    set(or, "orValueAIn", false);
    assertFalse(bool(or, "orOut"));
    set(or, "orValueBIn", true);
    assertTrue(bool(or, "orOut"));
    BXor xor = start(new BXor());
    set(xor, "xorValueAIn", true);
    set(xor, "xorValueBIn", true);
    assertFalse(bool(xor, "xorOut"));
    set(xor, "xorValueBIn", false);
    assertTrue(bool(xor, "xorOut"));
    BNot not = start(new BNot());
    set(not, "notIn", true);
    assertFalse(bool(not, "notOut"));
    BNOfM nofm = start(new BNOfM());
    set(nofm, "nofmValueAIn", 1);
    set(nofm, "nofmValueBIn", 0.4);
    // 1 is counted as on and 0.4 as off, one of each.
    assertEquals(1, num(nofm, "nofmNoOfOn"), 0);
    assertEquals(1, num(nofm, "nofmNoOfOff"), 0);
    BParity parity = start(new BParity());
    set(parity, "parityValueAIn", 1);
    set(parity, "parityValueBIn", 1);
    // Two set inputs give even parity and a clear bit; one set input sets it.
    assertFalse(bool(parity, "parityBitSet"));
    set(parity, "parityValueBIn", 0);
    assertTrue(bool(parity, "parityBitSet"));
  }

  @Test public void bitsMergeSplit()
  {
    // 12 = 1100 and 10 = 1010: AND 1000 = 8, OR 1110 = 14, XOR 0110 = 6.
    assertEquals(8, ArithmeticTest.calc(start(new BBitAnd()), "bitAndOut", "bitAndValueAIn", 12, "bitAndValueBIn", 10), 0);
    assertEquals(14, ArithmeticTest.calc(start(new BBitOr()), "bitOrOut", "bitOrValueAIn", 12, "bitOrValueBIn", 10), 0);
    assertEquals(6, ArithmeticTest.calc(start(new BBitXOr()), "bitXOrOut", "bitXOrValueAIn", 12, "bitXOrValueBIn", 10), 0);
    // The inversion covers 16 bits: 0x00F0 becomes 0xFF0F.
    assertEquals(0xFF0F, ArithmeticTest.calc(start(new BBitNot()), "bitNotOut", "bitNotIn", 0x00F0), 0);
    // 0x0103 has bits 0, 1 and 8 set, so the count is 3.
    assertEquals(3, ArithmeticTest.calc(start(new BBitSum()), "bitSumOut", "bitSumIn", 0x0103), 0);
    BBitSet bitSet = start(new BBitSet());
    set(bitSet, "bitSetInEnable", true);
    set(bitSet, "bitSetInSetOrClear", true);
    set(bitSet, "bitSetInBitIndex", 3);
    // Setting bit 3 in 1 gives 1 | 8 = 9. Clearing it afterwards restores 1.
    assertEquals(9, ArithmeticTest.calc(bitSet, "bitSetOut", "bitSetInBits", 1), 0);
    set(bitSet, "bitSetInSetOrClear", false);
    assertEquals(1, num(bitSet, "bitSetOut"), 0);
    BBitTest bitTest = start(new BBitTest());
    set(bitTest, "bitTestInBits", 8);
    set(bitTest, "bitTestInBitIndex", 3);
    // 8 has only bit 3 set, so index 3 tests true and index 2 false.
    assertTrue(bool(bitTest, "bitTestOut"));
    set(bitTest, "bitTestInBitIndex", 2);
    assertFalse(bool(bitTest, "bitTestOut"));

    // merge: digit A in base 4, digit B in base 10: 1 + 2 * 4
    BMerge merge = start(new BMerge());
    merge.set("mergeValueAIn", new BMergeSplitStatusNumeric(1, 4, BStatus.ok));
    merge.set("mergeValueBIn", new BMergeSplitStatusNumeric(2, 10, BStatus.ok));
    // The result is 1 + 2 * 4 = 9, with no error.
    assertEquals(9, num(merge, "mergeOut"), 0);
    assertFalse(bool(merge, "mergeOutError"));
    // Digit 4 is not below its base 4, so the error flag rises and the output drops to 0.
    merge.set("mergeValueAIn", new BMergeSplitStatusNumeric(4, 4, BStatus.ok));
    assertTrue(bool(merge, "mergeOutError"));
    assertEquals(0, num(merge, "mergeOut"), 0);
    // split: 37 in bases 10, 10
    BSplit split = new BSplit();
    // The bases live on the output values, so they are set before start.
    split.setSplitOutA(new BMergeSplitStatusNumeric(0, 10, BStatus.ok));
    split.setSplitOutB(new BMergeSplitStatusNumeric(0, 10, BStatus.ok));
    start(split);
    set(split, "splitValueIn", 37);
    // 37 splits into 37 mod 10 = 7 for A and 37 / 10 = 3 for B.
    assertEquals(7, num(split, "splitOutA"), 0);
    assertEquals(3, num(split, "splitOutB"), 0);
  }

  @Test public void flipFlopsAndMemory()
  {
    BRsFlipFlop rs = start(new BRsFlipFlop());
    set(rs, "rsffSetIn", true);
    set(rs, "rsffSetIn", false);
    // The set pulse latches: the output stays true after set falls.
    assertTrue(bool(rs, "rsffOut"));
    set(rs, "rsffSetIn", true);
    set(rs, "rsffResetIn", true);
    // With set and reset both true, reset wins.
    assertFalse(bool(rs, "rsffOut"));
    // J = K: each rising clock toggles; J alone sets
    BJkFlipFlop jk = start(new BJkFlipFlop());
    set(jk, "jkffClockIn", true);
    // With J and K equal and unset, the first rising clock toggles the output to true.
    assertTrue(bool(jk, "jkffOut"));
    set(jk, "jkffClockIn", false);
    // A falling clock holds the output; the next rise toggles it back to false.
    assertTrue(bool(jk, "jkffOut"));
    set(jk, "jkffClockIn", true);
    assertFalse(bool(jk, "jkffOut"));
    set(jk, "jkffSetIn", true);
    assertTrue(bool(jk, "jkffOut"));
    // toggles when the value moves by the hysteresis (0.5) from the last toggle value
    BAnyChangeFlipFlop acff = start(new BAnyChangeFlipFlop());
    set(acff, "acffValueIn", 0.6);
    // 0.6 is at least 0.5 from the start value, so the output toggles on.
    assertTrue(bool(acff, "acffStatusOut"));
    set(acff, "acffValueIn", 0.9);
    // 0.9 is only 0.3 from the last toggle value 0.6, so the output and the recorded 0.6 hold.
    assertTrue(bool(acff, "acffStatusOut"));
    assertEquals(0.6, num(acff, "acffLastValueOut"), 0);
    set(acff, "acffValueIn", 2);
    // 2 is 1.4 from 0.6, so the output toggles off again.
    assertFalse(bool(acff, "acffStatusOut"));
    set(acff, "acffSetIn", true);
    assertTrue(bool(acff, "acffStatusOut"));
    BLastValue last = start(new BLastValue());
    set(last, "lvIn", 5);
    set(last, "lvIn", 3);
    // After 5 then 3, the output holds the previous value 5, and 3 is not greater than it.
    assertEquals(5, num(last, "lvOut"), 0);
    assertFalse(bool(last, "lvGreaterOut"));
    set(last, "lvIn", 4);
    // 4 is greater than the previous input 3.
    assertTrue(bool(last, "lvGreaterOut"));
    // set output: A > B sets, A < B clears, A = B holds
    BSetOutput so = start(new BSetOutput());
    set(so, "setValueBIn", 3);
    set(so, "setValueAIn", 5);
    assertTrue(bool(so, "setOut"));
    set(so, "setValueAIn", 3);
    // Equal inputs hold the true set by 5 > 3.
    assertTrue(bool(so, "setOut"));
    set(so, "setValueAIn", 2);
    assertFalse(bool(so, "setOut"));
  }

  @Test public void comparisonHysteresisWindow()
  {
    BCompare1 cmp1 = start(new BCompare1());
    set(cmp1, "cmp1ValueBIn", 3);
    set(cmp1, "cmp1ValueAIn", 2);
    assertTrue(bool(cmp1, "cmp1LessOut") && !bool(cmp1, "cmp1EqualOut") && !bool(cmp1, "cmp1GreaterOut"));
    set(cmp1, "cmp1ValueAIn", 3);
    // Exactly one of the three outputs is true for each relation.
    assertTrue(bool(cmp1, "cmp1EqualOut") && !bool(cmp1, "cmp1LessOut"));
    set(cmp1, "cmp1ValueAIn", 4);
    assertTrue(bool(cmp1, "cmp1GreaterOut"));
    BCompare2 cmp2 = start(new BCompare2());
    set(cmp2, "cmp2ValueAIn", 3);
    set(cmp2, "cmp2ValueBIn", 3);
    // Equal values satisfy both greater-or-equal and less-or-equal.
    assertTrue(bool(cmp2, "cmp2GrOrEqOut") && bool(cmp2, "cmp2LeOrEqOut"));
    set(cmp2, "cmp2ValueAIn", 4);
    assertTrue(bool(cmp2, "cmp2GrOrEqOut") && !bool(cmp2, "cmp2LeOrEqOut"));
    BEqual eq = start(new BEqual());
    set(eq, "equalCompareAIn", 2);
    set(eq, "equalCompareBIn", 3);
    set(eq, "equalValueIn", 3);
    // The value 3 matches comparison B; 4 matches neither A nor B.
    assertTrue(bool(eq, "equalOut"));
    set(eq, "equalValueIn", 4);
    assertFalse(bool(eq, "equalOut"));
    // trigger 20, hysteresis 1: normal on at >= 20, off below 19; inverse on at <= 20, off above 21
    BHysteresis hys = new BHysteresis();
    // The hysteresis is a property and is set before start.
    hys.setHysHysteresis(1);
    start(hys);
    set(hys, "hysTriggerIn", 20);
    set(hys, "hysValueIn", 20);
    // At the trigger, both the normal and inverse outputs are on.
    assertTrue(bool(hys, "hysNormalOut") && bool(hys, "hysInversOut"));
    set(hys, "hysValueIn", 19.5);
    // 19.5 is still above the off point 19, so the normal output holds.
    assertTrue(bool(hys, "hysNormalOut"));
    set(hys, "hysValueIn", 18.9);
    assertFalse(bool(hys, "hysNormalOut"));
    set(hys, "hysValueIn", 20.5);
    // 20.5 switches normal back on at >= 20, and inverse stays on up to 21.
    assertTrue(bool(hys, "hysNormalOut") && bool(hys, "hysInversOut"));
    set(hys, "hysValueIn", 21.5);
    // 21.5 is above 21, so the inverse output turns off.
    assertFalse(bool(hys, "hysInversOut"));
    BWindow win = start(new BWindow());
    set(win, "winMinIn", 10);
    set(win, "winMaxIn", 20);
    set(win, "winValueIn", 15);
    // 15 lies inside [10, 20], and 25 lies outside it.
    assertTrue(bool(win, "winOut"));
    set(win, "winValueIn", 25);
    assertFalse(bool(win, "winOut"));
  }

  /** Rows compare values; a case (column) matches when every row meets its entry; any case selects swlInTrue. */
  @Test public void switchingLogicTruthTable()
  {
    BSwitchingLogic swl = start(new BSwitchingLogic());
    set(swl, "swlInTrue", 100);
    set(swl, "swlInFalse", 0);
    // Row "temp" is true while its value is below 20, with hysteresis 2. It starts at 25, so the
    // row is false.
    BSwitchingLogicRowNumeric temp = new BSwitchingLogicRowNumeric();
    temp.setCondition(new BStatusEnum(BRelationOperator.relOpLessThan));
    temp.setComparison(new BStatusNumeric(20));
    temp.setHysteresis(new BStatusNumeric(2));
    temp.setValue(new BStatusNumeric(25));
    swl.add("temp", temp);
    // Row "run" is true while its value equals true.
    BSwitchingLogicRowBoolean run = new BSwitchingLogicRowBoolean();
    run.setCondition(new BStatusEnum(BRelationOperator.relOpEqual));
    run.setComparison(new BStatusBoolean(true));
    run.setValue(new BStatusBoolean(true));
    swl.add("run", run);
    BSwitchingLogicCol cold = new BSwitchingLogicCol();
    swl.add("cold", cold);
    // The column added last gets one truth-table entry per existing row.
    assertEquals(2, cold.getTruthTableValues().getTruthTableValues().length);
    // a case of only don't-care entries never matches
    assertEquals(0, num(swl, "swlOut"), 0);
    cold.getTruthTableValues().setTruthTableValue(0, BTruthTableValue.ttvTrue);
    cold.getTruthTableValues().setTruthTableValue(1, BTruthTableValue.ttvTrue);
    // Both entries now require true, but temp 25 is not below 20.
    assertEquals(0, num(swl, "swlOut"), 0);
    temp.setValue(new BStatusNumeric(15));
    // 15 < 20 and run is true, so the case matches and swlInTrue (100) is output.
    assertEquals(100, num(swl, "swlOut"), 0);
    // the hysteresis holds the row on up to comparison + 2
    temp.setValue(new BStatusNumeric(21));
    // 21 is above 20 but within comparison + 2, so the row stays on.
    assertEquals(100, num(swl, "swlOut"), 0);
    run.setValue(new BStatusBoolean(false));
    assertEquals(0, num(swl, "swlOut"), 0);
    // The run entry now requires false, so run's false value satisfies the case again.
    cold.getTruthTableValues().setTruthTableValue(1, BTruthTableValue.ttvFalse);
    assertEquals(100, num(swl, "swlOut"), 0);
    temp.setValue(new BStatusNumeric(23));
    // 23 exceeds 20 + 2, so the temp row turns off and the output falls to swlInFalse.
    assertEquals(0, num(swl, "swlOut"), 0);
    // the truth table takes entries only from the block itself
    assertThrows(LocalizableRuntimeException.class, () -> cold.getTruthTableValues().add("x", BTruthTableValue.ttvTrue));
  }
}
