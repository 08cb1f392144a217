/*
 * Picks one decimal position, chosen by input 1, out of the value held in global register 979.
 * Each call of Execute runs a fixed chain of read, subtract, power, divide and modulo blocks, and
 * each block's output feeds the next, so the steps must keep the order shown. Only output 19 is
 * written, and no environment parameters are read or set, so Execute takes no environment.
 */
package cl.hvac.heating;

import cl.hvac.base.CfDivide;
import cl.hvac.base.CfModulo;
import cl.hvac.base.CfPower;
import cl.hvac.base.CfRdGlobalRegister;
import cl.hvac.base.CfSubtract;

//
// Reads global register 979 and calculates:
//
//   result = mod(register(979) / 10^(input_1 - 1), 10)
//
// Outputs:
//   19 – Result.
//
public class Cmget979
{
	/* -----------------------------------------------------------------------
	 * Module inputs
	 * ----------------------------------------------------------------------- */
	public float Cmget979_input_1;	// Decimal position (1..n)

	/* -----------------------------------------------------------------------
	 * Module outputs
	 * ----------------------------------------------------------------------- */
	public float Cmget979_output_19;

	void Execute()
	{
		/* ----------------------------------------------------------------------------
		 * Read global register 979
		 * ---------------------------------------------------------------------------- */
		globalRegister.inputRegister    = 979;
		globalRegister.inputReset       = false;
		globalRegister.inputResetValue  = 0.0f;

		globalRegister.Execute();

		/* ----------------------------------------------------------------------------
		 * Adjusted exponent = input_1 - 1
		 * ---------------------------------------------------------------------------- */
		adjustedInput.input[0] = Cmget979_input_1;
		// Subtracting 1 makes input 1 = 1 address the ones place: exponent 0 gives a divisor of
		// 10^0 = 1, input 2 gives 10, and input 3 gives 100.
		adjustedInput.input[1] = 1.0f;

		adjustedInput.Execute();

		/* ----------------------------------------------------------------------------
		 * Power: 10^(input_1 - 1)
		 * ---------------------------------------------------------------------------- */
		powerOfTen.inputX = 10.0f;
		powerOfTen.inputY = adjustedInput.output;

		powerOfTen.Execute();

		/* ----------------------------------------------------------------------------
		 * Scaled value: reg979 / 10^(input_1 - 1)
		 * ---------------------------------------------------------------------------- */
		divided.inputA = globalRegister.output;
		// Nothing in this chain truncates, so any fraction the division leaves is passed on to the
		// modulo step and from there to output 19.
		divided.inputB = powerOfTen.output;

		divided.Execute();

		/* ----------------------------------------------------------------------------
		 * Final remainder: mod(scaled, 10)
		 * ---------------------------------------------------------------------------- */
		moduloResult.inputA = divided.output;
		moduloResult.inputB = 10.0f;

		moduloResult.Execute();

		// Output 19 changes only when Execute runs; between calls it keeps the previous result.
		Cmget979_output_19 = moduloResult.output;
	}

	/* ===========================
	 *  CF instances
	 * =========================== */

	protected CfRdGlobalRegister globalRegister = new CfRdGlobalRegister();
	protected CfSubtract         adjustedInput  = new CfSubtract(); // input_1 - 1
	protected CfPower            powerOfTen     = new CfPower();    // 10^(input_1 - 1)
	protected CfDivide           divided        = new CfDivide();   // reg979 / pow10
	protected CfModulo           moduloResult   = new CfModulo();   // scaled mod 10

	/* ===========================
	 *  Start
	 * =========================== */

	public void Start()
	{
		// No blocks need starting
	}
}
