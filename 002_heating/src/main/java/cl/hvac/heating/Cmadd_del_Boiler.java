/*
 * Computes output_2 and output_29 from two global registers, 971 and 970, and two group-register
 * helper blocks, all read on every call. Four conditions are ANDed; a true result sets output_29
 * and replaces output_2 with -1. Otherwise output_2 is the group register value, or -1 when
 * input_48 is true. Start starts both nested helpers.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfNot;
import cl.hvac.base.CfRdGlobalRegister;

public class Cmadd_del_Boiler {
	public float Cmadd_del_Boiler_input_1;
	public float Cmadd_del_Boiler_input_13;
	public boolean Cmadd_del_Boiler_input_48;

	public float Cmadd_del_Boiler_output_2;
	public boolean Cmadd_del_Boiler_output_29;

	void Execute() {
		// Both global reads use fixed register numbers with reset off.
		CfRdGlobalRegister2.inputRegister = 971;
		CfRdGlobalRegister2.inputReset = false;
		CfRdGlobalRegister2.inputResetValue = 0.0f;
		CfRdGlobalRegister2.Execute();

		CfRdGlobalRegister3.inputRegister = 970;
		CfRdGlobalRegister3.inputReset = false;
		CfRdGlobalRegister3.inputResetValue = 0.0f;
		CfRdGlobalRegister3.Execute();

		// Both helpers receive input_1 with different fixed ids, 1012 for the read and 1007 for
		// the bit count.
		Cm_Read_Group_Register4.CmRead_Group_Register_input_2 = this.Cmadd_del_Boiler_input_1;
		Cm_Read_Group_Register4.CmRead_Group_Register_input_53 = 1012.0f;
		Cm_Read_Group_Register4.Execute();

		Cmcount_bit_Group_Register5.CmCount_bit_Group_Register_input_2 = this.Cmadd_del_Boiler_input_1;
		Cmcount_bit_Group_Register5.CmCount_bit_Group_Register_input_53 = 1007.0f;
		Cmcount_bit_Group_Register5.Execute();

		// Condition one: input_13 must be greater than register 971's value.
		CfCompare16.inputA = this.Cmadd_del_Boiler_input_13;
		CfCompare16.inputB = CfRdGlobalRegister2.output;
		CfCompare16.Execute();

		// Condition two: register 970's value must be below 0.5, which makes the NOT true.
		CfNot7.input = FloatToBoolean(CfRdGlobalRegister3.output);
		CfNot7.Execute();

		// input_48 true forces -1 here, so condition three (greater than 0) fails and the AND is
		// false.
		CfInputMultiplexer8.inputSelect = BooleanToInt(this.Cmadd_del_Boiler_input_48);
		CfInputMultiplexer8.input[0] = Cm_Read_Group_Register4.CmRead_Group_Register_output_31;
		CfInputMultiplexer8.input[1] = -1.0f;
		CfInputMultiplexer8.Execute();

		CfCompare19.inputA = CfInputMultiplexer8.output;
		CfCompare19.inputB = 0.0f;
		CfCompare19.Execute();

		// Condition four: input_13 must equal the bit count from the count helper.
		CfCompare110.inputA = this.Cmadd_del_Boiler_input_13;
		CfCompare110.inputB = Cmcount_bit_Group_Register5.CmCount_bit_Group_Register_output_31;
		CfCompare110.Execute();

		// All four must hold. Example: input_13 2, register 971 1, register 970 0, read value 5,
		// bit count 2 gives true, so output_2 becomes -1 and output_29 true.
		CfAnd11.input[0] = CfCompare16.outputGreater;
		CfAnd11.input[1] = CfNot7.output;
		CfAnd11.input[2] = CfCompare19.outputGreater;
		CfAnd11.input[3] = CfCompare110.outputEqual;
		CfAnd11.Execute();

		CfIdt12.input = BooleanToFloat(CfAnd11.outputAND);
		CfIdt12.Execute();

		// When the AND is false, the value from CfInputMultiplexer8 passes through, either the
		// read value or -1 from input_48.
		CfInputMultiplexer13.inputSelect = BooleanToInt(CfAnd11.outputAND);
		CfInputMultiplexer13.input[0] = CfInputMultiplexer8.output;
		CfInputMultiplexer13.input[1] = -1.0f;
		CfInputMultiplexer13.Execute();

		this.Cmadd_del_Boiler_output_2 = CfInputMultiplexer13.output;
		this.Cmadd_del_Boiler_output_29 = FloatToBoolean(CfIdt12.output[0]);
	}

	private float BooleanToFloat(boolean b) {
		return b ? 1.0f : 0.0f;
	}

	private int BooleanToInt(boolean b) {
		return b ? 1 : 0;
	}

	private boolean FloatToBoolean(float f) {
		return (f >= 0.5f);
	}

	protected CfRdGlobalRegister CfRdGlobalRegister2 = new CfRdGlobalRegister();

	protected CfRdGlobalRegister CfRdGlobalRegister3 = new CfRdGlobalRegister();

	protected CmRead_Group_Register Cm_Read_Group_Register4 = new CmRead_Group_Register();

	protected CmCount_bit_Group_Register Cmcount_bit_Group_Register5 = new CmCount_bit_Group_Register();

	protected CfCompare1 CfCompare16 = new CfCompare1();

	protected CfNot CfNot7 = new CfNot();

	protected CfInputMultiplexer CfInputMultiplexer8 = new CfInputMultiplexer();

	protected CfCompare1 CfCompare19 = new CfCompare1();

	protected CfCompare1 CfCompare110 = new CfCompare1();

	protected CfAnd CfAnd11 = new CfAnd();

	protected CfIdt CfIdt12 = new CfIdt();

	protected CfInputMultiplexer CfInputMultiplexer13 = new CfInputMultiplexer();

	public Cmadd_del_Boiler() {
		// Four AND inputs, matching the four conditions.
		CfAnd11.configure(4);
	}

	public void Start() {
		Cm_Read_Group_Register4.Start();
		Cmcount_bit_Group_Register5.Start();
	}

}
