/*
 * Maintains a latch in register that is cleared or set on each call, based on a group register bit
 * and two group register values read for input_2. It reports the latch ANDed with input_3 as
 * output_6. Execute first builds the reset condition and applies it, then builds the set condition
 * and applies it, and only then reads the latch, so output_6 reflects this call's update. The set
 * and reset paths share getGroupRegBit and andGate1, which is true when input_4 equals 2 and
 * input_5 is false.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAddition;
import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfDivide;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfLn;
import cl.hvac.base.CfMaximum;
import cl.hvac.base.CfMinimum;
import cl.hvac.base.CfNot;
import cl.hvac.base.CfSubtract;
import cl.hvac.base.CfTruncate;

public class CmBoilerDemand_add_OpMod2 {
	// Latched demand state, kept between calls
	protected float register = 0.0f;

	void Execute() {
		// input_1 is lowered by one before it is passed on as the bit index, while greaterCompare1
		// later compares against input_1 unchanged.
		subtractOne.input[0] = this.CmBoilerDemand_add_OpMod2_input_1;
		subtractOne.input[1] = 1.0f;
		subtractOne.Execute();

		getGroupRegBit.CmGet_Group_Reg_Bit_input_1 = 1004.0f;
		getGroupRegBit.CmGet_Group_Reg_Bit_input_2 = subtractOne.output;
		getGroupRegBit.CmGet_Group_Reg_Bit_input_30 = this.CmBoilerDemand_add_OpMod2_input_2;
		getGroupRegBit.Execute();

		equalCompare.inputA = this.CmBoilerDemand_add_OpMod2_input_4;
		equalCompare.inputB = 2.0f;
		equalCompare.Execute();

		notGate.input = this.CmBoilerDemand_add_OpMod2_input_5;
		notGate.Execute();

		andGate1.input[0] = equalCompare.outputEqual;
		andGate1.input[1] = notGate.output;
		andGate1.Execute();

		// Reset needs the group bit together with andGate1 false, while set needs andGate1 true,
		// so both cannot fire in the same call.
		andGate2.input[0] = getGroupRegBit.CmGet_Group_Reg_Bit_output_38;
		andGate2.input[1] = andGate1.outputNAND;
		andGate2.Execute();

		// Reset the latch
		mux1.inputSelect = BooleanToInt(andGate2.outputAND);
		mux1.input[0] = register;
		mux1.input[1] = 0.0f;
		mux1.Execute();
		register = mux1.output;

		readGroupRegister1.CmRead_Group_Register_input_2 = this.CmBoilerDemand_add_OpMod2_input_2;
		readGroupRegister1.CmRead_Group_Register_input_53 = 971.0f;
		readGroupRegister1.Execute();

		// To set the latch, the value read at 971 must exceed input_1 and must also exceed the
		// limit derived below from the value read at 1007.
		greaterCompare1.inputA = readGroupRegister1.CmRead_Group_Register_output_31;
		greaterCompare1.inputB = this.CmBoilerDemand_add_OpMod2_input_1;
		greaterCompare1.Execute();

		readGroupRegister2.CmRead_Group_Register_input_2 = this.CmBoilerDemand_add_OpMod2_input_2;
		readGroupRegister2.CmRead_Group_Register_input_53 = 1007.0f;
		readGroupRegister2.Execute();

		// trunc(log2(value)) + 1, limited to 1..16
		ln1.input = readGroupRegister2.CmRead_Group_Register_output_31;
		ln1.Execute();

		ln2.input = 2.0f;
		ln2.Execute();

		divide.inputA = ln1.output;
		divide.inputB = ln2.output;
		divide.Execute();

		truncate.input = divide.output;
		truncate.Execute();

		// The value is clamped low at 0 before one is added, so any input below 2 yields 1: for
		// example, 1 gives a log2 of 0 and 0.5 gives -1. An input of 10 gives about 3.32,
		// truncated to 3, plus one is 4. An input of 65536 or more gives 17, which is capped to 16
		// below.
		maximum.input[0] = truncate.output;
		maximum.input[1] = 0.0f;
		maximum.Execute();

		addition.input[0] = maximum.output;
		addition.input[1] = 1.0f;
		addition.Execute();

		minimum.input[0] = addition.output;
		minimum.input[1] = 16.0f;
		minimum.Execute();

		greaterCompare2.inputA = readGroupRegister1.CmRead_Group_Register_output_31;
		greaterCompare2.inputB = minimum.output;
		greaterCompare2.Execute();

		andGate3.input[0] = getGroupRegBit.CmGet_Group_Reg_Bit_output_38;
		andGate3.input[1] = andGate1.outputAND;
		andGate3.input[2] = greaterCompare1.outputGreater;
		andGate3.input[3] = greaterCompare2.outputGreater;
		andGate3.Execute();

		// Set the latch
		mux2.inputSelect = BooleanToInt(andGate3.outputAND);
		mux2.input[0] = register;
		mux2.input[1] = 1.0f;
		mux2.Execute();
		register = mux2.output;

		// Any register value of 0.5 or more reads as active; here register only ever holds 0 or 1.
		andGate4.input[0] = FloatToBoolean(register);
		andGate4.input[1] = this.CmBoilerDemand_add_OpMod2_input_3;
		andGate4.Execute();

		this.CmBoilerDemand_add_OpMod2_output_6 = andGate4.outputAND;
	}

	/**
	 * andGate3 takes four inputs, so it is sized for four; the other gates are left as
	 * constructed.
	 */
	public CmBoilerDemand_add_OpMod2() {
		andGate3.configure(4);
	}

	public float CmBoilerDemand_add_OpMod2_input_1;

	public float CmBoilerDemand_add_OpMod2_input_2;

	public boolean CmBoilerDemand_add_OpMod2_input_3;

	public float CmBoilerDemand_add_OpMod2_input_4;

	public boolean CmBoilerDemand_add_OpMod2_input_5;

	public boolean CmBoilerDemand_add_OpMod2_output_6;

	/**
	 * Forwards Start to the three submodules; the base blocks are not started here.
	 */
	public void Start() {
		getGroupRegBit.Start();
		readGroupRegister1.Start();
		readGroupRegister2.Start();
	}

	private int BooleanToInt(boolean val) {
		return val ? 1 : 0;
	}

	private boolean FloatToBoolean(float val) {
		return val >= 0.5f;
	}

	protected CfSubtract subtractOne = new CfSubtract();

	protected CmGet_Group_Reg_Bit getGroupRegBit = new CmGet_Group_Reg_Bit();

	protected CfCompare1 equalCompare = new CfCompare1();

	protected CfNot notGate = new CfNot();

	protected CfAnd andGate1 = new CfAnd();

	protected CfAnd andGate2 = new CfAnd();

	protected CfInputMultiplexer mux1 = new CfInputMultiplexer();

	protected CmRead_Group_Register readGroupRegister1 = new CmRead_Group_Register();

	protected CfCompare1 greaterCompare1 = new CfCompare1();

	protected CmRead_Group_Register readGroupRegister2 = new CmRead_Group_Register();

	protected CfLn ln1 = new CfLn();

	protected CfLn ln2 = new CfLn();

	protected CfDivide divide = new CfDivide();

	protected CfTruncate truncate = new CfTruncate();

	protected CfMaximum maximum = new CfMaximum();

	protected CfAddition addition = new CfAddition();

	protected CfMinimum minimum = new CfMinimum();

	protected CfCompare1 greaterCompare2 = new CfCompare1();

	protected CfAnd andGate3 = new CfAnd();

	protected CfInputMultiplexer mux2 = new CfInputMultiplexer();

	protected CfAnd andGate4 = new CfAnd();
}
