/*
 * Decides, each Execute, what value to write to one bit of group register 1007, using input 43 as
 * the channel and input 51 as the group argument. Five conditions feed one AND: register 971 at or
 * above input 43, register 970 read as false, the inverse of the channel's current bit, input 43
 * equal to 1, and the group register value for input 51 and 1012 above 0. The AND result is handed
 * to groupBitWriter for the same bit offset that was read, so the bit is read and then written at
 * one address.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfCompare2;
import cl.hvac.base.CfNot;
import cl.hvac.base.CfRdGlobalRegister;
import cl.hvac.base.CfSubtract;
import cl.hvac.base.IEnvironment;

public class CmBoiler_Start_Helper {
  // Inputs
  public float CmBoiler_Start_Helper_input_43;
  public float CmBoiler_Start_Helper_input_51;

  // Execution
  void Execute(IEnvironment env, int instanceNumber) {
    statusReader.inputRegister = 971;
    statusReader.inputReset = false;
    statusReader.inputResetValue = 0.0f;
    statusReader.Execute();

    // Only the equal-or-greater flag of this comparison is used later, in conditionAnd.
    statusComparator.inputA = statusReader.output;
    statusComparator.inputB = CmBoiler_Start_Helper_input_43;
    statusComparator.Execute();

    flagReader.inputRegister = 970;
    flagReader.inputReset = false;
    flagReader.inputResetValue = 0.0f;
    flagReader.Execute();

    // FloatToBoolean thresholds at 0.5: a register value of 0.4 gives false, 0.5 gives true,
    // before flagNot inverts it.
    flagNot.input = FloatToBoolean(flagReader.output);
    flagNot.Execute();

    // The offset is input 43 minus 1 (input 43 = 1 gives 0.0); this one result addresses both the
    // bit read and the bit write below, so it must run before both.
    channelOffset.input[0] = CmBoiler_Start_Helper_input_43;
    channelOffset.input[1] = 1.0f;
    channelOffset.Execute();

    groupBitReader.CmGet_Group_Reg_Bit_input_1 = 1007.0f;
    groupBitReader.CmGet_Group_Reg_Bit_input_2 = channelOffset.output;
    groupBitReader.CmGet_Group_Reg_Bit_input_30 = CmBoiler_Start_Helper_input_51;
    groupBitReader.Execute();

    notGate.input = groupBitReader.CmGet_Group_Reg_Bit_output_38;
    notGate.Execute();

    // Because this equality flag is ANDed in, the written value can be true only when input 43
    // equals 1, that is at bit offset 0.
    channelCompare.inputA = CmBoiler_Start_Helper_input_43;
    channelCompare.inputB = 1.0f;
    channelCompare.Execute();

    groupRegisterReader.CmRead_Group_Register_input_2 = CmBoiler_Start_Helper_input_51;
    groupRegisterReader.CmRead_Group_Register_input_53 = 1012.0f;
    groupRegisterReader.Execute();

    groupCompare.inputA = groupRegisterReader.CmRead_Group_Register_output_31;
    groupCompare.inputB = 0.0f;
    groupCompare.Execute();

    // The constructor's configure(5) sizes this AND for exactly these five inputs.
    conditionAnd.input[0] = statusComparator.outputEqualOrGreater;
    conditionAnd.input[1] = flagNot.output;
    conditionAnd.input[2] = notGate.output;
    conditionAnd.input[3] = channelCompare.outputEqual;
    conditionAnd.input[4] = groupCompare.outputGreater;
    conditionAnd.Execute();

    // Input_3 is fixed true here while input_4 carries the AND result, so the written value
    // follows conditionAnd on every Execute.
    groupBitWriter.CmSet_Group_Reg_Bit_input_1 = 1007.0f;
    groupBitWriter.CmSet_Group_Reg_Bit_input_2 = channelOffset.output;
    groupBitWriter.CmSet_Group_Reg_Bit_input_3 = true;
    groupBitWriter.CmSet_Group_Reg_Bit_input_4 = conditionAnd.outputAND;
    groupBitWriter.CmSet_Group_Reg_Bit_input_30 = CmBoiler_Start_Helper_input_51;
    groupBitWriter.Execute();
  }

  private boolean FloatToBoolean(float value) {
    return value >= 0.5f;
  }

  // Function blocks
  protected CfRdGlobalRegister statusReader = new CfRdGlobalRegister();
  protected CfCompare2 statusComparator = new CfCompare2();
  protected CfRdGlobalRegister flagReader = new CfRdGlobalRegister();
  protected CfNot flagNot = new CfNot();
  protected CfSubtract channelOffset = new CfSubtract();
  protected CmGet_Group_Reg_Bit groupBitReader = new CmGet_Group_Reg_Bit();
  protected CfNot notGate = new CfNot();
  protected CfCompare1 channelCompare = new CfCompare1();
  protected CmRead_Group_Register groupRegisterReader = new CmRead_Group_Register();
  protected CfCompare1 groupCompare = new CfCompare1();
  protected CfAnd conditionAnd = new CfAnd();
  protected CmSet_Group_Reg_Bit groupBitWriter = new CmSet_Group_Reg_Bit();

  public CmBoiler_Start_Helper() {
    conditionAnd.configure(5);
  }

  /**
   * Start is forwarded to the three group-register blocks; the comparators and logic gates get
   * none.
   */
  public void Start() {
    groupBitReader.Start();
    groupRegisterReader.Start();
    groupBitWriter.Start();
  }
}
