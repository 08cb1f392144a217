/*
 * Reads one global register chosen from a base number and input 2, and reports both the chosen
 * register number and its value, except that the value reads as zero when input 2 is zero. Input
 * 2, truncated, selects between the base number and the numbers one and two below it. The read
 * value passes to output 31 only when input 2 is not zero.
 */
package cl.hvac.heating;

import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfRdGlobalRegister;
import cl.hvac.base.CfSubtract;

public class CmRead_Group_Register {

	public CmRead_Group_Register() {
		registerSelect.configure(5);
	}

	public void Start() {

	}

	void Execute() {
		// Register numbers below the base register:
		minusOne.input[0] = CmRead_Group_Register_input_53;
		minusOne.input[1] = 1.0f;
		minusOne.Execute();

		minusTwo.input[0] = minusOne.output;
		minusTwo.input[1] = 1.0f;
		minusTwo.Execute();

		// Choose the register number by input 2:
		registerSelect.inputSelect = FloatToInt(CmRead_Group_Register_input_2);
		// Indexes 0 and 1 both select the base number, so input 2 of 0 or 1 reads register input
		// 53. With input 53 = 1000, input 2 = 3 reads register 998.
		registerSelect.input[0] = CmRead_Group_Register_input_53;
		registerSelect.input[1] = CmRead_Group_Register_input_53;
		registerSelect.input[2] = minusOne.output;
		registerSelect.input[3] = minusTwo.output;
		registerSelect.Execute();

		registerRead.inputRegister = FloatToInt(registerSelect.output);
		registerRead.inputReset = false;
		registerRead.inputResetValue = 0.0f;
		// The register is read even when input 2 is zero; only the value chosen for output 31
		// changes.
		registerRead.Execute();

		registerNumberCopy.input = registerSelect.output;
		registerNumberCopy.Execute();

		CmRead_Group_Register_output_61 = registerNumberCopy.output[0];

		// Output zero when input 2 is zero:
		isZero.inputA = CmRead_Group_Register_input_2;
		isZero.inputB = 0.0f;
		isZero.Execute();

		// A true comparison maps to index 1, which outputs 0.0; otherwise index 0 passes the read
		// value.
		outputSelect.inputSelect = BooleanToInt(isZero.outputEqual);
		outputSelect.input[0] = registerRead.output;
		outputSelect.input[1] = 0.0f;
		outputSelect.Execute();

		CmRead_Group_Register_output_31 = outputSelect.output;
	}
	
	public float CmRead_Group_Register_input_2;
	public float CmRead_Group_Register_input_53;
	public float CmRead_Group_Register_output_31;
	public float CmRead_Group_Register_output_61;
	
	private int BooleanToInt(boolean value) {
		if (value) {
			return 1;
		} else {
			return 0;
		}
	}
			
	private int FloatToInt(float value) {
		return (int) value;
	}

	protected CfSubtract minusOne = new CfSubtract();
	protected CfSubtract minusTwo = new CfSubtract();
	protected CfInputMultiplexer registerSelect = new CfInputMultiplexer();
	protected CfRdGlobalRegister registerRead = new CfRdGlobalRegister();
	protected CfIdt registerNumberCopy = new CfIdt();
	protected CfCompare1 isZero = new CfCompare1();
	protected CfInputMultiplexer outputSelect = new CfInputMultiplexer();
	
}
