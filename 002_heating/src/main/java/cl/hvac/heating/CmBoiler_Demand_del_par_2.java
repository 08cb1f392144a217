/*
 * Writes register bits from the register number, the delayed state and the value of global
 * register 971 (the background processor mode). Execute has no outputs of its own, and all of its
 * effects go through five group-bit setter blocks. Group 1004 is written at index regNo-2, by two
 * setters, and at bitcount-1. Group 1007 is written at mode-1 and mode-2. The shared gate
 * condition and1 needs the delayed state to be 1 or less, bit regNo-1 of group 1004 to be set with
 * the enable flag, and input_310 to be false. The steps must stay in order because each gate reads
 * outputs computed earlier in the same call. Start starts the eight composite blocks.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfCompare2;
import cl.hvac.base.CfNot;
import cl.hvac.base.CfRdGlobalRegister;
import cl.hvac.base.CfSubtract;

public class CmBoiler_Demand_del_par_2 {

  public CmBoiler_Demand_del_par_2()
  {
    // These AND widths (3, 4, 3, 3) match the number of input slots filled in Execute.
    i_and1.configure(3);
    i_AndSetPrevSt.configure(4);
    i_andParSt3.configure(3);
    i_andLast.configure(3);
  }

  public void Start()
  {
    i_GetRegBit.Start();
    i_SetRegBit.Start();
    i_GetReg.Start();
    i_SetRegPrevious.Start();
    i_SetRegParLastSt.Start();
    i_SetRegBitLastRegNo.Start();
    i_CountReg.Start();
    i_SetRegBitLastRegNo2.Start();
  }

  void Execute()
  {
    //Digital inputs: Background processor mode
    i_InputBkpMode.inputRegister = 971;
    i_InputBkpMode.inputReset = false;
    i_InputBkpMode.inputResetValue = (float)0;
    i_InputBkpMode.Execute();

    // Input
    i_eqInput.inputA = i_InputBkpMode.output;
    // True when the mode value read from register 971 equals the register number; i_AndSetPrevSt
    // uses this directly, and i_andLast uses its inverse.
    i_eqInput.inputB = CmBoiler_Demand_del_par_2_input_1;
    i_eqInput.Execute();

    // Par state 2
    i_SubParSt2.input[0] = i_InputBkpMode.output;
    i_SubParSt2.input[1] = (float)1;
    i_SubParSt2.Execute();

    // Par state 3
    i_SubParSt3.input[0] = i_SubParSt2.output;
    i_SubParSt3.input[1] = (float)1;
    i_SubParSt3.Execute();

    // Par State
    i_EqPar1.inputA = i_InputBkpMode.output;
    // Only outputGreater is used later, so this acts as "mode greater than 1".
    i_EqPar1.inputB = (float)1;
    i_EqPar1.Execute();

    // RegNo -1
    i_inValSub1.input[0] = CmBoiler_Demand_del_par_2_input_1;
    i_inValSub1.input[1] = (float)1;
    i_inValSub1.Execute();

    // [i_GetRegBit]
    i_GetRegBit.CmGet_Group_Reg_Bit_input_1 = (float)1004; // Always 1004
    i_GetRegBit.CmGet_Group_Reg_Bit_input_2 = i_inValSub1.output; // Register no - 1
    i_GetRegBit.CmGet_Group_Reg_Bit_input_30 = CmBoiler_Demand_del_par_2_input_2;
    i_GetRegBit.Execute();
    // [/i_GetRegBit]

    // i_bitAnd AND gate
    i_bitAnd.input[0] = i_GetRegBit.CmGet_Group_Reg_Bit_output_41;
    i_bitAnd.input[1] = CmBoiler_Demand_del_par_2_input_278;
    i_bitAnd.Execute();

    // Not Background processor
    i_AndNotBkp.input = CmBoiler_Demand_del_par_2_input_310;
    i_AndNotBkp.Execute();

    // DelayedSt <= 1

    i_eqInValue1.inputA = CmBoiler_Demand_del_par_2_input_279;
    i_eqInValue1.inputB = (float)1;
    i_eqInValue1.Execute();

    // and1
    i_and1.input[0] = i_eqInValue1.outputEqualOrLess;
    i_and1.input[1] = i_bitAnd.outputAND;
    i_and1.input[2] = i_AndNotBkp.output;
    i_and1.Execute();

    // RegNo > 1
    i_greaterRegNo1.inputA = CmBoiler_Demand_del_par_2_input_1;
    // This comparison and its inverse split and1 into two exclusive cases: register number above
    // 1, and register number 1 or below.
    i_greaterRegNo1.inputB = (float)1;
    i_greaterRegNo1.Execute();

    // Not Greater
    i_lessRegNo1.input = i_greaterRegNo1.outputGreater;
    i_lessRegNo1.Execute();

    // RegNo - 2
    i_SubReg2.input[0] = CmBoiler_Demand_del_par_2_input_1;
    // Register number minus 2 is the index written below; register 4 writes index 2, one below the
    // index read at regNo-1.
    i_SubReg2.input[1] = (float)2;
    i_SubReg2.Execute();

    // i_AndSetRegBit
    i_AndSetRegBit.input[0] = i_and1.outputAND;
    i_AndSetRegBit.input[1] = i_greaterRegNo1.outputGreater;
    i_AndSetRegBit.Execute();

    // i_AndSetRegBit2
    i_AndSetRegBit2.input[0] = i_and1.outputAND;
    i_AndSetRegBit2.input[1] = i_lessRegNo1.output;
    i_AndSetRegBit2.Execute();


    // Writes and1 (only when register number is above 1) into group 1004 at index regNo-2, with
    // input_3 held false.
    i_SetRegBit.CmSet_Group_Reg_Bit_input_1 = (float)1004; // Always 1004
    i_SetRegBit.CmSet_Group_Reg_Bit_input_2 = i_SubReg2.output; // Regisoer no - 2
    i_SetRegBit.CmSet_Group_Reg_Bit_input_3 = false;
    i_SetRegBit.CmSet_Group_Reg_Bit_input_4 = i_AndSetRegBit.outputAND; // Data
    i_SetRegBit.CmSet_Group_Reg_Bit_input_30 = CmBoiler_Demand_del_par_2_input_2;
    i_SetRegBit.Execute();

    // RegNo > 1
    i_inValOv1.inputA = CmBoiler_Demand_del_par_2_input_1;
    // Repeats the register-number-above-1 test for use by i_AndSetPrevSt.
    i_inValOv1.inputB = (float)1;
    i_inValOv1.Execute();

    // i_GetReg
    i_GetReg.CmRead_Group_Register_input_2 = CmBoiler_Demand_del_par_2_input_2;
    // Reads register 1012 of the same group value; its result feeds the "less than -1" test used
    // by three gates.
    i_GetReg.CmRead_Group_Register_input_53 = (float)1012; // Always 1012
    i_GetReg.Execute();

    // RegNo - 2
    i_SubReg2A.input[0] = CmBoiler_Demand_del_par_2_input_1;
    i_SubReg2A.input[1] = (float)2;
    i_SubReg2A.Execute();

    // Register 1012 value < -1
    i_ltPrevSt.inputA = i_GetReg.CmRead_Group_Register_output_31;
    i_ltPrevSt.inputB = (float)-1;
    // True only for values below -1: -2 passes, while -1 and 0 do not.
    i_ltPrevSt.Execute();

    // i_AndSetPrevSt
    i_AndSetPrevSt.input[0] = i_inValOv1.outputGreater;
    i_AndSetPrevSt.input[1] = i_ltPrevSt.outputLess;
    i_AndSetPrevSt.input[2] = i_bitAnd.outputAND;
    i_AndSetPrevSt.input[3] = i_eqInput.outputEqual;
    i_AndSetPrevSt.Execute();


    // Targets the same group and index regNo-2 as i_SetRegBit and runs after it in each cycle.
    i_SetRegPrevious.CmSet_Group_Reg_Bit_input_1 = (float)1004; // Always 1004
    i_SetRegPrevious.CmSet_Group_Reg_Bit_input_2 = i_SubReg2A.output; // Regisoer no - 2
    i_SetRegPrevious.CmSet_Group_Reg_Bit_input_3 = false;
    i_SetRegPrevious.CmSet_Group_Reg_Bit_input_4 = i_AndSetPrevSt.outputAND; // Data
    i_SetRegPrevious.CmSet_Group_Reg_Bit_input_30 = CmBoiler_Demand_del_par_2_input_2;
    i_SetRegPrevious.Execute();

    // i_SetRegParLastSt
    i_SetRegParLastSt.CmSet_Group_Reg_Bit_input_1 = (float)1007; // Always 1007
    // Writes the case where and1 holds and the register number is 1 or below into group 1007 at
    // mode-1.
    i_SetRegParLastSt.CmSet_Group_Reg_Bit_input_2 = i_SubParSt2.output; // Bkp mode - 1
    i_SetRegParLastSt.CmSet_Group_Reg_Bit_input_3 = false;
    i_SetRegParLastSt.CmSet_Group_Reg_Bit_input_4 = i_AndSetRegBit2.outputAND;
    i_SetRegParLastSt.CmSet_Group_Reg_Bit_input_30 = CmBoiler_Demand_del_par_2_input_2;
    i_SetRegParLastSt.Execute();

    // i_AndParSt3
    i_andParSt3.input[0] = i_EqPar1.outputGreater;
    i_andParSt3.input[1] = i_ltPrevSt.outputLess;
    i_andParSt3.input[2] = i_AndSetRegBit2.outputAND;
    i_andParSt3.Execute();

    // i_SetRegBitLastRegNo
    i_SetRegBitLastRegNo.CmSet_Group_Reg_Bit_input_1 = (float)1007; // Always 1007
    // Writes into group 1007 at mode-2; mode 2 gives index 0.
    i_SetRegBitLastRegNo.CmSet_Group_Reg_Bit_input_2 = i_SubParSt3.output; // Bkp mode - 2
    i_SetRegBitLastRegNo.CmSet_Group_Reg_Bit_input_3 = false;
    i_SetRegBitLastRegNo.CmSet_Group_Reg_Bit_input_4 = i_andParSt3.outputAND;
    i_SetRegBitLastRegNo.CmSet_Group_Reg_Bit_input_30 = CmBoiler_Demand_del_par_2_input_2;
    i_SetRegBitLastRegNo.Execute();

    // Inequal
    i_NotEq.input = i_eqInput.outputEqual;
    i_NotEq.Execute();

    // i_andLast
    i_andLast.input[0] = i_ltPrevSt.outputLess;
    i_andLast.input[1] = i_NotEq.output;
    i_andLast.input[2] = i_and1.outputAND;
    i_andLast.Execute();

    // i_CountReg
    i_CountReg.CmCount_bit_Group_Register_input_2 = CmBoiler_Demand_del_par_2_input_2;
    // The count runs after the setters above within the same Execute.
    i_CountReg.CmCount_bit_Group_Register_input_53 = (float)1004; // Always 1004
    i_CountReg.Execute();
    
    // Bit count minus 1 gives the index written next; a count of 3 writes index 2, and a count of
    // 0 gives -1.
    i_SubLastRegNo.input[0] = i_CountReg.CmCount_bit_Group_Register_output_31;
    i_SubLastRegNo.input[1] = (float)1;
    i_SubLastRegNo.Execute();

    // i_SetRegBitLastRegNo2
    i_SetRegBitLastRegNo2.CmSet_Group_Reg_Bit_input_1 = (float)1004; // Always 1004
    i_SetRegBitLastRegNo2.CmSet_Group_Reg_Bit_input_2 = i_SubLastRegNo.output;
    i_SetRegBitLastRegNo2.CmSet_Group_Reg_Bit_input_3 = false;
    i_SetRegBitLastRegNo2.CmSet_Group_Reg_Bit_input_4 = i_andLast.outputAND;
    i_SetRegBitLastRegNo2.CmSet_Group_Reg_Bit_input_30 = CmBoiler_Demand_del_par_2_input_2;
    i_SetRegBitLastRegNo2.Execute();
  }

  // Public interface inputs
  public float CmBoiler_Demand_del_par_2_input_1; // Reg no
  /**
   * Group value passed as input_30 to every bit block and as input_2 to the read and count blocks.
   */
  public float CmBoiler_Demand_del_par_2_input_2;
  public boolean CmBoiler_Demand_del_par_2_input_278;
  public float CmBoiler_Demand_del_par_2_input_279; // Delai state
  /**
   * Inverted before use, so and1 can only be true when this flag is false.
   */
  public boolean CmBoiler_Demand_del_par_2_input_310;

  protected CfRdGlobalRegister i_InputBkpMode = new CfRdGlobalRegister();
  protected CfCompare1 i_eqInput = new CfCompare1();
  protected CfSubtract i_SubParSt2 = new CfSubtract();
  protected CfSubtract i_SubParSt3 = new CfSubtract();
  protected CfCompare1 i_EqPar1 = new CfCompare1();
  protected CfSubtract i_inValSub1 = new CfSubtract();
  protected CmGet_Group_Reg_Bit i_GetRegBit = new CmGet_Group_Reg_Bit();
  protected CfAnd i_bitAnd = new CfAnd();
  protected CfNot i_AndNotBkp = new CfNot();
  protected CfCompare2 i_eqInValue1 = new CfCompare2();
  protected CfAnd i_and1 = new CfAnd();
  protected CfCompare1 i_greaterRegNo1 = new CfCompare1();
  protected CfNot i_lessRegNo1 = new CfNot();
  protected CfSubtract i_SubReg2 = new CfSubtract();
  protected CfAnd i_AndSetRegBit = new CfAnd();
  protected CfAnd i_AndSetRegBit2 = new CfAnd();
  protected CmSet_Group_Reg_Bit i_SetRegBit = new CmSet_Group_Reg_Bit();
  protected CfCompare1 i_inValOv1 = new CfCompare1();
  protected CmRead_Group_Register i_GetReg = new CmRead_Group_Register();
  protected CfSubtract i_SubReg2A = new CfSubtract();
  protected CfCompare1 i_ltPrevSt = new CfCompare1();
  protected CfAnd i_AndSetPrevSt = new CfAnd();
  protected CmSet_Group_Reg_Bit i_SetRegPrevious = new CmSet_Group_Reg_Bit();
  protected CmSet_Group_Reg_Bit i_SetRegParLastSt = new CmSet_Group_Reg_Bit();
  protected CfAnd i_andParSt3 = new CfAnd();
  protected CmSet_Group_Reg_Bit i_SetRegBitLastRegNo = new CmSet_Group_Reg_Bit();
  protected CfNot i_NotEq = new CfNot();
  protected CfAnd i_andLast = new CfAnd();
  protected CmCount_bit_Group_Register i_CountReg = new CmCount_bit_Group_Register();
  protected CfSubtract i_SubLastRegNo = new CfSubtract();
  protected CmSet_Group_Reg_Bit i_SetRegBitLastRegNo2 = new CmSet_Group_Reg_Bit();
}
