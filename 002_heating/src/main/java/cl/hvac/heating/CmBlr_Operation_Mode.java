/*
 * Turns eight boolean flags into one mode number from 0 to 8 through a chain of eight two-way
 * multiplexers. Each stage passes the previous stage's value on when its flag is off and
 * substitutes its own constant when its flag is on. The result is the constant of the last active
 * flag in chain order, or 0 when no flag is set.
 */
package cl.hvac.heating;

import cl.hvac.base.CfInputMultiplexer;

public class CmBlr_Operation_Mode {
	protected CfInputMultiplexer mux1 = new CfInputMultiplexer();

	protected CfInputMultiplexer mux2 = new CfInputMultiplexer();

	protected CfInputMultiplexer mux3 = new CfInputMultiplexer();

	protected CfInputMultiplexer mux4 = new CfInputMultiplexer();

	protected CfInputMultiplexer mux5 = new CfInputMultiplexer();

	protected CfInputMultiplexer mux6 = new CfInputMultiplexer();

	protected CfInputMultiplexer mux7 = new CfInputMultiplexer();

	protected CfInputMultiplexer mux8 = new CfInputMultiplexer();

	public boolean CmBlr_Operation_Mode_input_1, CmBlr_Operation_Mode_input_2, CmBlr_Operation_Mode_input_3,
			CmBlr_Operation_Mode_input_5, CmBlr_Operation_Mode_input_4, CmBlr_Operation_Mode_input_6,
			CmBlr_Operation_Mode_input_7, CmBlr_Operation_Mode_input_8;

	public float CmBlr_Operation_Mode_output_9;

	public void Start() {
	}

	// Each later active input overrides the mode selected by the earlier ones
	void Execute() {
		mux1.inputSelect = BooleanToInt(this.CmBlr_Operation_Mode_input_1);
		mux1.input[0] = 0.0f;
		mux1.input[1] = 1.0f;
		mux1.Execute();

		mux2.inputSelect = BooleanToInt(this.CmBlr_Operation_Mode_input_2);
		mux2.input[0] = mux1.output;
		mux2.input[1] = 2.0f;
		mux2.Execute();

		mux3.inputSelect = BooleanToInt(this.CmBlr_Operation_Mode_input_3);
		mux3.input[0] = mux2.output;
		mux3.input[1] = 3.0f;
		mux3.Execute();

		// The chain order differs from the field-name order. Here input_5 supplies 4, and in mux5
		// input_4 supplies 5, so input_4 alone gives 5 and input_5 alone gives 4.
		mux4.inputSelect = BooleanToInt(this.CmBlr_Operation_Mode_input_5);
		mux4.input[0] = mux3.output;
		mux4.input[1] = 4.0f;
		mux4.Execute();

		mux5.inputSelect = BooleanToInt(this.CmBlr_Operation_Mode_input_4);
		mux5.input[0] = mux4.output;
		mux5.input[1] = 5.0f;
		mux5.Execute();

		mux6.inputSelect = BooleanToInt(this.CmBlr_Operation_Mode_input_6);
		mux6.input[0] = mux5.output;
		mux6.input[1] = 6.0f;
		mux6.Execute();

		mux7.inputSelect = BooleanToInt(this.CmBlr_Operation_Mode_input_7);
		mux7.input[0] = mux6.output;
		mux7.input[1] = 7.0f;
		mux7.Execute();

		// Example: with inputs 2 and 6 set, mux2 produces 2 and carries it to mux6, which replaces
		// it with 6; mux7 and mux8 then pass 6 through.
		mux8.inputSelect = BooleanToInt(this.CmBlr_Operation_Mode_input_8);
		mux8.input[0] = mux7.output;
		mux8.input[1] = 8.0f;
		mux8.Execute();

		this.CmBlr_Operation_Mode_output_9 = mux8.output;
	}

	private int BooleanToInt(boolean val) {
		return val ? 1 : 0;
	}
}
