package cl.hvac.heating;

import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfLastValue;
import cl.hvac.base.CfMaximum;
import cl.hvac.base.CfOr;
import cl.hvac.base.CfSubtract;

/**
 * Automatically generated HEATING logic module.
 * This class implements the Boiler Demand delete Operation Mode 2 echelon 3.
 * Edit this file to implement custom logic.
 */
public class CmBoiler_Demand_del_OpMode2_3
{
	// Input variables
	public float CmBoiler_Demand_del_OpMode2_3_input_116; // Current Echelon Index
	public float CmBoiler_Demand_del_OpMode2_3_input_115; // Group Number
	public boolean CmBoiler_Demand_del_OpMode2_3_input_117; // Delete Command
	public float CmBoiler_Demand_del_OpMode2_3_input_118; // Total Echelons

	/**
	 * Execute logic for Boiler Demand delete Operation Mode 2 echelon 3.
	 * CHANGE CODE BELOW to implement program logic for this module
	 */
	void Execute() {
		// CoSubtract
		subtractOne.input[0] = CmBoiler_Demand_del_OpMode2_3_input_116;
		subtractOne.input[1] = 1.0f;
		subtractOne.Execute();
		
		// CmGet Group Reg Bit
		getRegBit1004.CmGet_Group_Reg_Bit_input_1 = (float) 1004;
		getRegBit1004.CmGet_Group_Reg_Bit_input_2 = subtractOne.output;
		getRegBit1004.CmGet_Group_Reg_Bit_input_30 = CmBoiler_Demand_del_OpMode2_3_input_115;
		getRegBit1004.Execute();
		
		// Compare Input
		compareInput118.inputA = CmBoiler_Demand_del_OpMode2_3_input_118;
		// Delete proceeds only with input 118 exactly 1.0.
		compareInput118.inputB = 1.0f;
		compareInput118.Execute();
		
		// Read Group Reg
		readReg1012.CmRead_Group_Register_input_2 = CmBoiler_Demand_del_OpMode2_3_input_115;
		readReg1012.CmRead_Group_Register_input_53 = (float) 1012;
		readReg1012.Execute();
		
		// Compare Read
		compareRead0.inputA = readReg1012.CmRead_Group_Register_output_31;
		// Here register 1012 must be below 0, a looser test than the -1 comparisons that follow.
		compareRead0.inputB = 0.0f;
		compareRead0.Execute();
		
		// Gen Bit Five AND
		andGate4.input[0] = true;
		andGate4.input[1] = compareInput118.outputEqual;
		andGate4.input[2] = CmBoiler_Demand_del_OpMode2_3_input_117;
		andGate4.input[3] = compareRead0.outputLess;
		andGate4.Execute();
		
		// CmGet Group Reg Bit
		getRegBit1007.CmGet_Group_Reg_Bit_input_1 = (float) 1007;
		getRegBit1007.CmGet_Group_Reg_Bit_input_2 = CmBoiler_Demand_del_OpMode2_3_input_116;
		getRegBit1007.CmGet_Group_Reg_Bit_input_30 = CmBoiler_Demand_del_OpMode2_3_input_115;
		getRegBit1007.Execute();
		
		// Count Group Reg
		countBitsReg983.CmCount_bit_Group_Register_input_2 = CmBoiler_Demand_del_OpMode2_3_input_115;
		countBitsReg983.CmCount_bit_Group_Register_input_53 = (float) 983;
		countBitsReg983.Execute();
		
		// Count Compare
		countCompare2.inputA = countBitsReg983.CmCount_bit_Group_Register_output_31;
		countCompare2.inputB = 2.0f;
		countCompare2.Execute();
		
		// Read Group Reg
		readRegSecond.CmRead_Group_Register_input_2 = CmBoiler_Demand_del_OpMode2_3_input_115;
		// Register 1012 is read a second time by a separate reader; both reads take their group
		// from input 115.
		readRegSecond.CmRead_Group_Register_input_53 = (float) 1012;
		readRegSecond.Execute();
		
		// Read Compare
		readCompareMinusOne.inputA = readRegSecond.CmRead_Group_Register_output_31;
		readCompareMinusOne.inputB = -1.0f;
		readCompareMinusOne.Execute();
		
		// Count Compare
		countCompare1.inputA = countBitsReg983.CmCount_bit_Group_Register_output_31;
		countCompare1.inputB = 1.0f;
		countCompare1.Execute();
		
		// Read/Count AND Less Equal
		andLowEqual.input[0] = countCompare1.outputLess;
		andLowEqual.input[1] = readCompareMinusOne.outputEqual;
		andLowEqual.Execute();
		
		// Read/Count AND Less
		andCountLess.input[0] = countCompare2.outputLess;
		andCountLess.input[1] = readCompareMinusOne.outputLess;
		andCountLess.Execute();
		
		// Generate App OR
		orPair.input[0] = andLowEqual.outputAND;
		orPair.input[1] = andCountLess.outputAND;
		orPair.Execute();
		
		// Conditional AND
		andMain.input[0] = getRegBit1004.CmGet_Group_Reg_Bit_output_41;
		andMain.input[1] = andGate4.outputAND;
		andMain.input[2] = orPair.outputOR;
		andMain.input[3] = getRegBit1007.CmGet_Group_Reg_Bit_output_41;
		andMain.Execute();
		
		// Prev Echelon Change
		subtractTwo.input[0] = CmBoiler_Demand_del_OpMode2_3_input_116;
		// Target bit for the write is echelon minus 2, clamped at 0 below; echelon 3 gives 1, and
		// echelons 1 and 2 both give 0.
		subtractTwo.input[1] = 2.0f;
		subtractTwo.Execute();
		
		// Max Echelon Change
		maximumZero.input[0] = subtractTwo.output;
		maximumZero.input[1] = 0.0f;
		maximumZero.Execute();
		
		// Last Value
		lastValue.input = BooleanToFloat(andMain.outputAND);
		lastValue.Execute();
		
		// Last Change
		andLast.input[0] = FloatToBoolean(lastValue.outputLast);
		andLast.input[1] = andMain.outputAND;
		andLast.Execute();
		
		// CmSet Group Reg Bit
		setRegBit1004.CmSet_Group_Reg_Bit_input_1 = (float) 1004;
		setRegBit1004.CmSet_Group_Reg_Bit_input_2 = maximumZero.output;
		setRegBit1004.CmSet_Group_Reg_Bit_input_3 = false;
		// Clears or sets bit 1004 two echelons back; input 3 is held false.
		setRegBit1004.CmSet_Group_Reg_Bit_input_4 = andLast.outputAND;
		setRegBit1004.CmSet_Group_Reg_Bit_input_30 = CmBoiler_Demand_del_OpMode2_3_input_115;
		setRegBit1004.Execute();
	}

	// Helper method to convert boolean to float
	private float BooleanToFloat(boolean value) {
		return value ? 1.0f : 0.0f;
	}

	// Helper method to convert float to boolean
	private boolean FloatToBoolean(float value) {
		return value >= 0.5f;
	}

	// Module objects
	protected CfSubtract subtractOne = new CfSubtract();
	protected CmGet_Group_Reg_Bit getRegBit1004 = new CmGet_Group_Reg_Bit();
	protected CfCompare1 compareInput118 = new CfCompare1();
	protected CmRead_Group_Register readReg1012 = new CmRead_Group_Register();
	protected CfCompare1 compareRead0 = new CfCompare1();
	protected CfAnd andGate4 = new CfAnd();
	protected CmGet_Group_Reg_Bit getRegBit1007 = new CmGet_Group_Reg_Bit();
	protected CmCount_bit_Group_Register countBitsReg983 = new CmCount_bit_Group_Register();
	protected CfCompare1 countCompare2 = new CfCompare1();
	protected CmRead_Group_Register readRegSecond = new CmRead_Group_Register();
	protected CfCompare1 readCompareMinusOne = new CfCompare1();
	protected CfCompare1 countCompare1 = new CfCompare1();
	protected CfAnd andLowEqual = new CfAnd();
	protected CfAnd andCountLess = new CfAnd();
	protected CfOr orPair = new CfOr();
	protected CfAnd andMain = new CfAnd();
	protected CfSubtract subtractTwo = new CfSubtract();
	protected CfMaximum maximumZero = new CfMaximum();
	protected CfLastValue lastValue = new CfLastValue();
	protected CfAnd andLast = new CfAnd();
	protected CmSet_Group_Reg_Bit setRegBit1004 = new CmSet_Group_Reg_Bit();

	/**
	 * Constructor - initializes modules and configurations
	 */
	public CmBoiler_Demand_del_OpMode2_3()
	{
		// Calling configure on suitable modules
		andGate4.configure(4);
		// Both four-input ANDs must be configured to 4 to match the inputs set in Execute.
		andMain.configure(4);
	}

	/**
	 * Start method - calls Start on all modules
	 */
	public void Start()
	{
		getRegBit1004.Start();
		readReg1012.Start();
		getRegBit1007.Start();
		countBitsReg983.Start();
		readRegSecond.Start();
		lastValue.Start();
		setRegBit1004.Start();
	}
}
