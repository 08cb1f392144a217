/*
 * Runs one start step per Execute call. Enables 1 and 5, a check that input 6 is less than 999,
 * and a 1.8 to 3.2 window on input 87 form a start request that becomes output 2. A JK flip-flop
 * latches that request until input 73 resets it. Output 3 is a multiplexer choice between 0.0 and
 * a PID block's output, selected by that latch. The PID block gets input 7 as X and input 6 as W,
 * and it is given slot +2 as its base. Output 4 reuses this call's output 2.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfJkFlipFlop;
import cl.hvac.base.CfOr;
import cl.hvac.base.CfPidPlus;
import cl.hvac.base.CfWindow;
import cl.hvac.base.IEnvironment;

public class CmStart_C {
	public boolean CmStart_C_input_1;
	public boolean CmStart_C_input_5;
	public float CmStart_C_input_6;
	public float CmStart_C_input_7;
	public float CmStart_C_input_44;
	public boolean CmStart_C_input_73;
	public float CmStart_C_input_87;
	public boolean CmStart_C_output_2;
	public float CmStart_C_output_3;
	public boolean CmStart_C_output_4;

	/**
	 * Step order carries the data: output 2 is set before the muxInput step reads it, and slots +2
	 * and +4 are written before pidPlus.Execute.
	 */
	void Execute(IEnvironment env, int __parameters) {
		andInputs.input[0] = CmStart_C_input_1;
		andInputs.input[1] = CmStart_C_input_5;
		andInputs.Execute();
		compareInput6.inputA = CmStart_C_input_6;
		compareInput6.inputB = 999.0F;
		compareInput6.Execute();
		// andCompare is the plain enable path. andWindow below is the alternative path, which
		// needs input 5 but not input 1.
		andCompare.input[0] = andInputs.outputAND;
		andCompare.input[1] = compareInput6.outputLess;
		andCompare.Execute();
		window.inputValue = CmStart_C_input_87;
		window.inputMinimum = 1.8F;
		window.inputMaximum = 3.2F;
		window.Execute();
		andWindow.input[0] = window.output;
		andWindow.input[1] = compareInput6.outputLess;
		andWindow.input[2] = CmStart_C_input_5;
		andWindow.Execute();
		orGate.input[0] = andWindow.outputAND;
		orGate.input[1] = andCompare.outputAND;
		orGate.Execute();
		// idtOr duplicates the request: output[0] becomes output 2 and output[1] sets the
		// flip-flop.
		idtOr.input = BooleanToFloat(orGate.outputOR);
		idtOr.Execute();
		CmStart_C_output_2 = FloatToBoolean(idtOr.output[0]);
		jkFlipFlop.inputSet = FloatToBoolean(idtOr.output[1]);
		// With the clock held false, only set and reset (from input 73) drive the latch.
		jkFlipFlop.inputClock = false;
		jkFlipFlop.inputReset = CmStart_C_input_73;
		jkFlipFlop.Execute();
		// Parameter 0 greater than 0 enables the PID integral. The same parameter is also mirrored
		// into slot +4.
		compareParam0.inputA = env.getParameter((__parameters + 0));
		compareParam0.inputB = 0.0F;
		compareParam0.Execute();
		// Parameter 1 goes into slot +2 and parameter 0 into slot +4, so the PID range starting at
		// +2 sees parameter 1 first.
		idtParam1.input = env.getParameter((__parameters + 1));
		idtParam1.Execute();
		env.setParameter((__parameters + 2), idtParam1.output[0]);
		idtParam0.input = env.getParameter((__parameters + 0));
		idtParam0.Execute();
		env.setParameter((__parameters + 4), idtParam0.output[0]);
		pidPlus.inputX = CmStart_C_input_7;
		pidPlus.inputW = CmStart_C_input_6;
		pidPlus.inputIntegralOn = compareParam0.outputGreater;
		pidPlus.Execute(env, (__parameters + 2));
		// The latch selects index 0, constant 0.0, or index 1, the PID output.
		muxOutput.inputSelect = BooleanToInt(jkFlipFlop.output);
		muxOutput.input[0] = 0.0F;
		muxOutput.input[1] = pidPlus.output;
		muxOutput.Execute();
		CmStart_C_output_3 = muxOutput.output;
		compareInput44.inputA = CmStart_C_input_44;
		compareInput44.inputB = 999.0F;
		compareInput44.Execute();
		// The selector is 1 when input 44 equals 999. Index 1 then holds this call's output 2 as
		// 1.0 or 0.0, and index 0 holds input 44 itself.
		muxInput.inputSelect = BooleanToInt(compareInput44.outputEqual);
		muxInput.input[0] = CmStart_C_input_44;
		muxInput.input[1] = BooleanToFloat(CmStart_C_output_2);
		muxInput.Execute();
		// Reusing andInputs means output 4 also needs inputs 1 and 5. The mux value is read with
		// the 0.5 threshold.
		andOut.input[0] = andInputs.outputAND;
		andOut.input[1] = FloatToBoolean(muxInput.output);
		andOut.Execute();
		CmStart_C_output_4 = andOut.outputAND;
	}

	/**
	 * Maps true to 1.0 and false to 0.0.
	 */
	private float BooleanToFloat(boolean value) {
		return value ? 1.0F : 0.0F;
	}

	private int BooleanToInt(boolean value) {
		return value ? 1 : 0;
	}

	/**
	 * Threshold is 0.5: 1.0 gives true and 0.0 gives false.
	 */
	private boolean FloatToBoolean(float value) {
		return value >= 0.5F;
	}

	protected CfAnd andInputs = new CfAnd();
	protected CfCompare1 compareInput6 = new CfCompare1();
	protected CfAnd andCompare = new CfAnd();
	protected CfWindow window = new CfWindow();
	protected CfAnd andWindow = new CfAnd();
	protected CfOr orGate = new CfOr();
	protected CfIdt idtOr = new CfIdt();
	protected CfJkFlipFlop jkFlipFlop = new CfJkFlipFlop();
	protected CfCompare1 compareParam0 = new CfCompare1();
	protected CfIdt idtParam1 = new CfIdt();
	protected CfIdt idtParam0 = new CfIdt();
	protected CfPidPlus pidPlus = new CfPidPlus();
	protected CfInputMultiplexer muxOutput = new CfInputMultiplexer();
	protected CfCompare1 compareInput44 = new CfCompare1();
	protected CfInputMultiplexer muxInput = new CfInputMultiplexer();
	protected CfAnd andOut = new CfAnd();

	/**
	 * andWindow is fed three inputs and idtOr is read at two outputs, so they are sized 3 and 2.
	 */
	public CmStart_C() {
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
