/*
 * Runs one heating start step per Execute call. Enables 1 and 5, a check that input 14 is less
 * than 999, and a 1.8 to 3.2 window on input 79 form a start request that drives outputs 4 and 2.
 * A JK flip-flop latches that request until input 58 resets it. Output 3 is a multiplexer choice
 * between 0.0 and a PID block's output, and the latch makes the selection. Callers write the
 * public input fields, call Execute with the offset of their parameter area, then read the output
 * fields.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAddition;
import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfDivide;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfJkFlipFlop;
import cl.hvac.base.CfOr;
import cl.hvac.base.CfPidPlus;
import cl.hvac.base.CfWindow;
import cl.hvac.base.IEnvironment;

public class CmStart_A {
	public boolean CmStart_A_input_1;
	public boolean CmStart_A_input_5;
	public float CmStart_A_input_14;
	public float CmStart_A_input_24;
	public boolean CmStart_A_input_58;
	public float CmStart_A_input_79;
	public boolean CmStart_A_output_2;
	public float CmStart_A_output_3;
	public boolean CmStart_A_output_4;

	/**
	 * Step order carries the data: each block reads outputs of blocks executed earlier in the same
	 * call. Slots +2 and +4 are written before pidPlus.Execute receives +2 as its base. Slots +0,
	 * +1, +2 and +4 are accessed directly here.
	 */
	void Execute(IEnvironment env, int __parameters) {
		// Parameter 0 is mirrored into slot +2, the first slot of the range handed to pidPlus
		// below.
		idtParam0.input = env.getParameter((__parameters + 0));
		idtParam0.Execute();
		env.setParameter((__parameters + 2), idtParam0.output[0]);
		// Parameter 1 is mirrored into slot +4, two slots into the PID block's range.
		idtParam1.input = env.getParameter((__parameters + 1));
		idtParam1.Execute();
		env.setParameter((__parameters + 4), idtParam1.output[0]);
		andInputs.input[0] = CmStart_A_input_1;
		andInputs.input[1] = CmStart_A_input_5;
		andInputs.Execute();
		// The Less result of comparing input 14 with 999 gates both start paths below.
		compareInput14.inputA = CmStart_A_input_14;
		compareInput14.inputB = 999.0F;
		compareInput14.Execute();
		andGate.input[0] = andInputs.outputAND;
		andGate.input[1] = compareInput14.outputLess;
		andGate.Execute();
		// The request passes through idtBool as 1.0 or 0.0. Output[1] becomes output 4 and
		// output[0] feeds orGate, both read back through FloatToBoolean.
		idtBool.input = BooleanToFloat(andGate.outputAND);
		idtBool.Execute();
		CmStart_A_output_4 = FloatToBoolean(idtBool.output[1]);
		windowSetpoint.inputValue = CmStart_A_input_79;
		windowSetpoint.inputMinimum = 1.8F;
		windowSetpoint.inputMaximum = 3.2F;
		windowSetpoint.Execute();
		// This alternative path needs input 5 but not input 1.
		andWindow.input[0] = compareInput14.outputLess;
		andWindow.input[1] = CmStart_A_input_5;
		andWindow.input[2] = windowSetpoint.output;
		andWindow.Execute();
		orGate.input[0] = FloatToBoolean(idtBool.output[0]);
		orGate.input[1] = andWindow.outputAND;
		orGate.Execute();
		idtOr.input = BooleanToFloat(orGate.outputOR);
		idtOr.Execute();
		CmStart_A_output_2 = FloatToBoolean(idtOr.output[1]);
		// With the clock held false, only set (from idtOr.output[0]) and reset (from input 58)
		// drive the latch.
		jkFlipFlop.inputSet = FloatToBoolean(idtOr.output[0]);
		jkFlipFlop.inputClock = false;
		jkFlipFlop.inputReset = CmStart_A_input_58;
		jkFlipFlop.Execute();
		// Slot +0 has not changed since the mirroring step, so the divider sees the same parameter
		// 0.
		divide.inputA = env.getParameter((__parameters + 0));
		divide.inputB = 2.0F;
		divide.Execute();
		addition.input[0] = CmStart_A_input_24;
		addition.input[1] = divide.output;
		addition.Execute();
		compareParam1.inputA = env.getParameter((__parameters + 1));
		compareParam1.inputB = 0.0F;
		compareParam1.Execute();
		// The selector is 1 when parameter 1 compares greater than 0, otherwise 0. Index 0 carries
		// input 24 plus the divider result, and index 1 carries input 24 unchanged.
		muxSelect.inputSelect = BooleanToInt(compareParam1.outputGreater);
		muxSelect.input[0] = addition.output;
		muxSelect.input[1] = CmStart_A_input_24;
		muxSelect.Execute();
		pidPlus.inputX = muxSelect.output;
		pidPlus.inputW = CmStart_A_input_14;
		// The integral flag shares the parameter-1 comparison with the selector, so a parameter 1
		// of 0 or below clears the flag and selects index 0.
		pidPlus.inputIntegralOn = compareParam1.outputGreater;
		pidPlus.Execute(env, (__parameters + 2));
		// The latch selects between constant 0.0 at index 0 and the PID output at index 1.
		muxOutput.inputSelect = BooleanToInt(jkFlipFlop.output);
		muxOutput.input[0] = 0.0F;
		muxOutput.input[1] = pidPlus.output;
		muxOutput.Execute();
		CmStart_A_output_3 = muxOutput.output;
	}

	/**
	 * Maps true to 1.0 and false to 0.0 so booleans can pass through float-valued blocks.
	 */
	private float BooleanToFloat(boolean value) {
		return value ? 1.0F : 0.0F;
	}

	private int BooleanToInt(boolean value) {
		return value ? 1 : 0;
	}

	/**
	 * Threshold is 0.5: 1.0 gives true, while 0.0 and 0.49 give false, so a round trip through
	 * BooleanToFloat returns the original boolean.
	 */
	private boolean FloatToBoolean(float value) {
		return value >= 0.5F;
	}

	/**
	 * The block instances live as long as this object, so any state they keep carries from one
	 * Execute call to the next.
	 */
	protected CfIdt idtParam0 = new CfIdt();
	protected CfIdt idtParam1 = new CfIdt();
	protected CfAnd andInputs = new CfAnd();
	protected CfCompare1 compareInput14 = new CfCompare1();
	protected CfAnd andGate = new CfAnd();
	protected CfIdt idtBool = new CfIdt();
	protected CfWindow windowSetpoint = new CfWindow();
	protected CfAnd andWindow = new CfAnd();
	protected CfOr orGate = new CfOr();
	protected CfIdt idtOr = new CfIdt();
	protected CfJkFlipFlop jkFlipFlop = new CfJkFlipFlop();
	protected CfDivide divide = new CfDivide();
	protected CfAddition addition = new CfAddition();
	protected CfCompare1 compareParam1 = new CfCompare1();
	protected CfInputMultiplexer muxSelect = new CfInputMultiplexer();
	protected CfPidPlus pidPlus = new CfPidPlus();
	protected CfInputMultiplexer muxOutput = new CfInputMultiplexer();

	/**
	 * Sizes the multi-slot blocks to match the wiring: idtBool and idtOr are read at output[0] and
	 * output[1], and andWindow is fed input[0] through input[2].
	 */
	public CmStart_A() {
		idtBool.configure(2);
		andWindow.configure(3);
		idtOr.configure(2);
	}

	/**
	 * Forwards only to the flip-flop and PID blocks.
	 */
	public void Start() {
		jkFlipFlop.Start();
		pidPlus.Start();
	}


}
