/*
 * Decides, on each Execute call, whether to set bits in group register 1004 for the group given by
 * input_2, at index input_1 and at index input_1 plus one. The conditions are a register 1004 bit
 * read at input_1 minus 1, input_201, input_266 equal to 2 with input_268 false, and register_5
 * being zero from the previous call. They also compare global register 971 with a position from
 * the newPos block. Blocks are wired field to field and run strictly in order, each reading
 * outputs set just above it. The constructor sizes the two three-input AND blocks.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAddition;
import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfNot;
import cl.hvac.base.CfRdGlobalRegister;
import cl.hvac.base.CfSubtract;
import cl.hvac.base.IEnvironment;

public class CmBoiler_Demand_add_par_4
{
  /**
   * Environment and CMBase reach only the newPos call; every other block reads instance fields.
   */
  void Execute(IEnvironment Environment, int CMBase)
  {
    // The offset index is input_1 minus 1, so for input_1 = 3 the bit read from register 1004 is
    // index 2, while the writes below go to indices 3 and 4.
    indexOffset.input[0] = CmBoiler_Demand_add_par_4_input_1;
    indexOffset.input[1] = 1;
    indexOffset.Execute();

    groupBitGet.CmGet_Group_Reg_Bit_input_1 = 1004.0f;
    groupBitGet.CmGet_Group_Reg_Bit_input_2 = indexOffset.output;
    groupBitGet.CmGet_Group_Reg_Bit_input_30 = CmBoiler_Demand_add_par_4_input_2;
    groupBitGet.Execute();

    enableAnd.input[0] = groupBitGet.CmGet_Group_Reg_Bit_output_38;
    enableAnd.input[1] = CmBoiler_Demand_add_par_4_input_201;
    enableAnd.Execute();

    modeEqualTwo.inputA = CmBoiler_Demand_add_par_4_input_266;
    modeEqualTwo.inputB = 2;
    modeEqualTwo.Execute();

    notFlag.input = CmBoiler_Demand_add_par_4_input_268;
    notFlag.Execute();

    modeAnd.input[0] = modeEqualTwo.outputEqual;
    modeAnd.input[1] = notFlag.output;
    modeAnd.Execute();

    setRegisterCond.input[0] = enableAnd.outputAND;
    // The NAND output of the mode gate is taken, so this is true when enabled but the mode
    // condition fails; it only drives the register_5 multiplexer below.
    setRegisterCond.input[1] = modeAnd.outputNAND;
    setRegisterCond.Execute();

    enableAndMode.input[0] = enableAnd.outputAND;
    enableAndMode.input[1] = modeAnd.outputAND;
    enableAndMode.Execute();

    // register_5 still holds the value stored at the end of the previous call (0 on the first
    // call), because it is reassigned only further down; moving this compare below those
    // assignments would make it test the current call's value.
    register5Zero.inputA = register_5;
    register5Zero.inputB = 0;
    register5Zero.Execute();

    readRegister1015.CmRead_Group_Register_input_2 = CmBoiler_Demand_add_par_4_input_2;
    readRegister1015.CmRead_Group_Register_input_53 = 1015.0f;
    readRegister1015.Execute();

    // Register 971 is read once per call; its output feeds both the greater check here and the
    // minus-one check further down.
    globalReg971.inputRegister = 971;
    globalReg971.inputReset = false;
    globalReg971.inputResetValue = 0;
    globalReg971.Execute();

    newPos.CmgetNewPos_input_16 = CmBoiler_Demand_add_par_4_input_2;
    newPos.CmgetNewPos_input_29 = 1004.0f;
    newPos.Execute(Environment,CMBase + 0);

    // Example: with register 971 at 5, a position of 3 passes both 5 > 3 and 3 < 4, so bit input_1
    // + 1 may also be set; a position of 4 fails 4 < 4 and only bit input_1 qualifies.
    greaterCompare.inputA = globalReg971.output;
    greaterCompare.inputB = newPos.CmgetNewPos_output_27;
    greaterCompare.Execute();

    condAnd3.input[0] = enableAndMode.outputAND;
    condAnd3.input[1] = register5Zero.outputEqual;
    condAnd3.input[2] = greaterCompare.outputGreater;
    condAnd3.Execute();

    setBit1004.CmSet_Group_Reg_Bit_input_1 = 1004.0f;
    setBit1004.CmSet_Group_Reg_Bit_input_2 = CmBoiler_Demand_add_par_4_input_1;
    // The written value is the constant true; condAnd3 goes in the separate input_4 slot.
    setBit1004.CmSet_Group_Reg_Bit_input_3 = true;
    setBit1004.CmSet_Group_Reg_Bit_input_4 = condAnd3.outputAND;
    setBit1004.CmSet_Group_Reg_Bit_input_30 = CmBoiler_Demand_add_par_4_input_2;
    setBit1004.Execute();

    // Select 1 (setRegisterCond true) picks the constant 0, select 0 keeps register_5.
    register5Mux.inputSelect = BooleanToInt(setRegisterCond.outputAND);
    register5Mux.input[0] = register_5;
    register5Mux.input[1] = 0;
    register5Mux.Execute();

    register_5 = register5Mux.output;
    // Get Input
    idtFlag.input = BooleanToFloat(enableAndMode.outputAND);
    // Execute function
    idtFlag.Execute();

    // This replaces the multiplexer result stored just above, so the value carried into the next
    // call is output 0 of idtFlag, fed from enableAndMode.
    register_5 = idtFlag.output[0];

    indexPlusOne.input[0] = CmBoiler_Demand_add_par_4_input_1;
    indexPlusOne.input[1] = 1;
    indexPlusOne.Execute();

    readRegister1012.CmRead_Group_Register_input_2 = CmBoiler_Demand_add_par_4_input_2;
    readRegister1012.CmRead_Group_Register_input_53 = 1012.0f;
    readRegister1012.Execute();

    equalTwoCompare.inputA = readRegister1012.CmRead_Group_Register_output_31;
    equalTwoCompare.inputB = 2;
    equalTwoCompare.Execute();

    globalMinusOne.input[0] = globalReg971.output;
    globalMinusOne.input[1] = 1;
    globalMinusOne.Execute();

    lessCompare.inputA = newPos.CmgetNewPos_output_27;
    lessCompare.inputB = globalMinusOne.output;
    lessCompare.Execute();

    // condAnd3b includes condAnd3, so the second bit can only qualify in a call where the first
    // one does, and it also needs register 1012 equal to 2.
    condAnd3b.input[0] = condAnd3.outputAND;
    condAnd3b.input[1] = lessCompare.outputLess;
    condAnd3b.input[2] = equalTwoCompare.outputEqual;
    condAnd3b.Execute();

    setBitPlusOne.CmSet_Group_Reg_Bit_input_1 = 1004.0f;
    setBitPlusOne.CmSet_Group_Reg_Bit_input_2 = indexPlusOne.output;
    setBitPlusOne.CmSet_Group_Reg_Bit_input_3 = true;
    setBitPlusOne.CmSet_Group_Reg_Bit_input_4 = condAnd3b.outputAND;
    setBitPlusOne.CmSet_Group_Reg_Bit_input_30 = CmBoiler_Demand_add_par_4_input_2;
    setBitPlusOne.Execute();
  }

  // Value kept between calls of Execute
  protected float register_5 = 0;

  /**
   * Execute writes input[2] of both AND blocks, so they are sized to three here before any call.
   */
  public CmBoiler_Demand_add_par_4()
  {
    condAnd3.configure(3);
    condAnd3b.configure(3);
  }

  /**
   * Only the group-register, position and bit-set blocks receive Start; the arithmetic, compare
   * and logic blocks get none.
   */
  public void Start()
  {
    groupBitGet.Start();
    readRegister1015.Start();
    newPos.Start();
    setBit1004.Start();
    readRegister1012.Start();
    setBitPlusOne.Start();

  }

  public float CmBoiler_Demand_add_par_4_input_1;

  /**
   * Group selector, passed as input_30, input_2 or input_16 to every group-register block and to
   * newPos.
   */
  public float CmBoiler_Demand_add_par_4_input_2;

  /**
   * Must be true for either bit write, through enableAnd.
   */
  public boolean CmBoiler_Demand_add_par_4_input_201;

  public float CmBoiler_Demand_add_par_4_input_266;

  private float BooleanToFloat(boolean In)
  {
    return In ? 1.0f : 0.0f;
  }

  private int BooleanToInt(boolean In)
  {
    return In ? 1 : 0;
  }

  /**
   * Must be false for the mode gate to pass.
   */
  public boolean CmBoiler_Demand_add_par_4_input_268;

  protected CfSubtract indexOffset = new CfSubtract();
  protected CmGet_Group_Reg_Bit groupBitGet = new CmGet_Group_Reg_Bit();
  protected CfAnd enableAnd = new CfAnd();
  protected CfCompare1 modeEqualTwo = new CfCompare1();
  protected CfNot notFlag = new CfNot();
  protected CfAnd modeAnd = new CfAnd();
  protected CfAnd setRegisterCond = new CfAnd();
  protected CfAnd enableAndMode = new CfAnd();
  protected CfCompare1 register5Zero = new CfCompare1();
  protected CmRead_Group_Register readRegister1015 = new CmRead_Group_Register();
  protected CfRdGlobalRegister globalReg971 = new CfRdGlobalRegister();
  protected CmgetNewPos newPos = new CmgetNewPos();
  protected CfCompare1 greaterCompare = new CfCompare1();
  protected CfAnd condAnd3 = new CfAnd();
  protected CmSet_Group_Reg_Bit setBit1004 = new CmSet_Group_Reg_Bit();
  protected CfInputMultiplexer register5Mux = new CfInputMultiplexer();
  protected CfIdt idtFlag = new CfIdt();
  protected CfAddition indexPlusOne = new CfAddition();
  protected CmRead_Group_Register readRegister1012 = new CmRead_Group_Register();
  protected CfCompare1 equalTwoCompare = new CfCompare1();
  protected CfSubtract globalMinusOne = new CfSubtract();
  protected CfCompare1 lessCompare = new CfCompare1();
  protected CfAnd condAnd3b = new CfAnd();
  protected CmSet_Group_Reg_Bit setBitPlusOne = new CmSet_Group_Reg_Bit();
}
