/*
 * Derives three enable flags from latches and two register reads. A group register value is read
 * through CmRead_Group_Register and a digit through CmRead_digit_Register. Each flag has its own
 * latch: an OR whose second input is its AND's result from the previous call. Input_17 sets all
 * three latches, and a zero register value clears them. The digit then chooses the output: below 2
 * for output_18, 2 for output_84, 3 for output_19. Two CmSet_Group_Reg_Bit instances get the
 * constants 1004 and 1007. Start must start the four sub-modules first.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfOr;
import cl.hvac.base.CfSubtract;

public class CmDemand_Enable {
public boolean CmDemand_Enable_input_17;
public boolean CmDemand_Enable_output_18;
public float CmDemand_Enable_input_23;
public boolean CmDemand_Enable_input_64;
public boolean CmDemand_Enable_output_84;
public float CmDemand_Enable_input_79;
public boolean CmDemand_Enable_output_19;

public void Start()
{
	CmRead_Group_Register_readGroupRegister.Start();
	CmRead_digit_Register_readDigitRegister.Start();
	CmSet_Group_Reg_Bit_setGroupRegBit1004.Start();
	CmSet_Group_Reg_Bit_setGroupRegBit1007.Start();
}

/**
 * Uses no environment; settings come from inputs and constants. The AND blocks read before they
 * run carry last call's result, so statement order matters.
 */
void Execute()
{
	CmRead_Group_Register_readGroupRegister.CmRead_Group_Register_input_2 = CmDemand_Enable_input_23;
	CmRead_Group_Register_readGroupRegister.CmRead_Group_Register_input_53 = 1012.00000f; // 1012.00000
	CmRead_Group_Register_readGroupRegister.Execute();
	
	// Input_64 forces the value to 0, which fails the non-zero test and lets every latch drop.
	CfInputMultiplexer_mux64.inputSelect = BooleanToInt(CmDemand_Enable_input_64);
	CfInputMultiplexer_mux64.input[0] = CmRead_Group_Register_readGroupRegister.CmRead_Group_Register_output_31;
	CfInputMultiplexer_mux64.input[1] = 0.00000f; // 0.00000
	CfInputMultiplexer_mux64.Execute();
	
	CfCompare1_compareFlow.inputA = CfInputMultiplexer_mux64.output;
	CfCompare1_compareFlow.inputB = 0.00000f; // 0.00000
	CfCompare1_compareFlow.Execute();
	
	// Greater or less than 0 together mean non-zero. A value of -2 or 5 keeps the latches, and 0
	// clears them.
	CfOr_orFlags.input[0] = CfCompare1_compareFlow.outputGreater;
	CfOr_orFlags.input[1] = CfCompare1_compareFlow.outputLess;
	CfOr_orFlags.Execute();
	
	// The digit read uses input_23 minus 1, while the group register read and both bit writers get
	// input_23 unchanged. For example, input_23 = 4 gives 3 here.
	CfSubtract_subtractInput23.input[0] = CmDemand_Enable_input_23;
	CfSubtract_subtractInput23.input[1] = 1.00000f; // 1.00000
	CfSubtract_subtractInput23.Execute();
	
	CmRead_digit_Register_readDigitRegister.CmRead_digit_Register_input_2 = CfSubtract_subtractInput23.output;
	CmRead_digit_Register_readDigitRegister.CmRead_digit_Register_input_53 = 1009.00000f; // 1009.00000
	CmRead_digit_Register_readDigitRegister.Execute();
	
	CfCompare1_compareDigit3.inputA = CmRead_digit_Register_readDigitRegister.CmRead_digit_Register_output_31;
	CfCompare1_compareDigit3.inputB = 3.00000f; // 3.00000
	CfCompare1_compareDigit3.Execute();
	
	// latch: input_17 sets it, it holds via the previous cycle's AND result while the flags stay set
	CfOr_orFirst.input[0] = CmDemand_Enable_input_17;
	// AndFirst runs after this line, so its output here is the previous call's.
	CfOr_orFirst.input[1] = CfAnd_andFirst.outputAND;
	CfOr_orFirst.Execute();
	
	CfAnd_andFirst.input[0] = CfOr_orFirst.outputOR;
	CfAnd_andFirst.input[1] = CfOr_orFlags.outputOR;
	CfAnd_andFirst.Execute();
	
	CfCompare1_compareDigit2.inputA = CmRead_digit_Register_readDigitRegister.CmRead_digit_Register_output_31;
	CfCompare1_compareDigit2.inputB = 2.00000f; // 2.00000
	CfCompare1_compareDigit2.Execute();
	
	// Output_18 uses the OR rather than the AND. So input_17 with a digit below 2 sets it in the
	// same call, even when the non-zero test fails.
	CfAnd_andLess.input[0] = CfOr_orFirst.outputOR;
	CfAnd_andLess.input[1] = CfCompare1_compareDigit2.outputLess;
	CfAnd_andLess.Execute();
	
	CmDemand_Enable_output_18 = CfAnd_andLess.outputAND;
	
	// The second and third latches repeat the first pattern independently, each feeding back its
	// own AND.
	CfOr_orSecond.input[0] = CmDemand_Enable_input_17;
	CfOr_orSecond.input[1] = CfAnd_andSecond.outputAND;
	CfOr_orSecond.Execute();
	
	CfAnd_andSecond.input[0] = CfOr_orSecond.outputOR;
	CfAnd_andSecond.input[1] = CfOr_orFlags.outputOR;
	CfAnd_andSecond.Execute();
	
	CfOr_orThird.input[0] = CmDemand_Enable_input_17;
	CfOr_orThird.input[1] = CfAnd_andThird.outputAND;
	CfOr_orThird.Execute();
	
	CfAnd_andThird.input[0] = CfOr_orThird.outputOR;
	CfAnd_andThird.input[1] = CfOr_orFlags.outputOR;
	CfAnd_andThird.Execute();
	
	// With a latch held, a digit of 3 makes output_19 true. A digit of 2 instead makes output_84
	// true through the third latch.
	CfAnd_andEqual.input[0] = CfOr_orSecond.outputOR;
	CfAnd_andEqual.input[1] = CfCompare1_compareDigit3.outputEqual;
	CfAnd_andEqual.Execute();
	
	CmDemand_Enable_output_19 = CfAnd_andEqual.outputAND;
	
	CfAnd_andThirdEqual.input[0] = CfOr_orThird.outputOR;
	CfAnd_andThirdEqual.input[1] = CfCompare1_compareDigit2.outputEqual;
	CfAnd_andThirdEqual.Execute();
	
	CmDemand_Enable_output_84 = CfAnd_andThirdEqual.outputAND;
	
	// Both bit writers get input_79 minus 1, so input_79 = 1 passes 0.
	CfSubtract_subtractInput79.input[0] = CmDemand_Enable_input_79;
	CfSubtract_subtractInput79.input[1] = 1.00000f; // 1.00000
	CfSubtract_subtractInput79.Execute();
	
	CmSet_Group_Reg_Bit_setGroupRegBit1004.CmSet_Group_Reg_Bit_input_1 = 1004.00000f; // 1004.00000
	CmSet_Group_Reg_Bit_setGroupRegBit1004.CmSet_Group_Reg_Bit_input_2 = CfSubtract_subtractInput79.output;
	// Input_3 is fixed false and input_4 carries input_64. The two writers differ only in their
	// first constant.
	CmSet_Group_Reg_Bit_setGroupRegBit1004.CmSet_Group_Reg_Bit_input_3 = false;
	CmSet_Group_Reg_Bit_setGroupRegBit1004.CmSet_Group_Reg_Bit_input_4 = CmDemand_Enable_input_64;
	CmSet_Group_Reg_Bit_setGroupRegBit1004.CmSet_Group_Reg_Bit_input_30 = CmDemand_Enable_input_23;
	CmSet_Group_Reg_Bit_setGroupRegBit1004.Execute();
	
	CmSet_Group_Reg_Bit_setGroupRegBit1007.CmSet_Group_Reg_Bit_input_1 = 1007.00000f; // 1007.00000
	CmSet_Group_Reg_Bit_setGroupRegBit1007.CmSet_Group_Reg_Bit_input_2 = CfSubtract_subtractInput79.output;
	CmSet_Group_Reg_Bit_setGroupRegBit1007.CmSet_Group_Reg_Bit_input_3 = false;
	CmSet_Group_Reg_Bit_setGroupRegBit1007.CmSet_Group_Reg_Bit_input_4 = CmDemand_Enable_input_64;
	CmSet_Group_Reg_Bit_setGroupRegBit1007.CmSet_Group_Reg_Bit_input_30 = CmDemand_Enable_input_23;
	CmSet_Group_Reg_Bit_setGroupRegBit1007.Execute();
}

private int BooleanToInt(boolean val)
{
	return val ? 1 : 0;
}


protected CmRead_Group_Register CmRead_Group_Register_readGroupRegister = new CmRead_Group_Register();
protected CfInputMultiplexer CfInputMultiplexer_mux64 = new CfInputMultiplexer();
protected CfCompare1 CfCompare1_compareFlow = new CfCompare1();
protected CfOr CfOr_orFlags = new CfOr();
protected CfSubtract CfSubtract_subtractInput23 = new CfSubtract();
protected CmRead_digit_Register CmRead_digit_Register_readDigitRegister = new CmRead_digit_Register();
protected CfCompare1 CfCompare1_compareDigit3 = new CfCompare1();
protected CfOr CfOr_orFirst = new CfOr();
protected CfAnd CfAnd_andFirst = new CfAnd();
protected CfCompare1 CfCompare1_compareDigit2 = new CfCompare1();
protected CfAnd CfAnd_andLess = new CfAnd();
protected CfOr CfOr_orSecond = new CfOr();
protected CfAnd CfAnd_andSecond = new CfAnd();
protected CfOr CfOr_orThird = new CfOr();
protected CfAnd CfAnd_andThird = new CfAnd();
protected CfAnd CfAnd_andEqual = new CfAnd();
protected CfAnd CfAnd_andThirdEqual = new CfAnd();
protected CfSubtract CfSubtract_subtractInput79 = new CfSubtract();
protected CmSet_Group_Reg_Bit CmSet_Group_Reg_Bit_setGroupRegBit1004 = new CmSet_Group_Reg_Bit();
protected CmSet_Group_Reg_Bit CmSet_Group_Reg_Bit_setGroupRegBit1007 = new CmSet_Group_Reg_Bit();

}
