/*
 * Reduces eight boolean inputs to one float. Inputs 1 to 4 and inputs 5 to 8 form two groups, and
 * each group passes through an identical gate network that yields a code from 1 to 4. The two
 * codes go to a CmBlockSum, and its result becomes CmBlocking_output_9. Execute must run each gate
 * after its inputs are written, because later gates and multiplexers read outputs computed earlier
 * in the same call. Start only forwards to the CmBlockSum, and the constructor sizes the gates
 * that take three inputs.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAnd;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfOr;

public class CmBlocking {
	protected CfOr orGate1 = new CfOr();

	protected CfAnd andGate2 = new CfAnd();

	protected CfOr orGate3 = new CfOr();

	protected CfAnd andGate4 = new CfAnd();

	protected CfOr orGate5 = new CfOr();

	protected CfOr orGate6 = new CfOr();

	protected CfAnd andGate7 = new CfAnd();

	protected CfOr orGate8 = new CfOr();

	protected CfAnd andGate9 = new CfAnd();

	protected CfOr orGate10 = new CfOr();

	protected CfAnd andGate11 = new CfAnd();

	protected CfOr orGate12 = new CfOr();

	protected CfAnd andGate13 = new CfAnd();

	protected CfOr orGate14 = new CfOr();

	protected CfOr orGate15 = new CfOr();

	protected CfAnd andGate16 = new CfAnd();

	protected CfOr orGate17 = new CfOr();

	protected CfAnd andGate18 = new CfAnd();

	protected CfInputMultiplexer mux1 = new CfInputMultiplexer();

	protected CfInputMultiplexer mux2 = new CfInputMultiplexer();

	protected CfInputMultiplexer mux3 = new CfInputMultiplexer();

	protected CfInputMultiplexer mux4 = new CfInputMultiplexer();

	protected CfInputMultiplexer mux5 = new CfInputMultiplexer();

	protected CfInputMultiplexer mux6 = new CfInputMultiplexer();

	protected CmBlockSum blockSum = new CmBlockSum();

	/**
	 * Group one is inputs 1 to 4 and group two is inputs 5 to 8. In the second network, input 5
	 * plays the role of input 1, input 6 of input 2, input 7 of input 3 and input 8 of input 4.
	 */
	public boolean CmBlocking_input_1, CmBlocking_input_2, CmBlocking_input_3, CmBlocking_input_4,
			CmBlocking_input_5, CmBlocking_input_6, CmBlocking_input_7, CmBlocking_input_8;

	public float CmBlocking_output_9;

	public void Start() {
		blockSum.Start();
	}

	void Execute() {
		orGate1.input[0] = this.CmBlocking_input_4;
		orGate1.input[1] = this.CmBlocking_input_2;
		orGate1.Execute();

		// andGate2 is true when inputs 3 and 1 are both set while inputs 4 and 2 are clear. For
		// example, inputs 1 and 3 on by themselves give true, which reaches orGate5 and drives
		// mux1 to 4.
		andGate2.input[0] = this.CmBlocking_input_3;
		andGate2.input[1] = this.CmBlocking_input_1;
		andGate2.input[2] = orGate1.outputNOR;
		andGate2.Execute();

		orGate3.input[0] = this.CmBlocking_input_3;
		orGate3.input[1] = this.CmBlocking_input_2;
		orGate3.Execute();

		andGate4.input[0] = this.CmBlocking_input_4;
		andGate4.input[1] = this.CmBlocking_input_2;
		andGate4.input[2] = orGate3.outputNOR;
		andGate4.Execute();

		orGate5.input[0] = andGate2.outputAND;
		orGate5.input[1] = andGate4.outputAND;
		orGate5.Execute();

		orGate6.input[0] = this.CmBlocking_input_4;
		orGate6.input[1] = this.CmBlocking_input_2;
		orGate6.input[2] = this.CmBlocking_input_1;
		orGate6.Execute();

		// True only when input 3 is the one active input of its group, since orGate6 covers the
		// other three; this selects 2 in mux3.
		andGate7.input[0] = this.CmBlocking_input_3;
		andGate7.input[1] = orGate6.outputNOR;
		andGate7.Execute();

		orGate8.input[0] = this.CmBlocking_input_2;
		orGate8.input[1] = this.CmBlocking_input_3;
		orGate8.input[2] = this.CmBlocking_input_1;
		orGate8.Execute();

		// True only when input 4 is the one active input of its group; this selects 3 in mux2.
		andGate9.input[0] = this.CmBlocking_input_4;
		andGate9.input[1] = orGate8.outputNOR;
		andGate9.Execute();

		orGate10.input[0] = this.CmBlocking_input_8;
		orGate10.input[1] = this.CmBlocking_input_6;
		orGate10.Execute();

		// The second group mirrors andGate2: it needs inputs 7 and 5 set while inputs 8 and 6 are
		// clear.
		andGate11.input[0] = this.CmBlocking_input_7;
		andGate11.input[1] = this.CmBlocking_input_5;
		andGate11.input[2] = orGate10.outputNOR;
		andGate11.Execute();

		orGate12.input[0] = this.CmBlocking_input_7;
		orGate12.input[1] = this.CmBlocking_input_6;
		orGate12.Execute();

		andGate13.input[0] = this.CmBlocking_input_8;
		andGate13.input[1] = this.CmBlocking_input_6;
		andGate13.input[2] = orGate12.outputNOR;
		andGate13.Execute();

		orGate14.input[0] = andGate11.outputAND;
		orGate14.input[1] = andGate13.outputAND;
		orGate14.Execute();

		orGate15.input[0] = this.CmBlocking_input_8;
		orGate15.input[1] = this.CmBlocking_input_6;
		orGate15.input[2] = this.CmBlocking_input_5;
		orGate15.Execute();

		andGate16.input[0] = this.CmBlocking_input_7;
		andGate16.input[1] = orGate15.outputNOR;
		andGate16.Execute();

		orGate17.input[0] = this.CmBlocking_input_6;
		orGate17.input[1] = this.CmBlocking_input_7;
		orGate17.input[2] = this.CmBlocking_input_5;
		orGate17.Execute();

		andGate18.input[0] = this.CmBlocking_input_8;
		andGate18.input[1] = orGate17.outputNOR;
		andGate18.Execute();

		// Blocking code (1..4) for the first input group
		mux3.inputSelect = BooleanToInt(andGate7.outputAND);
		mux3.input[0] = 1.0f;
		mux3.input[1] = 2.0f;
		mux3.Execute();

		mux2.inputSelect = BooleanToInt(andGate9.outputAND);
		mux2.input[0] = mux3.output;
		mux2.input[1] = 3.0f;
		mux2.Execute();

		// mux1 is applied last, so the orGate5 case overrides the others. The code is 4 if orGate5
		// is true, else 3 if andGate9 is true, else 2 if andGate7 is true, else 1, which also
		// covers all four inputs being off.
		mux1.inputSelect = BooleanToInt(orGate5.outputOR);
		mux1.input[0] = mux2.output;
		mux1.input[1] = 4.0f;
		mux1.Execute();

		// Blocking code (1..4) for the second input group
		mux4.inputSelect = BooleanToInt(andGate16.outputAND);
		mux4.input[0] = 1.0f;
		mux4.input[1] = 2.0f;
		mux4.Execute();

		mux5.inputSelect = BooleanToInt(andGate18.outputAND);
		mux5.input[0] = mux4.output;
		mux5.input[1] = 3.0f;
		mux5.Execute();

		mux6.inputSelect = BooleanToInt(orGate14.outputOR);
		mux6.input[0] = mux5.output;
		mux6.input[1] = 4.0f;
		mux6.Execute();

		// Only the two group codes are passed in; the third blockSum input is held at 0 on every
		// call.
		blockSum.CmBlockSum_input_1 = mux1.output;
		blockSum.CmBlockSum_input_2 = mux6.output;
		blockSum.CmBlockSum_input_40 = 0.0f;
		blockSum.Execute();

		this.CmBlocking_output_9 = blockSum.CmBlockSum_output_3;
	}

	/**
	 * Only the gates that receive a third input are configured for three; the two-input gates keep
	 * their constructed size. A gate given a further input would need its size raised here as
	 * well.
	 */
	public CmBlocking() {
		andGate2.configure(3);
		andGate4.configure(3);
		orGate6.configure(3);
		orGate8.configure(3);
		andGate11.configure(3);
		andGate13.configure(3);
		orGate15.configure(3);
		orGate17.configure(3);
	}

	/**
	 * Turns a gate result into a multiplexer select index: false picks input[0] and true picks
	 * input[1].
	 */
	private int BooleanToInt(boolean val) {
		return val ? 1 : 0;
	}
}
