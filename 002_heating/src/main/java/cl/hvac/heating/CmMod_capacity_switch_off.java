/*
 * Derives output_2 from demand input_1 through a chain of multiplexers steered by parameters 0 and
 * 1 and by input_32. If parameter 1 is 0, input_1 is capped at 1 through the minimum. If parameter
 * 0 is at or below 0, a level table indexed by the integer part of input_1 is used instead. When
 * both of those hold, the result is forced to 0, and input_32 false also yields 0.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfCompare2;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfMinimum;
import cl.hvac.base.IEnvironment;

public class CmMod_capacity_switch_off 
{
	void Execute( IEnvironment environment, int parameterIdx ) 
	{
		// minimumDemand caps the demand at 1, and the result is used when parameter 1 equals 0.
		minimumDemand.input[ 0 ] = CmMod_capacity_switch_off_input_1;
		minimumDemand.input[ 1 ] = 1f;

		minimumDemand.Execute();

		compareLow.inputA = environment.getParameter( parameterIdx + 0 );
		compareLow.inputB = 0f;

		compareLow.Execute();

		compareEnable.inputA = environment.getParameter( parameterIdx + 1 );
		compareEnable.inputB = 0f;

		compareEnable.Execute();
				
		selectMinimum.inputSelect = BooleanToInt( compareEnable.outputEqual );
		selectMinimum.input[ 0 ] = CmMod_capacity_switch_off_input_1;
		selectMinimum.input[ 1 ] = minimumDemand.output;
		
		selectMinimum.Execute();
		
		andCondition.input[ 0 ] = compareLow.outputEqualOrLess;
		andCondition.input[ 1 ] = compareEnable.outputEqual;
		
		andCondition.Execute();
		
		// The cast truncates toward zero, so 1.7 becomes 1 and gives 0, while 2.3 becomes 2 and
		// gives 2.
		selectByLevel.inputSelect = FloatToInt( CmMod_capacity_switch_off_input_1 );
		selectByLevel.input[ 0 ] = 0f;
		selectByLevel.input[ 1 ] = 0f;
		selectByLevel.input[ 2 ] = 2f;
		
		selectByLevel.Execute();
		
		// For example, with parameter 0 = 0, parameter 1 = 5 and input_1 = 2.4, compareLow is true
		// and andCondition is false, so the level table gives 2.
		selectFirstStage.inputSelect = BooleanToInt( compareLow.outputEqualOrLess );
		selectFirstStage.input[ 0 ] = selectMinimum.output;
		selectFirstStage.input[ 1 ] = selectByLevel.output;
		
		selectFirstStage.Execute();
		
		// Parameter 0 at or below 0 together with parameter 1 = 0 forces this stage to 0.
		selectSecondStage.inputSelect = BooleanToInt( andCondition.outputAND );
		selectSecondStage.input[ 0 ] = selectFirstStage.output;
		selectSecondStage.input[ 1 ] = 0f;
		
		selectSecondStage.Execute();
		
		// With input_32 false the output is 0, and with input_32 true it is the staged value.
		selectOutput.inputSelect = BooleanToInt( CmMod_capacity_switch_off_input_32 );
		selectOutput.input[ 0 ] = 0f;
		selectOutput.input[ 1 ] = selectSecondStage.output;
		
		selectOutput.Execute();
		
		CmMod_capacity_switch_off_output_2 = selectOutput.output;
	}


	private int BooleanToInt( boolean v ) { return ( true == v ) ? 1 : 0; }
	private int FloatToInt( float v ) { return ( int )v; }
	
	// inputs
	public float CmMod_capacity_switch_off_input_1;
	public boolean CmMod_capacity_switch_off_input_32;
	
	// outputs
	public float CmMod_capacity_switch_off_output_2;
	
	protected CfMinimum minimumDemand = new CfMinimum ();
	protected CfCompare2 compareLow = new CfCompare2 ();
	protected CfCompare1 compareEnable = new CfCompare1 ();
	protected CfInputMultiplexer selectMinimum = new CfInputMultiplexer ();
	protected CfAnd andCondition = new CfAnd ();
	protected CfInputMultiplexer selectByLevel = new CfInputMultiplexer ();
	protected CfInputMultiplexer selectFirstStage = new CfInputMultiplexer ();
	protected CfInputMultiplexer selectSecondStage = new CfInputMultiplexer ();
	protected CfInputMultiplexer selectOutput = new CfInputMultiplexer ();
	
	/**
	 * Sizes selectByLevel for four inputs.
	 */
	public CmMod_capacity_switch_off()
	{
		selectByLevel.configure( 4 );
	}
	
	public void Start()
	{
	}

}
