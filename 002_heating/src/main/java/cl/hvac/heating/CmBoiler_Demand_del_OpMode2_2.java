package cl.hvac.heating;

import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfNot;
import cl.hvac.base.CfOr;
import cl.hvac.base.CfSubtract;

/**
 * Automatically generated HEATING logic module.
 * This class implements the Boiler Demand delete Operation Mode 2 echelon 2.
 * Edit this file to implement custom logic.
 */
public class CmBoiler_Demand_del_OpMode2_2
{
	// Input variables
	public float CmBoiler_Demand_del_OpMode2_2_input_116; // Current Echelon Index
	/**
	 * Input 116 is read as the current echelon; input 115 selects the group for every group
	 * register read or written below.
	 */
	public float CmBoiler_Demand_del_OpMode2_2_input_115; // Group Number
	public boolean CmBoiler_Demand_del_OpMode2_2_input_117; // Delete Command
	public float CmBoiler_Demand_del_OpMode2_2_input_118; // Total Echelons
	public boolean CmBoiler_Demand_del_OpMode2_2_input_119; // Pre-Echelon Command
	public boolean CmBoiler_Demand_del_OpMode2_2_input_244; // Operation Echelon One
	public boolean CmBoiler_Demand_del_OpMode2_2_input_258; // Optimal Boiler

	// Output variables
	public float CmBoiler_Demand_del_OpMode2_2_output_120; // Input Previous Echelon
	public boolean CmBoiler_Demand_del_OpMode2_2_output_121; // Echelon Demand Execute
	public boolean CmBoiler_Demand_del_OpMode2_2_output_151; // Selector Execute

	/**
	 * Execute logic for Boiler Demand delete Operation Mode 2 echelon 2.
	 * CHANGE CODE BELOW to implement program logic for this module
	 */
	void Execute() {
		// CoSubtract
		inputMinusOne.input[0] = CmBoiler_Demand_del_OpMode2_2_input_116;
		// Previous echelon index; with input 116 at 3 this gives 2, the bit position read from
		// register 1004.
		inputMinusOne.input[1] = 1.0f;
		inputMinusOne.Execute();
		
		// CmGet Group Reg Bit
		getRegBit1004.CmGet_Group_Reg_Bit_input_1 = (float) 1004;
		getRegBit1004.CmGet_Group_Reg_Bit_input_2 = inputMinusOne.output;
		getRegBit1004.CmGet_Group_Reg_Bit_input_30 = CmBoiler_Demand_del_OpMode2_2_input_115;
		getRegBit1004.Execute();
		
		// COB Not Input
		inverter.input = CmBoiler_Demand_del_OpMode2_2_input_119;
		inverter.Execute();
		
		// Compare Input
		compareInput118.inputA = CmBoiler_Demand_del_OpMode2_2_input_118;
		// Only an equal result is used, so the whole delete path requires input 118 to be exactly
		// 1.0.
		compareInput118.inputB = 1.0f;
		compareInput118.Execute();
		
		// Count Group Reg
		countBitsReg983.CmCount_bit_Group_Register_input_2 = CmBoiler_Demand_del_OpMode2_2_input_115;
		// The bit count of register 983 feeds both the "less than 2" and the "less than 1" tests
		// below; both compares must run after this call.
		countBitsReg983.CmCount_bit_Group_Register_input_53 = (float) 983;
		countBitsReg983.Execute();
		
		// Count Compare
		countCompare2.inputA = countBitsReg983.CmCount_bit_Group_Register_output_31;
		countCompare2.inputB = 2.0f;
		countCompare2.Execute();
		
		// Read Group Reg
		readReg1012.CmRead_Group_Register_input_2 = CmBoiler_Demand_del_OpMode2_2_input_115;
		readReg1012.CmRead_Group_Register_input_53 = (float) 1012;
		readReg1012.Execute();
		
		// Read Compare
		readCompareMinusOne.inputA = readReg1012.CmRead_Group_Register_output_31;
		// Register 1012 is compared with -1; its equal and less outputs feed separate gates, and
		// the equal and less cases lead to different count limits.
		readCompareMinusOne.inputB = -1.0f;
		readCompareMinusOne.Execute();
		
		// Count Compare
		countCompare1.inputA = countBitsReg983.CmCount_bit_Group_Register_output_31;
		countCompare1.inputB = 1.0f;
		countCompare1.Execute();
		
		// Read/Count AND Less Equal
		andLowEqual.input[0] = countCompare1.outputLess;
		// Count below 1 and register 1012 equal to -1.
		andLowEqual.input[1] = readCompareMinusOne.outputEqual;
		andLowEqual.Execute();
		
		// Read/Count AND Less
		andCountLess.input[0] = countCompare2.outputLess;
		// Count below 2 and register 1012 below -1; with a count of 1 this branch can fire while
		// the one above cannot.
		andCountLess.input[1] = readCompareMinusOne.outputLess;
		andCountLess.Execute();
		
		// Generate Boiler OR
		orThree.input[0] = andLowEqual.outputAND;
		orThree.input[1] = andCountLess.outputAND;
		// Input 258 on its own satisfies this OR, bypassing both register conditions.
		orThree.input[2] = CmBoiler_Demand_del_OpMode2_2_input_258;
		orThree.Execute();
		
		// Gen Bit Five AND
		andGate4.input[0] = inverter.output;
		andGate4.input[1] = compareInput118.outputEqual;
		andGate4.input[2] = CmBoiler_Demand_del_OpMode2_2_input_117;
		andGate4.input[3] = orThree.outputOR;
		andGate4.Execute();
		
		// Echelon ON AND
		andMain.input[0] = getRegBit1004.CmGet_Group_Reg_Bit_output_41;
		andMain.input[1] = andGate4.outputAND;
		andMain.Execute();
		
		// CmGet Group Reg Bit
		getRegBit1007.CmGet_Group_Reg_Bit_input_1 = (float) 1007;
		// Reads bit 1007 at the current echelon, not the previous one, unlike the 1004 read.
		getRegBit1007.CmGet_Group_Reg_Bit_input_2 = CmBoiler_Demand_del_OpMode2_2_input_116;
		getRegBit1007.CmGet_Group_Reg_Bit_input_30 = CmBoiler_Demand_del_OpMode2_2_input_115;
		getRegBit1007.Execute();
		
		// Mem Execute / Main AND
		andWithRead.input[0] = andMain.outputAND;
		// Output 38 of the 1007 reader is used here, while output 41 of the same reader is used
		// further down.
		andWithRead.input[1] = getRegBit1007.CmGet_Group_Reg_Bit_output_38;
		andWithRead.Execute();
		
		// Mem Execute / OprEchelon AND
		andWithOr.input[0] = getRegBit1004.CmGet_Group_Reg_Bit_output_41;
		andWithOr.input[1] = CmBoiler_Demand_del_OpMode2_2_input_244;
		andWithOr.input[2] = orThree.outputOR;
		andWithOr.Execute();
		
		// Mem Execute Generation OR
		orCombined.input[0] = andWithRead.outputAND;
		orCombined.input[1] = andWithOr.outputAND;
		orCombined.Execute();
		
		// CmSet Group Reg Bit
		setRegBit1007.CmSet_Group_Reg_Bit_input_1 = (float) 1007;
		setRegBit1007.CmSet_Group_Reg_Bit_input_2 = CmBoiler_Demand_del_OpMode2_2_input_116;
		setRegBit1007.CmSet_Group_Reg_Bit_input_3 = false;
		// Input 4 carries the computed value; input 3 is held false on every call.
		setRegBit1007.CmSet_Group_Reg_Bit_input_4 = orCombined.outputOR;
		setRegBit1007.CmSet_Group_Reg_Bit_input_30 = CmBoiler_Demand_del_OpMode2_2_input_115;
		setRegBit1007.Execute();
		
		// CoSubtract
		inputMinusOne2.input[0] = CmBoiler_Demand_del_OpMode2_2_input_116;
		inputMinusOne2.input[1] = 1.0f;
		inputMinusOne2.Execute();
		
		// CmGet Group Reg Bit
		getRegBitPrev.CmGet_Group_Reg_Bit_input_1 = (float) 1007;
		getRegBitPrev.CmGet_Group_Reg_Bit_input_2 = inputMinusOne2.output;
		getRegBitPrev.CmGet_Group_Reg_Bit_input_30 = CmBoiler_Demand_del_OpMode2_2_input_115;
		getRegBitPrev.Execute();
		
		// Selector AND Next
		andSelect.input[0] = andGate4.outputAND;
		// The selector fires only when the delete conditions hold and bit 1007 at the previous
		// echelon is set.
		andSelect.input[1] = getRegBitPrev.CmGet_Group_Reg_Bit_output_41;
		andSelect.Execute();
		
		// Input Multiplexer
		selectMux.inputSelect = BooleanToInt(andSelect.outputAND);
		selectMux.input[0] = CmBoiler_Demand_del_OpMode2_2_input_118;
		selectMux.input[1] = 0.0f;
		selectMux.Execute();
		
		// Output to variable
		CmBoiler_Demand_del_OpMode2_2_output_120 = selectMux.output;
		
		// CoSubtract
		inputMinusOne3.input[0] = CmBoiler_Demand_del_OpMode2_2_input_116;
		inputMinusOne3.input[1] = 1.0f;
		inputMinusOne3.Execute();
		
		// Echelon Number
		compareInputOne.inputA = CmBoiler_Demand_del_OpMode2_2_input_116;
		compareInputOne.inputB = 1.0f;
		compareInputOne.Execute();
		
		// Echelon Equal AND
		andEqualPair.input[0] = compareInputOne.outputEqual;
		// The "last echelon" case holds only when the current echelon is exactly 1.
		andEqualPair.input[1] = readCompareMinusOne.outputEqual;
		andEqualPair.Execute();
		
		// Echelon Less AND
		andLessTriple.input[0] = compareInputOne.outputEqual;
		andLessTriple.input[1] = readCompareMinusOne.outputLess;
		andLessTriple.input[2] = countCompare2.outputLess;
		andLessTriple.Execute();
		
		// Last Echelon OR
		orPair.input[0] = andEqualPair.outputAND;
		orPair.input[1] = andLessTriple.outputAND;
		orPair.Execute();
		
		// Last Update AND
		andOutput.input[0] = andMain.outputAND;
		andOutput.input[1] = getRegBit1007.CmGet_Group_Reg_Bit_output_41;
		andOutput.input[2] = orPair.outputOR;
		andOutput.Execute();
		
		// Execute OR Combine
		orFeedback.input[0] = false;
		orFeedback.input[1] = andSelect.outputAND;
		orFeedback.Execute();
		
		// Output dominance
		idtOutputs.input = BooleanToFloat(orFeedback.outputOR);
		idtOutputs.Execute();
		
		// Output from variable
		CmBoiler_Demand_del_OpMode2_2_output_121 = FloatToBoolean(idtOutputs.output[0]);
		CmBoiler_Demand_del_OpMode2_2_output_151 = FloatToBoolean(idtOutputs.output[1]);
		
		// CmSet Group Reg Bit
		setRegBitOut.CmSet_Group_Reg_Bit_input_1 = (float) 1007;
		// Writes bit 1007 at the previous echelon, after the outputs are set; moving it earlier
		// changes what getRegBitPrev reads next cycle.
		setRegBitOut.CmSet_Group_Reg_Bit_input_2 = inputMinusOne3.output;
		setRegBitOut.CmSet_Group_Reg_Bit_input_3 = false;
		setRegBitOut.CmSet_Group_Reg_Bit_input_4 = andOutput.outputAND;
		setRegBitOut.CmSet_Group_Reg_Bit_input_30 = CmBoiler_Demand_del_OpMode2_2_input_115;
		setRegBitOut.Execute();
	}

	// Helper method to convert boolean to float
	private float BooleanToFloat(boolean value) {
		return value ? 1.0f : 0.0f;
	}

	// Helper method to convert boolean to int
	private int BooleanToInt(boolean value) {
		return value ? 1 : 0;
	}

	// Helper method to convert float to boolean
	private boolean FloatToBoolean(float value) {
		// Threshold 0.5 maps the 1.0 and 0.0 produced by BooleanToFloat back to true and false.
		return value >= 0.5f;
	}

	// Module objects
	protected CfSubtract inputMinusOne = new CfSubtract();
	protected CmGet_Group_Reg_Bit getRegBit1004 = new CmGet_Group_Reg_Bit();
	protected CfNot inverter = new CfNot();
	protected CfCompare1 compareInput118 = new CfCompare1();
	protected CmCount_bit_Group_Register countBitsReg983 = new CmCount_bit_Group_Register();
	protected CfCompare1 countCompare2 = new CfCompare1();
	protected CmRead_Group_Register readReg1012 = new CmRead_Group_Register();
	protected CfCompare1 readCompareMinusOne = new CfCompare1();
	protected CfCompare1 countCompare1 = new CfCompare1();
	protected CfAnd andLowEqual = new CfAnd();
	protected CfAnd andCountLess = new CfAnd();
	protected CfOr orThree = new CfOr();
	protected CfAnd andGate4 = new CfAnd();
	protected CfAnd andMain = new CfAnd();
	protected CmGet_Group_Reg_Bit getRegBit1007 = new CmGet_Group_Reg_Bit();
	protected CfAnd andWithRead = new CfAnd();
	protected CfAnd andWithOr = new CfAnd();
	protected CfOr orCombined = new CfOr();
	protected CmSet_Group_Reg_Bit setRegBit1007 = new CmSet_Group_Reg_Bit();
	protected CfSubtract inputMinusOne2 = new CfSubtract();
	protected CmGet_Group_Reg_Bit getRegBitPrev = new CmGet_Group_Reg_Bit();
	protected CfAnd andSelect = new CfAnd();
	protected CfInputMultiplexer selectMux = new CfInputMultiplexer();
	protected CfSubtract inputMinusOne3 = new CfSubtract();
	protected CfCompare1 compareInputOne = new CfCompare1();
	protected CfAnd andEqualPair = new CfAnd();
	protected CfAnd andLessTriple = new CfAnd();
	protected CfOr orPair = new CfOr();
	protected CfAnd andOutput = new CfAnd();
	protected CfOr orFeedback = new CfOr();
	protected CfIdt idtOutputs = new CfIdt();
	protected CmSet_Group_Reg_Bit setRegBitOut = new CmSet_Group_Reg_Bit();

	/**
	 * Constructor - initializes modules and configurations
	 */
	public CmBoiler_Demand_del_OpMode2_2()
	{
		// Calling configure on suitable modules
		orThree.configure(3);
		// Input counts must match the number of inputs written in Execute; changing an input list
		// requires changing these too.
		andGate4.configure(4);
		andWithOr.configure(3);
		andLessTriple.configure(3);
		andOutput.configure(3);
		idtOutputs.configure(2);
	}

	/**
	 * Start method - calls Start on all modules
	 */
	public void Start()
	{
		// Only the register-accessing modules are started; the plain gates need no Start.
		getRegBit1004.Start();
		countBitsReg983.Start();
		readReg1012.Start();
		getRegBit1007.Start();
		setRegBit1007.Start();
		getRegBitPrev.Start();
		setRegBitOut.Start();
	}
}
