/*
 * Reads the global register numbered by input 53 and splits its value into units, tens and
 * hundreds by repeated division, truncation and subtraction. It then returns the digit chosen by
 * input 2. Index 0 selects units, 1 selects tens and 2 selects hundreds.
 */
package cl.hvac.heating;

import cl.hvac.base.CfDivide;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfMultiply;
import cl.hvac.base.CfRdGlobalRegister;
import cl.hvac.base.CfSubtract;
import cl.hvac.base.CfTruncate;

public class CmRead_digit_Register {

	public CmRead_digit_Register() {
		muxDigitSelect.configure(4);
	}

	public void Start() {

	}

	void Execute() {
		// The register number is truncated toward zero, so 12.8 reads register 12.
		globalRegisterRead.inputRegister = FloatToInt(CmRead_digit_Register_input_53);
		globalRegisterRead.inputReset = false;
		globalRegisterRead.inputResetValue = 0.0f;
		globalRegisterRead.Execute();

		// Hundreds digit:
		divideHundred.inputA = globalRegisterRead.output;
		divideHundred.inputB = 100.0f;
		divideHundred.Execute();

		hundreds.input = divideHundred.output;
		// The hundreds part is not limited to one digit. 1234 gives 12.34, so hundreds is 12, the
		// remainder is 34, tens is 3 and units is 4.
		hundreds.Execute();

		hundredsTimes100.input[0] = hundreds.output;
		hundredsTimes100.input[1] = 100.0f;
		hundredsTimes100.Execute();

		// Remainder below hundred; 345 gives 3, 4, 5.
		belowHundred.input[0] = globalRegisterRead.output;
		belowHundred.input[1] = hundredsTimes100.output;
		belowHundred.Execute();

		// Tens digit:
		divideTen.inputA = belowHundred.output;
		divideTen.inputB = 10.0f;
		divideTen.Execute();

		tens.input = divideTen.output;
		tens.Execute();

		tensTimes10.input[0] = tens.output;
		tensTimes10.input[1] = 10.0f;
		tensTimes10.Execute();

		// Units digit:
		belowTen.input[0] = belowHundred.output;
		belowTen.input[1] = tensTimes10.output;
		belowTen.Execute();

		// Truncating again drops any fraction the register value carried, e.g. a remainder of 5.7
		// leaves units 5.
		units.input = belowTen.output;
		units.Execute();

		// Choose the digit by input 2:
		muxDigitSelect.inputSelect = FloatToInt(CmRead_digit_Register_input_2);
		muxDigitSelect.input[0] = units.output;
		muxDigitSelect.input[1] = tens.output;
		muxDigitSelect.input[2] = hundreds.output;
		muxDigitSelect.Execute();

		CmRead_digit_Register_output_31 = muxDigitSelect.output;
	}
	
	public float CmRead_digit_Register_input_2;
	public float CmRead_digit_Register_input_53;
	public float CmRead_digit_Register_output_31;
			
	private int FloatToInt(float value) {
		return (int) value;
	}

	protected CfRdGlobalRegister globalRegisterRead = new CfRdGlobalRegister();
	protected CfDivide divideHundred = new CfDivide();
	protected CfTruncate hundreds = new CfTruncate();
	protected CfSubtract belowHundred = new CfSubtract();
	protected CfDivide divideTen = new CfDivide();
	protected CfTruncate tens = new CfTruncate();
	protected CfSubtract belowTen = new CfSubtract();
	protected CfTruncate units = new CfTruncate();
	protected CfMultiply hundredsTimes100 = new CfMultiply();
	protected CfMultiply tensTimes10 = new CfMultiply();
	protected CfInputMultiplexer muxDigitSelect = new CfInputMultiplexer();
	
}
