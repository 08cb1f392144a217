/*
 * Decides whether a delayed state of 1 is cleared to 0. It reads bit regNo-1 of group 1007 and
 * ANDs it with the enable flag, "delayed state equals 1" and the inverse of input_310. That
 * combined flag selects between the delayed state and 0 for output_280. The same flag, as 0 or 1,
 * drives a two-output CfIdt block whose outputs become output_370 and output_371. Only i_GetRegBit
 * needs Start.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfNot;
import cl.hvac.base.CfSubtract;

public class CmBoiler_Demand_del_par_3 {

  // Public interface inputs
  public float CmBoiler_Demand_del_par_3_input_1; // Reg no
  public float CmBoiler_Demand_del_par_3_input_2;
  public boolean CmBoiler_Demand_del_par_3_input_278;
  public float CmBoiler_Demand_del_par_3_input_279; // Delai state
  public boolean CmBoiler_Demand_del_par_3_input_310;

  // Public interface outputs
  public boolean CmBoiler_Demand_del_par_3_output_370;
  /**
   * Set from the second CfIdt output using the 0.5 threshold; output_370 comes from the first
   * output in the same way.
   */
  public boolean CmBoiler_Demand_del_par_3_output_371;
  public float CmBoiler_Demand_del_par_3_output_280; // Output delayd to update register.

  public CmBoiler_Demand_del_par_3()
  {
    i_AndSetRegBit.configure(3);
    // Two outputs, matching the reads of output[0] and output[1] in Execute.
    i_IDT.configure(2);
  }

  public void Start()
  {
    i_GetRegBit.Start();

  }

  void Execute()
  {

    // RegNo -1
    i_inValSub1.input[0] = CmBoiler_Demand_del_par_3_input_1;
    i_inValSub1.input[1] = (float)1;
    i_inValSub1.Execute();

    // [i_GetRegBit]
    i_GetRegBit.CmGet_Group_Reg_Bit_input_1 = (float)1007; // Always 1007
    // Register number 3 reads index 2 of group 1007, the group written by
    // CmBoiler_Demand_del_par_2 at mode-1 and mode-2.
    i_GetRegBit.CmGet_Group_Reg_Bit_input_2 = i_inValSub1.output; // Register no - 1
    i_GetRegBit.CmGet_Group_Reg_Bit_input_30 = CmBoiler_Demand_del_par_3_input_2;
    i_GetRegBit.Execute();
    // [/i_GetRegBit]

    // i_bitAnd AND gate
    i_bitAnd.input[0] = i_GetRegBit.CmGet_Group_Reg_Bit_output_41;
    i_bitAnd.input[1] = CmBoiler_Demand_del_par_3_input_278;
    i_bitAnd.Execute();

    // DelayedSt = 1

    i_eqInValue1.inputA = CmBoiler_Demand_del_par_3_input_279;
    i_eqInValue1.inputB = (float)1;
    i_eqInValue1.Execute();

    // Not Background processor
    i_AndNotBkp.input = CmBoiler_Demand_del_par_3_input_310;
    i_AndNotBkp.Execute();

    // CombinedAand
    i_AndSetRegBit.input[0] = i_bitAnd.outputAND;
    i_AndSetRegBit.input[1] = i_eqInValue1.outputEqual;
    i_AndSetRegBit.input[2] = i_AndNotBkp.output;
    // True only when the bit is set with enable, the state equals 1, and input_310 is false.
    i_AndSetRegBit.Execute();

    // Mux
    i_Mux.inputSelect = BooleanToInt(i_AndSetRegBit.outputAND);
    i_Mux.input[0] = CmBoiler_Demand_del_par_3_input_279;
    i_Mux.input[1] = (float)0;
    i_Mux.Execute();

    // Output delayed state
    CmBoiler_Demand_del_par_3_output_280 = i_Mux.output;

    // CombinedAand
    i_IDT.input = BooleanToFloat(i_AndSetRegBit.outputAND);
    i_IDT.Execute();
    CmBoiler_Demand_del_par_3_output_370 = FloatToBoolean(i_IDT.output[0]);
    CmBoiler_Demand_del_par_3_output_371 = FloatToBoolean(i_IDT.output[1]);



  }

  /**
   * Maps true to 1.0 and false to 0.0.
   */
  private float BooleanToFloat(boolean b)
  {
    if (b)
      return (float)1;
    else
      return (float)0;
  }
  /**
   * Maps true to 1 and false to 0 for the multiplexer selector.
   */
  private int BooleanToInt(boolean b)
  {
    if (b)
      return 1;
    else
      return 0;
  }

  /**
   * Values of 0.5 or more count as true.
   */
  private boolean FloatToBoolean(float f)
  {
    if (f >= (float)0.5)
      return true;
    return false;
  }

  protected CfSubtract i_inValSub1 = new CfSubtract();
  protected CmGet_Group_Reg_Bit i_GetRegBit = new CmGet_Group_Reg_Bit();
  protected CfAnd i_bitAnd = new CfAnd();
  protected CfCompare1 i_eqInValue1 = new CfCompare1();
  protected CfNot i_AndNotBkp = new CfNot();
  protected CfAnd i_AndSetRegBit = new CfAnd();
  protected CfInputMultiplexer i_Mux = new CfInputMultiplexer();
  protected CfIdt i_IDT = new CfIdt();
}
