/*
 * Drives a refill-valve output from one boolean input. The input triggers a monoflop that sets a
 * JK flip-flop. The flip-flop is reset either by a monoflop-and-delay chain fed with the inverted
 * last input value, or by a copy of the first delay's output. The timed blocks use parameter bases
 * ix+1 and ix+3 to ix+5. Parameter ix is copied into ix+1 each cycle before the first delay runs
 * on that base.
 */
package cl.hvac.heating;

import cl.hvac.base.CfDelayOnOff;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfJkFlipFlop;
import cl.hvac.base.CfLastValue;
import cl.hvac.base.CfMonoflop;
import cl.hvac.base.CfNot;
import cl.hvac.base.CfOr;
import cl.hvac.base.IEnvironment;

public class CmRefillValveContol {

	public boolean CmRefillValveContol_input_1;

	public boolean CmRefillValveContol_output_2;

	public boolean CmRefillValveContol_output_4;

	public boolean CmRefillValveContol_output_32;

	public CmRefillValveContol() {
		// Both copy blocks have two outputs. Index 0 feeds further logic and index 1 drives a
		// boolean output.
		input5Move.configure(2);
		delayedMove.configure(2);
	}

	public void Start() {
		notStableDelayOnOff.Start();
		fillStartMonoflop.Start();
		lastInput.Start();
		fallMonoflop.Start();
		fallDelay.Start();
		fillFlipFlop.Start();
	}

	void Execute(
		IEnvironment parent,
		int ix) {

		// Initial move:
		input5Move.input = BooleanToFloat(CmRefillValveContol_input_1);

		input5Move.Execute();

		CmRefillValveContol_output_4 = FloatToBoolean(input5Move.output[1]);

		// Initial move:
		parametersMove.input = parent.getParameter(ix);

		parametersMove.Execute();

		parent.setParameter(ix + 1, parametersMove.output[0]);

		notStableDelayOnOff.input = FloatToBoolean(input5Move.output[0]);

		notStableDelayOnOff.Execute(parent, ix + 1);

		// Start of filling:
		fillStartMonoflop.input = input5Move.output[0];

		fillStartMonoflop.Execute(parent, ix + 3);

		// Detect the falling input:
		lastInput.input = input5Move.output[0];

		lastInput.Execute();

		// The stored last value, not the current input, is inverted here for the fall monoflop.
		inputNot.input = FloatToBoolean(lastInput.outputLast);

		inputNot.Execute();

		delayedMove.input = BooleanToFloat(notStableDelayOnOff.output);

		delayedMove.Execute();

		CmRefillValveContol_output_32 = FloatToBoolean(delayedMove.output[1]);

		fallMonoflop.input = BooleanToFloat(inputNot.output);

		fallMonoflop.Execute(parent, ix + 4);

		fallDelay.input = fallMonoflop.output;

		fallDelay.Execute(parent, ix + 5);

		// Reset of the fill valve:
		resetOr.input[0] = fallDelay.output;
		// Either source resets the flip-flop, and its clock input is held false.
		resetOr.input[1] = FloatToBoolean(delayedMove.output[0]);

		resetOr.Execute();

		fillFlipFlop.inputSet = fillStartMonoflop.output;
		fillFlipFlop.inputClock = false;
		fillFlipFlop.inputReset = resetOr.outputOR;

		fillFlipFlop.Execute();

		CmRefillValveContol_output_2 = fillFlipFlop.output;

	}

	private float BooleanToFloat(boolean value) {
		if (value) {
			return 1.0f;
		} else {
			return 0.0f;
		}
	}

	/**
	 * Values of 0.5 and above count as true, so the 1.0 and 0.0 from BooleanToFloat map back to
	 * true and false.
	 */
	private boolean FloatToBoolean(float value) {
		if (value >= 0.5f) {
			return true;
		} else {
			return false;
		}
	}

	protected CfIdt input5Move = new CfIdt();
	protected CfIdt parametersMove = new CfIdt();
	protected CfDelayOnOff notStableDelayOnOff = new CfDelayOnOff();
	protected CfMonoflop fillStartMonoflop = new CfMonoflop();
	protected CfLastValue lastInput = new CfLastValue();
	protected CfNot inputNot = new CfNot();
	protected CfIdt delayedMove = new CfIdt();
	protected CfMonoflop fallMonoflop = new CfMonoflop();
	protected CfDelayOnOff fallDelay = new CfDelayOnOff();
	protected CfOr resetOr = new CfOr();
	protected CfJkFlipFlop fillFlipFlop = new CfJkFlipFlop();
}
