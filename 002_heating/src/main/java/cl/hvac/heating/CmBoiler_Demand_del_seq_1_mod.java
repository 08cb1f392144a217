/*
 * Computes a stage value and a flag for one position's bit in register 1004. Execute gates that
 * bit (index input_1 - 1) with input_278, with stage input_279 equal to 2 and with input_285 off,
 * and writes the stage into output_280, replaced by 1 when the gate holds. It then passes that
 * stage as a boolean to modStage, together with the environment and parameter offset. output_298
 * is the OR of three terms: the gate, the raw bit ANDed with modStage's output, and modStage's
 * output ANDed with a check that the count of register 1004 bits equals input_1.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfNot;
import cl.hvac.base.CfOr;
import cl.hvac.base.CfSubtract;
import cl.hvac.base.IEnvironment;

public class CmBoiler_Demand_del_seq_1_mod{
	
	public float CmBoiler_Demand_del_seq_1_mod_input_1;
	public float CmBoiler_Demand_del_seq_1_mod_input_2;
	public boolean CmBoiler_Demand_del_seq_1_mod_input_278;
	public float CmBoiler_Demand_del_seq_1_mod_input_279;
	public boolean CmBoiler_Demand_del_seq_1_mod_input_285;
	public float CmBoiler_Demand_del_seq_1_mod_output_280;
	public boolean CmBoiler_Demand_del_seq_1_mod_output_298;
	
	void Execute(IEnvironment env, int parameterOffset){
		
		subtractOffset.input[0] = CmBoiler_Demand_del_seq_1_mod_input_1;
		subtractOffset.input[1] = 1F;
		subtractOffset.Execute();
		
		getGroupBit.CmGet_Group_Reg_Bit_input_1 = 1004F;
		getGroupBit.CmGet_Group_Reg_Bit_input_2 = subtractOffset.output;
		getGroupBit.CmGet_Group_Reg_Bit_input_30 = CmBoiler_Demand_del_seq_1_mod_input_2;
		getGroupBit.Execute();
		
		enableAnd.input[0] = getGroupBit.CmGet_Group_Reg_Bit_output_41;
		enableAnd.input[1] = CmBoiler_Demand_del_seq_1_mod_input_278;
		enableAnd.Execute();
		
		stageEqualTwo.inputA = CmBoiler_Demand_del_seq_1_mod_input_279;
		stageEqualTwo.inputB = 2F;
		stageEqualTwo.Execute();
		
		notBlock.input = CmBoiler_Demand_del_seq_1_mod_input_285;
		notBlock.Execute();
		
		// Takes enableAnd, not the raw register bit, so input_278 gates this path;
		// enableAnd is read here.
		sequenceAnd.input[0] = enableAnd.outputAND;
		sequenceAnd.input[1] = stageEqualTwo.outputEqual;
		sequenceAnd.input[2] = notBlock.output;
		sequenceAnd.Execute();
		
		stageSelect.inputSelect = BooleanToInt(sequenceAnd.outputAND);
		stageSelect.input[0] = CmBoiler_Demand_del_seq_1_mod_input_279;
		stageSelect.input[1] = 1F;
		stageSelect.Execute();
		
		CmBoiler_Demand_del_seq_1_mod_output_280 = stageSelect.output;
		
		// The stage becomes a boolean through the 0.5 threshold: stage 0 gives false, and 1 or 2
		// give true.
		modStage.CmMod_Stage_del_seq_input_1 = FloatToBoolean(CmBoiler_Demand_del_seq_1_mod_output_280);
		// modStage must run before andAfter and andStage, since both read its output_39.
		modStage.Execute(env,parameterOffset + 0);
		
		// Counts bits of register 1004 in group input_2. For example, with input_1 = 3 and a count
		// of 3, compareInputEqual holds.
		countBitGroupRegister.CmCount_bit_Group_Register_input_2 = CmBoiler_Demand_del_seq_1_mod_input_2;
		countBitGroupRegister.CmCount_bit_Group_Register_input_53 = 1004F;
		countBitGroupRegister.Execute();
		
		compareInputEqual.inputA = CmBoiler_Demand_del_seq_1_mod_input_1;
		compareInputEqual.inputB = countBitGroupRegister.CmCount_bit_Group_Register_output_31;
		compareInputEqual.Execute();
		
		// Uses the raw register bit, not enableAnd, so input_278 does not gate this term.
		andAfter.input[0] = getGroupBit.CmGet_Group_Reg_Bit_output_41;
		andAfter.input[1] = modStage.CmMod_Stage_del_seq_output_39;
		andAfter.Execute();
		
		andStage.input[0] = modStage.CmMod_Stage_del_seq_output_39;
		andStage.input[1] = compareInputEqual.outputEqual;
		andStage.Execute();
		
		// Any one of the three terms sets output_298, so sequenceAnd alone is enough even when
		// modStage's output is false.
		orResult.input[0] = sequenceAnd.outputAND;
		orResult.input[1] = andAfter.outputAND;
		orResult.input[2] = andStage.outputAND;
		orResult.Execute();
		
		CmBoiler_Demand_del_seq_1_mod_output_298 = orResult.outputOR;
	}
	private int BooleanToInt(boolean b){
		return b?1:0;
	}
	private boolean FloatToBoolean(float f){
		return f >= .5f;
	}
	
	protected CfSubtract subtractOffset = new CfSubtract();
	protected CmGet_Group_Reg_Bit getGroupBit = new CmGet_Group_Reg_Bit();
	protected CfAnd enableAnd = new CfAnd();
	protected CfCompare1 stageEqualTwo = new CfCompare1();
	protected CfNot notBlock = new CfNot();
	protected CfAnd sequenceAnd = new CfAnd();
	protected CfInputMultiplexer stageSelect = new CfInputMultiplexer();
	protected CmMod_Stage_del_seq modStage = new CmMod_Stage_del_seq();
	protected CmCount_bit_Group_Register countBitGroupRegister = new CmCount_bit_Group_Register();
	protected CfCompare1 compareInputEqual = new CfCompare1();
	protected CfAnd andAfter = new CfAnd();
	protected CfAnd andStage = new CfAnd();
	protected CfOr orResult = new CfOr();
	
	public CmBoiler_Demand_del_seq_1_mod(){
		sequenceAnd.configure(3);
		// Three OR inputs, matching the three slots that Execute fills.
		orResult.configure(3);
	}
	
	/**
	 * Starts modStage and the two register blocks; the compare and logic blocks get no Start call.
	 */
	public void Start(){
		getGroupBit.Start();
		modStage.Start();
		countBitGroupRegister.Start();
	}
}
