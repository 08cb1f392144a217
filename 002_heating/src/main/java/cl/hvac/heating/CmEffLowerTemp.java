/*
 * Picks a lower-temperature reading from one of four sensor blocks, or falls back to input_347,
 * and reports the chosen stage number in output_341. Each CmTempSenAvailable block turns its raw
 * input into an availability flag (output_2) and a value (output_3). Four windows on input_7 share
 * the upper bound 4.2 with falling lower bounds, so a larger input_7 opens more stages. Each stage
 * that is open and whose sensor flag is set yields its stage number, the maximum wins, and that
 * number indexes the final multiplexer.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAnd;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfMaximum;
import cl.hvac.base.CfNot;
import cl.hvac.base.CfOr;
import cl.hvac.base.CfWindow;

// CmEffLowerTemp
// Selects one of four sensor temperatures, or input_347 as fallback, depending on
// input_7 and which sensors are available. The chosen stage is output as well.
public class CmEffLowerTemp {
  
  // Inputs
  public float CmEffLowerTemp_input_7;
  public float CmEffLowerTemp_input_1;
  public float CmEffLowerTemp_input_2;
  public float CmEffLowerTemp_input_3;
  public float CmEffLowerTemp_input_4;
  public float CmEffLowerTemp_input_347;
  
  // Outputs
  public float CmEffLowerTemp_output_5;
  public float CmEffLowerTemp_output_341;
  
  protected CmTempSenAvailable tempSensor4 = new CmTempSenAvailable();
  protected CmTempSenAvailable tempSensor1 = new CmTempSenAvailable();
  protected CfWindow windowA = new CfWindow();
  protected CmTempSenAvailable tempSensor3 = new CmTempSenAvailable();
  protected CmTempSenAvailable tempSensor2 = new CmTempSenAvailable();
  protected CfWindow windowB = new CfWindow();
  protected CfNot notA = new CfNot();
  protected CfWindow windowC = new CfWindow();
  protected CfWindow windowD = new CfWindow();
  protected CfNot notB = new CfNot();
  protected CfNot notC = new CfNot();
  protected CfAnd andA = new CfAnd();
  protected CfInputMultiplexer selectAB = new CfInputMultiplexer();
  protected CfOr orA = new CfOr();
  protected CfAnd andB = new CfAnd();
  protected CfOr orB = new CfOr();
  protected CfAnd andC = new CfAnd();
  protected CfOr orC = new CfOr();
  protected CfAnd andD = new CfAnd();
  protected CfInputMultiplexer selectCD = new CfInputMultiplexer();
  protected CfInputMultiplexer selectEF = new CfInputMultiplexer();
  protected CfInputMultiplexer selectGH = new CfInputMultiplexer();
  protected CfMaximum maxStage = new CfMaximum();
  protected CfIdt stageIdt = new CfIdt();
  protected CfInputMultiplexer finalSelect = new CfInputMultiplexer();
  
  /**
   * Each stage AND takes three inputs, the maximum compares four stage numbers, stageIdt must
   * provide two outputs because Execute reads output[1], and finalSelect is set to six inputs.
   */
  public CmEffLowerTemp() {
    andB.configure(3);
    andC.configure(3);
    andD.configure(3);
    maxStage.configure(4);
    stageIdt.configure(2);
    finalSelect.configure(6);
  }
  
  /**
   * Only the four sensor blocks are started, because no other member here has a Start call.
   */
  public void Start() {
    tempSensor4.Start();
    tempSensor1.Start();
    tempSensor3.Start();
    tempSensor2.Start();
  }
  
  /**
   * Every sensor block runs before its flags and values are read further down, so a reading taken
   * earlier in a cycle is never stale.
   */
  void Execute() {
    tempSensor4.CmTempSenAvailable_input_1 = CmEffLowerTemp_input_4;
    tempSensor4.Execute();
    
    tempSensor1.CmTempSenAvailable_input_1 = CmEffLowerTemp_input_1;
    tempSensor1.Execute();
    
    // The lower bounds 3.8, 2.8, 1.8 and 0.8 let input_7 near 4 open every window, near 3 open
    // windows B to D, near 2 open C and D, and near 1 open only D.
    windowA.inputValue = CmEffLowerTemp_input_7;
    windowA.inputMinimum = 3.8f;
    windowA.inputMaximum = 4.2f;
    windowA.Execute();
    
    tempSensor3.CmTempSenAvailable_input_1 = CmEffLowerTemp_input_3;
    tempSensor3.Execute();
    
    tempSensor2.CmTempSenAvailable_input_1 = CmEffLowerTemp_input_2;
    tempSensor2.Execute();
    
    windowB.inputValue = CmEffLowerTemp_input_7;
    windowB.inputMinimum = 2.8f;
    windowB.inputMaximum = 4.2f;
    windowB.Execute();
    
    notA.input = tempSensor4.CmTempSenAvailable_output_2;
    notA.Execute();
    
    windowC.inputValue = CmEffLowerTemp_input_7;
    windowC.inputMinimum = 1.8f;
    windowC.inputMaximum = 4.2f;
    windowC.Execute();
    
    windowD.inputValue = CmEffLowerTemp_input_7;
    windowD.inputMinimum = 0.8f;
    windowD.inputMaximum = 4.2f;
    windowD.Execute();
    
    notB.input = tempSensor1.CmTempSenAvailable_output_2;
    notB.Execute();
    
    notC.input = tempSensor3.CmTempSenAvailable_output_2;
    notC.Execute();
    
    // Stage 4: sensor 1
    andA.input[0] = windowA.output;
    andA.input[1] = tempSensor1.CmTempSenAvailable_output_2;
    andA.Execute();
    
    // Each stage multiplexer gives its stage number when its AND is true and 0 otherwise, so a
    // closed stage can never win the maximum below.
    selectAB.inputSelect = BooleanToInt(andA.outputAND);
    selectAB.input[0] = 0.0f;
    selectAB.input[1] = 4.0f;
    selectAB.Execute();
    
    // Stage 3: sensor 4
    orA.input[0] = notB.output;
    orA.input[1] = tempSensor4.CmTempSenAvailable_output_2;
    orA.Execute();
    
    // The third input repeats the sensor-4 flag, so this AND is true only when window B is open
    // and sensor 4 is available, whatever orA gives.
    andB.input[0] = orA.outputOR;
    andB.input[1] = windowB.output;
    andB.input[2] = tempSensor4.CmTempSenAvailable_output_2;
    andB.Execute();
    
    // Stage 2: sensor 3
    orB.input[0] = notA.output;
    orB.input[1] = tempSensor3.CmTempSenAvailable_output_2;
    orB.Execute();
    
    andC.input[0] = orB.outputOR;
    andC.input[1] = windowC.output;
    andC.input[2] = tempSensor3.CmTempSenAvailable_output_2;
    andC.Execute();
    
    // Stage 1: sensor 2
    orC.input[0] = notC.output;
    orC.input[1] = tempSensor2.CmTempSenAvailable_output_2;
    orC.Execute();
    
    andD.input[0] = orC.outputOR;
    andD.input[1] = windowD.output;
    andD.input[2] = tempSensor2.CmTempSenAvailable_output_2;
    andD.Execute();
    
    selectCD.inputSelect = BooleanToInt(andB.outputAND);
    selectCD.input[0] = 0.0f;
    selectCD.input[1] = 3.0f;
    selectCD.Execute();
    
    selectEF.inputSelect = BooleanToInt(andC.outputAND);
    selectEF.input[0] = 0.0f;
    selectEF.input[1] = 2.0f;
    selectEF.Execute();
    
    selectGH.inputSelect = BooleanToInt(andD.outputAND);
    selectGH.input[0] = 0.0f;
    selectGH.input[1] = 1.0f;
    selectGH.Execute();
    
    // Highest active stage wins
    maxStage.input[0] = selectAB.output;
    maxStage.input[1] = selectCD.output;
    maxStage.input[2] = selectEF.output;
    maxStage.input[3] = selectGH.output;
    maxStage.Execute();
    
    // output[0] is published as the stage number, and output[1] is used as the selector.
    stageIdt.input = maxStage.output;
    stageIdt.Execute();
    CmEffLowerTemp_output_341 = stageIdt.output[0];
    
    // Stage 0 selects input_347, 1 sensor 2, 2 sensor 3, 3 sensor 4 and 4 sensor 1. With input_7 =
    // 3.0 and every sensor available, window A is shut, stage 3 is the highest, and sensor 4's
    // value is output. If sensor 4 is unavailable, sensor 3 is used instead.
    finalSelect.inputSelect = FloatToInt(stageIdt.output[1]);
    finalSelect.input[0] = CmEffLowerTemp_input_347;
    finalSelect.input[1] = tempSensor2.CmTempSenAvailable_output_3;
    finalSelect.input[2] = tempSensor3.CmTempSenAvailable_output_3;
    finalSelect.input[3] = tempSensor4.CmTempSenAvailable_output_3;
    finalSelect.input[4] = tempSensor1.CmTempSenAvailable_output_3;
    finalSelect.Execute();
    CmEffLowerTemp_output_5 = finalSelect.output;
  }
  private int BooleanToInt(boolean in) { return in ? 1 : 0; }
  /**
   * The cast truncates toward zero, which loses nothing here because the stage values are the
   * whole numbers 0 to 4.
   */
  private int FloatToInt(float in) { return (int)in; }
  
}
