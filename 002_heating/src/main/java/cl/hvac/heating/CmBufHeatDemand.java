/*
 * Computes a buffer heat demand value and status flags from input 1 and two temperatures, inputs 8
 * and 9, using per-instance parameters read from env at offsets from instanceNumber. Four
 * comparisons against bands around input 1 feed start and stop conditions; each passes a delay and
 * a pair of multiplexers into its own JK flip-flop. Parameter slot n picks whether the demand is
 * 0.0, input 1 while flipFlopB is set, or input 1 while flipFlopA is clear. Parameter n+5 can be
 * subtracted from that value depending on delayStart's output. Input 101 inside a 4.8 to 6.2
 * window can force the final output to 0.0.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAddition;
import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfDelayOnOff;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfJkFlipFlop;
import cl.hvac.base.CfMaximum;
import cl.hvac.base.CfMultiply;
import cl.hvac.base.CfSubtract;
import cl.hvac.base.CfWindow;
import cl.hvac.base.IEnvironment;

public class CmBufHeatDemand {
  // Inputs
  public float CmBufHeatDemand_input_1;
  public float CmBufHeatDemand_input_8;
  public float CmBufHeatDemand_input_9;
  public boolean CmBufHeatDemand_input_48;
  public float CmBufHeatDemand_input_101;

  // Outputs
  public float CmBufHeatDemand_output_2;
  public float CmBufHeatDemand_output_62;
  public boolean CmBufHeatDemand_output_108;
  public boolean CmBufHeatDemand_output_126;

  // Execution
  void Execute(IEnvironment env, int instanceNumber) {
    // Parameter slots used: n+2 for diffA, n+3 for sumA, n+4 for diffB and n+1 for sumB, each
    // applied to input 1.
    diffA.input[0] = CmBufHeatDemand_input_1;
    diffA.input[1] = env.getParameter(instanceNumber + 2);
    diffA.Execute();

    sumA.input[0] = CmBufHeatDemand_input_1;
    sumA.input[1] = env.getParameter(instanceNumber + 3);
    sumA.Execute();

    diffB.input[0] = CmBufHeatDemand_input_1;
    diffB.input[1] = env.getParameter(instanceNumber + 4);
    diffB.Execute();

    // integralA is fed a constant 0.0 and its first output is written to slot n+7.
    integralA.input = 0.0f;
    integralA.Execute();
    env.setParameter(instanceNumber + 7, integralA.output[0]);

    // Slot n+6 is multiplied by 60 and stored in slot n+8: a value of 2 stores 120.0.
    scaler.input[0] = env.getParameter(instanceNumber + 6);
    scaler.input[1] = 60.0f;
    scaler.Execute();
    env.setParameter(instanceNumber + 8, scaler.output);

    delayStart.input = CmBufHeatDemand_input_48;
    // delayStart gets base index n+7, where the two values written above lie at n+7 and n+8; both
    // writes happen before this call in each Execute.
    delayStart.Execute(env, instanceNumber + 7);

    sumB.input[0] = CmBufHeatDemand_input_1;
    sumB.input[1] = env.getParameter(instanceNumber + 1);
    sumB.Execute();

    window.inputValue = CmBufHeatDemand_input_101;
    window.inputMinimum = 4.8f;
    window.inputMaximum = 6.2f;
    window.Execute();

    // Example: input 1 = 40 and slot n+2 = 5 give diffA 35, so input 9 = 34 makes firstCompare's
    // outputLess true.
    firstCompare.inputA = CmBufHeatDemand_input_9;
    firstCompare.inputB = diffA.output;
    firstCompare.Execute();

    secondCompare.inputA = CmBufHeatDemand_input_8;
    secondCompare.inputB = sumA.output;
    secondCompare.Execute();

    thirdCompare.inputA = CmBufHeatDemand_input_9;
    thirdCompare.inputB = diffB.output;
    thirdCompare.Execute();

    fourthCompare.inputA = CmBufHeatDemand_input_8;
    fourthCompare.inputB = sumB.output;
    fourthCompare.Execute();

    // flipFlopA has not executed yet in this pass, so holdIntegrator sees the previous cycle's
    // state; output_126 uses the 0.5 threshold on its first output.
    holdIntegrator.input = BooleanToFloat(flipFlopA.output);
    holdIntegrator.Execute();
    CmBufHeatDemand_output_126 = FloatToBoolean(holdIntegrator.output[0]);

    // The start term needs input 8 above sumA and input 9 below diffB at the same time.
    startAnd.input[0] = secondCompare.outputGreater;
    startAnd.input[1] = thirdCompare.outputLess;
    startAnd.Execute();

    // The stop term needs input 9 below diffA and input 8 above sumB at the same time.
    stopAnd.input[0] = firstCompare.outputLess;
    stopAnd.input[1] = fourthCompare.outputGreater;
    stopAnd.Execute();

    startDelay.input = startAnd.outputAND;
    // startDelay and stopDelay use base indices n+9 and n+11, two apart like delayStart at n+7.
    startDelay.Execute(env, instanceNumber + 9);

    stopDelay.input = stopAnd.outputAND;
    stopDelay.Execute(env, instanceNumber + 11);

    // Index 0 passes the comparison through; index 1, when startDelay's output is true, holds set
    // at 0.0 and reset at 1.0.
    setSelA.inputSelect = BooleanToInt(startDelay.output);
    setSelA.input[0] = BooleanToFloat(secondCompare.outputGreater);
    setSelA.input[1] = 0.0f;
    setSelA.Execute();

    resetSelA.inputSelect = BooleanToInt(startDelay.output);
    resetSelA.input[0] = BooleanToFloat(thirdCompare.outputLess);
    resetSelA.input[1] = 1.0f;
    resetSelA.Execute();

    flipFlopA.inputSet = FloatToBoolean(setSelA.output);
    flipFlopA.inputClock = false;
    flipFlopA.inputReset = FloatToBoolean(resetSelA.output);
    flipFlopA.Execute();

    setSelB.inputSelect = BooleanToInt(stopDelay.output);
    setSelB.input[0] = BooleanToFloat(fourthCompare.outputGreater);
    setSelB.input[1] = 0.0f;
    setSelB.Execute();

    resetSelB.inputSelect = BooleanToInt(stopDelay.output);
    resetSelB.input[0] = BooleanToFloat(firstCompare.outputLess);
    resetSelB.input[1] = 1.0f;
    resetSelB.Execute();

    // Set is taken from resetSelB (firstCompare's outputLess, or 1.0 while stopDelay's output is
    // true) and reset from setSelB (fourthCompare's outputGreater, or 0.0).
    flipFlopB.inputSet = FloatToBoolean(resetSelB.output);
    flipFlopB.inputClock = false;
    flipFlopB.inputReset = FloatToBoolean(setSelB.output);
    flipFlopB.Execute();

    // flipFlopB's output is the index: 1 selects input 1 and 0 selects 0.0; altMux below is the
    // reverse, using flipFlopA's updated state.
    inputSelectMux.inputSelect = BooleanToInt(flipFlopB.output);
    inputSelectMux.input[0] = 0.0f;
    inputSelectMux.input[1] = CmBufHeatDemand_input_1;
    inputSelectMux.Execute();

    altMux.inputSelect = BooleanToInt(flipFlopA.output);
    altMux.input[0] = CmBufHeatDemand_input_1;
    altMux.input[1] = 0.0f;
    altMux.Execute();

    pulseIntegrator.input = BooleanToFloat(flipFlopB.output);
    pulseIntegrator.Execute();
    CmBufHeatDemand_output_108 = FloatToBoolean(pulseIntegrator.output[0]);

    // Slot n is truncated to the index, so 1.7 gives 1: index 0 yields 0.0, 1 yields
    // inputSelectMux and 2 yields altMux.
    mainMux.inputSelect = FloatToInt(env.getParameter(instanceNumber));
    mainMux.input[0] = 0.0f;
    mainMux.input[1] = inputSelectMux.output;
    mainMux.input[2] = altMux.output;
    mainMux.Execute();

    offsetDiff.input[0] = mainMux.output;
    offsetDiff.input[1] = env.getParameter(instanceNumber + 5);
    offsetDiff.Execute();

    // When delayStart's output is true, index 1 selects the value reduced by slot n+5 instead of
    // mainMux's plain output.
    outputMux.inputSelect = BooleanToInt(delayStart.output);
    outputMux.input[0] = mainMux.output;
    outputMux.input[1] = offsetDiff.output;
    outputMux.Execute();

    // Example: mainMux 3.0 and slot n+5 = 5 give -2.0, which goes to maximum paired with 0.0.
    maximum.input[0] = outputMux.output;
    maximum.input[1] = 0.0f;
    maximum.Execute();

    // window gets input 101 with bounds 4.8 and 6.2; its output true selects 0.0 for output_2.
    finalMux.inputSelect = BooleanToInt(window.output);
    finalMux.input[0] = maximum.output;
    finalMux.input[1] = 0.0f;
    finalMux.Execute();
    CmBufHeatDemand_output_2 = finalMux.output;

    // output_62 reports slot n+5 while delayStart's output is true and 0.0 otherwise, following
    // the same index as outputMux.
    auxMux.inputSelect = BooleanToInt(delayStart.output);
    auxMux.input[0] = 0.0f;
    auxMux.input[1] = env.getParameter(instanceNumber + 5);
    auxMux.Execute();
    CmBufHeatDemand_output_62 = auxMux.output;
  }

  private float BooleanToFloat(boolean value) {
    return value ? 1.0f : 0.0f;
  }

  private int BooleanToInt(boolean value) {
    return value ? 1 : 0;
  }

  private int FloatToInt(float value) {
    return (int)value;
  }

  private boolean FloatToBoolean(float value) {
    return value >= 0.5f;
  }

  // Function blocks
  protected CfSubtract diffA = new CfSubtract();
  protected CfAddition sumA = new CfAddition();
  protected CfSubtract diffB = new CfSubtract();
  protected CfIdt integralA = new CfIdt();
  protected CfMultiply scaler = new CfMultiply();
  protected CfDelayOnOff delayStart = new CfDelayOnOff();
  protected CfAddition sumB = new CfAddition();
  protected CfWindow window = new CfWindow();
  protected CfCompare1 firstCompare = new CfCompare1();
  protected CfCompare1 secondCompare = new CfCompare1();
  protected CfCompare1 thirdCompare = new CfCompare1();
  protected CfCompare1 fourthCompare = new CfCompare1();
  protected CfIdt holdIntegrator = new CfIdt();
  protected CfAnd startAnd = new CfAnd();
  protected CfAnd stopAnd = new CfAnd();
  protected CfDelayOnOff startDelay = new CfDelayOnOff();
  protected CfDelayOnOff stopDelay = new CfDelayOnOff();
  protected CfInputMultiplexer setSelA = new CfInputMultiplexer();
  protected CfInputMultiplexer resetSelA = new CfInputMultiplexer();
  protected CfJkFlipFlop flipFlopA = new CfJkFlipFlop();
  protected CfInputMultiplexer setSelB = new CfInputMultiplexer();
  protected CfInputMultiplexer resetSelB = new CfInputMultiplexer();
  protected CfJkFlipFlop flipFlopB = new CfJkFlipFlop();
  protected CfInputMultiplexer inputSelectMux = new CfInputMultiplexer();
  protected CfInputMultiplexer altMux = new CfInputMultiplexer();
  protected CfIdt pulseIntegrator = new CfIdt();
  protected CfInputMultiplexer mainMux = new CfInputMultiplexer();
  protected CfSubtract offsetDiff = new CfSubtract();
  protected CfInputMultiplexer outputMux = new CfInputMultiplexer();
  protected CfMaximum maximum = new CfMaximum();
  protected CfInputMultiplexer finalMux = new CfInputMultiplexer();
  protected CfInputMultiplexer auxMux = new CfInputMultiplexer();

  public CmBufHeatDemand() {
    mainMux.configure(4);
  }

  /**
   * Start is forwarded to the three delays and the two flip-flops; the integrators, multiplexers
   * and arithmetic blocks get no Start call.
   */
  public void Start() {
    delayStart.Start();
    startDelay.Start();
    stopDelay.Start();
    flipFlopA.Start();
    flipFlopB.Start();
  }
}
