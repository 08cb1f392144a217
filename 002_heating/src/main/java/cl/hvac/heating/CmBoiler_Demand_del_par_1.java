package cl.hvac.heating;

import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfNot;
import cl.hvac.base.CfSubtract;

/**
 * Automatically generated HEATING logic module.
 * This class implements the Boiler Demand delete par 1.
 * Edit this file to implement custom logic.
 */
public class CmBoiler_Demand_del_par_1
{
	// Input variables
	public float CmBoiler_Demand_del_par_1_input_1; // Current Echelon Index
	public float CmBoiler_Demand_del_par_1_input_2; // Group Number
	public boolean CmBoiler_Demand_del_par_1_input_278; // Operation Echelon One
	public float CmBoiler_Demand_del_par_1_input_279; // Optimal Boiler
	public boolean CmBoiler_Demand_del_par_1_input_285; // Parallel Distribution

	// Output variables
	public float CmBoiler_Demand_del_par_1_output_280; // Activate output
	public boolean CmBoiler_Demand_del_par_1_output_297; // Echelon Demand Execute
	public boolean CmBoiler_Demand_del_par_1_output_298; // Selector Execute

	/**
	 * Execute logic for Boiler Demand delete par 1.
	 * CHANGE CODE BELOW to implement program logic for this module
	 */
	void Execute() {
		// CoSubtract
		subtractOne.input[0] = CmBoiler_Demand_del_par_1_input_1;
		subtractOne.input[1] = 1.0f;
		subtractOne.Execute();
		
		// CmGet Group Reg Bit
		getRegBit1004.CmGet_Group_Reg_Bit_input_1 = (float) 1004;
		getRegBit1004.CmGet_Group_Reg_Bit_input_2 = subtractOne.output;
		// Bit 1004 is read at the previous echelon within the group given by input 2.
		getRegBit1004.CmGet_Group_Reg_Bit_input_30 = CmBoiler_Demand_del_par_1_input_2;
		getRegBit1004.Execute();
		
		// Mandatory AND
		andGetBit.input[0] = getRegBit1004.CmGet_Group_Reg_Bit_output_41;
		andGetBit.input[1] = CmBoiler_Demand_del_par_1_input_278;
		andGetBit.Execute();
		
		// Sec Boiler Optimal Cond
		compareInput279.inputA = CmBoiler_Demand_del_par_1_input_279;
		// Input 279 is a float compared for exact equality with 2; any other value, including 2.5,
		// blocks the path.
		compareInput279.inputB = (float) 2;
		compareInput279.Execute();
		
		// COB Not Input
		notInput285.input = CmBoiler_Demand_del_par_1_input_285;
		notInput285.Execute();
		
		// Gen Bit Third AND
		andGate3.input[0] = andGetBit.outputAND;
		andGate3.input[1] = compareInput279.outputEqual;
		andGate3.input[2] = notInput285.output;
		andGate3.Execute();
		
		// Input Multiplexer
		selectMux.inputSelect = BooleanToInt(andGate3.outputAND);
		// Select 0 passes input 279 on; select 1 forces 1.0, so with input 279 at 2 the output 280
		// becomes 1.
		selectMux.input[0] = CmBoiler_Demand_del_par_1_input_279;
		selectMux.input[1] = 1.0f;
		selectMux.Execute();
		
		// Output to variable
		CmBoiler_Demand_del_par_1_output_280 = selectMux.output;
		
		// Output dominance
		idtOutputs.input = BooleanToFloat(andGate3.outputAND);
		idtOutputs.Execute();
		
		// Output from variables
		CmBoiler_Demand_del_par_1_output_297 = FloatToBoolean(idtOutputs.output[0]);
		CmBoiler_Demand_del_par_1_output_298 = FloatToBoolean(idtOutputs.output[1]);
	}

	// Helper method to convert boolean to float
	private float BooleanToFloat(boolean value) {
		return value ? 1.0f : 0.0f;
	}

	// Helper method to convert boolean to int
	private int BooleanToInt(boolean value) {
		return value ? 1 : 0;
	}

	// Helper method to convert float to boolean
	private boolean FloatToBoolean(float value) {
		return value >= 0.5f;
	}

	// Module objects
	protected CfSubtract subtractOne = new CfSubtract();
	protected CmGet_Group_Reg_Bit getRegBit1004 = new CmGet_Group_Reg_Bit();
	protected CfAnd andGetBit = new CfAnd();
	protected CfCompare1 compareInput279 = new CfCompare1();
	protected CfNot notInput285 = new CfNot();
	protected CfAnd andGate3 = new CfAnd();
	protected CfInputMultiplexer selectMux = new CfInputMultiplexer();
	protected CfIdt idtOutputs = new CfIdt();

	/**
	 * Constructor - initializes modules and configurations
	 */
	public CmBoiler_Demand_del_par_1()
	{
		// Calling configure on suitable modules
		andGate3.configure(3);
		idtOutputs.configure(2);
	}

	/**
	 * Start method - calls Start on all modules
	 */
	public void Start()
	{
		getRegBit1004.Start();
	}
}
