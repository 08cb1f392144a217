/*
 * Computes three bit writes into group register 1007 for one position given by input_1, in the
 * group given by input_2. Execute runs a fixed chain of arithmetic, compare and AND blocks that
 * yields three conditions: a start condition, a stop condition that also needs the start result,
 * and a seven-term condition built from bits of registers 1007 and 1004 and a read of register
 * 1012. Each condition goes to its own set-bit block at an index derived from input_1. The blocks
 * are fields, so any state they keep lasts between calls. The constructor sizes the AND blocks,
 * and Start starts the register blocks.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfCompare2;
import cl.hvac.base.CfNot;
import cl.hvac.base.CfSubtract;

public class CmBoiler_Demand_del_par_4{
	/**
	 * Position number; the blocks below turn it into bit indices by subtracting 1, 2 or 3, or use
	 * it unchanged.
	 */
	public float CmBoiler_Demand_del_par_4_input_1;
	/**
	 * Group selector passed unchanged to every register block, as its input_30 or input_2.
	 */
	public float CmBoiler_Demand_del_par_4_input_2;
	public boolean CmBoiler_Demand_del_par_4_input_278;
	public float CmBoiler_Demand_del_par_4_input_279;
	public boolean CmBoiler_Demand_del_par_4_input_373;
	/**
	 * Blocks must run in this order, because later blocks read outputs that earlier ones left in
	 * the same call: stopCondition reads startCondition, and combinedCondition reuses getGroupBit,
	 * notOverride and stageEqualZero.
	 */
	void Execute(){
		subtractOffset.input[0] = CmBoiler_Demand_del_par_4_input_1;
		subtractOffset.input[1] = 1F;
		subtractOffset.Execute();
		// Reads bit input_1 - 1 of register 1007; output_41 feeds the enable AND here, and
		// output_38 of the same block is taken later by combinedCondition.
		getGroupBit.CmGet_Group_Reg_Bit_input_1 = 1007F;
		getGroupBit.CmGet_Group_Reg_Bit_input_2 = subtractOffset.output;
		getGroupBit.CmGet_Group_Reg_Bit_input_30 = CmBoiler_Demand_del_par_4_input_2;
		getGroupBit.Execute();
		enableAnd.input[0] = getGroupBit.CmGet_Group_Reg_Bit_output_41;
		enableAnd.input[1] = CmBoiler_Demand_del_par_4_input_278;
		enableAnd.Execute();
		stageEqualZero.inputA = CmBoiler_Demand_del_par_4_input_279;
		stageEqualZero.inputB = 0F;
		stageEqualZero.Execute();
		notOverride.input = CmBoiler_Demand_del_par_4_input_373;
		notOverride.Execute();
		inputGreaterOne.inputA = CmBoiler_Demand_del_par_4_input_1;
		inputGreaterOne.inputB = 1F;
		inputGreaterOne.Execute();
		// Start condition: enabled bit, override input off, stage input_279 at 0 and input_1 above
		// 1. The last term keeps the index input_1 - 2 used below at 0 or more whenever the
		// condition holds; input_1 = 1 gives index -1 with a false condition.
		startCondition.input[0] = enableAnd.outputAND;
		startCondition.input[1] = notOverride.output;
		startCondition.input[2] = stageEqualZero.outputEqual;
		startCondition.input[3] = inputGreaterOne.outputGreater;
		startCondition.Execute();
		subtractTwo.input[0] = CmBoiler_Demand_del_par_4_input_1;
		subtractTwo.input[1] = 2F;
		subtractTwo.Execute();
		// Writes startCondition into register 1007 at index input_1 - 2; for example, input_1 = 3
		// writes bit 1.
		setGroupBitStart.CmSet_Group_Reg_Bit_input_1 = 1007F;
		setGroupBitStart.CmSet_Group_Reg_Bit_input_2 = subtractTwo.output;
		setGroupBitStart.CmSet_Group_Reg_Bit_input_3 = false;
		setGroupBitStart.CmSet_Group_Reg_Bit_input_4 = startCondition.outputAND;
		setGroupBitStart.CmSet_Group_Reg_Bit_input_30 = CmBoiler_Demand_del_par_4_input_2;
		setGroupBitStart.Execute();
		inputGreaterTwo.inputA = CmBoiler_Demand_del_par_4_input_1;
		inputGreaterTwo.inputB = 2F;
		inputGreaterTwo.Execute();
		readGroupRegister.CmRead_Group_Register_input_2 = CmBoiler_Demand_del_par_4_input_2;
		readGroupRegister.CmRead_Group_Register_input_53 = 1012F;
		readGroupRegister.Execute();
		registerLessMinusOne.inputA = readGroupRegister.CmRead_Group_Register_output_31;
		registerLessMinusOne.inputB = -1F;
		registerLessMinusOne.Execute();
		// Stop condition needs the start condition as well, plus input_1 above 2 so that the index
		// input_1 - 3 is not negative, plus input_278, plus register 1012 compared against -1.
		stopCondition.input[0] = startCondition.outputAND;
		stopCondition.input[1] = inputGreaterTwo.outputGreater;
		stopCondition.input[2] = CmBoiler_Demand_del_par_4_input_278;
		stopCondition.input[3] = registerLessMinusOne.outputLess;
		stopCondition.Execute();
		subtractThree.input[0] = CmBoiler_Demand_del_par_4_input_1;
		subtractThree.input[1] = 3F;
		subtractThree.Execute();
		// Writes stopCondition at index input_1 - 3; input_1 = 3 targets bit 0.
		setGroupBitStop.CmSet_Group_Reg_Bit_input_1 = 1007F;
		setGroupBitStop.CmSet_Group_Reg_Bit_input_2 = subtractThree.output;
		setGroupBitStop.CmSet_Group_Reg_Bit_input_3 = false;
		setGroupBitStop.CmSet_Group_Reg_Bit_input_4 = stopCondition.outputAND;
		setGroupBitStop.CmSet_Group_Reg_Bit_input_30 = CmBoiler_Demand_del_par_4_input_2;
		setGroupBitStop.Execute();
		// Reads bit input_1 itself, with no offset, from register 1007.
		getGroupBitInput.CmGet_Group_Reg_Bit_input_1 = 1007F;
		getGroupBitInput.CmGet_Group_Reg_Bit_input_2 = CmBoiler_Demand_del_par_4_input_1;
		getGroupBitInput.CmGet_Group_Reg_Bit_input_30 = CmBoiler_Demand_del_par_4_input_2;
		getGroupBitInput.Execute();
		// Second read of register 1012 for the same group; this one goes to a CfCompare2 against
		// 0, and its outputEqualOrLess is used.
		readGroupRegister2.CmRead_Group_Register_input_2 = CmBoiler_Demand_del_par_4_input_2;
		readGroupRegister2.CmRead_Group_Register_input_53 = 1012F;
		readGroupRegister2.Execute();
		registerEqualZero.inputA = readGroupRegister2.CmRead_Group_Register_output_31;
		registerEqualZero.inputB = 0F;
		registerEqualZero.Execute();
		// Fixed read of bit 0 of register 1004, whatever input_1 is.
		getGroupBitConst.CmGet_Group_Reg_Bit_input_1 = 1004F;
		getGroupBitConst.CmGet_Group_Reg_Bit_input_2 = 0F;
		getGroupBitConst.CmGet_Group_Reg_Bit_input_30 = CmBoiler_Demand_del_par_4_input_2;
		getGroupBitConst.Execute();
		// Seven-term AND that reuses results computed above instead of computing them again.
		combinedCondition.input[0] = CmBoiler_Demand_del_par_4_input_278;
		combinedCondition.input[1] = getGroupBit.CmGet_Group_Reg_Bit_output_38;
		combinedCondition.input[2] = getGroupBitInput.CmGet_Group_Reg_Bit_output_41;
		combinedCondition.input[3] = registerEqualZero.outputEqualOrLess;
		combinedCondition.input[4] = notOverride.output;
		combinedCondition.input[5] = getGroupBitConst.CmGet_Group_Reg_Bit_output_41;
		combinedCondition.input[6] = stageEqualZero.outputEqual;
		combinedCondition.Execute();
		subtractOneAgain.input[0] = CmBoiler_Demand_del_par_4_input_1;
		subtractOneAgain.input[1] = 1F;
		subtractOneAgain.Execute();
		// Writes combinedCondition at index input_1 - 1, the same bit getGroupBit read at the top.
		// With input_1 = 3 the three writes use indices 1, 0 and 2, and the reads use 2 and 3.
		setGroupBitFinal.CmSet_Group_Reg_Bit_input_1 = 1007F;
		setGroupBitFinal.CmSet_Group_Reg_Bit_input_2 = subtractOneAgain.output;
		setGroupBitFinal.CmSet_Group_Reg_Bit_input_3 = false;
		setGroupBitFinal.CmSet_Group_Reg_Bit_input_4 = combinedCondition.outputAND;
		setGroupBitFinal.CmSet_Group_Reg_Bit_input_30 = CmBoiler_Demand_del_par_4_input_2;
		setGroupBitFinal.Execute();
	}
	
	protected CfSubtract subtractOffset = new CfSubtract();
	protected CmGet_Group_Reg_Bit getGroupBit = new CmGet_Group_Reg_Bit();
	protected CfAnd enableAnd = new CfAnd();
	protected CfCompare1 stageEqualZero = new CfCompare1();
	protected CfNot notOverride = new CfNot();
	protected CfCompare1 inputGreaterOne = new CfCompare1();
	protected CfAnd startCondition = new CfAnd();
	protected CfSubtract subtractTwo = new CfSubtract();
	protected CmSet_Group_Reg_Bit setGroupBitStart = new CmSet_Group_Reg_Bit();
	protected CfCompare1 inputGreaterTwo = new CfCompare1();
	protected CmRead_Group_Register readGroupRegister = new CmRead_Group_Register();
	protected CfCompare1 registerLessMinusOne = new CfCompare1();
	protected CfAnd stopCondition = new CfAnd();
	protected CfSubtract subtractThree = new CfSubtract();
	protected CmSet_Group_Reg_Bit setGroupBitStop = new CmSet_Group_Reg_Bit();
	protected CmGet_Group_Reg_Bit getGroupBitInput = new CmGet_Group_Reg_Bit();
	protected CmRead_Group_Register readGroupRegister2 = new CmRead_Group_Register();
	protected CfCompare2 registerEqualZero = new CfCompare2();
	protected CmGet_Group_Reg_Bit getGroupBitConst = new CmGet_Group_Reg_Bit();
	protected CfAnd combinedCondition = new CfAnd();
	protected CfSubtract subtractOneAgain = new CfSubtract();
	protected CmSet_Group_Reg_Bit setGroupBitFinal = new CmSet_Group_Reg_Bit();
	
    /**
     * The configure counts 4, 4 and 7 match the input slots that Execute fills for each AND block.
     */
    public CmBoiler_Demand_del_par_4(){
		startCondition.configure(4);
		stopCondition.configure(4);
		combinedCondition.configure(7);
    }
	
	/**
	 * Starts only the register-accessing blocks; the arithmetic, compare and logic blocks get no
	 * Start call here.
	 */
	public void Start(){
		getGroupBit.Start();
		setGroupBitStart.Start();
		readGroupRegister.Start();
		setGroupBitStop.Start();
		getGroupBitInput.Start();
		readGroupRegister2.Start();
		getGroupBitConst.Start();
		setGroupBitFinal.Start();
	}
}
