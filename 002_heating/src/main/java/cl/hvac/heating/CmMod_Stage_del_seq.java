/*
 * Like the modulating stage, but driven by the boolean input_1 alone and by global register 1008
 * with no maximum stage. The ramped value is scaled into parameters 0..1 and compared by
 * hysteresis against parameter 0 plus 5. output_39 takes the hysteresis's second output, and no
 * analog output is produced.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAddition;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfHysteresis;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfLinearConverter;
import cl.hvac.base.CfRdGlobalRegister;
import cl.hvac.base.CfValueRamp2;
import cl.hvac.base.IEnvironment;

public class CmMod_Stage_del_seq 
{
	void Execute( IEnvironment environment, int parameterIdx ) 
	{
		// A boolean is converted to 1 or 0 and compared with "greater than 0", so selectRamp
		// takes the register value while input_1 is set and 0 otherwise.
		compareDemand.inputA = BooleanToFloat( CmMod_Stage_del_seq_input_1 );
		compareDemand.inputB = 0f;
		
		compareDemand.Execute();
		
		// The register is read without reset on every call, and its value is the ramp target while
		// input_1 is set.
		readRegister.inputRegister = 1008;
		readRegister.inputReset = false;
		readRegister.inputResetValue = 0f;

		readRegister.Execute();
		
		selectRamp.inputSelect = BooleanToInt( compareDemand.outputGreater );
		selectRamp.input[ 0 ] = 0f;
		selectRamp.input[ 1 ] = readRegister.output;
		
		selectRamp.Execute();

		// The rising slope comes from parameter 2, and the falling slope is fixed at 0.
		rampValue.inputValue = selectRamp.output;
		rampValue.inputRisingSlope = environment.getParameter( parameterIdx + 2 );
		rampValue.inputFallingSlope = 0f;

		rampValue.Execute( environment );
		
		linearStage.inputValue = rampValue.output;
		linearStage.inputInLimit1 = 0f;
		linearStage.inputInLimit2 = 100f;
		linearStage.inputOutLimit1 = environment.getParameter( parameterIdx + 0 );
		linearStage.inputOutLimit2 = environment.getParameter( parameterIdx + 1 );
		
		linearStage.Execute();
		
		// The constant 5 goes to slot 3 before hysteresisStage runs with base 3, so the hysteresis
		// sees it in the same call.
		idtDelay.input = 5f;
	
		idtDelay.Execute();
		
		environment.setParameter( parameterIdx + 3, idtDelay.output[ 0 ] );
		
		// For example, parameter 0 = 20 gives a setpoint of 25, which is 5 above the scaled value
		// produced when the ramp is at 0.
		additionOffset.input[ 0 ] = environment.getParameter( parameterIdx + 0 );
		additionOffset.input[ 1 ] = 5f;
		
		additionOffset.Execute();
		
		hysteresisStage.inputX = linearStage.output;
		hysteresisStage.inputW = additionOffset.output;
	
		hysteresisStage.Execute( environment, parameterIdx + 3 );
		
		CmMod_Stage_del_seq_output_39 = hysteresisStage.output2;
	}


	/**
	 * Feeds the boolean input into the numeric comparison above.
	 */
	private float BooleanToFloat( boolean v ) { return ( true == v ) ? 1f : 0f; }
	private int BooleanToInt( boolean v ) { return ( true == v ) ? 1 : 0; }
	
	// inputs
	public boolean CmMod_Stage_del_seq_input_1;
	
	// outputs
	public boolean CmMod_Stage_del_seq_output_39;

	protected CfCompare1 compareDemand = new CfCompare1 ();
	protected CfRdGlobalRegister readRegister = new CfRdGlobalRegister ();
	protected CfInputMultiplexer selectRamp= new CfInputMultiplexer ();
	protected CfValueRamp2 rampValue = new CfValueRamp2 ();
	protected CfLinearConverter linearStage = new CfLinearConverter ();
	protected CfIdt idtDelay = new CfIdt ();
	protected CfAddition additionOffset = new CfAddition ();
	protected CfHysteresis hysteresisStage = new CfHysteresis ();


	public void Start()
	{
		rampValue.Start();
		hysteresisStage.Start();
	}

}
