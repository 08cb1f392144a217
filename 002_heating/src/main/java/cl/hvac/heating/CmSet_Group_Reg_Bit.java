/*
 * Performs a read-modify-write on one bit of a group-adjusted register. The base address input_1
 * is kept for group 0 or 1 and lowered by 1 or 2 for group 2 or 3. That register is read, bitSet
 * applies input_3 at bit input_2, and the result is written back to the same address. Input_4
 * gates both the bit operation and the write, while the read happens on every call.
 */
package cl.hvac.heating;

import cl.hvac.base.CfBitSet;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfRdGlobalRegister;
import cl.hvac.base.CfSubtract;
import cl.hvac.base.CfWrGlobalRegister;

//01 Select register to set bit (register, minus 1 or 2 depending on group)
//02 Get bit index 
//03 Set or clear 

public class CmSet_Group_Reg_Bit {

	private float IntToFloat(int anInt)
	{
		return anInt;
	}
	
	private int FloatToInt(float aFloat)
	{
		return (int)(aFloat);
	}
	
	public float CmSet_Group_Reg_Bit_input_1;
	public float CmSet_Group_Reg_Bit_input_2;
	public boolean CmSet_Group_Reg_Bit_input_3;
	public boolean CmSet_Group_Reg_Bit_input_4;
	public float CmSet_Group_Reg_Bit_input_30;

	void Execute()
	{
		decrementA.input[0] = CmSet_Group_Reg_Bit_input_1;
		decrementA.input[1] = 1f;
		decrementA.Execute();
		
		decrementB.input[0] = decrementA.output;
		decrementB.input[1] = 1f;
		decrementB.Execute();
		
		// Example: base 1004 with group 3 selects 1002, and with group 2 selects 1003.
		bitMux.inputSelect = FloatToInt(CmSet_Group_Reg_Bit_input_30);
		bitMux.input[0] = CmSet_Group_Reg_Bit_input_1;
		bitMux.input[1] = CmSet_Group_Reg_Bit_input_1;
		bitMux.input[2] = decrementA.output;
		bitMux.input[3] = decrementB.output;
		bitMux.Execute();
		
		readRegister.inputRegister = FloatToInt(bitMux.output);
		readRegister.inputReset = false;
		readRegister.inputResetValue = 0f;
		readRegister.Execute();
		
		// The register value is truncated to int for the bit operation and converted back to float
		// for the write, which reproduces the bits exactly only while the value stays within
		// ±2^24.
		bitSet.inputBits = FloatToInt(readRegister.output);
		bitSet.inputBitIndex = FloatToInt(CmSet_Group_Reg_Bit_input_2);
		bitSet.inputSetOrClear = CmSet_Group_Reg_Bit_input_3;
		bitSet.inputEnable = CmSet_Group_Reg_Bit_input_4;
		bitSet.Execute();
		
		writeRegister.inputValue = IntToFloat(bitSet.output);
		writeRegister.inputRegister = FloatToInt(bitMux.output);
		writeRegister.inputEnable = CmSet_Group_Reg_Bit_input_4;
		writeRegister.inputMode = 0;
		writeRegister.Execute();
	}

	protected CfSubtract decrementA =  new CfSubtract();
	protected CfSubtract decrementB =  new CfSubtract();
	protected CfInputMultiplexer bitMux =  new CfInputMultiplexer();
	protected CfRdGlobalRegister readRegister =  new CfRdGlobalRegister();
	protected CfBitSet bitSet =  new CfBitSet();
	protected CfWrGlobalRegister writeRegister =  new CfWrGlobalRegister();
	
	/**
	 * bitMux gets its input count here, before Execute assigns its input slots.
	 */
	public CmSet_Group_Reg_Bit()
	{
		bitMux.configure(5);
	}
	
	public void Start()
	{
	}
}
