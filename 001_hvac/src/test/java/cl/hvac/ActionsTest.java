/*
 * Exercises the dynamic-slot actions of several function blocks: each block is started through
 * TestStation's start, its inputs are driven with set, and its outputs are read back with num and
 * bool. Each check either shows that an added slot takes part in the result, or shows that a slot
 * removed by lowering the output count is gone. The input helper builds the argument object that
 * addInputSlot takes. Each test creates its own blocks, so no state passes between tests.
 */
package cl.hvac;

import static cl.hvac.TestStation.*;
import static org.junit.Assert.*;

import cl.hvac.bajabase.BAddInputSlotArgs;
import cl.hvac.bajabase.BIdtAddOutputSlotArgs;
import cl.hvac.bajabase.BMergeSplitStatusNumeric;
import cl.hvac.bajabase.BTypeOfSlot;

import javax.baja.status.BStatus;
import javax.baja.sys.BInteger;
import javax.baja.sys.DuplicateSlotException;
import javax.baja.sys.IllegalNameException;
import org.junit.Test;

/** The add-input-slot, add-output-slot, set-number-of-outputs and MAT-equation actions. */
public class ActionsTest
{
  /**
   * Only the name and the slot type are set on the arguments; the type decides whether the new
   * input is numeric or boolean.
   */
  static BAddInputSlotArgs input(String name, BTypeOfSlot type)
  {
    BAddInputSlotArgs a = new BAddInputSlotArgs();
    a.setInputName(name);
    a.setInputType(type);
    return a;
  }

  @Test public void addInputSlot()
  {
    // an added input takes part in the function; an empty or used name is refused
    BNOfM nofm = start(new BNOfM());
    set(nofm, "nofmValueAIn", 1);
    set(nofm, "nofmValueBIn", 1);
    nofm.addInputSlot(input("c", BTypeOfSlot.numericSlot));
    set(nofm, "c", 1);
    // All three inputs are 1, so a count of 3 proves that the added slot c is counted alongside
    // the two built-in inputs.
    assertEquals(3, num(nofm, "nofmNoOfOn"), 0);
    assertThrows(IllegalNameException.class, () -> nofm.addInputSlot(input("", BTypeOfSlot.numericSlot)));
    assertThrows(DuplicateSlotException.class, () -> nofm.addInputSlot(input("c", BTypeOfSlot.numericSlot)));
    BParity parity = start(new BParity());
    set(parity, "parityValueAIn", 1);
    set(parity, "parityValueBIn", 0);
    parity.addInputSlot(input("c", BTypeOfSlot.booleanSlot));
    set(parity, "c", true);
    // The inputs 1, 0 and true give two set bits, so the result is false; the boolean slot is
    // counted like a numeric 1.
    assertFalse(bool(parity, "parityBitSet"));
    assertThrows(IllegalNameException.class, () -> parity.addInputSlot(input("", BTypeOfSlot.booleanSlot)));
  }

  @Test public void matEquation()
  {
    BMat mat = start(new BMat());
    mat.addInputSlot(input("a", BTypeOfSlot.numericSlot));
    mat.addInputSlot(input("b", BTypeOfSlot.numericSlot));
    assertThrows(IllegalNameException.class, () -> mat.addInputSlot(input("", BTypeOfSlot.numericSlot)));
    // Input names in the equation are written in double quotes, and the output is recomputed when
    // the inputs change later: 3 * 2 + 4 = 10.
    mat.setMatEquation("\"a\" * 2 + \"b\"");
    assertFalse(mat.getMatExpression().isEmpty());
    set(mat, "a", 3);
    set(mat, "b", 4);
    assertEquals(10, num(mat, "matOut"), 0);
    assertTrue(mat.getMatOut().getStatus().isOk());
    // a sign before a parenthesis negates the group
    mat.setMatEquation("-(\"a\" + 1) * 2");
    // The input a is still 3, so -(3 + 1) * 2 = -8.
    assertEquals(-8, num(mat, "matOut"), 0);
    // an equation naming an unknown input is refused: no expression, output null
    mat.setMatEquation("\"a\" * \"x\"");
    assertTrue(mat.getMatExpression().isEmpty());
    // The block is run once more so that the output is recomputed from the now empty expression.
    mat.execute();
    assertTrue(mat.getMatOut().getStatus().isNull());
  }

  @Test public void outputSlots()
  {
    // split into three digits: 237 in bases 10, 10, 10
    BSplit split = new BSplit();
    // Both built-in outputs are given their base of 10 before start; the Out3 slot made at step 78
    // gets its base only after it exists.
    split.setSplitOutA(new BMergeSplitStatusNumeric(0, 10, BStatus.ok));
    split.setSplitOutB(new BMergeSplitStatusNumeric(0, 10, BStatus.ok));
    start(split);
    split.setNumberOfOutputs(BInteger.make(3));
    split.set("Out3", new BMergeSplitStatusNumeric(0, 10, BStatus.ok));
    set(split, "splitValueIn", 237);
    // The digits of 237 are taken from the lowest up: 237 mod 10 = 7, then 23 mod 10 = 3, then 2.
    assertEquals(7, num(split, "splitOutA"), 0);
    assertEquals(3, num(split, "splitOutB"), 0);
    assertEquals(2, num(split, "Out3"), 0);
    // Lowering the count to 2 removes the numbered output that the count of 3 had created.
    split.setNumberOfOutputs(BInteger.make(2));
    assertNull(split.get("Out3"));

    BOutputSwitch omux = start(new BOutputSwitch());
    omux.setNumberOfOutputs(BInteger.make(3));
    set(omux, "omuxValueIn", 7);
    set(omux, "omuxSwitchIn", 2);
    // A switch value of 2 sends the input 7 to Out3 and leaves omuxValueAOut at 0.
    assertEquals(7, num(omux, "Out3"), 0);
    assertEquals(0, num(omux, "omuxValueAOut"), 0);

    // identity: every output gets the input; a boolean output is on from 0.5
    BIdt idt = start(new BIdt());
    BIdtAddOutputSlotArgs flag = new BIdtAddOutputSlotArgs();
    flag.setOutputName("flag");
    flag.setOutputType(BTypeOfSlot.booleanSlot);
    idt.addOutputSlot(flag);
    idt.setNumberOfOutputs(BInteger.make(3));
    set(idt, "idtValueIn", 0.7);
    assertEquals(0.7, num(idt, "idtValueOut"), 0);
    // 0.7 is at least 0.5, so the added boolean output is on.
    assertTrue(bool(idt, "flag"));
    assertEquals(0.7, num(idt, "Out3"), 0);
    BIdtAddOutputSlotArgs empty = new BIdtAddOutputSlotArgs();
    // Arguments left at their defaults carry no usable name and are refused.
    assertThrows(IllegalNameException.class, () -> idt.addOutputSlot(empty));
    // A count of 1 removes both the named output added by the action and the numbered Out3.
    idt.setNumberOfOutputs(BInteger.make(1));
    assertNull(idt.get("flag"));
    assertNull(idt.get("Out3"));
  }
}
