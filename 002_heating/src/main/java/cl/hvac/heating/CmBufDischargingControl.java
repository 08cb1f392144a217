/*
 * Produces a boolean discharge request for a buffer by checking two temperatures against a band
 * around input 5. The upper limit is input 5 plus parameter n and the lower limit is input 5 minus
 * parameter n+1; input 23 above the upper limit and input 4 below the lower limit drive a JK
 * flip-flop through two multiplexers. When both hold at once, passed through the delay, the
 * multiplexers switch to fixed entries that hold set off and reset on. The flip-flop state, ANDed
 * with input 55 and overridden by input 62, gives the output.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAddition;
import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfDelayOnOff;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfJkFlipFlop;
import cl.hvac.base.CfSubtract;
import cl.hvac.base.IEnvironment;

public class CmBufDischargingControl {
  // Inputs
  public float CmBufDischargingControl_input_4;
  public float CmBufDischargingControl_input_23;
  public float CmBufDischargingControl_input_5;
  public boolean CmBufDischargingControl_input_45;
  public boolean CmBufDischargingControl_input_46;
  public boolean CmBufDischargingControl_input_62;
  public boolean CmBufDischargingControl_input_55;

  // Outputs
  public boolean CmBufDischargingControl_output_1;

  // Execution
  void Execute(IEnvironment env, int instanceNumber) {
    // Example: input 5 = 50 and parameter n = 5 give an upper limit of 55; parameter n+1 = 5 gives
    // a lower limit of 45 below.
    upperOffsetSum.input[0] = CmBufDischargingControl_input_5;
    upperOffsetSum.input[1] = env.getParameter(instanceNumber);
    upperOffsetSum.Execute();

    lowerOffsetDiff.input[0] = CmBufDischargingControl_input_5;
    lowerOffsetDiff.input[1] = env.getParameter(instanceNumber + 1);
    lowerOffsetDiff.Execute();

    // With those limits, input 23 = 56 makes outputGreater true and input 4 = 44 makes outputLess
    // true, so limitAnd gets both.
    upperCompare.inputA = CmBufDischargingControl_input_23;
    upperCompare.inputB = upperOffsetSum.output;
    upperCompare.Execute();

    lowerCompare.inputA = CmBufDischargingControl_input_4;
    lowerCompare.inputB = lowerOffsetDiff.output;
    lowerCompare.Execute();

    limitAnd.input[0] = upperCompare.outputGreater;
    limitAnd.input[1] = lowerCompare.outputLess;
    limitAnd.Execute();

    delay.input = limitAnd.outputAND;
    // The delay is given instanceNumber + 2 so its environment slots start past the two offset
    // parameters read at n and n+1.
    delay.Execute(env, instanceNumber + 2);

    // The delay output is the index: at 0 the upper comparison passes through as set, at 1 the
    // entry 0.0 holds set off.
    setMux.inputSelect = BooleanToInt(delay.output);
    setMux.input[0] = BooleanToFloat(upperCompare.outputGreater);
    setMux.input[1] = 0.0f;
    setMux.Execute();

    // At index 1 this gives 1.0, so while the delay output is true the flip-flop is reset with set
    // held off.
    resetMux.inputSelect = BooleanToInt(delay.output);
    resetMux.input[0] = BooleanToFloat(lowerCompare.outputLess);
    resetMux.input[1] = 1.0f;
    resetMux.Execute();

    dischargeFlipFlop.inputSet = FloatToBoolean(setMux.output);
    // The clock is held false, so only the set and reset terms drive the flip-flop.
    dischargeFlipFlop.inputClock = false;
    dischargeFlipFlop.inputReset = FloatToBoolean(resetMux.output);
    dischargeFlipFlop.Execute();

    enableAnd.input[0] = dischargeFlipFlop.output;
    enableAnd.input[1] = CmBufDischargingControl_input_55;
    enableAnd.Execute();

    // The NAND output is the index: flip-flop and input 55 both true select entry 0 (0.0), any
    // false selects 1.0.
    outputMux.inputSelect = BooleanToInt(enableAnd.outputNAND);
    outputMux.input[0] = 0.0f;
    outputMux.input[1] = 1.0f;
    outputMux.Execute();

    // Input 62 true selects the 0.0 entry, forcing the output false whatever outputMux holds.
    bypassMux.inputSelect = BooleanToInt(CmBufDischargingControl_input_62);
    bypassMux.input[0] = outputMux.output;
    bypassMux.input[1] = 0.0f;
    bypassMux.Execute();

    // FloatToBoolean turns 1.0 back into true and 0.0 into false using the 0.5 threshold.
    CmBufDischargingControl_output_1 = FloatToBoolean(bypassMux.output);
  }

  private float BooleanToFloat(boolean value) {
    return value ? 1.0f : 0.0f;
  }

  private int BooleanToInt(boolean value) {
    return value ? 1 : 0;
  }

  private boolean FloatToBoolean(float value) {
    return value >= 0.5f;
  }

  // Function blocks
  protected CfAddition upperOffsetSum = new CfAddition();
  protected CfSubtract lowerOffsetDiff = new CfSubtract();
  protected CfCompare1 upperCompare = new CfCompare1();
  protected CfCompare1 lowerCompare = new CfCompare1();
  protected CfAnd limitAnd = new CfAnd();
  protected CfDelayOnOff delay = new CfDelayOnOff();
  protected CfInputMultiplexer setMux = new CfInputMultiplexer();
  protected CfInputMultiplexer resetMux = new CfInputMultiplexer();
  protected CfJkFlipFlop dischargeFlipFlop = new CfJkFlipFlop();
  protected CfAnd enableAnd = new CfAnd();
  protected CfInputMultiplexer outputMux = new CfInputMultiplexer();
  protected CfInputMultiplexer bypassMux = new CfInputMultiplexer();

  public CmBufDischargingControl() {
  }

  /**
   * Start is forwarded to the delay and the flip-flop.
   */
  public void Start() {
    delay.Start();
    dischargeFlipFlop.Start();
  }
}
