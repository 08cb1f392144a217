/*
 * Computes a start decision on each Execute call from enables 1 and 5, three inputs compared with
 * 999, an equality test of parameter 0 against 3, and a 1.8 to 3.2 window on input 105. Output 4
 * is the gated enable. Output 45 needs that enable or the window path, plus a condition on inputs
 * 23 and 30. Output 2 combines input 92 with either input 24 or a delayed copy of input 92. The
 * delay block works on parameter slot +1, and Start forwards only to it.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfDelay;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfOr;
import cl.hvac.base.CfWindow;
import cl.hvac.base.IEnvironment;

public class CmStart_B {
	public boolean CmStart_B_input_1;
	public boolean CmStart_B_input_5;
	public float CmStart_B_input_21;
	public float CmStart_B_input_23;
	public float CmStart_B_input_24;
	public float CmStart_B_input_30;
	public boolean CmStart_B_input_92;
	public float CmStart_B_input_105;
	public boolean CmStart_B_output_2;
	public boolean CmStart_B_output_4;
	public boolean CmStart_B_output_45;

	/**
	 * Slot +0 is only read and slot +1 only written here, apart from what the delay block does
	 * with its range starting at +1.
	 */
	void Execute(IEnvironment env, int __parameters) {
		// Writes 120 into slot +1 on every call, before delay.Execute receives +1 as its base, so
		// any value left there is replaced.
		idtConst120.input = 120.0F;
		idtConst120.Execute();
		env.setParameter((__parameters + 1), idtConst120.output[0]);
		andInit.input[0] = CmStart_B_input_1;
		andInit.input[1] = CmStart_B_input_5;
		andInit.Execute();
		compareInput21.inputA = CmStart_B_input_21;
		compareInput21.inputB = 999.0F;
		compareInput21.Execute();
		// orGate is satisfied when parameter 0 equals 3 or when input 21 compares less than 999.
		compareParam0.inputA = env.getParameter((__parameters + 0));
		compareParam0.inputB = 3.0F;
		compareParam0.Execute();
		orGate.input[0] = compareInput21.outputLess;
		orGate.input[1] = compareParam0.outputEqual;
		orGate.Execute();
		andGate.input[0] = andInit.outputAND;
		andGate.input[1] = orGate.outputOR;
		andGate.Execute();
		compareInput23.inputA = CmStart_B_input_23;
		compareInput23.inputB = 999.0F;
		compareInput23.Execute();
		// orGate2 accepts either input 23 equal to 999 or input 23 greater than input 30. That
		// result gates output 45.
		compareInput23Input30.inputA = CmStart_B_input_23;
		compareInput23Input30.inputB = CmStart_B_input_30;
		compareInput23Input30.Execute();
		// Both idtBool outputs are used: output[0] becomes output 4 and output[1] feeds orWindow.
		idtBool.input = BooleanToFloat(andGate.outputAND);
		idtBool.Execute();
		CmStart_B_output_4 = FloatToBoolean(idtBool.output[0]);
		orGate2.input[0] = compareInput23.outputEqual;
		orGate2.input[1] = compareInput23Input30.outputGreater;
		orGate2.Execute();
		window.inputValue = CmStart_B_input_105;
		window.inputMinimum = 1.8F;
		window.inputMaximum = 3.2F;
		window.Execute();
		// orGate, not andGate, feeds this AND, so the window path needs input 5 but not input 1.
		andWindow.input[0] = orGate.outputOR;
		andWindow.input[1] = CmStart_B_input_5;
		andWindow.input[2] = window.output;
		andWindow.Execute();
		orWindow.input[0] = FloatToBoolean(idtBool.output[1]);
		orWindow.input[1] = andWindow.outputAND;
		orWindow.Execute();
		andFinal.input[0] = orWindow.outputOR;
		andFinal.input[1] = orGate2.outputOR;
		andFinal.Execute();
		CmStart_B_output_45 = andFinal.outputAND;
		compareInput24.inputA = CmStart_B_input_24;
		compareInput24.inputB = 999.0F;
		compareInput24.Execute();
		// Both delay inputs receive input 92, and only outputDelayedA is read.
		delay.inputA = CmStart_B_input_92;
		delay.inputB = CmStart_B_input_92;
		delay.Execute(env, (__parameters + 1));
		// The selector is 1 when input 24 equals 999. Index 0 holds input 24 itself, and index 1
		// holds the delayed input 92 as 1.0 or 0.0.
		mux.inputSelect = BooleanToInt(compareInput24.outputEqual);
		mux.input[0] = CmStart_B_input_24;
		mux.input[1] = BooleanToFloat(delay.outputDelayedA);
		mux.Execute();
		// Output 2 also needs input 92 directly. The mux value is read with the 0.5 threshold, so
		// a passed-through 0.7 counts as true and 0.3 as false.
		andOut.input[0] = CmStart_B_input_92;
		andOut.input[1] = FloatToBoolean(mux.output);
		andOut.Execute();
		CmStart_B_output_2 = andOut.outputAND;
	}

	private float BooleanToFloat(boolean value) {
		return value ? 1.0F : 0.0F;
	}

	private int BooleanToInt(boolean value) {
		return value ? 1 : 0;
	}

	/**
	 * Values from 0.5 upward are true, so 1.0 gives true and 0.0 gives false.
	 */
	private boolean FloatToBoolean(float value) {
		return value >= 0.5F;
	}

	protected CfIdt idtConst120 = new CfIdt();
	protected CfAnd andInit = new CfAnd();
	protected CfCompare1 compareInput21 = new CfCompare1();
	protected CfCompare1 compareParam0 = new CfCompare1();
	protected CfOr orGate = new CfOr();
	protected CfAnd andGate = new CfAnd();
	protected CfCompare1 compareInput23 = new CfCompare1();
	protected CfCompare1 compareInput23Input30 = new CfCompare1();
	protected CfIdt idtBool = new CfIdt();
	protected CfOr orGate2 = new CfOr();
	protected CfWindow window = new CfWindow();
	protected CfAnd andWindow = new CfAnd();
	protected CfOr orWindow = new CfOr();
	protected CfAnd andFinal = new CfAnd();
	protected CfCompare1 compareInput24 = new CfCompare1();
	protected CfDelay delay = new CfDelay();
	protected CfInputMultiplexer mux = new CfInputMultiplexer();
	protected CfAnd andOut = new CfAnd();

	/**
	 * idtBool must expose two outputs and andWindow three inputs, matching the indices Execute
	 * uses.
	 */
	public CmStart_B() {
		idtBool.configure(2);
		andWindow.configure(3);
	}

	/**
	 * Only the delay block is started.
	 */
	public void Start() {
		delay.Start();
	}


}
