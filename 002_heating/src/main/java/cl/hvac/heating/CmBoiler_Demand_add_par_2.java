/*
 * Tracks whether bit (input_1 minus 1) of group register 1007 and input_201 hold together with
 * input_266 equal to 1 and input_279 false. It keeps that state in register_3, so the combined
 * condition andE is true only on a call where it holds and register_3 was not already set. On such
 * a call, and only when group register 1012 is above zero, global register 971 is compared with
 * getNewPos's result. That comparison picks either a write into register 1007 at that position or
 * a write to bit 0 of register 1004. Separately, when register 1012 equals 2, bit 0 of registers
 * 1007 and 1004 gates a write to bit 1 of the same register.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfNot;
import cl.hvac.base.CfRdGlobalRegister;
import cl.hvac.base.CfSubtract;
import cl.hvac.base.IEnvironment;

public class CmBoiler_Demand_add_par_2
{
	/**
	 * Runs the chain once per call in a fixed order, since each block reads outputs that earlier
	 * blocks produced in this same call.
	 */
	void Execute(IEnvironment Environment, int base_offset)
	{
		// One is subtracted before the value is used as a bit position, so an input_1 of 1
		// addresses position 0.
		subtractOffset.input[0] = CmBoiler_Demand_add_par_2_input_1;
		subtractOffset.input[1] = 1;
		subtractOffset.Execute();
		getRegBit.CmGet_Group_Reg_Bit_input_1 = 1007;
		getRegBit.CmGet_Group_Reg_Bit_input_2 = subtractOffset.output;
		getRegBit.CmGet_Group_Reg_Bit_input_30 = CmBoiler_Demand_add_par_2_input_2;
		getRegBit.Execute();
		andA.input[0] = getRegBit.CmGet_Group_Reg_Bit_output_38;
		andA.input[1] = CmBoiler_Demand_add_par_2_input_201;
		andA.Execute();
		compareEqual.inputA = CmBoiler_Demand_add_par_2_input_266;
		compareEqual.inputB = 1;
		compareEqual.Execute();
		notStart.input = CmBoiler_Demand_add_par_2_input_279;
		notStart.Execute();
		andB.input[0] = compareEqual.outputEqual;
		andB.input[1] = notStart.output;
		andB.Execute();
		// andC takes andA with andB's NAND, so register_3 is cleared (mux input[1] = 0) when andA
		// holds but the input_266/input_279 condition does not; with andC false, input[0] passes
		// register_3 through unchanged.
		andC.input[0] = andA.outputAND;
		andC.input[1] = andB.outputNAND;
		andC.Execute();
		muxRegister.inputSelect = BooleanToInt(andC.outputAND);
		muxRegister.input[0] = register_3;
		muxRegister.input[1] = 0;
		muxRegister.Execute();
		register_3 = muxRegister.output;
		// notFlag samples register_3 after the clear and before the set, which makes andE an edge:
		// register_3 = 0 with andD true gives andE true, register_3 becomes 1, and a next call
		// with andD still true gives andE false.
		notFlag.input = FloatToBoolean(register_3);
		notFlag.Execute();
		andD.input[0] = andA.outputAND;
		andD.input[1] = andB.outputAND;
		andD.Execute();
		andE.input[0] = andD.outputAND;
		andE.input[1] = notFlag.output;
		andE.Execute();
		// andC needs andB false and andD needs it true, so the clear and this set never both fire
		// in one call; register_3 stays 1 until andA holds with andB false.
		muxRegister2.inputSelect = BooleanToInt(andD.outputAND);
		muxRegister2.input[0] = register_3;
		muxRegister2.input[1] = 1;
		muxRegister2.Execute();
		register_3 = muxRegister2.output;
		rdGlobalRegister.inputRegister = 971;
		rdGlobalRegister.inputReset = false;
		rdGlobalRegister.inputResetValue = 0;
		rdGlobalRegister.Execute();
		readGroupRegA.CmRead_Group_Register_input_2 = CmBoiler_Demand_add_par_2_input_2;
		readGroupRegA.CmRead_Group_Register_input_53 = 1012;
		readGroupRegA.Execute();
		getNewPos.CmgetNewPos_input_16 = CmBoiler_Demand_add_par_2_input_2;
		getNewPos.CmgetNewPos_input_29 = 1007;
		// getNewPos gets the caller's environment with base_offset unchanged.
		getNewPos.Execute(Environment, base_offset + 0);
		// outputGreater and its negation split the andE edge into two exclusive branches, andF and
		// andG, so at most one of the writes below is fed a true input_4.
		compareNewPos.inputA = rdGlobalRegister.output;
		compareNewPos.inputB = getNewPos.CmgetNewPos_output_27;
		compareNewPos.Execute();
		notGreater.input = compareNewPos.outputGreater;
		notGreater.Execute();
		compareZero.inputA = readGroupRegA.CmRead_Group_Register_output_31;
		compareZero.inputB = 0;
		compareZero.Execute();
		andF.input[0] = andE.outputAND;
		andF.input[1] = compareNewPos.outputGreater;
		andF.input[2] = compareZero.outputGreater;
		andF.Execute();
		// Targets register 1007 at the position from getNewPos, with constant true on input_3 and
		// andF on input_4.
		setRegBitA.CmSet_Group_Reg_Bit_input_1 = 1007;
		setRegBitA.CmSet_Group_Reg_Bit_input_2 = getNewPos.CmgetNewPos_output_27;
		setRegBitA.CmSet_Group_Reg_Bit_input_3 = true;
		setRegBitA.CmSet_Group_Reg_Bit_input_4 = andF.outputAND;
		setRegBitA.CmSet_Group_Reg_Bit_input_30 = CmBoiler_Demand_add_par_2_input_2;
		setRegBitA.Execute();
		andG.input[0] = andE.outputAND;
		andG.input[1] = notGreater.output;
		andG.input[2] = compareZero.outputGreater;
		andG.Execute();
		// Same pattern on bit 0 of register 1004, fed by andG.
		setRegBitB.CmSet_Group_Reg_Bit_input_1 = 1004;
		setRegBitB.CmSet_Group_Reg_Bit_input_2 = 0;
		setRegBitB.CmSet_Group_Reg_Bit_input_3 = true;
		setRegBitB.CmSet_Group_Reg_Bit_input_4 = andG.outputAND;
		setRegBitB.CmSet_Group_Reg_Bit_input_30 = CmBoiler_Demand_add_par_2_input_2;
		setRegBitB.Execute();
		// Register 1012 is read again here, after setRegBitA and setRegBitB have run, rather than
		// reusing readGroupRegA's output.
		readGroupRegB.CmRead_Group_Register_input_2 = CmBoiler_Demand_add_par_2_input_2;
		readGroupRegB.CmRead_Group_Register_input_53 = 1012;
		readGroupRegB.Execute();
		compareTwo.inputA = readGroupRegB.CmRead_Group_Register_output_31;
		compareTwo.inputB = 2;
		compareTwo.Execute();
		// Bit 0 of 1007, with register 1012 equal to 2, feeds the write on bit 1 of 1007; the
		// block after repeats this for register 1004.
		getRegBitB.CmGet_Group_Reg_Bit_input_1 = 1007;
		getRegBitB.CmGet_Group_Reg_Bit_input_2 = 0;
		getRegBitB.CmGet_Group_Reg_Bit_input_30 = CmBoiler_Demand_add_par_2_input_2;
		getRegBitB.Execute();
		andH.input[0] = compareTwo.outputEqual;
		andH.input[1] = getRegBitB.CmGet_Group_Reg_Bit_output_38;
		andH.Execute();
		setRegBitC.CmSet_Group_Reg_Bit_input_1 = 1007;
		setRegBitC.CmSet_Group_Reg_Bit_input_2 = 1;
		setRegBitC.CmSet_Group_Reg_Bit_input_3 = true;
		setRegBitC.CmSet_Group_Reg_Bit_input_4 = andH.outputAND;
		setRegBitC.CmSet_Group_Reg_Bit_input_30 = CmBoiler_Demand_add_par_2_input_2;
		setRegBitC.Execute();
		getRegBitC.CmGet_Group_Reg_Bit_input_1 = 1004;
		getRegBitC.CmGet_Group_Reg_Bit_input_2 = 0;
		getRegBitC.CmGet_Group_Reg_Bit_input_30 = CmBoiler_Demand_add_par_2_input_2;
		getRegBitC.Execute();
		andI.input[0] = compareTwo.outputEqual;
		andI.input[1] = getRegBitC.CmGet_Group_Reg_Bit_output_38;
		andI.Execute();
		setRegBitD.CmSet_Group_Reg_Bit_input_1 = 1004;
		setRegBitD.CmSet_Group_Reg_Bit_input_2 = 1;
		setRegBitD.CmSet_Group_Reg_Bit_input_3 = true;
		setRegBitD.CmSet_Group_Reg_Bit_input_4 = andI.outputAND;
		setRegBitD.CmSet_Group_Reg_Bit_input_30 = CmBoiler_Demand_add_par_2_input_2;
		setRegBitD.Execute();
	}

	// Flag kept across Execute calls
	protected float register_3 = 0.000000F;
	/**
	 * Turns a condition into a multiplexer select index, 1 for true and 0 for false.
	 */
	private int BooleanToInt(boolean bool)
	{
		return bool ? 1 : 0;
	}

	/**
	 * Reads register_3 as a flag with a 0.5 threshold, so the stored 1 reads true and 0 reads
	 * false.
	 */
	private boolean FloatToBoolean(float arg)
	{
		return arg >= 0.5F;
	}
	public float CmBoiler_Demand_add_par_2_input_1;
	public float CmBoiler_Demand_add_par_2_input_2;
	public boolean CmBoiler_Demand_add_par_2_input_201;
	public float CmBoiler_Demand_add_par_2_input_266;
	public boolean CmBoiler_Demand_add_par_2_input_279;
	protected CfSubtract subtractOffset = new CfSubtract();
	protected CmGet_Group_Reg_Bit getRegBit = new CmGet_Group_Reg_Bit();
	protected CfAnd andA = new CfAnd();
	protected CfCompare1 compareEqual = new CfCompare1();
	protected CfNot notStart = new CfNot();
	protected CfAnd andB = new CfAnd();
	protected CfAnd andC = new CfAnd();
	protected CfInputMultiplexer muxRegister = new CfInputMultiplexer();
	protected CfNot notFlag = new CfNot();
	protected CfAnd andD = new CfAnd();
	protected CfAnd andE = new CfAnd();
	protected CfInputMultiplexer muxRegister2 = new CfInputMultiplexer();
	protected CfRdGlobalRegister rdGlobalRegister = new CfRdGlobalRegister();
	protected CmRead_Group_Register readGroupRegA = new CmRead_Group_Register();
	protected CmgetNewPos getNewPos = new CmgetNewPos();
	protected CfCompare1 compareNewPos = new CfCompare1();
	protected CfNot notGreater = new CfNot();
	protected CfCompare1 compareZero = new CfCompare1();
	protected CfAnd andF = new CfAnd();
	protected CmSet_Group_Reg_Bit setRegBitA = new CmSet_Group_Reg_Bit();
	protected CfAnd andG = new CfAnd();
	protected CmSet_Group_Reg_Bit setRegBitB = new CmSet_Group_Reg_Bit();
	protected CmRead_Group_Register readGroupRegB = new CmRead_Group_Register();
	protected CfCompare1 compareTwo = new CfCompare1();
	protected CmGet_Group_Reg_Bit getRegBitB = new CmGet_Group_Reg_Bit();
	protected CfAnd andH = new CfAnd();
	protected CmSet_Group_Reg_Bit setRegBitC = new CmSet_Group_Reg_Bit();
	protected CmGet_Group_Reg_Bit getRegBitC = new CmGet_Group_Reg_Bit();
	protected CfAnd andI = new CfAnd();
	protected CmSet_Group_Reg_Bit setRegBitD = new CmSet_Group_Reg_Bit();
	/**
	 * andF and andG receive three inputs each, so their input count is set here before any
	 * Execute.
	 */
	public CmBoiler_Demand_add_par_2()
	{
		andF.configure(3);
		andG.configure(3);
	}
	/**
	 * Starts each Cm sub-block; the Cf blocks are not started here.
	 */
	public void Start()
	{
		getRegBit.Start();
		readGroupRegA.Start();
		getNewPos.Start();
		setRegBitA.Start();
		setRegBitB.Start();
		readGroupRegB.Start();
		getRegBitB.Start();
		setRegBitC.Start();
		getRegBitC.Start();
		setRegBitD.Start();
	}
}
