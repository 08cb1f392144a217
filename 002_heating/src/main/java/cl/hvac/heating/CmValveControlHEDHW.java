/*
 * Combines three float inputs into a ramped float on output_4 and marks on three boolean outputs
 * which input matched the CfMinimum result. It also runs the ramped value through a hysteresis
 * with a fixed setpoint of 3.0, and that result goes to output_68. Blocks are fields, so their
 * state carries across Execute calls, and Start starts both the ramp and the hysteresis.
 * Environment parameters from idxFirstRemanentRegister are shared: offsets 0 and 1 are read,
 * offset 2 is written and then used as the ramp's base, offset 4 is the hysteresis base, and
 * offset 5 is written and used as the output multiplexer's base.
 */
package cl.hvac.heating;

import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfHysteresis;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfMinimum;
import cl.hvac.base.CfOutputMultiplexer;
import cl.hvac.base.CfValueRamp;
import cl.hvac.base.IEnvironment;

public class CmValveControlHEDHW {
	public float CmValveControlHEDHW_input_1;
	public float CmValveControlHEDHW_input_2;
	public float CmValveControlHEDHW_input_3;

	public float CmValveControlHEDHW_output_4;
	public boolean CmValveControlHEDHW_output_68;
	public boolean CmValveControlHEDHW_output_23;
	public boolean CmValveControlHEDHW_output_24;
	public boolean CmValveControlHEDHW_output_25;

	void Execute(IEnvironment envir, int idxFirstRemanentRegister) {
		CfMinimum1.input[0] = this.CmValveControlHEDHW_input_1;
		CfMinimum1.input[1] = this.CmValveControlHEDHW_input_2;
		CfMinimum1.input[2] = this.CmValveControlHEDHW_input_3;
		CfMinimum1.Execute();

		// Copies parameter +1 into +2 before the ramp runs with base +2, so the ramp executes with
		// this cycle's copy already in place.
		idt1.input = envir.getParameter(idxFirstRemanentRegister + 1);
		idt1.Execute();
		envir.setParameter(idxFirstRemanentRegister + 2, idt1.output[0]);

		// Writes 1.0 to +5 every cycle, ahead of the output multiplexer that takes +5 as its base.
		CfIdt2.input = 1.0f;
		CfIdt2.Execute();
		envir.setParameter(idxFirstRemanentRegister + 5, CfIdt2.output[0]);

		CfValueRamp3.inputValue = CfMinimum1.output;
		CfValueRamp3.Execute(envir, idxFirstRemanentRegister + 2);

		// Each compare tests the CfMinimum result against one input; ties can make several equal,
		// and the multiplexer chain below decides.
		CfCompare11.inputA = CfMinimum1.output;
		CfCompare11.inputB = this.CmValveControlHEDHW_input_2;
		CfCompare11.Execute();

		CfCompare12.inputA = CfMinimum1.output;
		CfCompare12.inputB = this.CmValveControlHEDHW_input_3;
		CfCompare12.Execute();

		CfCompare13.inputA = CfMinimum1.output;
		CfCompare13.inputB = this.CmValveControlHEDHW_input_1;
		CfCompare13.Execute();

		// Tests the ramped value against parameter +0; outputLess drives the zero override of
		// output_4.
		CfCompare14.inputA = CfValueRamp3.output;
		CfCompare14.inputB = envir
				.getParameter(idxFirstRemanentRegister);
		CfCompare14.Execute();

		CfInputMultiplexer5.inputSelect = BooleanToInt(CfCompare11.outputEqual);
		CfInputMultiplexer5.input[0] = 0.0f;
		CfInputMultiplexer5.input[1] = 2.0f;
		CfInputMultiplexer5.Execute();

		// Takes the ramped value as X with 3.0 as W and keeps its own state from offset +4, so
		// output_68 follows the ramp and not the raw minimum.
		CfHysteresis6.inputX = CfValueRamp3.output;
		CfHysteresis6.inputW = 3.0f;
		CfHysteresis6.Execute(envir, idxFirstRemanentRegister + 4);
		this.CmValveControlHEDHW_output_68 = CfHysteresis6.output1;

		// If the ramped value is less than parameter +0, output_4 is 0.0; otherwise it is the
		// ramped value.
		CfInputMultiplexer7.inputSelect = BooleanToInt(CfCompare14.outputLess);
		CfInputMultiplexer7.input[0] = CfValueRamp3.output;
		CfInputMultiplexer7.input[1] = 0.0f;
		CfInputMultiplexer7.Execute();
		this.CmValveControlHEDHW_output_4 = CfInputMultiplexer7.output;

		// Later multiplexers override earlier ones: 3 if input_3 matched, else 1 if input_1
		// matched, else 2 if input_2 matched, else 0. Example: inputs 4, 9, 4 give 4, which equals
		// input_1 and input_3, so 3 wins.
		CfInputMultiplexer8.inputSelect = BooleanToInt(CfCompare13.outputEqual);
		CfInputMultiplexer8.input[0] = CfInputMultiplexer5.output;
		CfInputMultiplexer8.input[1] = 1.0f;
		CfInputMultiplexer8.Execute();

		CfInputMultiplexer9.inputSelect = BooleanToInt(CfCompare12.outputEqual);
		CfInputMultiplexer9.input[0] = CfInputMultiplexer8.output;
		CfInputMultiplexer9.input[1] = 3.0f;
		CfInputMultiplexer9.Execute();

		// The cast truncates, and the chain only yields 0 to 3, which fit the four configured
		// outputs.
		CfOutputMultiplexer10.inputSelect = FloatToInt(CfInputMultiplexer9.output);
		CfOutputMultiplexer10.inputValue = 1.0f;
		CfOutputMultiplexer10.Execute(envir, idxFirstRemanentRegister + 5);

		// Each boolean output is written only when its slot is valid and otherwise keeps its last
		// value; slot 0 is ignored.
		if (CfOutputMultiplexer10.outputValid[1]) {
			this.CmValveControlHEDHW_output_23 = FloatToBoolean(CfOutputMultiplexer10.output[1]);
		}
		if (CfOutputMultiplexer10.outputValid[2]) {
			this.CmValveControlHEDHW_output_24 = FloatToBoolean(CfOutputMultiplexer10.output[2]);
		}
		if (CfOutputMultiplexer10.outputValid[3]) {
			this.CmValveControlHEDHW_output_25 = FloatToBoolean(CfOutputMultiplexer10.output[3]);
		}
	}

	private int BooleanToInt(boolean b) {
		return b ? 1 : 0;
	}

	private int FloatToInt(float f) {
		return (int) f;
	}

	/**
	 * Threshold at 0.5: 0.5 gives true, 0.49 and NaN give false.
	 */
	private boolean FloatToBoolean(float f) {
		return (f >= 0.5f);
	}

	protected CfMinimum CfMinimum1 = new CfMinimum();
	protected CfIdt idt1 = new CfIdt();

	protected CfIdt CfIdt2 = new CfIdt();

	protected CfValueRamp CfValueRamp3 = new CfValueRamp();

	protected CfCompare1 CfCompare11 = new CfCompare1();
	protected CfCompare1 CfCompare12 = new CfCompare1();
	protected CfCompare1 CfCompare13 = new CfCompare1();
	protected CfCompare1 CfCompare14 = new CfCompare1();

	protected CfInputMultiplexer CfInputMultiplexer5 = new CfInputMultiplexer();
	protected CfHysteresis CfHysteresis6 = new CfHysteresis();

	protected CfInputMultiplexer CfInputMultiplexer7 = new CfInputMultiplexer();
	protected CfInputMultiplexer CfInputMultiplexer8 = new CfInputMultiplexer();
	protected CfInputMultiplexer CfInputMultiplexer9 = new CfInputMultiplexer();

	protected CfOutputMultiplexer CfOutputMultiplexer10 = new CfOutputMultiplexer();

	public CmValveControlHEDHW() {
		// Three minimum inputs and four output slots, matching the indices used in Execute.
		CfMinimum1.configure(3);
		CfOutputMultiplexer10.configure(4);
	}

	public void Start() {
		CfValueRamp3.Start();
		CfHysteresis6.Start();
	}

}
