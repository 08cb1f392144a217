/*
 * Computes two demand flags and a status flag for the group in input_2. Register 1012 is read, its
 * absolute value is compared with the count from register 983, and the digit from register 1009 of
 * group input_2 - 1 must equal 3. The sign of the 1012 value decides which demand is raised. Each
 * demand is passed through a CfLastValue block and then ORed over its current and last outputs.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAbsolute;
import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfLastValue;
import cl.hvac.base.CfNot;
import cl.hvac.base.CfOr;
import cl.hvac.base.CfSubtract;

// CmEnable_Demand_par
// Derives two demand outputs (positive and negative register 1012 value) and a digit-register
// flag from the group registers selected by input_2.
public class CmEnable_Demand_par {
  
  // Inputs
  public float CmEnable_Demand_par_input_1;
  public float CmEnable_Demand_par_input_2;
  public boolean CmEnable_Demand_par_input_201;
  public boolean CmEnable_Demand_par_input_296;
  
  // Outputs
  public boolean CmEnable_Demand_par_output_278;
  public boolean CmEnable_Demand_par_output_288;
  public boolean CmEnable_Demand_par_output_293;
  
  protected CmRead_Group_Register readRegisterGroup = new CmRead_Group_Register();
  protected CmCount_bit_Group_Register countBitGroup = new CmCount_bit_Group_Register();
  protected CfSubtract subtractOne = new CfSubtract();
  protected CmRead_digit_Register readDigit = new CmRead_digit_Register();
  protected CfAbsolute absolute = new CfAbsolute();
  protected CfCompare1 compareAbs = new CfCompare1();
  protected CfCompare1 compareZero = new CfCompare1();
  protected CfCompare1 compareThree = new CfCompare1();
  protected CfNot notEnable = new CfNot();
  protected CfAnd andDemandA = new CfAnd();
  protected CfLastValue lastValueA = new CfLastValue();
  protected CfOr orA = new CfOr();
  protected CfAnd andDemandB = new CfAnd();
  protected CfLastValue lastValueB = new CfLastValue();
  protected CfOr orB = new CfOr();
  protected CfIdt idtFlag = new CfIdt();
  
  /**
   * Each demand AND combines five conditions, so both are configured for five inputs.
   */
  public CmEnable_Demand_par() {
    andDemandA.configure(5);
    andDemandB.configure(5);
  }
  
  /**
   * The two CfLastValue blocks are started alongside the register blocks, because they keep a
   * value across cycles.
   */
  public void Start() {
    readRegisterGroup.Start();
    countBitGroup.Start();
    readDigit.Start();
    lastValueA.Start();
    lastValueB.Start();
  }
  
  void Execute() {
    readRegisterGroup.CmRead_Group_Register_input_2 = CmEnable_Demand_par_input_2;
    readRegisterGroup.CmRead_Group_Register_input_53 = 1012.0f;
    readRegisterGroup.Execute();
    
    countBitGroup.CmCount_bit_Group_Register_input_2 = CmEnable_Demand_par_input_2;
    countBitGroup.CmCount_bit_Group_Register_input_53 = 983.0f;
    countBitGroup.Execute();
    
    // The digit register is read for group input_2 minus one, not for input_2 itself.
    subtractOne.input[0] = CmEnable_Demand_par_input_2;
    subtractOne.input[1] = 1.0f;
    subtractOne.Execute();
    
    readDigit.CmRead_digit_Register_input_2 = subtractOne.output;
    readDigit.CmRead_digit_Register_input_53 = 1009.0f;
    readDigit.Execute();
    
    absolute.input = readRegisterGroup.CmRead_Group_Register_output_31;
    absolute.Execute();
    
    // Only a strictly greater absolute value counts. For example, 1012 = -5 against a count of 3
    // passes, but -3 against 3 does not.
    compareAbs.inputA = absolute.outputAbs;
    compareAbs.inputB = countBitGroup.CmCount_bit_Group_Register_output_31;
    compareAbs.Execute();
    
    compareZero.inputA = readRegisterGroup.CmRead_Group_Register_output_31;
    compareZero.inputB = 0.0f;
    compareZero.Execute();
    
    // The digit must equal 3 exactly, and this one comparison gates both demands and also drives
    // output_293.
    compareThree.inputA = readDigit.CmRead_digit_Register_output_31;
    compareThree.inputB = 3.0f;
    compareThree.Execute();
    
    notEnable.input = CmEnable_Demand_par_input_201;
    notEnable.Execute();
    
    // Demand for a positive register value
    andDemandA.input[0] = compareAbs.outputGreater;
    andDemandA.input[1] = compareZero.outputGreater;
    andDemandA.input[2] = compareThree.outputEqual;
    andDemandA.input[3] = notEnable.output;
    andDemandA.input[4] = CmEnable_Demand_par_input_296;
    andDemandA.Execute();
    
    // CfLastValue takes a float, so the boolean becomes 1.0 or 0.0, and the 0.5 threshold turns it
    // back into a boolean when it is read.
    lastValueA.input = BooleanToFloat(andDemandA.outputAND);
    lastValueA.Execute();
    
    // The demand is true when either the current output or the last output of lastValueA is set.
    orA.input[0] = FloatToBoolean(lastValueA.outputCurrent);
    orA.input[1] = FloatToBoolean(lastValueA.outputLast);
    orA.Execute();
    CmEnable_Demand_par_output_278 = orA.outputOR;
    
    // Demand for a negative register value
    andDemandB.input[0] = compareAbs.outputGreater;
    // With 1012 = -5, a count of 3, digit 3, input_201 false and input_296 true, this AND is true
    // and output_288 is raised, while demand A stays false because the value is not above 0.
    andDemandB.input[1] = compareZero.outputLess;
    andDemandB.input[2] = compareThree.outputEqual;
    andDemandB.input[3] = notEnable.output;
    andDemandB.input[4] = CmEnable_Demand_par_input_296;
    andDemandB.Execute();
    
    lastValueB.input = BooleanToFloat(andDemandB.outputAND);
    lastValueB.Execute();
    
    orB.input[0] = FloatToBoolean(lastValueB.outputCurrent);
    orB.input[1] = FloatToBoolean(lastValueB.outputLast);
    orB.Execute();
    CmEnable_Demand_par_output_288 = orB.outputOR;
    
    // The equality flag is passed through idtFlag as a float and turned back into a boolean for
    // output_293.
    idtFlag.input = BooleanToFloat(compareThree.outputEqual);
    idtFlag.Execute();
    CmEnable_Demand_par_output_293 = FloatToBoolean(idtFlag.output[0]);
  }
  private float BooleanToFloat(boolean in) { return in ? 1.0f : 0.0f; }
  private boolean FloatToBoolean(float in) { return (in >= 0.5f); }
  
}
