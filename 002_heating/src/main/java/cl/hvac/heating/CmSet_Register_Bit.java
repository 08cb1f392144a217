/*
 * Reads the register whose address is input_1, has bitSet apply set or clear (input_3) at bit
 * index input_2, and writes the result back to the same address when input_4 is true. The read
 * itself happens on every call.
 */
package cl.hvac.heating;

import cl.hvac.base.CfBitSet;
import cl.hvac.base.CfRdGlobalRegister;
import cl.hvac.base.CfWrGlobalRegister;

//01 Get register to set bit 
//02 Get bit index 
//03 Set or clear 

public class CmSet_Register_Bit 
{
	private float IntToFloat(int anInt)
	{
		return anInt;
	}
	
	private int FloatToInt(float aFloat)
	{
		return (int)(aFloat);
	}

	public float CmSet_Register_Bit_input_1;
	public float CmSet_Register_Bit_input_2;
	public boolean CmSet_Register_Bit_input_3;
	public boolean CmSet_Register_Bit_input_4;
	
	void Execute()
	{
		readRegister.inputRegister = FloatToInt(CmSet_Register_Bit_input_1);
		readRegister.inputReset = false;
		readRegister.inputResetValue = 0f;
		readRegister.Execute();
		
		// The address and the register value are both truncated to int, and the write converts the
		// int back to float, so values beyond ±2^24 do not round-trip exactly.
		bitSet.inputBits = FloatToInt(readRegister.output);
		bitSet.inputBitIndex = FloatToInt(CmSet_Register_Bit_input_2);
		bitSet.inputSetOrClear = CmSet_Register_Bit_input_3;
		bitSet.inputEnable = CmSet_Register_Bit_input_4;
		bitSet.Execute();
		
		writeRegister.inputValue = IntToFloat(bitSet.output);
		writeRegister.inputRegister = FloatToInt(CmSet_Register_Bit_input_1);
		writeRegister.inputEnable = CmSet_Register_Bit_input_4;
		writeRegister.inputMode = 0;
		writeRegister.Execute();
	}

	protected CfRdGlobalRegister readRegister =  new CfRdGlobalRegister();
	protected CfBitSet bitSet =  new CfBitSet();
	protected CfWrGlobalRegister writeRegister =  new CfWrGlobalRegister();
	
	public void Start()
	{
	}
}
