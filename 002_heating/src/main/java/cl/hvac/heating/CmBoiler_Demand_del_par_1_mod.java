/*
 * Computes a delayed-state value and one combined demand flag from a register number, a group
 * value, an enable flag and a delayed state. Bit regNo-1 of group 1004 is read and ANDed with the
 * enable flag. That result, together with "delayed state equals 2", decides whether the delayed
 * state is passed on or replaced by 1. The bits of group 1004 are counted and a stage sequencer
 * runs on the delayed state. The final flag ORs three conditions built from the register bit, the
 * sequencer output and the bit count. Start starts the three composite sub-blocks that Execute
 * drives.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfOr;
import cl.hvac.base.CfSubtract;
import cl.hvac.base.IEnvironment;

public class CmBoiler_Demand_del_par_1_mod {

  public CmBoiler_Demand_del_par_1_mod()
  {
    // Sized to three inputs to match input[0..2] set at the end of Execute.
    output_bits_or.configure(3);
  }

  public void Start()
  {
    i_GetRegBit.Start();
    i_Count.Start();
    i_Seq.Start();

  }

  void Execute(IEnvironment env, int read_offset)
  {

    // RegNo -1
    i_inValSub1.input[0] = CmBoiler_Demand_del_par_1_mod_input_1;
    // Turns the register number into the index given to the bit reader; register number 3 reads
    // index 2.
    i_inValSub1.input[1] = (float)1;
    i_inValSub1.Execute();

    // [i_GetRegBit]
    i_GetRegBit.CmGet_Group_Reg_Bit_input_1 = (float)1004; // Always 1004
    i_GetRegBit.CmGet_Group_Reg_Bit_input_2 = i_inValSub1.output; // Register no - 1
    // The group value input_2 is forwarded unchanged to every group block in this class.
    i_GetRegBit.CmGet_Group_Reg_Bit_input_30 = CmBoiler_Demand_del_par_1_mod_input_2;
    i_GetRegBit.Execute();
    // [/i_GetRegBit]

    // i_bitAnd AND gate
    i_bitAnd.input[0] = i_GetRegBit.CmGet_Group_Reg_Bit_output_41;
    i_bitAnd.input[1] = CmBoiler_Demand_del_par_1_mod_input_278;
    i_bitAnd.Execute();

    // DelayedSt = 2
    i_EqDelSt2.inputA = CmBoiler_Demand_del_par_1_mod_input_279;
    i_EqDelSt2.inputB = (float)2;
    i_EqDelSt2.Execute();

    // and3
    i_and3.input[0] = i_bitAnd.outputAND;
    i_and3.input[1] = i_EqDelSt2.outputEqual;
    i_and3.Execute();

    // Mux
    i_Mux.inputSelect = BooleanToInt(i_and3.outputAND);
    i_Mux.input[0] = CmBoiler_Demand_del_par_1_mod_input_279;
    i_Mux.input[1] = (float)1;
    i_Mux.Execute();

    CmBoiler_Demand_del_par_1_mod_output_280 = i_Mux.output;

    // [i_Count]
    i_Count.CmCount_bit_Group_Register_input_2 = CmBoiler_Demand_del_par_1_mod_input_2;
    // Counts over the same group 1004 that i_GetRegBit reads.
    i_Count.CmCount_bit_Group_Register_input_53 = (float)1004; // Always 1004
    i_Count.Execute();
    // [/i_Count]

    // i_Seq
    i_Seq.CmMod_Stage_del_seq_input_1 = FloatToBoolean(CmBoiler_Demand_del_par_1_mod_input_279);
    // The sequencer gets the environment and an offset 3 past this block's read offset.
    i_Seq.Execute(env, read_offset + 3);


    // bit[Reg No]
    i_and2.input[0] = i_GetRegBit.CmGet_Group_Reg_Bit_output_41;
    i_and2.input[1] = i_Seq.CmMod_Stage_del_seq_output_39;
    i_and2.Execute();

    // SortCtr[Reg No]
    i_Eq.inputA = CmBoiler_Demand_del_par_1_mod_input_1;
    // True when the register number equals the bit count of group 1004; for example, register 3
    // with three bits set.
    i_Eq.inputB = i_Count.CmCount_bit_Group_Register_output_31;
    i_Eq.Execute();

    // and4
    i_and4.input[0] = i_Seq.CmMod_Stage_del_seq_output_39;
    i_and4.input[1] = i_Eq.outputEqual;
    i_and4.Execute();

    // OR1
    output_bits_or.input[0] = i_and3.outputAND;
    output_bits_or.input[1] = i_and2.outputAND;
    output_bits_or.input[2] = i_and4.outputAND;
    output_bits_or.Execute();

    CmBoiler_Demand_del_par_1_mod_output_298 = output_bits_or.outputOR;


  }

  /**
   * Maps true to 1 and false to 0 for use as a multiplexer selector.
   */
  private int BooleanToInt(boolean b)
  {
    if (b)
      return 1;
    else
      return 0;
  }

  /**
   * Values of 0.5 or more count as true, and anything below counts as false, including negatives.
   */
  private boolean FloatToBoolean(float f)
  {
    if (f >= (float)0.5)
      return true;
    return false;
  }

  // Public interface inputs
  public float CmBoiler_Demand_del_par_1_mod_input_1; // Reg no
  public float CmBoiler_Demand_del_par_1_mod_input_2;
  public boolean CmBoiler_Demand_del_par_1_mod_input_278;
  public float CmBoiler_Demand_del_par_1_mod_input_279; // Delai state

  // Public interface outputs
  public float CmBoiler_Demand_del_par_1_mod_output_280; // Output delayd to update register.
  /**
   * Result of the three-input OR; it is recomputed on every Execute.
   */
  public boolean CmBoiler_Demand_del_par_1_mod_output_298;

  protected CfSubtract i_inValSub1 = new CfSubtract();
  protected CmGet_Group_Reg_Bit i_GetRegBit = new CmGet_Group_Reg_Bit();
  protected CfAnd i_bitAnd = new CfAnd();
  protected CfCompare1 i_EqDelSt2 = new CfCompare1();
  protected CfAnd i_and3 = new CfAnd();
  protected CfInputMultiplexer i_Mux = new CfInputMultiplexer();
  protected CmCount_bit_Group_Register i_Count = new CmCount_bit_Group_Register();
  protected CmMod_Stage_del_seq i_Seq = new CmMod_Stage_del_seq();
  protected CfAnd i_and2 = new CfAnd();
  protected CfCompare1 i_Eq = new CfCompare1();
  protected CfAnd i_and4 = new CfAnd();
  protected CfOr output_bits_or = new CfOr();
}
