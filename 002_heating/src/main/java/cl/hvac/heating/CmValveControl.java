/*
 * Combines three float inputs into a ramped float on output_4 and uses three boolean outputs to
 * mark which input matched the CfMinimum result. Each Execute call runs a fixed chain of blocks
 * held in fields, so block state such as the ramp's carries over from one call to the next. Start
 * starts the ramp. Environment parameters from idxFirstRemanentRegister upward are shared: offsets
 * 0 and 1 are read, offset 2 is written and then passed as the ramp's register base, and offset 4
 * is written and passed as the output multiplexer's base.
 */
package cl.hvac.heating;

import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfMinimum;
import cl.hvac.base.CfOutputMultiplexer;
import cl.hvac.base.CfValueRamp;
import cl.hvac.base.IEnvironment;

public class CmValveControl {
	public float CmValveControl_input_1;
	public float CmValveControl_input_2;
	public float CmValveControl_input_3;

	public float CmValveControl_output_4;
	public boolean CmValveControl_output_23;
	public boolean CmValveControl_output_24;
	public boolean CmValveControl_output_25;

	void Execute(IEnvironment envir, int idxFirstRemanentRegister) {
		CfMinimum1.input[0] = this.CmValveControl_input_1;
		CfMinimum1.input[1] = this.CmValveControl_input_2;
		CfMinimum1.input[2] = this.CmValveControl_input_3;
		CfMinimum1.Execute();

		// Runs before the ramp, whose register base is +2, so +2 already holds this cycle's copy
		// of +1 when the ramp executes.
		idt1.input = envir.getParameter(idxFirstRemanentRegister + 1);
		idt1.Execute();
		envir.setParameter(idxFirstRemanentRegister + 2, idt1.output[0]);

		// Writes the constant 1.0 to +4 every cycle, ahead of the output multiplexer that takes +4
		// as its base.
		CfIdt2.input = 1.0f;
		CfIdt2.Execute();
		envir.setParameter(idxFirstRemanentRegister + 4, CfIdt2.output[0]);

		CfValueRamp3.inputValue = CfMinimum1.output;
		CfValueRamp3.Execute(envir, idxFirstRemanentRegister + 2);

		// Each compare tests the CfMinimum result against one input; on ties several can report
		// equal, and the multiplexer chain below settles which one wins.
		CfCompare11.inputA = CfMinimum1.output;
		CfCompare11.inputB = this.CmValveControl_input_2;
		CfCompare11.Execute();

		CfCompare12.inputA = CfMinimum1.output;
		CfCompare12.inputB = this.CmValveControl_input_3;
		CfCompare12.Execute();

		CfCompare13.inputA = CfMinimum1.output;
		CfCompare13.inputB = this.CmValveControl_input_1;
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

		// If the ramped value is less than parameter +0, output_4 becomes 0.0; otherwise it is the
		// ramped value.
		CfInputMultiplexer6.inputSelect = BooleanToInt(CfCompare14.outputLess);
		CfInputMultiplexer6.input[0] = CfValueRamp3.output;
		CfInputMultiplexer6.input[1] = 0.0f;
		CfInputMultiplexer6.Execute();
		this.CmValveControl_output_4 = CfInputMultiplexer6.output;

		// Later multiplexers override earlier ones, so the index is 3 if input_3 matched, else 1
		// if input_1 matched, else 2 if input_2 matched, else 0. Example: inputs 5, 5, 7 give 5,
		// which equals input_1 and input_2, so 1 wins.
		CfInputMultiplexer7.inputSelect = BooleanToInt(CfCompare13.outputEqual);
		CfInputMultiplexer7.input[0] = CfInputMultiplexer5.output;
		CfInputMultiplexer7.input[1] = 1.0f;
		CfInputMultiplexer7.Execute();

		CfInputMultiplexer8.inputSelect = BooleanToInt(CfCompare12.outputEqual);
		CfInputMultiplexer8.input[0] = CfInputMultiplexer7.output;
		CfInputMultiplexer8.input[1] = 3.0f;
		CfInputMultiplexer8.Execute();

		// The cast truncates, and the chain only yields 0 to 3, which fit the four outputs
		// configured in the constructor.
		CfOutputMultiplexer9.inputSelect = FloatToInt(CfInputMultiplexer8.output);
		CfOutputMultiplexer9.inputValue = 1.0f;
		CfOutputMultiplexer9.Execute(envir, idxFirstRemanentRegister + 4);

		// A boolean output is written only when its slot is valid and otherwise keeps its last
		// value; slot 0 is never read.
		if (CfOutputMultiplexer9.outputValid[1]) {
			this.CmValveControl_output_23 = FloatToBoolean(CfOutputMultiplexer9.output[1]);
		}
		if (CfOutputMultiplexer9.outputValid[2]) {
			this.CmValveControl_output_24 = FloatToBoolean(CfOutputMultiplexer9.output[2]);
		}
		if (CfOutputMultiplexer9.outputValid[3]) {
			this.CmValveControl_output_25 = FloatToBoolean(CfOutputMultiplexer9.output[3]);
		}
	}

	private int BooleanToInt(boolean b) {
		return b ? 1 : 0;
	}

	private int FloatToInt(float f) {
		return (int) f;
	}

	private boolean FloatToBoolean(float f) {
		// Threshold at 0.5: 0.49 gives false, 0.5 gives true, NaN gives false.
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
	protected CfInputMultiplexer CfInputMultiplexer6 = new CfInputMultiplexer();
	protected CfInputMultiplexer CfInputMultiplexer7 = new CfInputMultiplexer();
	protected CfInputMultiplexer CfInputMultiplexer8 = new CfInputMultiplexer();

	protected CfOutputMultiplexer CfOutputMultiplexer9 = new CfOutputMultiplexer();

	public CmValveControl() {
		// The sizes match the indices used in Execute: three minimum inputs and output slots 0 to
		// 3.
		CfMinimum1.configure(3);
		CfOutputMultiplexer9.configure(4);
	}

	public void Start() {
		CfValueRamp3.Start();
	}

}
