/*
 * Produces an on/off request in output_4 from input_1, input_2 and input_3 using a JK latch. A
 * hysteresis of input_2 against a value derived from input_1 and parameter 0 sets the latch. A
 * monoflop pulse, fired while both input_2 and input_3 exceed input_1, resets it. When input_57
 * and parameter 1 are both true, output_4 is held false; otherwise output_4 follows the latch.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfHysteresis;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfJkFlipFlop;
import cl.hvac.base.CfMonoflop;
import cl.hvac.base.CfSubtract;
import cl.hvac.base.IEnvironment;

public class CmOnOff_Control
{
	void Execute( IEnvironment environment, int parameterIdx ) 
	{
		compareA.inputA = CmOnOff_Control_input_2;
		compareA.inputB = CmOnOff_Control_input_1;
		
		compareA.Execute();
		
		compareB.inputA = CmOnOff_Control_input_3;
		compareB.inputB = CmOnOff_Control_input_1;
		
		compareB.Execute();
		
		andEnable.input[ 0 ] = CmOnOff_Control_input_57;
		// The parameter counts as true at 0.5 or above, so 0.4 is false and 1 is true.
		andEnable.input[ 1 ] = FloatToBoolean( environment.getParameter( parameterIdx + 1 ) );
		
		andEnable.Execute();
		
		subtractDiff.input[ 0 ] = CmOnOff_Control_input_1;
		// The hysteresis setpoint is input_1 combined with parameter 0.
		subtractDiff.input[ 1 ] =  environment.getParameter( parameterIdx ) ;
		
		subtractDiff.Execute();
		
		// The constant 0.2 goes to slot 2, which is the base offset passed to hysteresisControl
		// below, so it is written first.
		idtRatio.input = 0.2f;
		
		idtRatio.Execute();
		
		environment.setParameter( parameterIdx + 2, idtRatio.output[ 0 ] );
		
		andCompare.input[ 0 ] = compareA.outputGreater;
		andCompare.input[ 1 ] = compareB.outputGreater;
		
		andCompare.Execute();
		
		hysteresisControl.inputX = CmOnOff_Control_input_2;
		hysteresisControl.inputW = subtractDiff.output;
		
		hysteresisControl.Execute( environment, parameterIdx + 2 );
		
		// Both comparisons true gives 1 and feeds the monoflop; otherwise the monoflop gets 0.
		selectDrive.inputSelect = BooleanToInt( andCompare.outputAND );
		selectDrive.input[ 0 ] = 0f;
		selectDrive.input[ 1 ] = 1f;
		
		selectDrive.Execute();
		
		monoflopPulse.input = selectDrive.output;
		
		monoflopPulse.Execute( environment, parameterIdx + 3 );
		
		jkLatch.inputSet = hysteresisControl.output2;
		// The clock is held false, so the latch changes only through set and reset.
		jkLatch.inputClock = false;
		jkLatch.inputReset = monoflopPulse.output;
		
		jkLatch.Execute();
		
		// A true enable selects the constant 0, which turns the output off.
		selectOutput.inputSelect = BooleanToInt( andEnable.outputAND );
		selectOutput.input[ 0 ] = BooleanToFloat( jkLatch.output );
		selectOutput.input[ 1 ] = 0f;
		
		selectOutput.Execute();
		
		// The selected value is either 0 or 1, so the 0.5 threshold gives back the latch state or
		// false.
		CmOnOff_Control_output_4 = FloatToBoolean( selectOutput.output );
	}


	private float BooleanToFloat( boolean v ) { return ( true == v ) ? 1f : 0f; }
	private int BooleanToInt( boolean v ) { return ( true == v ) ? 1 : 0; }
	private boolean FloatToBoolean( float v ) { return ( 0.5f <= v ); }
	
	// inputs
	public float CmOnOff_Control_input_1;
	public float CmOnOff_Control_input_2;
	public float CmOnOff_Control_input_3;
	public boolean CmOnOff_Control_input_57;
	
	// outputs
	public boolean CmOnOff_Control_output_4;
	
	protected CfCompare1 compareA = new CfCompare1 ();
	protected CfCompare1 compareB = new CfCompare1 ();
	protected CfAnd andEnable = new CfAnd ();
	protected CfSubtract subtractDiff = new CfSubtract ();
	protected CfIdt idtRatio = new CfIdt ();
	protected CfAnd andCompare = new CfAnd ();
	protected CfHysteresis hysteresisControl = new CfHysteresis ();
	protected CfInputMultiplexer selectDrive = new CfInputMultiplexer ();
	protected CfMonoflop monoflopPulse = new CfMonoflop ();
	protected CfJkFlipFlop jkLatch = new CfJkFlipFlop ();
	protected CfInputMultiplexer selectOutput = new CfInputMultiplexer ();
	
	public void Start()
	{
		hysteresisControl.Start();
		monoflopPulse.Start();
		jkLatch.Start();
	}

}
