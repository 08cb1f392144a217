/*
 * Stages a modulating output from a demand signal. When input_70 holds and input_1 exceeds 1, the
 * target is the larger of global register 1008 and input_65; otherwise the target is 0. The target
 * is ramped at the rising rate in parameter 2 and scaled from 0..100 into the range given by
 * parameters 0 and 1, and that result becomes output_2. output_39 is the inverse of a hysteresis
 * on the scaled value, with a setpoint derived from parameter 1 and the constant 5.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfHysteresis;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfLinearConverter;
import cl.hvac.base.CfMaximum;
import cl.hvac.base.CfNot;
import cl.hvac.base.CfRdGlobalRegister;
import cl.hvac.base.CfSubtract;
import cl.hvac.base.CfValueRamp2;
import cl.hvac.base.IEnvironment;

public class CmMod_Stage
{
	void Execute( IEnvironment environment, int parameterIdx ) 
	{
		// The constant 5 passes through CfIdt into slot 3, which is the base offset later passed
		// to hysteresisStage, so it is written before the hysteresis runs.
		idtDelay.input = 5f;
		
		idtDelay.Execute();
		
		environment.setParameter( parameterIdx + 3, idtDelay.output[ 0 ] );
		
		compareDemand.inputA = CmMod_Stage_input_1;
		compareDemand.inputB = 1f;
		
		compareDemand.Execute();
	
		andEnable.input[ 0 ] = CmMod_Stage_input_70;
		andEnable.input[ 1 ] = compareDemand.outputGreater;
		
		andEnable.Execute();

		// Register 1008 is read on every call with reset disabled, so the stored value is not
		// replaced.
		readRegister.inputRegister = 1008;
		readRegister.inputReset = false;
		readRegister.inputResetValue = 0f;

		readRegister.Execute();

		maximumRegister.input[ 0 ] = readRegister.output;
		maximumRegister.input[ 1 ] = CmMod_Stage_input_65;
		
		maximumRegister.Execute();
		
		// For example, input_70 true with input_1 = 1.5 selects max(register, input_65), while
		// input_1 = 1 selects 0.
		selectRamp.inputSelect = BooleanToInt( andEnable.outputAND );
		selectRamp.input[ 0 ] = 0f;
		selectRamp.input[ 1] = maximumRegister.output;
		
		selectRamp.Execute();
		
		rampValue.inputValue = selectRamp.output;
		rampValue.inputRisingSlope = environment.getParameter( parameterIdx + 2 );
		rampValue.inputFallingSlope = 0f;

		rampValue.Execute( environment );

		// A ramp output of 0 maps to parameter 0 and 100 maps to parameter 1.
		linearStage.inputValue = rampValue.output;
		linearStage.inputInLimit1 = 0f;
		linearStage.inputInLimit2 = 100f;
		linearStage.inputOutLimit1 = environment.getParameter( parameterIdx + 0 );
		linearStage.inputOutLimit2 = environment.getParameter( parameterIdx + 1 );
		
		linearStage.Execute();
		
		// The hysteresis setpoint combines the upper output limit (parameter 1) with the constant
		// 5.
		subtractOffset.input[ 0 ] = environment.getParameter( parameterIdx + 1 ); 
		subtractOffset.input[ 1 ] = 5f;
		
		subtractOffset.Execute();
		
		hysteresisStage.inputX = linearStage.output;
		hysteresisStage.inputW = subtractOffset.output;
		
		hysteresisStage.Execute( environment, parameterIdx + 3 );

		idtOutput.input = linearStage.output;
		
		idtOutput.Execute();
		CmMod_Stage_output_2 = idtOutput.output[ 0 ];
		
		// output_39 is true when hysteresis output1 is false.
		notStage.input = hysteresisStage.output1;

		notStage.Execute();
		
		CmMod_Stage_output_39 = notStage.output;
	}


	private int BooleanToInt( boolean v ) { return ( true == v ) ? 1 : 0; }
	
	// inputs
	public boolean CmMod_Stage_input_70;
	
	public float CmMod_Stage_input_1;
	public float CmMod_Stage_input_65;
	
	// outputs
	public float CmMod_Stage_output_2;
	public boolean CmMod_Stage_output_39;

	protected CfIdt idtDelay = new CfIdt ();
	protected CfCompare1 compareDemand = new CfCompare1 ();
	protected CfAnd andEnable = new CfAnd ();
	protected CfRdGlobalRegister readRegister = new CfRdGlobalRegister ();
	protected CfMaximum maximumRegister = new CfMaximum ();
	protected CfInputMultiplexer selectRamp = new CfInputMultiplexer ();
	protected CfValueRamp2 rampValue = new CfValueRamp2 ();
	protected CfLinearConverter linearStage = new CfLinearConverter ();
	protected CfSubtract subtractOffset = new CfSubtract ();
	protected CfHysteresis hysteresisStage = new CfHysteresis ();
	protected CfIdt idtOutput = new CfIdt ();
	protected CfNot notStage = new CfNot ();
	
	/**
	 * Only the ramp and the hysteresis hold state that needs starting.
	 */
	public void Start()
	{
		rampValue.Start();
		hysteresisStage.Start();
	}
}
