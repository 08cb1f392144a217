/*
 * Writes input_3 to a global register whose number comes from input_2 and a selector, input_1.
 * Selector 0 or 1 uses input_2 as it is, 2 uses input_2 minus 1, and 3 uses input_2 minus 2. The
 * float result is truncated to an int register number. The write is enabled on every call with
 * mode 0, and Start does nothing.
 */
package cl.hvac.heating;

import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfSubtract;
import cl.hvac.base.CfWrGlobalRegister;

public class CmWrite_Group_Register_wo_reset {
	public float CmWrite_Group_Register_wo_reset_input_1;
	public float CmWrite_Group_Register_wo_reset_input_2;
	public float CmWrite_Group_Register_wo_reset_input_3;

	void Execute() {
		CfSubtract6.input[0] = this.CmWrite_Group_Register_wo_reset_input_2;
		CfSubtract6.input[1] = 1.0f;
		CfSubtract6.Execute();

		// Chains off the first subtraction, giving input_2 minus 2 for selector 3.
		CfSubtract7.input[0] = CfSubtract6.output;
		CfSubtract7.input[1] = 1.0f;
		CfSubtract7.Execute();

		// The selector is truncated. Example: input_1 3.7 becomes 3, so with input_2 at 10 the
		// register number is 10 - 1 - 1 = 8.
		CfInputMultiplexer8.inputSelect = FloatToInt(this.CmWrite_Group_Register_wo_reset_input_1);
		CfInputMultiplexer8.input[0] = this.CmWrite_Group_Register_wo_reset_input_2;
		CfInputMultiplexer8.input[1] = this.CmWrite_Group_Register_wo_reset_input_2;
		CfInputMultiplexer8.input[2] = CfSubtract6.output;
		CfInputMultiplexer8.input[3] = CfSubtract7.output;
		CfInputMultiplexer8.Execute();

		CfWrGlobalRegister9.inputValue = this.CmWrite_Group_Register_wo_reset_input_3;
		// The cast truncates toward zero, so 8.9 becomes register 8.
		CfWrGlobalRegister9.inputRegister = FloatToInt(CfInputMultiplexer8.output);
		CfWrGlobalRegister9.inputEnable = true;
		CfWrGlobalRegister9.inputMode = 0;
		CfWrGlobalRegister9.Execute();
	}

	private int FloatToInt(float f) {
		return (int) f;
	}

	protected CfSubtract CfSubtract6 = new CfSubtract();

	protected CfSubtract CfSubtract7 = new CfSubtract();

	protected CfInputMultiplexer CfInputMultiplexer8 = new CfInputMultiplexer();

	protected CfWrGlobalRegister CfWrGlobalRegister9 = new CfWrGlobalRegister();

	public CmWrite_Group_Register_wo_reset() {
		CfInputMultiplexer8.configure(5);
	}

	public void Start() {

	}

}
