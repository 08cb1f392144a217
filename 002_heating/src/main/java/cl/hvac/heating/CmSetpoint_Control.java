/*
 * Produces a setpoint from two global registers and five consecutive parameters starting at
 * parameterOffset. Register 974 gives the band centre, the first parameter gives its half-width,
 * and register 1008 places the value within that band. Parameters two to five then rescale the
 * result. The result is multiplied by a 0/1 gate from the hold block, so the output is either the
 * mapped setpoint or zero, and the same gate is also returned as the boolean flag.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAddition;
import cl.hvac.base.CfCompare2;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfLinearConverter;
import cl.hvac.base.CfMultiply;
import cl.hvac.base.CfRdGlobalRegister;
import cl.hvac.base.CfSubtract;
import cl.hvac.base.IEnvironment;

//01 Read registers 1008 and 974
//02 Offset register 974 down and up by the first parameter
//03 Map register 1008 (0..100) onto that band
//04 Map the result with the next four parameters
//05 Check for demand of 1 or more
//06 Hold setpoint output
//07 Zero the output while hold is enabled
//08 Output setpoint and flag

public class CmSetpoint_Control 
{
	private float BooleanToFloat(boolean aBoolean)
	{
		return aBoolean ? 1f : 0f;
	}

	private int BooleanToInt(boolean aBoolean)
	{
		return aBoolean ? 1 : 0;
	}

	private boolean FloatToBoolean(float aFloat)
	{
		return aFloat >= 0.5f;
	}
	
	public float CmSetpoint_Control_input_9;
	public float CmSetpoint_Control_input_183;
	public float CmSetpoint_Control_input_186;
	public boolean CmSetpoint_Control_input_194;

	public float CmSetpoint_Control_output_1;
	public boolean CmSetpoint_Control_output_204;

	void Execute(IEnvironment env, int parameterOffset)
	{
		readRegister1008.inputRegister = 1008;
		readRegister1008.inputReset = false;
		readRegister1008.inputResetValue = 0f;
		readRegister1008.Execute();
		
		readRegister974.inputRegister = 974;
		readRegister974.inputReset = false;
		readRegister974.inputResetValue = 0f;
		readRegister974.Execute();
		
		// Example: register 974 at 50 and a first parameter of 10 give band ends 40 and 60, which
		// are the outputs for register 1008 at 0 and at 100.
		subtractLow.input[0] = readRegister974.output;
		subtractLow.input[1] = env.getParameter(parameterOffset);
		subtractLow.Execute();
		
		addHigh.input[0] = readRegister974.output;
		addHigh.input[1] = env.getParameter(parameterOffset);
		addHigh.Execute();
		
		linearLow.inputValue = readRegister1008.output;
		linearLow.inputInLimit1 = 0f;
		linearLow.inputInLimit2 = 100f;
		linearLow.inputOutLimit1 = subtractLow.output;
		linearLow.inputOutLimit2 = addHigh.output;
		linearLow.Execute();
		
		linearHigh.inputValue = linearLow.output;
		// The parameters at offsets 1 and 2 form the input span of the second mapping, and those
		// at offsets 3 and 4 form its output span.
		linearHigh.inputInLimit1 = env.getParameter(parameterOffset + 1);
		linearHigh.inputInLimit2 = env.getParameter(parameterOffset + 2);
		linearHigh.inputOutLimit1 = env.getParameter(parameterOffset + 3);
		linearHigh.inputOutLimit2 = env.getParameter(parameterOffset + 4);
		linearHigh.Execute();
		
		// The equal-or-greater output of this comparison tells the hold block whether demand is at
		// least 1.
		compareDemand.inputA = CmSetpoint_Control_input_9;
		compareDemand.inputB = 1f;
		compareDemand.Execute();
		
		holdSp.CmHoldSPout_input_16 = CmSetpoint_Control_input_186;
		holdSp.CmHoldSPout_input_29 = CmSetpoint_Control_input_183;
		holdSp.CmHoldSPout_input_131 = CmSetpoint_Control_input_194;
		holdSp.CmHoldSPout_input_177 = compareDemand.outputEqualOrGreater;
		holdSp.Execute();
		
		// With input_194 true the gate is 0 whatever the hold block reports. Otherwise the gate is
		// 1 or 0 from the hold block's output_27, so the multiplication below either passes the
		// setpoint through or forces it to 0.
		holdMux.inputSelect = BooleanToInt(CmSetpoint_Control_input_194);
		holdMux.input[0] = BooleanToFloat(holdSp.CmHoldSPout_output_27);
		holdMux.input[1] = 0f;
		holdMux.Execute();
		
		multiplyOut.input[0] = linearHigh.output;
		multiplyOut.input[1] = holdMux.output;
		multiplyOut.Execute();
		
		CmSetpoint_Control_output_1 = multiplyOut.output;
		
		idtFlag.input = holdMux.output;
		idtFlag.Execute();
		
		// FloatToBoolean counts 0.5 and above as true, so the flag follows the 0/1 gate.
		CmSetpoint_Control_output_204 = FloatToBoolean(idtFlag.output[0]);
	}
	
	protected CfRdGlobalRegister readRegister1008 =  new CfRdGlobalRegister();
	protected CfRdGlobalRegister readRegister974 =  new CfRdGlobalRegister();
	protected CfSubtract subtractLow =  new CfSubtract();
	protected CfAddition addHigh =  new CfAddition();
	protected CfLinearConverter linearLow =  new CfLinearConverter();
	protected CfLinearConverter linearHigh =  new CfLinearConverter();
	protected CfCompare2 compareDemand =  new CfCompare2();
	protected CmHoldSPout holdSp =  new CmHoldSPout();
	protected CfInputMultiplexer holdMux =  new CfInputMultiplexer();
	protected CfMultiply multiplyOut =  new CfMultiply();
	protected CfIdt idtFlag =  new CfIdt();
	
	public void Start()
	{
		holdSp.Start();
	}
}
