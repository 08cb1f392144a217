/*
 * Drives one circulation pump output from seven boolean inputs and parameters read from the
 * environment at parameterOffset. Parameter 1 is tested against three narrow bands and parameter 2
 * against one band. Each band enables one of the paths through input 22, input 23 or inputs 44 and
 * 45, and input 1 switches the pump directly. Input 13 blocks all of these paths, while input 8
 * bypasses that block. The result passes through an on/off delay whose parameters begin at slot 3.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAnd;
import cl.hvac.base.CfDelayOnOff;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfNot;
import cl.hvac.base.CfOr;
import cl.hvac.base.CfWindow;
import cl.hvac.base.IEnvironment;

/**
 * This class implements an algorithm for control of the Circulation pump.
 * <p>
 * Interfaces:  7 inputs, 1 output.
 * Functional Modules: 17 Functional Blocks.
 **/
public class CmCirculationPumpCmd
{

  // Interface data points

  public boolean CmCirculationPumpCmd_input_1;
  public boolean CmCirculationPumpCmd_input_8;
  public boolean CmCirculationPumpCmd_input_13;
  public boolean CmCirculationPumpCmd_input_22;
  public boolean CmCirculationPumpCmd_input_23;
  public boolean CmCirculationPumpCmd_input_44;
  public boolean CmCirculationPumpCmd_input_45;
  public boolean CmCirculationPumpCmd_output_2;

  // Control Algorithm Body

  void Execute(IEnvironment env, int parameterOffset) {
    // Parameter slot 0 is passed through an IDT block and written to slot 4 on every call.
    idtParam0.input = env.getParameter(parameterOffset);
    idtParam0.Execute();
    env.setParameter(parameterOffset+4, idtParam0.output[0]);
    notInput13.input = CmCirculationPumpCmd_input_13;
    notInput13.Execute();
    // The three bands are 0.4 wide, centred on 2, 4 and 3; a parameter value of 4.0 lies only in
    // the middle band, which both the input 22 path and the input 23 path accept.
    windowLow1.inputValue = env.getParameter(parameterOffset+1);
    windowLow1.inputMinimum = 1.8f;
    windowLow1.inputMaximum = 2.2f;
    windowLow1.Execute();
    windowMid1.inputValue = env.getParameter(parameterOffset+1);
    windowMid1.inputMinimum = 3.8f;
    windowMid1.inputMaximum = 4.2f;
    windowMid1.Execute();
    windowHigh1.inputValue = env.getParameter(parameterOffset+1);
    windowHigh1.inputMinimum = 2.8f;
    windowHigh1.inputMaximum = 3.2f;
    windowHigh1.Execute();
    // Parameter 2 is tested against a band from 0.8 to 1.2; only inside it can inputs 44 or 45
    // request the pump.
    windowParam2.inputValue = env.getParameter(parameterOffset+2);
    windowParam2.inputMinimum = 0.8f;
    windowParam2.inputMaximum = 1.2f;
    windowParam2.Execute();
    orInputs44_45.input[0] = CmCirculationPumpCmd_input_44;
    orInputs44_45.input[1] = CmCirculationPumpCmd_input_45;
    orInputs44_45.Execute();
    orWindows27_33.input[0] = windowLow1.output;
    orWindows27_33.input[1] = windowMid1.output;
    orWindows27_33.Execute();
    orWindows33_37.input[0] = windowMid1.output;
    orWindows33_37.input[1] = windowHigh1.output;
    orWindows33_37.Execute();
    andWindow55Or57.input[0] = windowParam2.output;
    andWindow55Or57.input[1] = orInputs44_45.outputOR;
    andWindow55Or57.Execute();
    // Input 22 counts only when parameter 1 lies in the band around 2 or around 4.
    andInput22.input[0] = CmCirculationPumpCmd_input_22;
    andInput22.input[1] = orWindows27_33.outputOR;
    andInput22.Execute();
    // Input 23 counts only when parameter 1 lies in the band around 4 or around 3.
    andInput23.input[0] = CmCirculationPumpCmd_input_23;
    andInput23.input[1] = orWindows33_37.outputOR;
    andInput23.Execute();
    orInput1.input[0] = CmCirculationPumpCmd_input_1;
    orInput1.input[1] = andWindow55Or57.outputAND;
    orInput1.Execute();
    orCombine3.input[0] = orInput1.outputOR;
    orCombine3.input[1] = andInput22.outputAND;
    orCombine3.input[2] = andInput23.outputAND;
    orCombine3.Execute();
    // The inverted input 13 gates every request path, so input 13 being true turns off all of
    // them.
    andNotInput13.input[0] = notInput13.output;
    andNotInput13.input[1] = orCombine3.outputOR;
    andNotInput13.Execute();
    // Input 8 is ORed in after the input 13 gate, so it switches the pump even while input 13 is
    // true.
    orOutput.input[0] = andNotInput13.outputAND;
    orOutput.input[1] = CmCirculationPumpCmd_input_8;
    orOutput.Execute();
    // The delay takes its parameters from slot 3, and its output becomes output 2.
    delayOnOffOutput.input = orOutput.outputOR;
    delayOnOffOutput.Execute(env,parameterOffset+3);
    CmCirculationPumpCmd_output_2 = delayOnOffOutput.output;
  }

  // Functional Modules

  protected CfIdt idtParam0=new CfIdt();
  protected CfNot notInput13=new CfNot();
  protected CfWindow windowLow1=new CfWindow();
  protected CfWindow windowMid1=new CfWindow();
  protected CfWindow windowHigh1=new CfWindow();
  protected CfWindow windowParam2=new CfWindow();
  protected CfOr orInputs44_45=new CfOr();
  protected CfOr orWindows27_33=new CfOr();
  protected CfOr orWindows33_37=new CfOr();
  protected CfAnd andWindow55Or57=new CfAnd();
  protected CfAnd andInput22=new CfAnd();
  protected CfAnd andInput23=new CfAnd();
  protected CfOr orInput1=new CfOr();
  protected CfOr orCombine3=new CfOr();
  protected CfAnd andNotInput13=new CfAnd();
  protected CfOr orOutput=new CfOr();
  protected CfDelayOnOff delayOnOffOutput=new CfDelayOnOff();

  public CmCirculationPumpCmd() {
    // Sized for the three request paths assigned in Execute.
    orCombine3.configure(3);
  }

  /**
   * Only the output delay is started.
   */
  public void Start() {
    delayOnOffOutput.Start();
  }
}
