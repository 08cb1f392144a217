/*
 * Computes a stage value and two flags from one position's bit in register 1004. Execute ANDs that
 * bit (index input_1 - 1) with input_278, with stage input_279 equal to 2, and with input_285
 * being false. When this AND holds, the multiplexer replaces the stage with 1; otherwise the stage
 * passes through to output_280. The same AND result goes as 1 or 0 into a two-output CfIdt block,
 * whose outputs become output_297 and output_298.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfNot;
import cl.hvac.base.CfSubtract;

public class CmBoiler_Demand_del_seq_1{
	
	public float CmBoiler_Demand_del_seq_1_input_1;
	public float CmBoiler_Demand_del_seq_1_input_2;
	public boolean CmBoiler_Demand_del_seq_1_input_278;
	public float CmBoiler_Demand_del_seq_1_input_279;
	public boolean CmBoiler_Demand_del_seq_1_input_285;
	public float CmBoiler_Demand_del_seq_1_output_280;
	public boolean CmBoiler_Demand_del_seq_1_output_297;
	public boolean CmBoiler_Demand_del_seq_1_output_298;
	
	void Execute(){
		
		subtractOffset.input[0] = CmBoiler_Demand_del_seq_1_input_1;
		subtractOffset.input[1] = 1F;
		subtractOffset.Execute();
		
		getGroupBit.CmGet_Group_Reg_Bit_input_1 = 1004F;
		getGroupBit.CmGet_Group_Reg_Bit_input_2 = subtractOffset.output;
		getGroupBit.CmGet_Group_Reg_Bit_input_30 = CmBoiler_Demand_del_seq_1_input_2;
		getGroupBit.Execute();
		
		enableAnd.input[0] = getGroupBit.CmGet_Group_Reg_Bit_output_41;
		enableAnd.input[1] = CmBoiler_Demand_del_seq_1_input_278;
		enableAnd.Execute();
		
		stageEqualTwo.inputA = CmBoiler_Demand_del_seq_1_input_279;
		stageEqualTwo.inputB = 2F;
		stageEqualTwo.Execute();
		
		notBlock.input = CmBoiler_Demand_del_seq_1_input_285;
		notBlock.Execute();
		
		sequenceAnd.input[0] = enableAnd.outputAND;
		sequenceAnd.input[1] = stageEqualTwo.outputEqual;
		sequenceAnd.input[2] = notBlock.output;
		sequenceAnd.Execute();
		
		// Select 1 picks the constant 1F slot and select 0 picks input_279. For example, stage 2
		// with all conditions met gives output_280 = 1, and stage 0 passes through as 0.
		stageSelect.inputSelect = BooleanToInt(sequenceAnd.outputAND);
		stageSelect.input[0] = CmBoiler_Demand_del_seq_1_input_279;
		stageSelect.input[1] = 1F;
		stageSelect.Execute();
		
		CmBoiler_Demand_del_seq_1_output_280 = stageSelect.output;
		
		// CfIdt takes a float, so the boolean is encoded as 1.0 or 0.0, and each of its two
		// outputs is turned back into a boolean with the 0.5 threshold.
		idtOutputs.input = BooleanToFloat(sequenceAnd.outputAND);
		idtOutputs.Execute();
		
		CmBoiler_Demand_del_seq_1_output_297 = FloatToBoolean(idtOutputs.output[0]);
		CmBoiler_Demand_del_seq_1_output_298 = FloatToBoolean(idtOutputs.output[1]);
	}
	private float BooleanToFloat(boolean b){
		return b ? 1.0F : 0.0F;
	}
	private int BooleanToInt(boolean b){
		return b ? 1 : 0;
	}
	/**
	 * Any value at or above 0.5 counts as true, so 1.0 maps to true and 0.0 to false.
	 */
	private boolean FloatToBoolean(float f){
		return f >= 0.5F;
	}

	protected CfSubtract subtractOffset = new CfSubtract();
	protected CmGet_Group_Reg_Bit getGroupBit = new CmGet_Group_Reg_Bit();
	protected CfAnd enableAnd = new CfAnd();
	protected CfCompare1 stageEqualTwo = new CfCompare1();
	protected CfNot notBlock = new CfNot();
	protected CfAnd sequenceAnd = new CfAnd();
	protected CfInputMultiplexer stageSelect = new CfInputMultiplexer();
	protected CfIdt idtOutputs = new CfIdt();

	
	public CmBoiler_Demand_del_seq_1(){
		sequenceAnd.configure(3);
		// Two outputs, matching the output[0] and output[1] that Execute reads.
		idtOutputs.configure(2);
	}
	
	public void Start(){
		getGroupBit.Start();
	}
}
