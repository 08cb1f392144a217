/*
 * Computes the next step of the same counter for the group given by input_2. output_280 becomes 2
 * when the register 1007 bit at index input_1 minus 1 is set, input_278 is true or group register
 * 1012 is above 0, input_285 is false and input_279 is at least 1; otherwise input_279 is
 * repeated. output_297 and output_298 come from that decision through a two-output idt block. When
 * the decision holds and output_41 of a register 1004 bit read at the same index is true, a write
 * to that bit of register 1004 is enabled.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfCompare2;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfNot;
import cl.hvac.base.CfOr;
import cl.hvac.base.CfSubtract;

public class CmBoiler_Demand_add_seq_2
{
  void Execute()
  {
    // One index is shared by the 1007 read, the 1004 read and the 1004 write; for input_1 = 3 all
    // three use index 2.
    valueMinusOne.input[0] = CmBoiler_Demand_add_seq_2_input_1;
    valueMinusOne.input[1] = 1;
    valueMinusOne.Execute();

    groupBitGet.CmGet_Group_Reg_Bit_input_1 = 1007.0f;
    groupBitGet.CmGet_Group_Reg_Bit_input_2 = valueMinusOne.output;
    groupBitGet.CmGet_Group_Reg_Bit_input_30 = CmBoiler_Demand_add_seq_2_input_2;
    groupBitGet.Execute();

    readRegister1012.CmRead_Group_Register_input_2 = CmBoiler_Demand_add_seq_2_input_2;
    readRegister1012.CmRead_Group_Register_input_53 = 1012.0f;
    readRegister1012.Execute();

    // Any value of register 1012 above 0 satisfies this, with no 983 or 971 check as in the first
    // step.
    readGreaterZero.inputA = readRegister1012.CmRead_Group_Register_output_31;
    readGreaterZero.inputB = 0;
    readGreaterZero.Execute();

    orEnable.input[0] = CmBoiler_Demand_add_seq_2_input_278;
    orEnable.input[1] = readGreaterZero.outputGreater;
    orEnable.Execute();

    andGetBit.input[0] = groupBitGet.CmGet_Group_Reg_Bit_output_38;
    andGetBit.input[1] = orEnable.outputOR;
    andGetBit.Execute();

    groupBitGet1004.CmGet_Group_Reg_Bit_input_1 = 1004.0f;
    groupBitGet1004.CmGet_Group_Reg_Bit_input_2 = valueMinusOne.output;
    groupBitGet1004.CmGet_Group_Reg_Bit_input_30 = CmBoiler_Demand_add_seq_2_input_2;
    groupBitGet1004.Execute();

    notHold.input = CmBoiler_Demand_add_seq_2_input_285;
    notHold.Execute();

    // Requires input_279 of at least 1, the opposite of the first step's below-1 check, so for one
    // input_279 value at most one of the two steps can change the counter.
    counterEqualOrGreater.inputA = CmBoiler_Demand_add_seq_2_input_279;
    counterEqualOrGreater.inputB = 1;
    counterEqualOrGreater.Execute();

    andCondition.input[0] = andGetBit.outputAND;
    andCondition.input[1] = notHold.output;
    andCondition.input[2] = counterEqualOrGreater.outputEqualOrGreater;
    andCondition.Execute();

    // Example: input_279 = 1 with the condition true gives 2; input_279 = 0 always passes through
    // as 0.
    counterMux.inputSelect = BooleanToInt(andCondition.outputAND);
    counterMux.input[0] = CmBoiler_Demand_add_seq_2_input_279;
    counterMux.input[1] = 2;
    counterMux.Execute();

    CmBoiler_Demand_add_seq_2_output_280 = counterMux.output;
    // Get Input
    idtFlags.input = BooleanToFloat(andCondition.outputAND);
    // Execute function
    idtFlags.Execute();

    CmBoiler_Demand_add_seq_2_output_297 = FloatToBoolean(idtFlags.output[0]);
    CmBoiler_Demand_add_seq_2_output_298 = FloatToBoolean(idtFlags.output[1]);

    // Uses output_41 of the 1004 read, not output_38 as the 1007 read does.
    andWithBit.input[0] = andCondition.outputAND;
    andWithBit.input[1] = groupBitGet1004.CmGet_Group_Reg_Bit_output_41;
    andWithBit.Execute();

    setBit1004.CmSet_Group_Reg_Bit_input_1 = 1004.0f;
    setBit1004.CmSet_Group_Reg_Bit_input_2 = valueMinusOne.output;
    // The written value is the constant true; andWithBit goes in the separate input_4 slot.
    setBit1004.CmSet_Group_Reg_Bit_input_3 = true;
    setBit1004.CmSet_Group_Reg_Bit_input_4 = andWithBit.outputAND;
    setBit1004.CmSet_Group_Reg_Bit_input_30 = CmBoiler_Demand_add_seq_2_input_2;
    setBit1004.Execute();
  }

  /**
   * Execute writes input[2] of andCondition and reads two idt outputs, so both are sized here.
   */
  public CmBoiler_Demand_add_seq_2()
  {
    andCondition.configure(3);
    idtFlags.configure(2);
  }

  /**
   * Only the group-register and bit-set blocks receive Start.
   */
  public void Start()
  {
    groupBitGet.Start();
    readRegister1012.Start();
    groupBitGet1004.Start();
    setBit1004.Start();
  }

  private float BooleanToFloat(boolean In)
  {
    return In ? 1.0f : 0.0f;
  }

  private int BooleanToInt(boolean In)
  {
    return In ? 1 : 0;
  }

  private boolean FloatToBoolean(float In)
  {
    return In >= 0.5f;
  }

  public float CmBoiler_Demand_add_seq_2_input_1;

  public float CmBoiler_Demand_add_seq_2_input_2;

  /**
   * Satisfies the enable by itself when true, whatever register 1012 holds.
   */
  public boolean CmBoiler_Demand_add_seq_2_input_278;

  /**
   * Counter value, echoed to output_280 whenever the step condition fails.
   */
  public float CmBoiler_Demand_add_seq_2_input_279;

  public boolean CmBoiler_Demand_add_seq_2_input_285;

  public float CmBoiler_Demand_add_seq_2_output_280;

  public boolean CmBoiler_Demand_add_seq_2_output_297;

  public boolean CmBoiler_Demand_add_seq_2_output_298;

  protected CfSubtract valueMinusOne = new CfSubtract();
  protected CmGet_Group_Reg_Bit groupBitGet = new CmGet_Group_Reg_Bit();
  protected CmRead_Group_Register readRegister1012 = new CmRead_Group_Register();
  protected CfCompare1 readGreaterZero = new CfCompare1();
  protected CfOr orEnable = new CfOr();
  protected CfAnd andGetBit = new CfAnd();
  protected CmGet_Group_Reg_Bit groupBitGet1004 = new CmGet_Group_Reg_Bit();
  protected CfNot notHold = new CfNot();
  protected CfCompare2 counterEqualOrGreater = new CfCompare2();
  protected CfAnd andCondition = new CfAnd();
  protected CfInputMultiplexer counterMux = new CfInputMultiplexer();
  protected CfIdt idtFlags = new CfIdt();
  protected CfAnd andWithBit = new CfAnd();
  protected CmSet_Group_Reg_Bit setBit1004 = new CmSet_Group_Reg_Bit();
}
