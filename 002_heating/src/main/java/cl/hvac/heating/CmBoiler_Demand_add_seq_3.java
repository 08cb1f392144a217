/*
 * Keeps a latch, register_7, for one boiler group and uses it to drive the Time Off output and a
 * bit written to register 1007. Each Execute first reads the latch as the previous pass left it.
 * It then reads a bit of register 1004 and tests Number of Stages against 2 with Sequence Off not
 * set, and register 971 against UST. These conditions clear or set register_7. A four-input test
 * that also uses the old latch value and register 1012 decides the bit written through
 * setGroupBit. Output 349 combines the updated latch with input 278.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfNot;
import cl.hvac.base.CfSubtract;

public class CmBoiler_Demand_add_seq_3 {
	//INPUT TERMINAL(s)
	public float CmBoiler_Demand_add_seq_3_input_1;	//UST
	public float CmBoiler_Demand_add_seq_3_input_2;	//BoilerGr
	public boolean CmBoiler_Demand_add_seq_3_input_278;	//3Stage On
	public float CmBoiler_Demand_add_seq_3_input_279;	//Number of Stages
	public boolean CmBoiler_Demand_add_seq_3_input_285;	//Sequence Off

	//OUTPUT TERMINAL(s)
	public boolean CmBoiler_Demand_add_seq_3_output_349;	//Time Off

	private int BooleanToInt(boolean b)
	{
	    return b ? 1 : 0;
	}

	/**
	 * Threshold of 0.5: 1 gives true, while 0 and 0.49 give false, and NaN gives false because the
	 * comparison fails.
	 */
	private boolean FloatToBoolean(float f)
	{
	    return f >= 0.5f;
	}

	

	// latched state kept between executions
	protected float register_7 = 0;

	protected CfNot invertRegister = new CfNot();
	protected CfSubtract subtractor = new CfSubtract();
	protected CmGet_Group_Reg_Bit getGroupBit = new CmGet_Group_Reg_Bit();
	protected CfAnd andGate = new CfAnd();
	protected CfCompare1 compareInput = new CfCompare1();
	protected CfNot notGate = new CfNot();
	protected CfAnd pairAnd = new CfAnd();
	protected CmRead_Group_Register readRegister = new CmRead_Group_Register();
	protected CfCompare1 compareFirst = new CfCompare1();
	protected CfCompare1 compareSecond = new CfCompare1();
	protected CfAnd stateAnd = new CfAnd();
	protected CfAnd invertedAnd = new CfAnd();
	protected CfInputMultiplexer selectClear = new CfInputMultiplexer();
	protected CfInputMultiplexer selectSet = new CfInputMultiplexer();
	protected CmRead_Group_Register readRegisterB = new CmRead_Group_Register();
	protected CfCompare1 compareThird = new CfCompare1();
	protected CfCompare1 compareGreaterZero = new CfCompare1();
	protected CfAnd controlAnd = new CfAnd();
	protected CmSet_Group_Reg_Bit setGroupBit = new CmSet_Group_Reg_Bit();
	protected CfAnd outputAnd = new CfAnd();


	/**
	 * stateAnd and controlAnd each receive four inputs in Execute, so both are sized to 4.
	 */
	public CmBoiler_Demand_add_seq_3(){
		this.stateAnd.configure(4);
		this.controlAnd.configure(4);
	}
	
	/**
	 * Starts each of the four Cm-typed fields; the Cf gates get no Start call.
	 */
	public void Start() {
		this.getGroupBit.Start();
		this.readRegister.Start();
		this.readRegisterB.Start();
		this.setGroupBit.Start();
	}

	void Execute() {

    // The latch is read before this pass changes it, so controlAnd.input[2] reflects the previous
    // pass. Moving these lines below the set step would make controlAnd see the new value instead.
    invertRegister.input = FloatToBoolean(register_7);
    invertRegister.Execute();

    subtractor.input[0] = CmBoiler_Demand_add_seq_3_input_1;
    subtractor.input[1] = 1;
    subtractor.Execute();

    // Reads register 1004 at the position from subtractor; andGate's second input is fixed at
    // true.
    getGroupBit.CmGet_Group_Reg_Bit_input_1 = 1004;
    getGroupBit.CmGet_Group_Reg_Bit_input_2 = subtractor.output;
    getGroupBit.CmGet_Group_Reg_Bit_input_30 = CmBoiler_Demand_add_seq_3_input_2;
    getGroupBit.Execute();

    andGate.input[0] = getGroupBit.CmGet_Group_Reg_Bit_output_38;
    andGate.input[1] = true;
    andGate.Execute();

    // compareInput checks Number of Stages against 2 via outputEqual, and pairAnd joins that
    // result with notGate on Sequence Off.
    compareInput.inputA = CmBoiler_Demand_add_seq_3_input_279;
    compareInput.inputB = 2;
    compareInput.Execute();

    notGate.input = CmBoiler_Demand_add_seq_3_input_285;
    notGate.Execute();

    pairAnd.input[0] = compareInput.outputEqual;
    pairAnd.input[1] = notGate.output;
    pairAnd.Execute();

    readRegister.CmRead_Group_Register_input_2 = CmBoiler_Demand_add_seq_3_input_2;
    readRegister.CmRead_Group_Register_input_53 = 971;
    readRegister.Execute();

    // compareFirst and compareSecond get the same inputs, register 971 and UST, and both
    // outputGreater results feed stateAnd.
    compareFirst.inputA = readRegister.CmRead_Group_Register_output_31;
    compareFirst.inputB = CmBoiler_Demand_add_seq_3_input_1;
    compareFirst.Execute();

    compareSecond.inputA = readRegister.CmRead_Group_Register_output_31;
    compareSecond.inputB = CmBoiler_Demand_add_seq_3_input_1;
    compareSecond.Execute();

    stateAnd.input[0] = andGate.outputAND;
    stateAnd.input[1] = pairAnd.outputAND;
    stateAnd.input[2] = compareFirst.outputGreater;
    stateAnd.input[3] = compareSecond.outputGreater;
    stateAnd.Execute();

    // invertedAnd takes pairAnd.outputNAND, where stateAnd takes outputAND; its result drives the
    // clear step.
    invertedAnd.input[0] = andGate.outputAND;
    invertedAnd.input[1] = pairAnd.outputNAND;
    invertedAnd.Execute();

    // Clear runs before set, so if both selectors are 1 in one pass, selectSet is applied last.
    // For example, register 0 becomes 0 after the clear and then 1 after the set.
    selectClear.inputSelect = BooleanToInt(invertedAnd.outputAND);
    selectClear.input[0] = register_7;
    selectClear.input[1] = 0;
    selectClear.Execute();
    register_7 = selectClear.output;

    selectSet.inputSelect = BooleanToInt(stateAnd.outputAND);
    selectSet.input[0] = register_7;
    selectSet.input[1] = 1;
    selectSet.Execute();
    register_7 = selectSet.output;

    // readRegisterB fetches register 1012, which compareGreaterZero tests against 0. compareThird
    // reuses readRegister's 971 value against UST.
    readRegisterB.CmRead_Group_Register_input_2 = CmBoiler_Demand_add_seq_3_input_2;
    readRegisterB.CmRead_Group_Register_input_53 = 1012;
    readRegisterB.Execute();

    compareThird.inputA = readRegister.CmRead_Group_Register_output_31;
    compareThird.inputB = CmBoiler_Demand_add_seq_3_input_1;
    compareThird.Execute();

    compareGreaterZero.inputA = readRegisterB.CmRead_Group_Register_output_31;
    compareGreaterZero.inputB = 0;
    compareGreaterZero.Execute();

    controlAnd.input[0] = stateAnd.outputAND;
    controlAnd.input[1] = compareGreaterZero.outputGreater;
    controlAnd.input[2] = invertRegister.output;
    controlAnd.input[3] = compareThird.outputGreater;
    controlAnd.Execute();

    // controlAnd's result is written to register 1007 at position UST itself rather than at the
    // subtractor position; input 3 is fixed at true.
    setGroupBit.CmSet_Group_Reg_Bit_input_1 = 1007;
    setGroupBit.CmSet_Group_Reg_Bit_input_2 = CmBoiler_Demand_add_seq_3_input_1;
    setGroupBit.CmSet_Group_Reg_Bit_input_3 = true;
    setGroupBit.CmSet_Group_Reg_Bit_input_4 = controlAnd.outputAND;
    setGroupBit.CmSet_Group_Reg_Bit_input_30 = CmBoiler_Demand_add_seq_3_input_2;
    setGroupBit.Execute();

    // Unlike controlAnd, output 349 uses register_7 after this pass's clear and set.
    outputAnd.input[0] = FloatToBoolean(register_7);
    outputAnd.input[1] = CmBoiler_Demand_add_seq_3_input_278;
    outputAnd.Execute();
    CmBoiler_Demand_add_seq_3_output_349 = outputAnd.outputAND;
	}
}
