/*
 * Computes a start decision on each Execute call from enables 1 and 5, a 1.8 to 3.2 window on
 * input 106, and boolean inputs 47 and 50. The OR of the window and enable paths becomes output 6
 * and also drives a delay block that works on parameter slot +0. Output 2 combines that OR with
 * branches built from input 47 and the delayed output 6. Output 4 reads output 2 before this call
 * assigns it, so the value it sees comes from the previous call.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfDelay;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfNot;
import cl.hvac.base.CfOr;
import cl.hvac.base.CfWindow;
import cl.hvac.base.IEnvironment;

public class CmStart_D {
	public boolean CmStart_D_input_1;
	public boolean CmStart_D_input_5;
	public boolean CmStart_D_input_47;
	public boolean CmStart_D_input_50;
	public float CmStart_D_input_106;
	public boolean CmStart_D_output_2;
	public boolean CmStart_D_output_4;
	public boolean CmStart_D_output_6;

	/**
	 * Slot +0 is written with 120 before delay.Execute receives +0 as its base, so any value left
	 * there is replaced on every call.
	 */
	void Execute(IEnvironment env, int __parameters) {
		idtConst120.input = 120.0F;
		idtConst120.Execute();
		env.setParameter((__parameters + 0), idtConst120.output[0]);
		window.inputValue = CmStart_D_input_106;
		window.inputMinimum = 1.8F;
		window.inputMaximum = 3.2F;
		window.Execute();
		// This window AND has two terms: input 106 in band and input 5.
		andWindow.input[0] = window.output;
		andWindow.input[1] = CmStart_D_input_5;
		andWindow.Execute();
		andInputs.input[0] = CmStart_D_input_1;
		andInputs.input[1] = CmStart_D_input_5;
		andInputs.Execute();
		orGate.input[0] = andWindow.outputAND;
		orGate.input[1] = andInputs.outputAND;
		orGate.Execute();
		// idtOr output[0] becomes output 6, and output[1] is one of the three terms of andOut.
		idtOr.input = BooleanToFloat(orGate.outputOR);
		idtOr.Execute();
		CmStart_D_output_6 = FloatToBoolean(idtOr.output[0]);
		compareInput50.inputA = BooleanToFloat(CmStart_D_input_50);
		compareInput50.inputB = 999.0F;
		compareInput50.Execute();
		// Index 1 carries output 2 as last assigned. On the first call that is the field default
		// false, because output 2 is only set at the end of Execute.
		mux.inputSelect = BooleanToInt(compareInput50.outputEqual);
		mux.input[0] = BooleanToFloat(CmStart_D_input_50);
		mux.input[1] = BooleanToFloat(CmStart_D_output_2);
		mux.Execute();
		// andOut needs the OR path, both enables, and the mux value read with the 0.5 threshold.
		andOut.input[0] = FloatToBoolean(idtOr.output[1]);
		andOut.input[1] = andInputs.outputAND;
		andOut.input[2] = FloatToBoolean(mux.output);
		andOut.Execute();
		CmStart_D_output_4 = andOut.outputAND;
		// Output 6, set earlier in this call, drives both delay inputs, and only outputDelayedA is
		// read.
		delay.inputA = CmStart_D_output_6;
		delay.inputB = CmStart_D_output_6;
		delay.Execute(env, (__parameters + 0));
		// Input 47, as 1.0 or 0.0, is compared with 999. The Equal result gates the delayed path,
		// and its inverse gates input 47 directly.
		compareInput47.inputA = BooleanToFloat(CmStart_D_input_47);
		compareInput47.inputB = 999.0F;
		compareInput47.Execute();
		andDelay.input[0] = delay.outputDelayedA;
		andDelay.input[1] = compareInput47.outputEqual;
		andDelay.Execute();
		notGate.input = compareInput47.outputEqual;
		notGate.Execute();
		andNot.input[0] = CmStart_D_input_47;
		andNot.input[1] = notGate.output;
		andNot.Execute();
		orGate2.input[0] = andDelay.outputAND;
		orGate2.input[1] = andNot.outputAND;
		orGate2.Execute();
		// Output 2 needs the enable or window path plus one of the two input-47 branches.
		andFinal.input[0] = orGate.outputOR;
		andFinal.input[1] = orGate2.outputOR;
		andFinal.Execute();
		CmStart_D_output_2 = andFinal.outputAND;
	}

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

	protected CfIdt idtConst120 = new CfIdt();
	protected CfWindow window = new CfWindow();
	protected CfAnd andWindow = new CfAnd();
	protected CfAnd andInputs = new CfAnd();
	protected CfOr orGate = new CfOr();
	protected CfIdt idtOr = new CfIdt();
	protected CfCompare1 compareInput50 = new CfCompare1();
	protected CfInputMultiplexer mux = new CfInputMultiplexer();
	protected CfAnd andOut = new CfAnd();
	protected CfDelay delay = new CfDelay();
	protected CfCompare1 compareInput47 = new CfCompare1();
	protected CfAnd andDelay = new CfAnd();
	protected CfNot notGate = new CfNot();
	protected CfAnd andNot = new CfAnd();
	protected CfOr orGate2 = new CfOr();
	protected CfAnd andFinal = new CfAnd();

	/**
	 * idtOr is read at output[0] and output[1] and andOut is fed three inputs. andWindow is not
	 * configured and is fed input[0] and input[1].
	 */
	public CmStart_D() {
		idtOr.configure(2);
		andOut.configure(3);
	}

	/**
	 * Only the delay block is started.
	 */
	public void Start() {
		delay.Start();
	}


}
