/*
 * Derives a stage count for one boiler group and passes it to a nested
 * CmBoiler_Demand_add_seq_mod. Execute runs its blocks in a fixed order. First idt05 exchanges
 * parameters with env. Then a bit read from register 1007, register 1012, input 278, Number of
 * Stages and Sequence Off combine into stateAnd. That result picks the Total Stages output and is
 * written back through setGroupBit. Total Stages, scaled by a 0/1 factor from input 395, drives
 * sequenceMod, whose three results become outputs 322, 328 and 298.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfCompare2;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfMultiply;
import cl.hvac.base.CfNot;
import cl.hvac.base.CfOr;
import cl.hvac.base.CfSubtract;
import cl.hvac.base.IEnvironment;

public class CmBoiler_Demand_add_seq_2_mod
	{
		
	public CmBoiler_Demand_add_seq_2_mod() {
		// stateAnd is sized to three inputs because Execute fills input[0] through input[2].
		stateAnd.configure(3);

	}
	
	/**
	 * Starts all five Cm-typed fields, including the nested sequenceMod; the Cf gates get no Start
	 * call.
	 */
	public void Start() {
		idt05.Start();
		getGroupBit.Start();
		readRegister.Start();
		setGroupBit.Start();
		sequenceMod.Start();
	
	}

	//INPUT TERMINAL(s)
	public float CmBoiler_Demand_add_seq_2_mod_input_1;	//UST
	public float CmBoiler_Demand_add_seq_2_mod_input_2;	//BoilerGr
	public boolean CmBoiler_Demand_add_seq_2_mod_input_278;	//3Stage On
	public float CmBoiler_Demand_add_seq_2_mod_input_279;	//Number of Stages
	public boolean CmBoiler_Demand_add_seq_2_mod_input_285;	//Sequence Off
	public boolean CmBoiler_Demand_add_seq_2_mod_input_395;	//RCOn(BT35)

	//OUTPUT TERMINAL(s)
	public float CmBoiler_Demand_add_seq_2_mod_output_280;	//Total Stages
	public float CmBoiler_Demand_add_seq_2_mod_output_322;
	public boolean CmBoiler_Demand_add_seq_2_mod_output_298;
	public boolean CmBoiler_Demand_add_seq_2_mod_output_328;

	
	protected CmIDT05 idt05 = new CmIDT05();
	protected CfSubtract subtractor = new CfSubtract();
	protected CmGet_Group_Reg_Bit getGroupBit = new CmGet_Group_Reg_Bit();
	protected CmRead_Group_Register readRegister = new CmRead_Group_Register();
	protected CfCompare1 compareReg = new CfCompare1();
	protected CfOr orGate = new CfOr();
	protected CfAnd andGate = new CfAnd();
	protected CfNot notGate = new CfNot();
	protected CfCompare2 compareStep = new CfCompare2();
	protected CfAnd stateAnd = new CfAnd();
	protected CfInputMultiplexer inputSelector = new CfInputMultiplexer();
	protected CmSet_Group_Reg_Bit setGroupBit = new CmSet_Group_Reg_Bit();
	protected CfNot notGate2 = new CfNot();
	protected CfMultiply multiplier = new CfMultiply();
	protected CmBoiler_Demand_add_seq_mod sequenceMod = new CmBoiler_Demand_add_seq_mod();

	/**
	 * paramOffset selects a window of env parameters: idt05 reads offset+0..+2 and writes +3..+5,
	 * and sequenceMod is handed offset+3. With paramOffset 10, idt05 reads 10, 11 and 12 and
	 * writes 13, 14 and 15, which sequenceMod then reads as its own +0..+2. For that reason idt05
	 * must run before sequenceMod in each pass.
	 */
	void Execute(IEnvironment env, int paramOffset){

	    idt05.CmIDT05_input_1 = env.getParameter(paramOffset + 0);
	    idt05.CmIDT05_input_2 = env.getParameter(paramOffset + 1);
	    idt05.CmIDT05_input_3 = env.getParameter(paramOffset + 2);
	    // The last two idt05 inputs are held at 0 on every pass.
	    idt05.CmIDT05_input_4 = 0;
	    idt05.CmIDT05_input_5 = 0;
	    idt05.Execute();
	    env.setParameter(paramOffset + 3, idt05.CmIDT05_output_21);
	    env.setParameter(paramOffset + 4, idt05.CmIDT05_output_22);
	    env.setParameter(paramOffset + 5, idt05.CmIDT05_output_23);

	    // subtractor.output, from UST and the constant 1, is given as input 2 to both getGroupBit
	    // and setGroupBit. The read (first input 1007) and the write (first input 1004) therefore
	    // use the same position.
	    subtractor.input[0] = CmBoiler_Demand_add_seq_2_mod_input_1;
	    subtractor.input[1] = 1;
	    subtractor.Execute();

	    getGroupBit.CmGet_Group_Reg_Bit_input_1 = 1007;
	    getGroupBit.CmGet_Group_Reg_Bit_input_2 = subtractor.output;
	    getGroupBit.CmGet_Group_Reg_Bit_input_30 = CmBoiler_Demand_add_seq_2_mod_input_2;
	    getGroupBit.Execute();

	    readRegister.CmRead_Group_Register_input_2 = CmBoiler_Demand_add_seq_2_mod_input_2;
	    readRegister.CmRead_Group_Register_input_53 = 1012;
	    readRegister.Execute();

	    // compareReg tests register 1012 against 0; its outputGreater and input 278 (3Stage On)
	    // both feed orGate.
	    compareReg.inputA = readRegister.CmRead_Group_Register_output_31;
	    compareReg.inputB = 0;
	    compareReg.Execute();

	    orGate.input[0] = CmBoiler_Demand_add_seq_2_mod_input_278;
	    orGate.input[1] = compareReg.outputGreater;
	    orGate.Execute();

	    // andGate pairs the 1007 bit read above with orGate's result.
	    andGate.input[0] = getGroupBit.CmGet_Group_Reg_Bit_output_38;
	    andGate.input[1] = orGate.outputOR;
	    andGate.Execute();

	    notGate.input = CmBoiler_Demand_add_seq_2_mod_input_285;
	    notGate.Execute();

	    compareStep.inputA = CmBoiler_Demand_add_seq_2_mod_input_279;
	    compareStep.inputB = 1;
	    compareStep.Execute();

	    // stateAnd gathers three conditions: andGate's result, compareStep's outputEqualOrGreater
	    // for Number of Stages against 1, and notGate on Sequence Off.
	    stateAnd.input[0] = andGate.outputAND;
	    stateAnd.input[1] = compareStep.outputEqualOrGreater;
	    stateAnd.input[2] = notGate.output;
	    stateAnd.Execute();

	    // BooleanToInt turns stateAnd.outputAND into selector 0 or 1, choosing between Number of
	    // Stages (input[0]) and the constant 2 (input[1]).
	    inputSelector.inputSelect = BooleanToInt(stateAnd.outputAND);
	    inputSelector.input[0] = CmBoiler_Demand_add_seq_2_mod_input_279;
	    inputSelector.input[1] = 2;
	    inputSelector.Execute();
	    CmBoiler_Demand_add_seq_2_mod_output_280 = inputSelector.output;

	    // stateAnd's result is written to register 1004 at the subtractor position; input 3 is
	    // fixed at true on every pass.
	    setGroupBit.CmSet_Group_Reg_Bit_input_1 = 1004;
	    setGroupBit.CmSet_Group_Reg_Bit_input_2 = subtractor.output;
	    setGroupBit.CmSet_Group_Reg_Bit_input_3 = true;
	    setGroupBit.CmSet_Group_Reg_Bit_input_4 = stateAnd.outputAND;
	    setGroupBit.CmSet_Group_Reg_Bit_input_30 = CmBoiler_Demand_add_seq_2_mod_input_2;
	    setGroupBit.Execute();

	    notGate2.input = CmBoiler_Demand_add_seq_2_mod_input_395;
	    notGate2.Execute();

	    // BooleanToFloat gives 1 or 0, so the product either passes Total Stages through or forces
	    // the Current Stages sent to sequenceMod to 0; for example, 2 stages times 0 gives 0.
	    multiplier.input[0] = CmBoiler_Demand_add_seq_2_mod_output_280;
	    multiplier.input[1] = BooleanToFloat(notGate2.output);
	    multiplier.Execute();

	    // sequenceMod gets UST, BoilerGr and Sequence Off unchanged, plus the product as Current
	    // Stages.
	    sequenceMod.CmBoiler_Demand_add_seq_mod_input_1 = CmBoiler_Demand_add_seq_2_mod_input_1;
	    sequenceMod.CmBoiler_Demand_add_seq_mod_input_2 = CmBoiler_Demand_add_seq_2_mod_input_2;
	    sequenceMod.CmBoiler_Demand_add_seq_mod_input_3 = CmBoiler_Demand_add_seq_2_mod_input_285;
	    sequenceMod.CmBoiler_Demand_add_seq_mod_input_4 = multiplier.output;
	    sequenceMod.Execute(env, paramOffset + 3);
	    // Outputs 322, 328 and 298 take sequenceMod outputs 5, 6 and 7 in that order, which that
	    // block labels InternalUST OUT, 3Stage On and Time Off.
	    CmBoiler_Demand_add_seq_2_mod_output_322 = sequenceMod.CmBoiler_Demand_add_seq_mod_output_5;
	    CmBoiler_Demand_add_seq_2_mod_output_328 = sequenceMod.CmBoiler_Demand_add_seq_mod_output_6;
	    CmBoiler_Demand_add_seq_2_mod_output_298 = sequenceMod.CmBoiler_Demand_add_seq_mod_output_7;
	}

/**
 * Gives 1f for true and 0f for false, used as the multiplier factor.
 */
private float BooleanToFloat(boolean b)
{
    return b ? 1f : 0f;
}
/**
 * Gives selector 1 for true and 0 for false.
 */
private int BooleanToInt(boolean b)
{
	return b ? 1 : 0;
}
}
