/*
 * Sets output_272 to input_266, or to 2 when bit (input_1 minus 1) of group register 1004,
 * input_201, input_266 equal to 1 and a false input_279 all hold. It runs cmIdt05 on environment
 * parameters base_offset to base_offset+2 and stores its three results at base_offset+3 to +5.
 * modStage then runs on that region with output_272, which is forced to 0 when input_424 is true.
 * The final four-way condition needs output_272 above 1, modStage's output_39, the register bit
 * and group register 1012 above zero. It is published as output_396, with its NAND as output_271.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfMultiply;
import cl.hvac.base.CfNot;
import cl.hvac.base.CfSubtract;
import cl.hvac.base.IEnvironment;

public class CmBoiler_Demand_add_par_3_mod
{
	/**
	 * Reads three environment parameter slots from base_offset, writes three after them, and hands
	 * modStage base_offset + 3 as its own base.
	 */
	void Execute(IEnvironment Environment, int base_offset)
	{
		subtractOffset.input[0] = CmBoiler_Demand_add_par_3_mod_input_1;
		subtractOffset.input[1] = 1;
		subtractOffset.Execute();
		getRegBit.CmGet_Group_Reg_Bit_input_1 = 1004;
		getRegBit.CmGet_Group_Reg_Bit_input_2 = subtractOffset.output;
		getRegBit.CmGet_Group_Reg_Bit_input_30 = CmBoiler_Demand_add_par_3_mod_input_2;
		getRegBit.Execute();
		andA.input[0] = getRegBit.CmGet_Group_Reg_Bit_output_38;
		andA.input[1] = CmBoiler_Demand_add_par_3_mod_input_201;
		andA.Execute();
		compareOne.inputA = CmBoiler_Demand_add_par_3_mod_input_266;
		compareOne.inputB = 1;
		compareOne.Execute();
		notInput.input = CmBoiler_Demand_add_par_3_mod_input_279;
		notInput.Execute();
		andB.input[0] = andA.outputAND;
		andB.input[1] = compareOne.outputEqual;
		andB.input[2] = notInput.output;
		andB.Execute();
		muxOutput.inputSelect = BooleanToInt(andB.outputAND);
		muxOutput.input[0] = CmBoiler_Demand_add_par_3_mod_input_266;
		muxOutput.input[1] = 2;
		muxOutput.Execute();
		CmBoiler_Demand_add_par_3_mod_output_272 = muxOutput.output;
		cmIdt05.CmIDT05_input_1 = Environment.getParameter(base_offset);
		cmIdt05.CmIDT05_input_2 = Environment.getParameter(base_offset+1);
		cmIdt05.CmIDT05_input_3 = Environment.getParameter(base_offset+2);
		// Inputs 4 and 5 of cmIdt05 are held at 0 on every call.
		cmIdt05.CmIDT05_input_4 = 0;
		cmIdt05.CmIDT05_input_5 = 0;
		cmIdt05.Execute();
		// The stage below reads its parameters from base_offset + 3 onwards
		Environment.setParameter(base_offset+3, cmIdt05.CmIDT05_output_21);
		Environment.setParameter(base_offset+4, cmIdt05.CmIDT05_output_22);
		Environment.setParameter(base_offset+5, cmIdt05.CmIDT05_output_23);
		readGroupReg.CmRead_Group_Register_input_2 = CmBoiler_Demand_add_par_3_mod_input_2;
		readGroupReg.CmRead_Group_Register_input_53 = 1012;
		readGroupReg.Execute();
		compareZero.inputA = readGroupReg.CmRead_Group_Register_output_31;
		compareZero.inputB = 0;
		compareZero.Execute();
		notInput2.input = CmBoiler_Demand_add_par_3_mod_input_424;
		notInput2.Execute();
		// Multiplying by 1.0 or 0.0 gates output_272: output_272 = 2 gives 2 with input_424 false
		// and 0 with input_424 true.
		multiplyStage.input[0] = CmBoiler_Demand_add_par_3_mod_output_272;
		multiplyStage.input[1] = BooleanToFloat(notInput2.output);
		multiplyStage.Execute();
		// modStage also receives the ungated register bit and a constant 0 on input_65.
		modStage.CmMod_Stage_input_70 = getRegBit.CmGet_Group_Reg_Bit_output_38;
		modStage.CmMod_Stage_input_1 = multiplyStage.output;
		modStage.CmMod_Stage_input_65 = 0;
		modStage.Execute(Environment, base_offset + 3);
		CmBoiler_Demand_add_par_3_mod_output_395 = modStage.CmMod_Stage_output_2;
		// Tests the ungated output_272, so input_424 does not affect this term; it is true when
		// the mux chose 2 or input_266 itself exceeds 1.
		compareGreater.inputA = CmBoiler_Demand_add_par_3_mod_output_272;
		compareGreater.inputB = 1;
		compareGreater.Execute();
		andC.input[0] = compareGreater.outputGreater;
		andC.input[1] = modStage.CmMod_Stage_output_39;
		andC.input[2] = getRegBit.CmGet_Group_Reg_Bit_output_38;
		andC.input[3] = compareZero.outputGreater;
		andC.Execute();
		CmBoiler_Demand_add_par_3_mod_output_396 = andC.outputAND;
		// output_271 is taken from andC's NAND output, so it follows the same four-way condition
		// as output_396.
		CmBoiler_Demand_add_par_3_mod_output_271 = andC.outputNAND;
	}

	private float BooleanToFloat(boolean bool)
	{
		return bool ? 1.0F : 0.0F;
	}

	private int BooleanToInt(boolean bool)
	{
		return bool ? 1 : 0;
	}
	public float CmBoiler_Demand_add_par_3_mod_input_1;
	public float CmBoiler_Demand_add_par_3_mod_input_2;
	public boolean CmBoiler_Demand_add_par_3_mod_input_201;
	public float CmBoiler_Demand_add_par_3_mod_input_266;
	public boolean CmBoiler_Demand_add_par_3_mod_input_279;
	public boolean CmBoiler_Demand_add_par_3_mod_input_424;
	public boolean CmBoiler_Demand_add_par_3_mod_output_271;
	public float CmBoiler_Demand_add_par_3_mod_output_272;
	public float CmBoiler_Demand_add_par_3_mod_output_395;
	public boolean CmBoiler_Demand_add_par_3_mod_output_396;
	protected CfSubtract subtractOffset = new CfSubtract();
	protected CmGet_Group_Reg_Bit getRegBit = new CmGet_Group_Reg_Bit();
	protected CfAnd andA = new CfAnd();
	protected CfCompare1 compareOne = new CfCompare1();
	protected CfNot notInput = new CfNot();
	protected CfAnd andB = new CfAnd();
	protected CfInputMultiplexer muxOutput = new CfInputMultiplexer();
	protected CmIDT05 cmIdt05 = new CmIDT05();
	protected CmRead_Group_Register readGroupReg = new CmRead_Group_Register();
	protected CfCompare1 compareZero = new CfCompare1();
	protected CfNot notInput2 = new CfNot();
	protected CfMultiply multiplyStage = new CfMultiply();
	protected CmMod_Stage modStage = new CmMod_Stage();
	protected CfCompare1 compareGreater = new CfCompare1();
	protected CfAnd andC = new CfAnd();
	/**
	 * andB gets three inputs and andC four, matching the indices written in Execute.
	 */
	public CmBoiler_Demand_add_par_3_mod()
	{
		andB.configure(3);
		andC.configure(4);
	}
	/**
	 * Starts each Cm sub-block; the Cf blocks are not started here.
	 */
	public void Start()
	{
		getRegBit.Start();
		cmIdt05.Start();
		readGroupReg.Start();
		modStage.Start();
	}
}
