/*
 * Runs a command receiver and then a command sender over consecutive env parameter slots, and
 * carries one value between calls in slot parameterOffset. Each Execute reads that slot into
 * input_64, runs the receiver at parameterOffset+1, writes output_65 back to the same slot, and
 * then runs the sender at parameterOffset+2.
 */
package cl.hvac.heating;

import cl.hvac.base.IEnvironment;

public class CmHeatGenCommands
{
	//===========================//
	// --------- INPUTS -------- //
	//===========================//
	public float   CmHeatGenCommands_input_1,CmHeatGenCommands_input_2;
	public boolean CmHeatGenCommands_input_67;
	
	//===========================//
	// -------- OUTPUTS -------- //
	//===========================//
	public boolean CmHeatGenCommands_output_31;  // Command output
	
	//===========================//
	// ----- COMPONENTS -------- //
	//===========================//
	
	protected CmReceive_Command receiveCommand = new CmReceive_Command();
	protected CmSend_Command sendCommand = new CmSend_Command();
	//===========================//
	// --------- METHODS ------- //
	//===========================//
	void Execute(IEnvironment env, int parameterOffset)
	{   
	    this.receiveCommand.CmReceive_Command_input_1 = this.CmHeatGenCommands_input_1;
	    this.receiveCommand.CmReceive_Command_input_2 = this.CmHeatGenCommands_input_2;
	    this.receiveCommand.CmReceive_Command_input_64 = env.getParameter(parameterOffset);
	    this.receiveCommand.CmReceive_Command_input_77 = this.CmHeatGenCommands_input_67;
	    this.receiveCommand.Execute(env, parameterOffset+1);
	    // Writing output_65 back to the slot that input_64 was read from lets the next Execute see
	    // this call's result.
	    env.setParameter(parameterOffset, this.receiveCommand.CmReceive_Command_output_65);

	    // The sender receives only input_2; input_1 and input_67 reach only the receiver.
	    this.sendCommand.CmSend_Command_input_2 = this.CmHeatGenCommands_input_2;
        sendCommand.Execute(env, parameterOffset+2);
	}
	
	//Initialization of components goes here:
	public void Start()
	{
		// Both blocks are started, the receiver first.
		this.receiveCommand.Start();
		this.sendCommand.Start();
	}

}
