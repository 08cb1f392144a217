package cl.hvac.heating;

import cl.hvac.base.CfBitNot;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfSplit;
import cl.hvac.base.IEnvironment;

//
// Get the first boiler.
//
// This module reads a group register, applies bitwise NOT and splits the
// result into 16 bits. A multiplexer chain runs from bit 15 down to bit 0,
// each set bit overriding the result, so the lowest set bit wins: the result
// is its index + 1 (1..16), or 17 if no bit is set.
//
// Inputs:
//   16 – Passed to the group register read.
//   29 – Group register number.
//
// Outputs:
//   27 – First boiler index (1..16), or 17 if none.
//
public class CmgetFirstBoiler
{
	/* -----------------------------------------------------------------------
	 * Module inputs
	 * ----------------------------------------------------------------------- */
	public float CmgetFirstBoiler_input_16;
	/**
	 * Group register number read by readGroupRegister through its input 53.
	 */
	public float CmgetFirstBoiler_input_29; // Group register source for boiler bits

	/* -----------------------------------------------------------------------
	 * Module outputs
	 * ----------------------------------------------------------------------- */
	public float CmgetFirstBoiler_output_27;

	/**
	 * splitBits is executed with IID as its offset.
	 */
	void Execute(IEnvironment env, int IID)
	{
		/* ----------------------------------------------------------------------------
		 * Read the group register
		 * ---------------------------------------------------------------------------- */
		readGroupRegister.CmRead_Group_Register_input_2  = CmgetFirstBoiler_input_16;
		readGroupRegister.CmRead_Group_Register_input_53 = CmgetFirstBoiler_input_29;  // group register #

		readGroupRegister.Execute();

		/* ----------------------------------------------------------------------------
		 * Apply bitwise NOT to the register value
		 * ---------------------------------------------------------------------------- */
		bitNotValue.input = FloatToInt(readGroupRegister.CmRead_Group_Register_output_31);

		bitNotValue.Execute();

		/* ----------------------------------------------------------------------------
		 * Split the result into 16 bit outputs.
		 * ---------------------------------------------------------------------------- */
		splitBits.input = bitNotValue.output;

		// Only the low 16 bits are used. Higher bits of the inverted value are ignored.
		splitBits.Execute(env, IID);

		/* ----------------------------------------------------------------------------
		 * Priority chain from bit15 down to bit0.
		 * Each set bit overrides the result, so the lowest set bit wins.
		 * ---------------------------------------------------------------------------- */

		// Start with default = 17 ("none")
		bitMux15.inputSelect = splitBits.output[15];
		// If every bit from 15 down to 0 is clear after inversion, this 17 passes all the way to
		// the output.
		bitMux15.input[0]    = 17.0f;
		// Bit n maps to n + 1 throughout the chain.
		bitMux15.input[1]    = 16.0f;

		bitMux15.Execute();

		bitMux14.inputSelect = splitBits.output[14];
		bitMux14.input[0]    = bitMux15.output;
		bitMux14.input[1]    = 15.0f;

		bitMux14.Execute();

		bitMux13.inputSelect = splitBits.output[13];
		bitMux13.input[0]    = bitMux14.output;
		bitMux13.input[1]    = 14.0f;

		bitMux13.Execute();

		bitMux12.inputSelect = splitBits.output[12];
		bitMux12.input[0]    = bitMux13.output;
		bitMux12.input[1]    = 13.0f;

		bitMux12.Execute();

		bitMux11.inputSelect = splitBits.output[11];
		bitMux11.input[0]    = bitMux12.output;
		bitMux11.input[1]    = 12.0f;

		bitMux11.Execute();

		bitMux10.inputSelect = splitBits.output[10];
		bitMux10.input[0]    = bitMux11.output;
		bitMux10.input[1]    = 11.0f;

		bitMux10.Execute();

		bitMux9.inputSelect = splitBits.output[9];
		bitMux9.input[0]    = bitMux10.output;
		bitMux9.input[1]    = 10.0f;

		bitMux9.Execute();

		bitMux8.inputSelect = splitBits.output[8];
		bitMux8.input[0]    = bitMux9.output;
		bitMux8.input[1]    = 9.0f;

		bitMux8.Execute();

		bitMux7.inputSelect = splitBits.output[7];
		bitMux7.input[0]    = bitMux8.output;
		bitMux7.input[1]    = 8.0f;

		bitMux7.Execute();

		bitMux6.inputSelect = splitBits.output[6];
		bitMux6.input[0]    = bitMux7.output;
		bitMux6.input[1]    = 7.0f;

		bitMux6.Execute();

		bitMux5.inputSelect = splitBits.output[5];
		bitMux5.input[0]    = bitMux6.output;
		bitMux5.input[1]    = 6.0f;

		bitMux5.Execute();

		bitMux4.inputSelect = splitBits.output[4];
		bitMux4.input[0]    = bitMux5.output;
		bitMux4.input[1]    = 5.0f;

		bitMux4.Execute();

		bitMux3.inputSelect = splitBits.output[3];
		bitMux3.input[0]    = bitMux4.output;
		bitMux3.input[1]    = 4.0f;

		bitMux3.Execute();

		bitMux2.inputSelect = splitBits.output[2];
		bitMux2.input[0]    = bitMux3.output;
		bitMux2.input[1]    = 3.0f;

		bitMux2.Execute();

		bitMux1.inputSelect = splitBits.output[1];
		bitMux1.input[0]    = bitMux2.output;
		bitMux1.input[1]    = 2.0f;

		bitMux1.Execute();

		// Bit 0 is evaluated last, so it overrides everything. Example: an inverted value 0b1010
		// sets bits 1 and 3, and the result is 2.
		bitMux0.inputSelect = splitBits.output[0];
		bitMux0.input[0]    = bitMux1.output;
		bitMux0.input[1]    = 1.0f;

		bitMux0.Execute();

		CmgetFirstBoiler_output_27 = bitMux0.output;
	}

	private int FloatToInt(float floatValue2)
	{
		return (int) floatValue2;
	}

	/* ===========================
	 *  CF instances used by the module
	 * =========================== */

	// Read group register
	protected CmRead_Group_Register readGroupRegister = new CmRead_Group_Register();

	// NOT(register)
	protected CfBitNot              bitNotValue = new CfBitNot();

	// Split NOT(register) into 16 bits
	protected CfSplit               splitBits    = new CfSplit();

	// Multiplexers for priority bit15..bit0
	protected CfInputMultiplexer    bitMux15     = new CfInputMultiplexer();
	protected CfInputMultiplexer    bitMux14     = new CfInputMultiplexer();
	protected CfInputMultiplexer    bitMux13     = new CfInputMultiplexer();
	protected CfInputMultiplexer    bitMux12     = new CfInputMultiplexer();
	protected CfInputMultiplexer    bitMux11     = new CfInputMultiplexer();
	protected CfInputMultiplexer    bitMux10     = new CfInputMultiplexer();
	protected CfInputMultiplexer    bitMux9      = new CfInputMultiplexer();
	protected CfInputMultiplexer    bitMux8      = new CfInputMultiplexer();
	protected CfInputMultiplexer    bitMux7      = new CfInputMultiplexer();
	protected CfInputMultiplexer    bitMux6      = new CfInputMultiplexer();
	protected CfInputMultiplexer    bitMux5      = new CfInputMultiplexer();
	protected CfInputMultiplexer    bitMux4      = new CfInputMultiplexer();
	protected CfInputMultiplexer    bitMux3      = new CfInputMultiplexer();
	protected CfInputMultiplexer    bitMux2      = new CfInputMultiplexer();
	protected CfInputMultiplexer    bitMux1      = new CfInputMultiplexer();
	protected CfInputMultiplexer    bitMux0      = new CfInputMultiplexer();

	/* ===========================
	 *  Constructor / Start
	 * =========================== */

	public CmgetFirstBoiler()
	{
		// 16 bits from split
		splitBits.configure(16);
	}

	public void Start()
	{
		readGroupRegister.Start();
	}
}
