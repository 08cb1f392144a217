/*
 * Performs a stop for the group given by input_1. Group registers 1007 and 1004 are read and
 * written back unchanged, or as 0 on a stop, and register 1012 receives input_30, or -3 on a stop,
 * which is also output_25. A stop comes from input_4, or from global register 1016 read as set
 * while the minute after midnight equals 60. Register 1016 is written as 0 at the end of every
 * cycle, so a flag set outside minute 60 is cleared with no effect.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfOr;
import cl.hvac.base.CfRdGlobalRegister;
import cl.hvac.base.CfWrGlobalRegister;
import cl.hvac.base.ControlFunction;

// CmEmergency_Stop
// On stop (input_4, or global register 1016 set at minute 60 after midnight) clears group
// registers 1007 and 1004 and writes -3 to group register 1012; global register 1016 is cleared each cycle.
public class CmEmergency_Stop {
  
  // Inputs
  public float CmEmergency_Stop_input_1;
  public boolean CmEmergency_Stop_input_4;
  public float CmEmergency_Stop_input_30;
  
  // Outputs
  public float CmEmergency_Stop_output_25;
  
  /**
   * Only the group-register blocks are started, because the base function blocks have no Start
   * call here.
   */
  public void Start() {
    readRegisterA.Start();
    readRegisterB.Start();
    writeRegisterA.Start();
    writeRegisterB.Start();
    writeSetpoint.Start();
  }
  
  void Execute() {
    readRegisterA.CmRead_Group_Register_input_2 = CmEmergency_Stop_input_1;
    readRegisterA.CmRead_Group_Register_input_53 = 1007.0f;
    readRegisterA.Execute();
    
    readRegisterB.CmRead_Group_Register_input_2 = CmEmergency_Stop_input_1;
    readRegisterB.CmRead_Group_Register_input_53 = 1004.0f;
    readRegisterB.Execute();
    
    // Reset is off, so reading register 1016 does not clear it; clearing happens through the write
    // at the end of Execute.
    globalRegisterRead.inputRegister = 1016;
    globalRegisterRead.inputReset = false;
    globalRegisterRead.inputResetValue = 0.0f;
    globalRegisterRead.Execute();
    
    // Only an exact match with 60 arms the timed stop, so the timed path can fire only during that
    // minute.
    minuteCompare.inputA = IntToFloat(ControlFunction.GetMinuteAfterMidnight());
    minuteCompare.inputB = 60.0f;
    minuteCompare.Execute();
    
    // The register value counts as set from 0.5 upward, because of the threshold in
    // FloatToBoolean.
    midnightAnd.input[0] = FloatToBoolean(globalRegisterRead.output);
    midnightAnd.input[1] = minuteCompare.outputEqual;
    midnightAnd.Execute();
    
    stopOr.input[0] = midnightAnd.outputAND;
    stopOr.input[1] = CmEmergency_Stop_input_4;
    stopOr.Execute();
    
    // Select 1 (stop) forces 0, and select 0 keeps the value just read, so writeRegisterA writes
    // 1007's own value back when there is no stop.
    selectA.inputSelect = BooleanToInt(stopOr.outputOR);
    selectA.input[0] = readRegisterA.CmRead_Group_Register_output_31;
    selectA.input[1] = 0.0f;
    selectA.Execute();
    
    selectB.inputSelect = BooleanToInt(stopOr.outputOR);
    selectB.input[0] = readRegisterB.CmRead_Group_Register_output_31;
    selectB.input[1] = 0.0f;
    selectB.Execute();
    
    writeRegisterA.CmWrite_Group_Register_wo_reset_input_1 = CmEmergency_Stop_input_1;
    writeRegisterA.CmWrite_Group_Register_wo_reset_input_2 = 1007.0f;
    writeRegisterA.CmWrite_Group_Register_wo_reset_input_3 = selectA.output;
    writeRegisterA.Execute();
    
    writeRegisterB.CmWrite_Group_Register_wo_reset_input_1 = CmEmergency_Stop_input_1;
    writeRegisterB.CmWrite_Group_Register_wo_reset_input_2 = 1004.0f;
    writeRegisterB.CmWrite_Group_Register_wo_reset_input_3 = selectB.output;
    writeRegisterB.Execute();
    
    // The same stop signal replaces input_30 with -3 for register 1012, and that value also feeds
    // output_25.
    setpointSelect.inputSelect = BooleanToInt(stopOr.outputOR);
    setpointSelect.input[0] = CmEmergency_Stop_input_30;
    setpointSelect.input[1] = -3.0f;
    setpointSelect.Execute();
    
    writeSetpoint.CmWrite_Group_Register_wo_reset_input_1 = CmEmergency_Stop_input_1;
    writeSetpoint.CmWrite_Group_Register_wo_reset_input_2 = 1012.0f;
    writeSetpoint.CmWrite_Group_Register_wo_reset_input_3 = setpointSelect.output;
    writeSetpoint.Execute();
    
    outputIdt.input = setpointSelect.output;
    outputIdt.Execute();
    CmEmergency_Stop_output_25 = outputIdt.output[0];
    
    // This write runs after the read at the top of Execute, so a set flag is seen for exactly one
    // cycle before it is cleared.
    globalRegisterWrite.inputValue = 0.0f;
    globalRegisterWrite.inputRegister = 1016;
    globalRegisterWrite.inputEnable = true;
    globalRegisterWrite.inputMode = 0;
    globalRegisterWrite.Execute();
  }
  private float IntToFloat(int in) { return (float)in; }
  private int BooleanToInt(boolean in) { return in ? 1 : 0; }
  /**
   * Values of 0.5 and above are true, so 1.0 maps to true and 0.0 maps to false.
   */
  private boolean FloatToBoolean(float in) { return (in >= 0.5f); }
  
  /**
   * The block members follow the methods, and each holds its own state from cycle to cycle.
   */
  protected CmRead_Group_Register readRegisterA = new CmRead_Group_Register();
  protected CmRead_Group_Register readRegisterB = new CmRead_Group_Register();
  protected CfRdGlobalRegister globalRegisterRead = new CfRdGlobalRegister();
  protected CfCompare1 minuteCompare = new CfCompare1();
  protected CfAnd midnightAnd = new CfAnd();
  protected CfOr stopOr = new CfOr();
  protected CfInputMultiplexer selectA = new CfInputMultiplexer();
  protected CfInputMultiplexer selectB = new CfInputMultiplexer();
  protected CmWrite_Group_Register_wo_reset writeRegisterA = new CmWrite_Group_Register_wo_reset();
  protected CmWrite_Group_Register_wo_reset writeRegisterB = new CmWrite_Group_Register_wo_reset();
  protected CfInputMultiplexer setpointSelect = new CfInputMultiplexer();
  protected CmWrite_Group_Register_wo_reset writeSetpoint = new CmWrite_Group_Register_wo_reset();
  protected CfIdt outputIdt = new CfIdt();
  protected CfWrGlobalRegister globalRegisterWrite = new CfWrGlobalRegister();
  
}
