/*
 * Computes one latched boolean from seven float and boolean inputs by running a fixed chain of
 * compare, add, subtract, multiplexer, OR and AND blocks once per Execute call. A three-term AND
 * forms the set condition and a four-term OR forms the reset condition of a JK flip-flop whose
 * clock is held false. The flip-flop output is gated by input 90 to give output 3. Each block is a
 * field that keeps its outputs between calls, so Start must reset the flip-flop before the first
 * Execute.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAddition;
import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfJkFlipFlop;
import cl.hvac.base.CfOr;
import cl.hvac.base.CfSubtract;

/**
 * This class implements an algorithm for controlling charging.
 * <p>
 * Interfaces:  7 inputs, 1 output.
 * Functional Modules: 18 Functional Blocks.
 **/
public class CmCharging
{

  // Interface data points

  public float CmCharging_input_1;
  public float CmCharging_input_2;
  public float CmCharging_input_9;
  public float CmCharging_input_30;
  public float CmCharging_input_7;
  public float CmCharging_input_8;
  public boolean CmCharging_input_90;
  public boolean CmCharging_output_3;

  // Control Algorithm Body

  void Execute() {
    // Each block reads only outputs of blocks already executed in this call, so statement order is
    // evaluation order; moving a block below one of its consumers would hand that consumer the
    // value left from the previous call.
    compareInput1Input9.inputA = CmCharging_input_1;
    compareInput1Input9.inputB = CmCharging_input_9;
    compareInput1Input9.Execute();
    sumInput2Input7.input[0] = CmCharging_input_2;
    sumInput2Input7.input[1] = CmCharging_input_7;
    sumInput2Input7.Execute();
    compareInput1Input30.inputA = CmCharging_input_1;
    compareInput1Input30.inputB = CmCharging_input_30;
    compareInput1Input30.Execute();
    compareInput30Limit.inputA = CmCharging_input_30;
    // Input 30 is tested for equality with the constant 999; the equal flag of this compare later
    // becomes the select of multiplexer A.
    compareInput30Limit.inputB = 999;
    compareInput30Limit.Execute();
    subtractInput2Input7.input[0] = CmCharging_input_2;
    subtractInput2Input7.input[1] = CmCharging_input_7;
    subtractInput2Input7.Execute();
    compareInput1Input30Second.inputA = CmCharging_input_1;
    compareInput1Input30Second.inputB = CmCharging_input_30;
    compareInput1Input30Second.Execute();
    compareInput2Input9.inputA = CmCharging_input_2;
    compareInput2Input9.inputB = CmCharging_input_9;
    compareInput2Input9.Execute();
    compareInput30Limit2.inputA = CmCharging_input_30;
    compareInput30Limit2.inputB = 999;
    compareInput30Limit2.Execute();
    // The first set term is true when the compare of input 1 against input 9 raises either its
    // equal or its less flag.
    orCompare10.input[0] = compareInput1Input9.outputEqual;
    orCompare10.input[1] = compareInput1Input9.outputLess;
    orCompare10.Execute();
    compareInput1Sum.inputA = CmCharging_input_1;
    compareInput1Sum.inputB = sumInput2Input7.output;
    compareInput1Sum.Execute();
    // The select comes from the 999 equality: with the flag set, BooleanToInt gives 1, slot 1
    // passes the constant 1, and FloatToBoolean(1) is true, so this AND term no longer blocks
    // setting; otherwise the greater flag of input 1 against input 30 decides.
    inputMultiplexerA.inputSelect = BooleanToInt(compareInput30Limit.outputEqual);
    inputMultiplexerA.input[0] = BooleanToFloat(compareInput1Input30.outputGreater);
    inputMultiplexerA.input[1] = 1;
    inputMultiplexerA.Execute();
    compareInput1Difference.inputA = CmCharging_input_1;
    compareInput1Difference.inputB = subtractInput2Input7.output;
    compareInput1Difference.Execute();
    // Mirror of multiplexer A on a separate compare pair with the same inputs: with the 999 flag
    // set, slot 1 passes 0, which is below 0.5 and so adds nothing to the reset OR.
    inputMultiplexerB.inputSelect = BooleanToInt(compareInput30Limit2.outputEqual);
    inputMultiplexerB.input[0] = BooleanToFloat(compareInput1Input30Second.outputLess);
    inputMultiplexerB.input[1] = 0;
    inputMultiplexerB.Execute();
    orGreaterOrEqual.input[0] = compareInput1Sum.outputGreater;
    orGreaterOrEqual.input[1] = compareInput1Sum.outputEqual;
    orGreaterOrEqual.Execute();
    // Reset fires if input 1 is less than input 2 minus input 7, if input 2 is greater than or
    // equal to input 9, or if multiplexer B passes a true value; the constructor's configure(4)
    // sizes this OR for four inputs.
    orCombinerFour.input[0] = compareInput1Difference.outputLess;
    orCombinerFour.input[1] = compareInput2Input9.outputGreater;
    orCombinerFour.input[2] = compareInput2Input9.outputEqual;
    orCombinerFour.input[3] = FloatToBoolean(inputMultiplexerB.output);
    orCombinerFour.Execute();
    andCombinerThree.input[0] = orCompare10.outputOR;
    andCombinerThree.input[1] = orGreaterOrEqual.outputOR;
    andCombinerThree.input[2] = FloatToBoolean(inputMultiplexerA.output);
    andCombinerThree.Execute();
    // Set and reset drive the flip-flop directly and the clock stays false on every call, so its
    // output holds between calls until a set or reset condition arrives.
    jkFlipFlop.inputSet = andCombinerThree.outputAND;
    jkFlipFlop.inputClock = false;
    jkFlipFlop.inputReset = orCombinerFour.outputOR;
    jkFlipFlop.Execute();
    // Input 90 acts as a final enable: output 3 is false whenever it is false, whatever the
    // flip-flop holds.
    andOutput.input[0] = jkFlipFlop.output;
    andOutput.input[1] = CmCharging_input_90;
    andOutput.Execute();
    CmCharging_output_3 = andOutput.outputAND;
  }

  // Help methods

  private float BooleanToFloat(boolean value) { return value ? 1 : 0; }
  /**
   * Maps true to 1 and false to 0 for multiplexer select inputs.
   */
  private int   BooleanToInt(boolean value) { return value ? 1 : 0; }
  /**
   * Threshold at 0.5: 0.4 gives false, 0.5 and 1 give true, so the 0 and 1 values that the
   * multiplexers carry convert back exactly.
   */
  private boolean FloatToBoolean(float value) { return value >= 0.5f; }

  // Functional Modules

  protected CfCompare1 compareInput1Input9=new CfCompare1();
  protected CfAddition sumInput2Input7=new CfAddition();
  protected CfCompare1 compareInput1Input30=new CfCompare1();
  protected CfCompare1 compareInput30Limit=new CfCompare1();
  protected CfSubtract subtractInput2Input7=new CfSubtract();
  protected CfCompare1 compareInput1Input30Second=new CfCompare1();
  protected CfCompare1 compareInput2Input9=new CfCompare1();
  protected CfCompare1 compareInput30Limit2=new CfCompare1();
  protected CfOr orCompare10=new CfOr();
  protected CfCompare1 compareInput1Sum=new CfCompare1();
  protected CfInputMultiplexer inputMultiplexerA=new CfInputMultiplexer();
  protected CfCompare1 compareInput1Difference=new CfCompare1();
  protected CfInputMultiplexer inputMultiplexerB=new CfInputMultiplexer();
  protected CfOr orGreaterOrEqual=new CfOr();
  protected CfOr orCombinerFour=new CfOr();
  protected CfAnd andCombinerThree=new CfAnd();
  protected CfJkFlipFlop jkFlipFlop=new CfJkFlipFlop();
  protected CfAnd andOutput=new CfAnd();

  /**
   * The four-input OR and the three-input AND are sized here to match the number of inputs Execute
   * assigns to them.
   */
  public CmCharging() {
    orCombinerFour.configure(4);
    andCombinerThree.configure(3);
  }

  /**
   * Only the flip-flop is started; call this before the first Execute so the latch begins in a
   * defined state.
   */
  public void Start() {
    jkFlipFlop.Start();
  }
}
