/*
 * Computes one step of a sequence counter for the group given by input_2. output_280 becomes 1
 * when the bit of group register 1007 at index input_1 minus 1 is set, the enable holds, input_279
 * is below 1 and input_285 is false; otherwise it repeats input_279. The enable combines input_278
 * with group registers 1012, 983 and 971. The same decision passes through a two-output idt block
 * to produce output_297 and output_298. The constructor sizes the four-input and three-input AND
 * blocks and the idt block that Execute relies on.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfNot;
import cl.hvac.base.CfOr;
import cl.hvac.base.CfSubtract;

public class CmBoiler_Demand_add_seq_1
{
  void Execute()
  {
    // Example: input_1 = 3 reads bit 2 of register 1007, while register 971 is compared with 3
    // itself.
    valueMinusOne.input[0] = CmBoiler_Demand_add_seq_1_input_1;
    valueMinusOne.input[1] = 1;
    valueMinusOne.Execute();

    groupBitGet.CmGet_Group_Reg_Bit_input_1 = 1007.0f;
    groupBitGet.CmGet_Group_Reg_Bit_input_2 = valueMinusOne.output;
    groupBitGet.CmGet_Group_Reg_Bit_input_30 = CmBoiler_Demand_add_seq_1_input_2;
    groupBitGet.Execute();

    // Checks input_279 below 1, so only a counter still at 0 or lower can step.
    counterLessOne.inputA = CmBoiler_Demand_add_seq_1_input_279;
    counterLessOne.inputB = 1;
    counterLessOne.Execute();

    notHold.input = CmBoiler_Demand_add_seq_1_input_285;
    notHold.Execute();

    readRegister1012.CmRead_Group_Register_input_2 = CmBoiler_Demand_add_seq_1_input_2;
    readRegister1012.CmRead_Group_Register_input_53 = 1012.0f;
    readRegister1012.Execute();

    countBits983.CmCount_bit_Group_Register_input_2 = CmBoiler_Demand_add_seq_1_input_2;
    countBits983.CmCount_bit_Group_Register_input_53 = 983.0f;
    countBits983.Execute();

    readRegister971.CmRead_Group_Register_input_2 = CmBoiler_Demand_add_seq_1_input_2;
    readRegister971.CmRead_Group_Register_input_53 = 971.0f;
    readRegister971.Execute();

    readGreater.inputA = readRegister971.CmRead_Group_Register_output_31;
    readGreater.inputB = CmBoiler_Demand_add_seq_1_input_1;
    readGreater.Execute();

    countLess.inputA = countBits983.CmCount_bit_Group_Register_output_31;
    countLess.inputB = 2;
    countLess.Execute();

    readEqual.inputA = readRegister1012.CmRead_Group_Register_output_31;
    readEqual.inputB = 2;
    readEqual.Execute();

    // All four must hold: input_278 false, fewer than 2 bits set in group register 983, register
    // 1012 equal to 2, and register 971 greater than input_1.
    andOfFour.input[0] = !CmBoiler_Demand_add_seq_1_input_278;
    andOfFour.input[1] = countLess.outputLess;
    andOfFour.input[2] = readEqual.outputEqual;
    andOfFour.input[3] = readGreater.outputGreater;
    andOfFour.Execute();

    // Enabled by input_278 alone, or without it by the other three conditions.
    orEnable.input[0] = CmBoiler_Demand_add_seq_1_input_278;
    orEnable.input[1] = andOfFour.outputAND;
    orEnable.Execute();

    // The register 1007 bit gates both branches of the enable, including the case where input_278
    // alone satisfies it.
    andGetBit.input[0] = groupBitGet.CmGet_Group_Reg_Bit_output_38;
    andGetBit.input[1] = orEnable.outputOR;
    andGetBit.Execute();

    andCondition.input[0] = andGetBit.outputAND;
    andCondition.input[1] = counterLessOne.outputLess;
    andCondition.input[2] = notHold.output;
    andCondition.Execute();

    // Because andCondition needs input_279 below 1, a 0 becomes 1 while any value of 1 or more
    // passes through unchanged; select 1 picks the constant.
    counterMux.inputSelect = BooleanToInt(andCondition.outputAND);
    counterMux.input[0] = CmBoiler_Demand_add_seq_1_input_279;
    counterMux.input[1] = 1;
    counterMux.Execute();

    CmBoiler_Demand_add_seq_1_output_280 = counterMux.output;
    // Get Input
    idtFlags.input = BooleanToFloat(andCondition.outputAND);
    // Execute function
    idtFlags.Execute();

    // Each idt output is turned back into a boolean at the 0.5 threshold.
    CmBoiler_Demand_add_seq_1_output_297 = FloatToBoolean(idtFlags.output[0]);
    CmBoiler_Demand_add_seq_1_output_298 = FloatToBoolean(idtFlags.output[1]);
  }

  public CmBoiler_Demand_add_seq_1()
  {
    // The sizes match the four and three AND inputs and the two idt outputs that Execute uses.
    andOfFour.configure(4);
    andCondition.configure(3);
    idtFlags.configure(2);
  }

  public void Start()
  {
    groupBitGet.Start();
    readRegister1012.Start();
    countBits983.Start();
    readRegister971.Start();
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
    // 0.5 and above counts as true, so 0.49f gives false and 1.0f gives true.
    return In >= 0.5f;
  }

  public float CmBoiler_Demand_add_seq_1_input_1;

  public float CmBoiler_Demand_add_seq_1_input_2;

  /**
   * When true it satisfies the enable by itself, and it also forces andOfFour false.
   */
  public boolean CmBoiler_Demand_add_seq_1_input_278;

  /**
   * Counter value, echoed to output_280 whenever the step condition fails.
   */
  public float CmBoiler_Demand_add_seq_1_input_279;

  /**
   * When true it blocks the step through notHold.
   */
  public boolean CmBoiler_Demand_add_seq_1_input_285;

  public float CmBoiler_Demand_add_seq_1_output_280;

  public boolean CmBoiler_Demand_add_seq_1_output_297;

  public boolean CmBoiler_Demand_add_seq_1_output_298;

  protected CfSubtract valueMinusOne = new CfSubtract();
  protected CmGet_Group_Reg_Bit groupBitGet = new CmGet_Group_Reg_Bit();
  protected CfCompare1 counterLessOne = new CfCompare1();
  protected CfNot notHold = new CfNot();
  protected CmRead_Group_Register readRegister1012 = new CmRead_Group_Register();
  protected CmCount_bit_Group_Register countBits983 = new CmCount_bit_Group_Register();
  protected CmRead_Group_Register readRegister971 = new CmRead_Group_Register();
  protected CfCompare1 readGreater = new CfCompare1();
  protected CfCompare1 countLess = new CfCompare1();
  protected CfCompare1 readEqual = new CfCompare1();
  protected CfAnd andOfFour = new CfAnd();
  protected CfOr orEnable = new CfOr();
  protected CfAnd andGetBit = new CfAnd();
  protected CfAnd andCondition = new CfAnd();
  protected CfInputMultiplexer counterMux = new CfInputMultiplexer();
  protected CfIdt idtFlags = new CfIdt();
}
