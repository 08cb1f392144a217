/*
 * Sets output_272 to input_266, or to 2 when all four terms hold: bit (input_1 minus 1) of group
 * register 1004 is set, input_201 is true, input_266 equals 1 and input_279 is false. The same
 * condition, as 1.0 or 0.0, drives idtOutput, whose two output elements become output_270 and
 * output_271.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfNot;
import cl.hvac.base.CfSubtract;

public class CmBoiler_Demand_add_par_3
{
	void Execute()
	{
		subtractOffset.input[0] = CmBoiler_Demand_add_par_3_input_1;
		subtractOffset.input[1] = 1;
		subtractOffset.Execute();
		getRegBit.CmGet_Group_Reg_Bit_input_1 = 1004;
		getRegBit.CmGet_Group_Reg_Bit_input_2 = subtractOffset.output;
		getRegBit.CmGet_Group_Reg_Bit_input_30 = CmBoiler_Demand_add_par_3_input_2;
		getRegBit.Execute();
		// andA joins the register bit with input_201; andB adds the other two terms, so all four
		// must hold.
		andA.input[0] = getRegBit.CmGet_Group_Reg_Bit_output_38;
		andA.input[1] = CmBoiler_Demand_add_par_3_input_201;
		andA.Execute();
		compareOne.inputA = CmBoiler_Demand_add_par_3_input_266;
		compareOne.inputB = 1;
		compareOne.Execute();
		notInput.input = CmBoiler_Demand_add_par_3_input_279;
		notInput.Execute();
		andB.input[0] = andA.outputAND;
		andB.input[1] = compareOne.outputEqual;
		andB.input[2] = notInput.output;
		andB.Execute();
		// Example: input_266 = 1 with every other term true gives 2; input_266 = 1 with input_279
		// true passes 1 through.
		muxOutput.inputSelect = BooleanToInt(andB.outputAND);
		muxOutput.input[0] = CmBoiler_Demand_add_par_3_input_266;
		muxOutput.input[1] = 2;
		muxOutput.Execute();
		CmBoiler_Demand_add_par_3_output_272 = muxOutput.output;
		idtOutput.input = BooleanToFloat(andB.outputAND);
		idtOutput.Execute();
		// Both outputs use the 0.5 threshold in FloatToBoolean, so 1.0 reads true and 0.0 false.
		CmBoiler_Demand_add_par_3_output_270 = FloatToBoolean(idtOutput.output[0]);
		CmBoiler_Demand_add_par_3_output_271 = FloatToBoolean(idtOutput.output[1]);
	}

	private float BooleanToFloat(boolean bool)
	{
		return bool ? 1.0F : 0.0F;
	}

	private int BooleanToInt(boolean bool)
	{
		return bool ? 1 : 0;
	}

	private boolean FloatToBoolean(float arg)
	{
		return arg >= 0.5F;
	}
	public float CmBoiler_Demand_add_par_3_input_1;
	public float CmBoiler_Demand_add_par_3_input_2;
	public boolean CmBoiler_Demand_add_par_3_input_201;
	public float CmBoiler_Demand_add_par_3_input_266;
	public boolean CmBoiler_Demand_add_par_3_input_279;
	public boolean CmBoiler_Demand_add_par_3_output_270;
	public boolean CmBoiler_Demand_add_par_3_output_271;
	public float CmBoiler_Demand_add_par_3_output_272;
	protected CfSubtract subtractOffset = new CfSubtract();
	protected CmGet_Group_Reg_Bit getRegBit = new CmGet_Group_Reg_Bit();
	protected CfAnd andA = new CfAnd();
	protected CfCompare1 compareOne = new CfCompare1();
	protected CfNot notInput = new CfNot();
	protected CfAnd andB = new CfAnd();
	protected CfInputMultiplexer muxOutput = new CfInputMultiplexer();
	protected CfIdt idtOutput = new CfIdt();
	/**
	 * andB gets three inputs and idtOutput two outputs, matching the indices used in Execute.
	 */
	public CmBoiler_Demand_add_par_3()
	{
		andB.configure(3);
		idtOutput.configure(2);
	}
	public void Start()
	{
		getRegBit.Start();
	}
}
