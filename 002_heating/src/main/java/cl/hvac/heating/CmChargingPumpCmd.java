/*
 * Produces two pump commands from three float inputs, three boolean inputs and a block of
 * environment parameters addressed from parameterOffset. An enable is formed when input 1 exceeds
 * input 3 plus parameter 0, ANDed with a multiplexed condition; that condition is either the
 * hysteresis state of input 2 or input 120, chosen by a window test on parameter 2. Output 52
 * passes the enable through an IDT block. Output 51 passes through an on/off delay, a five-input
 * multiplexer indexed by parameter 2 and a second delay. Execute also writes filtered values back
 * into parameter slots 5 and 8, so it shares that parameter block with the delay blocks.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAddition;
import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfDelayOnOff;
import cl.hvac.base.CfHysteresis;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfOr;
import cl.hvac.base.CfWindow;
import cl.hvac.base.IEnvironment;

/**
 * This class implements a control algorithm for the Charging pump.
 * <p>
 * Interfaces:  6 inputs, 2 outputs.
 * Functional Modules: 15 Functional Blocks.
 **/
public class CmChargingPumpCmd
{

  // Interface data points

  public float CmChargingPumpCmd_input_1;
  public float CmChargingPumpCmd_input_2;
  public float CmChargingPumpCmd_input_3;
  public boolean CmChargingPumpCmd_input_5;
  public boolean CmChargingPumpCmd_input_6;
  public boolean CmChargingPumpCmd_input_120;
  public boolean CmChargingPumpCmd_output_51;
  public boolean CmChargingPumpCmd_output_52;

  // Interface to the environment: parameters, state variables, and outputs

  void Execute(IEnvironment env, int parameterOffset) {
    // Parameter slot 0 is an offset added to input 3; input 1 must be greater than this sum for
    // the pump enable.
    sumOffsetParam.input[0] = CmChargingPumpCmd_input_3;
    sumOffsetParam.input[1] = env.getParameter(parameterOffset);
    sumOffsetParam.Execute();
    hysteresisInput2.inputX = CmChargingPumpCmd_input_2;
    hysteresisInput2.inputW = 3;
    // The hysteresis block gets input 2, a fixed w of 3 and its own parameters starting at slot 4.
    hysteresisInput2.Execute(env,parameterOffset+4);
    filterParam1Idt.input = env.getParameter(parameterOffset+1);
    filterParam1Idt.Execute();
    // Slot 5 is overwritten with the IDT output of slot 1 on every call, and slot 5 is also the
    // parameter base later passed to delayOnOffA, so that delay sees this freshly written value.
    env.setParameter(parameterOffset+5, filterParam1Idt.output[0]);
    orInputs5And6.input[0] = CmChargingPumpCmd_input_5;
    orInputs5And6.input[1] = CmChargingPumpCmd_input_6;
    orInputs5And6.Execute();
    windowParam2.inputValue = env.getParameter(parameterOffset+2);
    windowParam2.inputMinimum = 1.8f;
    windowParam2.inputMaximum = 3.2f;
    windowParam2.Execute();
    filterParam3Idt.input = env.getParameter(parameterOffset+3);
    filterParam3Idt.Execute();
    // Slot 3 is passed through its own IDT block and written back into slot 8.
    env.setParameter(parameterOffset+8, filterParam3Idt.output[0]);
    compareInput1WithSum.inputA = CmChargingPumpCmd_input_1;
    compareInput1WithSum.inputB = sumOffsetParam.output;
    compareInput1WithSum.Execute();
    // When parameter 2 passes the window test against 1.8 and 3.2, input 120 is chosen; otherwise
    // the hysteresis output of input 2 is chosen.
    multiplexerSelect.inputSelect = BooleanToInt(windowParam2.output);
    multiplexerSelect.input[0] = BooleanToFloat(hysteresisInput2.output1);
    multiplexerSelect.input[1] = BooleanToFloat(CmChargingPumpCmd_input_120);
    multiplexerSelect.Execute();
    andPumpEnable.input[0] = FloatToBoolean(multiplexerSelect.output);
    andPumpEnable.input[1] = compareInput1WithSum.outputGreater;
    andPumpEnable.Execute();
    // Output 52 is the bare enable after the IDT block, without the hold path or either delay.
    idtOutput52.input = BooleanToFloat(andPumpEnable.outputAND);
    idtOutput52.Execute();
    CmChargingPumpCmd_output_52 = FloatToBoolean(idtOutput52.output[0]);
    // While input 5 or 6 is active, the delayed run output of the previous cycle keeps the pump
    // running after the enable drops.
    andPumpAndHold.input[0] = delayOnOffA.output;
    andPumpAndHold.input[1] = orInputs5And6.outputOR;
    andPumpAndHold.Execute();
    // The run request is the current enable or the held state, and it feeds delayOnOffA with
    // parameters from slot 5.
    orPumpRun.input[0] = andPumpEnable.outputAND;
    orPumpRun.input[1] = andPumpAndHold.outputAND;
    orPumpRun.Execute();
    delayOnOffA.input = orPumpRun.outputOR;
    delayOnOffA.Execute(env,parameterOffset+5);
    // Parameter 2 is truncated to an index: 0.9 gives 0, which forces the output off; 1.x and 2.x
    // give the multiplexed condition; 3.x gives the delayed run state of delayOnOffA.
    multiplexerFinal.inputSelect = FloatToInt(env.getParameter(parameterOffset+2));
    multiplexerFinal.input[0] = 0;
    multiplexerFinal.input[1] = multiplexerSelect.output;
    multiplexerFinal.input[2] = multiplexerSelect.output;
    multiplexerFinal.input[3] = BooleanToFloat(delayOnOffA.output);
    multiplexerFinal.Execute();
    // The chosen value is turned back into a boolean and delayed again with parameters from slot 7
    // to give output 51.
    delayOnOffB.input = FloatToBoolean(multiplexerFinal.output);
    delayOnOffB.Execute(env,parameterOffset+7);
    CmChargingPumpCmd_output_51 = delayOnOffB.output;
  }

  // Help methods

  private float BooleanToFloat(boolean value) { return (value ? 1 : 0); }
  private int    BooleanToInt(boolean value) { return (value ? 1 : 0); }
  /**
   * A cast truncates toward zero, so 2.9 becomes 2 and -0.5 becomes 0.
   */
  private int    FloatToInt(float value) { return (int)value; }
  /**
   * Values of 0.5 and above count as true.
   */
  private boolean FloatToBoolean(float value) { return value >= 0.5f; }

  // Functional Modules

  protected CfAddition sumOffsetParam=new CfAddition();
  protected CfHysteresis hysteresisInput2=new CfHysteresis();
  protected CfIdt filterParam1Idt=new CfIdt();
  protected CfOr orInputs5And6=new CfOr();
  protected CfWindow windowParam2=new CfWindow();
  protected CfIdt filterParam3Idt=new CfIdt();
  protected CfCompare1 compareInput1WithSum=new CfCompare1();
  protected CfInputMultiplexer multiplexerSelect=new CfInputMultiplexer();
  protected CfAnd andPumpEnable=new CfAnd();
  protected CfIdt idtOutput52=new CfIdt();
  protected CfAnd andPumpAndHold=new CfAnd();
  protected CfOr orPumpRun=new CfOr();
  protected CfDelayOnOff delayOnOffA=new CfDelayOnOff();
  protected CfInputMultiplexer multiplexerFinal=new CfInputMultiplexer();
  protected CfDelayOnOff delayOnOffB=new CfDelayOnOff();

  public CmChargingPumpCmd() {
    // The final multiplexer is sized for five inputs; Execute assigns indices 0 to 3.
    multiplexerFinal.configure(5);
  }

  /**
   * The hysteresis block and both delays are started.
   */
  public void Start() {
    hysteresisInput2.Start();
    delayOnOffA.Start();
    delayOnOffB.Start();
  }
}
