/*
 * Drives output_3 and a group register bit from a delayed condition that is true when input_1 is
 * true and both input_2 and input_4 are false. The condition passes through CfDelay5, which takes
 * idxFirstRemanentRegister as its base. That register is overwritten with 150.0 at the start of
 * every Execute. The delayed result is fanned out through a two-output CfIdt. Start starts the
 * delay and the nested group-register block.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAnd;
import cl.hvac.base.CfDelay;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfOr;
import cl.hvac.base.CfSubtract;
import cl.hvac.base.IEnvironment;

public class CmValve_off {
	public boolean CmValve_off_input_1;
	public boolean CmValve_off_input_2;
	public boolean CmValve_off_input_4;
	public float CmValve_off_input_23;
	public float CmValve_off_input_24;

	public boolean CmValve_off_output_3;

	void Execute(IEnvironment envir, int idxFirstRemanentRegister) {
		// Rewrites 150.0 every cycle before CfDelay5 runs on the same register, so any other value
		// stored there is replaced first.
		CfIdt1.input = 150.0f;
		CfIdt1.Execute();
		envir.setParameter(idxFirstRemanentRegister, CfIdt1.output[0]);

		// The group register block receives input_23 minus 1 as its second argument.
		CfSubtract2.input[0] = this.CmValve_off_input_23;
		CfSubtract2.input[1] = 1.0f;
		CfSubtract2.Execute();

		CfOr3.input[0] = this.CmValve_off_input_2;
		CfOr3.input[1] = this.CmValve_off_input_4;
		CfOr3.Execute();

		// NOR is true only if input_2 and input_4 are both false. Example: input_1 true, input_2
		// false, input_4 false gives true.
		CfAnd4.input[0] = this.CmValve_off_input_1;
		CfAnd4.input[1] = CfOr3.outputNOR;
		CfAnd4.Execute();

		// The same signal goes to both delay inputs, and only outputDelayedA is used.
		CfDelay5.inputA = CfAnd4.outputAND;
		CfDelay5.inputB = CfAnd4.outputAND;
		CfDelay5.Execute(envir, idxFirstRemanentRegister);

		CfIdt6.input = BooleanToFloat(CfDelay5.outputDelayedA);
		CfIdt6.Execute();
		this.CmValve_off_output_3 = FloatToBoolean(CfIdt6.output[1]);

		// The fixed 1007 and false are passed as arguments, the bit value comes from the delayed
		// condition, and input_24 is passed through.
		Cm_Set_Group_Reg_Bit7.CmSet_Group_Reg_Bit_input_1 = 1007.0f;
		Cm_Set_Group_Reg_Bit7.CmSet_Group_Reg_Bit_input_2 = CfSubtract2.output;
		Cm_Set_Group_Reg_Bit7.CmSet_Group_Reg_Bit_input_3 = false;
		Cm_Set_Group_Reg_Bit7.CmSet_Group_Reg_Bit_input_4 = FloatToBoolean(CfIdt6.output[0]);
		Cm_Set_Group_Reg_Bit7.CmSet_Group_Reg_Bit_input_30 = this.CmValve_off_input_24;
		Cm_Set_Group_Reg_Bit7.Execute();
	}

	private float BooleanToFloat(boolean b) {
		return b ? 1.0f : 0.0f;
	}

	private boolean FloatToBoolean(float f) {
		return (f >= 0.5f);
	}

	protected CfIdt CfIdt1 = new CfIdt();

	protected CfSubtract CfSubtract2 = new CfSubtract();

	protected CfOr CfOr3 = new CfOr();

	protected CfAnd CfAnd4 = new CfAnd();

	protected CfDelay CfDelay5 = new CfDelay();

	protected CfIdt CfIdt6 = new CfIdt();

	protected CmSet_Group_Reg_Bit Cm_Set_Group_Reg_Bit7 = new CmSet_Group_Reg_Bit();

	public CmValve_off() {
		// Two outputs, because Execute reads output[0] and output[1].
		CfIdt6.configure(2);
	}

	public void Start() {
		CfDelay5.Start();
		Cm_Set_Group_Reg_Bit7.Start();
	}

}
