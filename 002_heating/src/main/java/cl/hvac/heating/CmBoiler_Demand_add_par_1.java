/*
 * Reads one bit through getRegBit, using input_1 minus 1 and input_2 as inputs. When that bit,
 * input_201, the previous call's check of input_266 against 1, and a false input_268 all hold,
 * output_272 is forced to 1.0 and the idtA flags are driven. Otherwise output_272 passes input_266
 * through unchanged.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfNot;
import cl.hvac.base.CfSubtract;
import cl.hvac.base.IEnvironment;

public class CmBoiler_Demand_add_par_1 {
	private float BooleanToFloat(boolean value) {return value ? 1.0f : 0.0f;}
	private int BooleanToInt(boolean value) {return value ? 1 : 0;}
	private boolean FloatToBoolean(float value) {return value >= 0.5f;}
	
	public float CmBoiler_Demand_add_par_1_input_1;
	public float CmBoiler_Demand_add_par_1_input_2;
	public boolean CmBoiler_Demand_add_par_1_input_201;
	public float CmBoiler_Demand_add_par_1_input_266;
	public boolean CmBoiler_Demand_add_par_1_input_268;
	public boolean CmBoiler_Demand_add_par_1_output_270;
	public boolean CmBoiler_Demand_add_par_1_output_271;
	public float CmBoiler_Demand_add_par_1_output_272;

	void Execute(IEnvironment env, int parameterOffset)
	{
		// CfSubtract: input_1 - 1
		subtract.input[0] = CmBoiler_Demand_add_par_1_input_1;
		// An input_1 of 3 gives 2.0 as getRegBit input_2.
		subtract.input[1] = 1.0f;
		subtract.Execute();
		// CmGet_Group_Reg_Bit
		getRegBit.CmGet_Group_Reg_Bit_input_1 = 1007.0f;
		getRegBit.CmGet_Group_Reg_Bit_input_2 = subtract.output;
		getRegBit.CmGet_Group_Reg_Bit_input_30 = CmBoiler_Demand_add_par_1_input_2;
		getRegBit.Execute();
		// CfAnd: bit AND input_201
		andA.input[0] = getRegBit.CmGet_Group_Reg_Bit_output_38;
		andA.input[1] = CmBoiler_Demand_add_par_1_input_201;
		andA.Execute();
		// CfNot: input_268
		notA.input = CmBoiler_Demand_add_par_1_input_268;
		notA.Execute();
		// CfAnd: bit/input_201, input_266 < 1 and not input_268
		// compareA.outputLess holds the result of the previous cycle
		andB.input[0] = andA.outputAND;
		andB.input[1] = compareA.outputLess;
		andB.input[2] = notA.output;
		andB.Execute();
		// CfInputMultiplexer: select input_266 or 1.0
		selectMux.inputSelect = BooleanToInt(andB.outputAND);
		selectMux.input[0] = CmBoiler_Demand_add_par_1_input_266;
		selectMux.input[1] = 1.0f;
		selectMux.Execute();
		CmBoiler_Demand_add_par_1_output_272 = selectMux.output;
		// CfIdt
		idtA.input = BooleanToFloat(andB.outputAND);
		idtA.Execute();
		// idtA is configured for two outputs, so output[1] exists; both are decoded with the 0.5
		// threshold.
		CmBoiler_Demand_add_par_1_output_270 = FloatToBoolean(idtA.output[0]);
		CmBoiler_Demand_add_par_1_output_271 = FloatToBoolean(idtA.output[1]);
		// CfCompare1: input_266 vs 1, used on the next cycle
		compareA.inputA = CmBoiler_Demand_add_par_1_input_266;
		compareA.inputB = 1.0f;
		compareA.Execute();
	}

	protected CfSubtract subtract = new CfSubtract();
	protected CmGet_Group_Reg_Bit getRegBit = new CmGet_Group_Reg_Bit();
	protected CfAnd andA = new CfAnd();
	protected CfNot notA = new CfNot();
	protected CfAnd andB = new CfAnd();
	protected CfInputMultiplexer selectMux = new CfInputMultiplexer();
	protected CfIdt idtA = new CfIdt();
	protected CfCompare1 compareA = new CfCompare1();

	public CmBoiler_Demand_add_par_1()
	{
		// andB is fed three inputs, and idtA's two outputs are read as output_270 and output_271.
		andB.configure(3);
		idtA.configure(2);
	}

	public void Start()
	{
		// getRegBit is the only block here that is started.
		getRegBit.Start();
	}
}
