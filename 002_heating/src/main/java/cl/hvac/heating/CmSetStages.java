/*
 * Runs one cycle of stage bookkeeping for a boiler group. It uses the demand (input_1) and the
 * group number (input_35) to decide two things: whether to write 1 to an address supplied by the
 * first group read, and whether to clear one bit of a group field register chosen by group number.
 * After that it updates the last-boiler block. The blocks run in a fixed order because each one
 * reads outputs produced earlier in the same call. The last-boiler block runs at the end, so the
 * bit index and comparison earlier in the call use its output from the previous call.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfMinimum;
import cl.hvac.base.CfRdGlobalRegister;
import cl.hvac.base.CfSubtract;
import cl.hvac.base.CfWrGlobalRegister;
import cl.hvac.base.IEnvironment;

//01 Read first selected group register 
//02 Check if first group register is zero 
//03 Get start and stop stages from demand 
//04 Read second selected group register 
//05 Read register 971 twice and select the stage count 
//06 Write demand flag when group register is zero, stages start and demand is positive
//07 Select group field register (1004, minus 1 or 2 depending on group)
//08 Compare last boiler with lowest of stage count and second group register 
//09 Clear last boiler bit when stages stop and demand is negative 
//10 Update last boiler 

public class CmSetStages
{
	/**
	 * Java's cast truncates toward zero, so 2.9 becomes 2 and -0.5 becomes 0; every register
	 * address and selector in this class passes through it.
	 */
	private int FloatToInt(float aFloat)
	{
		return (int) (aFloat);
	}
	
	public float CmSetStages_input_1;
	/**
	 * Group number, used both to pick the group registers and as the selector of groupMux.
	 */
	public float CmSetStages_input_35;
	public boolean CmSetStages_input_112;
	
	void Execute(IEnvironment env, int parameterOffset)
	{		
		readGroupFirst.CmRead_Group_Register_input_2 = CmSetStages_input_35;
		readGroupFirst.CmRead_Group_Register_input_53 = 1007;
		readGroupFirst.Execute();
		
		compareFirst.inputA = readGroupFirst.CmRead_Group_Register_output_31;
		compareFirst.inputB = 0f;
		compareFirst.Execute();
		
		startStopStages.Cmstart_stop_stages_input_1 = CmSetStages_input_1;
		startStopStages.Cmstart_stop_stages_input_22 = CmSetStages_input_35;
		startStopStages.Execute();
		
		readGroupSecond.CmRead_Group_Register_input_2 = CmSetStages_input_35;
		readGroupSecond.CmRead_Group_Register_input_53 = 1015;
		readGroupSecond.Execute();
		
		readRegisterA.inputRegister = 971;
		readRegisterA.inputReset = false;
		readRegisterA.inputResetValue = 0f;
		readRegisterA.Execute();
		
		readRegisterB.inputRegister = 971;
		readRegisterB.inputReset = false;
		readRegisterB.inputResetValue = 0f;
		readRegisterB.Execute();
		
		// The truncated value of register 971 selects between the fixed count 16 and the value of
		// that same register, so a register value of 0 yields 16 and a value of 1 yields 1.
		stageMux.inputSelect = FloatToInt(readRegisterA.output);
		stageMux.input[0] = 0x10;
		stageMux.input[1] = readRegisterB.output;
		stageMux.Execute();
		
		compareDemand.inputA = CmSetStages_input_1;
		compareDemand.inputB = 0f;
		compareDemand.Execute();
		
		andAll.input[0] = compareFirst.outputEqual;
		andAll.input[1] = startStopStages.Cmstart_stop_stages_output_11;
		andAll.input[2] = compareDemand.outputGreater;
		andAll.Execute();
		
		writeRegister.inputValue = 1f;
		// The value 1 goes to the address that readGroupFirst reports in output_61 rather than to
		// a fixed register, and the AND of the three conditions computed above gates the write.
		writeRegister.inputRegister = FloatToInt(readGroupFirst.CmRead_Group_Register_output_61);
		writeRegister.inputEnable = andAll.outputAND;
		writeRegister.inputMode = 0;
		writeRegister.Execute();
		
		// subtractA and subtractB give 1003 and 1002 from constants, so groupMux maps group 0 or 1
		// to 1004, group 2 to 1003 and group 3 to 1002.
		subtractA.input[0] = 1004f;
		subtractA.input[1] = 1f;
		subtractA.Execute();
		
		subtractB.input[0] = subtractA.output;
		subtractB.input[1] = 1f;
		subtractB.Execute();
		
		groupMux.inputSelect = FloatToInt(CmSetStages_input_35);
		groupMux.input[0] = 1004f;
		groupMux.input[1] = 1004f;
		groupMux.input[2] = subtractA.output;
		groupMux.input[3] = subtractB.output;
		groupMux.Execute();
		
		// The bit index is one less than the previous call's last-boiler value, so a last boiler
		// of 3 targets bit 2.
		subtractC.input[0] = lastBoiler.CmLast_Boiler_output_14;
		subtractC.input[1] = 1f;
		subtractC.Execute();
		
		minimum.input[0] = stageMux.output;
		minimum.input[1] = readGroupSecond.CmRead_Group_Register_output_31;
		minimum.Execute();
		
		compareBoiler.inputA = lastBoiler.CmLast_Boiler_output_14;
		compareBoiler.inputB = minimum.output;
		compareBoiler.Execute();
		
		andBoiler.input[0] = startStopStages.Cmstart_stop_stages_output_12;
		andBoiler.input[1] = compareDemand.outputLess;
		// The third input is tied to true, so only the stop output and negative demand decide
		// whether the bit is cleared.
		andBoiler.input[2] = true;
		andBoiler.Execute();
		
		setRegisterBit.CmSet_Register_Bit_input_1 = groupMux.output;
		setRegisterBit.CmSet_Register_Bit_input_2 = subtractC.output;
		setRegisterBit.CmSet_Register_Bit_input_3 = false;
		setRegisterBit.CmSet_Register_Bit_input_4 = andBoiler.outputAND;
		setRegisterBit.Execute();
		
		lastBoiler.CmLast_Boiler_input_1 = CmSetStages_input_35;
		// lastBoiler reads its parameters three places after this module's offset; parameterOffset
		// is used nowhere else in this class.
		lastBoiler.Execute(env, parameterOffset + 3);
	}
	
	protected CmRead_Group_Register readGroupFirst =  new CmRead_Group_Register();
	protected CfCompare1 compareFirst =  new CfCompare1();
	protected Cmstart_stop_stages startStopStages =  new Cmstart_stop_stages();
	protected CmRead_Group_Register readGroupSecond =  new CmRead_Group_Register();
	protected CfRdGlobalRegister readRegisterA =  new CfRdGlobalRegister();
	protected CfRdGlobalRegister readRegisterB =  new CfRdGlobalRegister();
	protected CfInputMultiplexer stageMux =  new CfInputMultiplexer();
	protected CfCompare1 compareDemand =  new CfCompare1();
	protected CfAnd andAll =  new CfAnd();
	protected CfWrGlobalRegister writeRegister =  new CfWrGlobalRegister();
	protected CfSubtract subtractA =  new CfSubtract();
	protected CfSubtract subtractB =  new CfSubtract();
	protected CfInputMultiplexer groupMux =  new CfInputMultiplexer();
	protected CfSubtract subtractC =  new CfSubtract();
	protected CfMinimum minimum =  new CfMinimum();
	protected CfCompare1 compareBoiler =  new CfCompare1();
	protected CfAnd andBoiler =  new CfAnd();
	protected CmSet_Register_Bit setRegisterBit =  new CmSet_Register_Bit();
	protected CmLast_Boiler lastBoiler =  new CmLast_Boiler();
	
	/**
	 * The AND blocks and groupMux are sized here, before any Execute fills their input slots.
	 */
	public CmSetStages()
	{
		andAll.configure(3);
		groupMux.configure(5);
		andBoiler.configure(3);
	}

	/**
	 * Start reaches only the composite heating modules; the base function blocks get no Start call
	 * from here.
	 */
	public void Start() 
	{
		readGroupFirst.Start();
		startStopStages.Start();
		readGroupSecond.Start();
		setRegisterBit.Start();
		lastBoiler.Start();
	}
}
