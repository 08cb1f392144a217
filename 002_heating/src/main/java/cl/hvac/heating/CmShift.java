/*
 * Removes the bit at position input_1 from a group register and shifts the higher bits down by
 * one. When the removed bit was set, it is placed at bit T-1, where T is read from register 971.
 * For input_1 above 1 the bits below the selected position stay in place; for input_1 of 1 the
 * whole value just shifts right. The result is computed on every call but is written back only
 * while input_2 is true.
 */
package cl.hvac.heating;

import cl.hvac.base.CfBitAnd;
import cl.hvac.base.CfBitNot;
import cl.hvac.base.CfBitOr;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfDivide;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfPower;
import cl.hvac.base.CfRdGlobalRegister;
import cl.hvac.base.CfSubtract;
import cl.hvac.base.CfTruncate;
import cl.hvac.base.CfWrGlobalRegister;

//01 Read group register to update 
//02 Build bit mask 2^(input - 1)
//03 For input above 1, keep the bits below the mask unchanged
//04 Shift the remaining bits right by one
//05 Move the masked bit to the top bit (from register 971) when it was set
//06 Write the result back to the group register


public class CmShift
{
	private float IntToFloat(int aInt)
	{
		return aInt;
	}
		
	private int BooleanToInt(boolean aBoolean)
	{
		return  aBoolean ? 1 : 0;
	}
	
	private int FloatToInt(float aFloat)
	{
		return (int)(aFloat);
	}
	
	/**
	 * All four value fields are assigned in each Execute before they are read, so nothing carries
	 * over from one call to the next.
	 */
	protected float value0 = 0f;
	protected float value3 = 0f;
	protected float value4 = 0f;
	protected float value5 = 0f;

	//Parameter inputs.
	public float CmShift_input_1;
	public boolean CmShift_input_2;	
	//Properties
	public float CmShift_input_3;
	public float CmShift_input_63;
	
	void Execute()
	{
		readGroup.CmRead_Group_Register_input_2 = CmShift_input_3;
		readGroup.CmRead_Group_Register_input_53 = CmShift_input_63;
		readGroup.Execute();
		value5 = readGroup.CmRead_Group_Register_output_31;
			
		subtractOne.input[0] = CmShift_input_1;
		subtractOne.input[1] = 1f;
		subtractOne.Execute();
		
		powerTwo.inputX = 2f;
		powerTwo.inputY = subtractOne.output;
		powerTwo.Execute();
		
		idtArray.input = powerTwo.output;
		idtArray.Execute();
		
		// value0 starts as the mask M = 2^(input_1 - 1), and bitAndLow keeps R AND M from the
		// second idtArray output, which is the bit about to be removed.
		value0 = idtArray.output[0];
		
		bitAndLow.input[0] = FloatToInt(value5);
		bitAndLow.input[1] = FloatToInt(idtArray.output[1]);
		bitAndLow.Execute();

		readRegister971.inputRegister = 971;
		readRegister971.inputReset = false;
		readRegister971.inputResetValue = 0f;
		readRegister971.Execute();
		
		subtractTwo.input[0] = readRegister971.output;
		subtractTwo.input[1] = 1f;
		subtractTwo.Execute();
		
		powerTwoB.inputX = 2f;
		powerTwoB.inputY = subtractTwo.output;
		powerTwoB.Execute();
		
		bitNotA.input = FloatToInt(value0);
		bitNotA.Execute();
		
		value3 = IntToFloat(bitNotA.output);
		
		idtValue.input = value5;
		idtValue.Execute();
		
		value4 = idtValue.output[0];
		
		compareGreater.inputA = CmShift_input_1;
		compareGreater.inputB = 1f;
		compareGreater.Execute();
		
		decrementValue.input[0] = value0;
		decrementValue.input[1] = 1f;
		decrementValue.Execute();
		
		// For input_1 above 1, value0 becomes M - 1 (the positions below the mask), value3 becomes
		// its complement and value4 becomes the low bits of R; for input_1 of 1 they stay M, NOT M
		// and R.
		muxValue0.inputSelect = BooleanToInt(compareGreater.outputGreater);
		muxValue0.input[0] = value0;
		muxValue0.input[1] = decrementValue.output;
		muxValue0.Execute();
		
		value0 = muxValue0.output;
		
		bitNotB.input = FloatToInt(value0);
		bitNotB.Execute();
		
		muxValue3.inputSelect = BooleanToInt(compareGreater.outputGreater);
		muxValue3.input[0] = value3;
		muxValue3.input[1] = IntToFloat(bitNotB.output);
		muxValue3.Execute();
		
		value3 = muxValue3.output;
		
		bitAndValue.input[0] = FloatToInt(value4);
		bitAndValue.input[1] = FloatToInt(value0);
		bitAndValue.Execute();
		
		muxValue4.inputSelect = BooleanToInt(compareGreater.outputGreater);
		muxValue4.input[0] = value4;
		muxValue4.input[1] = IntToFloat(bitAndValue.output);
		muxValue4.Execute();
		
		value4 = muxValue4.output;
		
		// Dividing by 2 and truncating shifts a non-negative register value right by one bit.
		divideValue.inputA = value5;
		divideValue.inputB = 2f;
		divideValue.Execute();
		
		truncateValue.input = divideValue.output;
		truncateValue.Execute();
		
		value5 = truncateValue.output;
		
		compareInput.inputA = CmShift_input_1;
		compareInput.inputB = 1f;
		compareInput.Execute();
		
		bitAndB.input[0] = FloatToInt(value5);
		bitAndB.input[1] = FloatToInt(value3);
		bitAndB.Execute(); 
		
		// The shifted value loses its bits below the mask, and the original low bits are ORed back
		// in, so only the bits from the mask upward move down.
		muxValue5.inputSelect = BooleanToInt(compareInput.outputGreater);
		muxValue5.input[0] = value5;
		muxValue5.input[1] = IntToFloat(bitAndB.output);
		muxValue5.Execute();
		
		value5 = muxValue5.output;
		
		bitOrA.input[0] = FloatToInt(value5);
		bitOrA.input[1] = FloatToInt(value4);
		bitOrA.Execute();
		
		muxValue5b.inputSelect = BooleanToInt(compareInput.outputGreater);
		muxValue5b.input[0] = value5;
		muxValue5b.input[1] = IntToFloat(bitOrA.output);
		muxValue5b.Execute();
		
		value5 = muxValue5b.output;
		
		compareLow.inputA = IntToFloat(bitAndLow.output);
		compareLow.inputB = 0f;
		compareLow.Execute();
		
		bitOrB.input[0] = FloatToInt(value5);
		bitOrB.input[1] = FloatToInt(powerTwoB.output);
		bitOrB.Execute(); 
		
		// Example: with R = 6 (0110), input_1 = 2 and register 971 at 4, M is 2 and R AND M is 2.
		// R shifted is 3, masked with NOT 1 it gives 2, ORing the low bit 0 still gives 2, and
		// ORing the top bit 8 gives 10 (1010).
		muxFinal.inputSelect = BooleanToInt(compareLow.outputGreater);
		muxFinal.input[0] = value5;
		muxFinal.input[1] = IntToFloat(bitOrB.output);
		muxFinal.Execute();
		
		writeResult.inputValue = muxFinal.output;
		// The write goes to the address reported by readGroup's output_61, and it happens only
		// while input_2 is true.
		writeResult.inputRegister = FloatToInt(readGroup.CmRead_Group_Register_output_61);
		writeResult.inputEnable = CmShift_input_2;
		writeResult.inputMode = 0;
		writeResult.Execute(); 
	}

	protected CmRead_Group_Register readGroup =  new CmRead_Group_Register();
	protected CfSubtract subtractOne =  new CfSubtract();
	protected CfPower powerTwo =  new CfPower();
	protected CfIdt idtArray =  new CfIdt();
	protected CfBitAnd bitAndLow =  new CfBitAnd();
	protected CfRdGlobalRegister readRegister971 =  new CfRdGlobalRegister();
	protected CfSubtract subtractTwo =  new CfSubtract();
	protected CfPower powerTwoB =  new CfPower();
	protected CfBitNot bitNotA =  new CfBitNot();
	protected CfIdt idtValue =  new CfIdt();
	protected CfCompare1 compareGreater =  new CfCompare1();
	protected CfSubtract decrementValue =  new CfSubtract();
	protected CfInputMultiplexer muxValue0 =  new CfInputMultiplexer();
	protected CfBitNot bitNotB =  new CfBitNot();
	protected CfInputMultiplexer muxValue3 =  new CfInputMultiplexer();
	protected CfBitAnd bitAndValue =  new CfBitAnd();
	protected CfInputMultiplexer muxValue4 =  new CfInputMultiplexer();
	protected CfDivide divideValue =  new CfDivide();
	protected CfTruncate truncateValue =  new CfTruncate();
	protected CfCompare1 compareInput =  new CfCompare1();
	protected CfBitAnd bitAndB =  new CfBitAnd();
	protected CfInputMultiplexer muxValue5 =  new CfInputMultiplexer();
	protected CfBitOr bitOrA =  new CfBitOr();
	protected CfInputMultiplexer muxValue5b =  new CfInputMultiplexer();
	protected CfCompare1 compareLow =  new CfCompare1();
	protected CfBitOr bitOrB =  new CfBitOr();
	protected CfInputMultiplexer muxFinal =  new CfInputMultiplexer();
	protected CfWrGlobalRegister writeResult =  new CfWrGlobalRegister();
	
	/**
	 * idtArray is given two outputs because Execute reads both output[0] and output[1].
	 */
	public CmShift()
	{
		idtArray.configure(2);
	}
	
	public void Start()
	{
		readGroup.Start();
	}
}
