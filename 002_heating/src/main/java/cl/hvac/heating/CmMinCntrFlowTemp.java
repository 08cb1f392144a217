/*
 * Runs a PID loop on input_2 against the setpoint in parameter 0 and passes its output to output_3
 * only while input_1 is at or below parameter 2; otherwise output_3 is 0. After the PID runs, the
 * CfIdt result of parameter 1 is written to slot 3, which is the PID's base offset.
 */
package cl.hvac.heating;

import cl.hvac.base.CfCompare2;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfPidPlus;
import cl.hvac.base.IEnvironment;

public class CmMinCntrFlowTemp
{
	void Execute( IEnvironment environment, int parameterIdx ) 
	{
		pidControl.inputX = CmMinCntrFlowTemp_input_2;
		pidControl.inputW = environment.getParameter( parameterIdx + 0 );
		
		// The PID runs before slot 3 is rewritten below, so in this call it sees the value stored
		// in that slot by the previous cycle.
		pidControl.Execute( environment, parameterIdx + 3 );
		
		idtBlock.input = environment.getParameter( parameterIdx + 1 );
		
		idtBlock.Execute();
		
		environment.setParameter( parameterIdx + 3, idtBlock.output[ 0 ] );
	
		compareInputs.inputA = CmMinCntrFlowTemp_input_1;
		compareInputs.inputB = environment.getParameter( parameterIdx + 2 );
		
		compareInputs.Execute();
		                       
		// For example, with parameter 2 = 15, an input_1 of 12 selects the PID output, while 18
		// selects 0.
		selectFlowTemp.inputSelect = BooleanToInt( compareInputs.outputEqualOrLess );
		selectFlowTemp.input[ 0 ] = 0f;
		selectFlowTemp.input[ 1 ] = pidControl.output;
		
		selectFlowTemp.Execute();
		
		CmMinCntrFlowTemp_output_3 = selectFlowTemp.output;
	}


	/**
	 * Converts the comparison flag into a multiplexer index.
	 */
	private int BooleanToInt( boolean v ) { return ( true == v ) ? 1 : 0; }
	
	// inputs
	public float CmMinCntrFlowTemp_input_1;
	public float CmMinCntrFlowTemp_input_2;
	
	// outputs
	public float CmMinCntrFlowTemp_output_3;
	
	protected CfPidPlus pidControl = new CfPidPlus ();
	protected CfIdt idtBlock = new CfIdt ();
	protected CfCompare2 compareInputs = new CfCompare2 ();
	protected CfInputMultiplexer selectFlowTemp = new CfInputMultiplexer ();
	
	public void Start()
	{
		pidControl.Start();
}
}
