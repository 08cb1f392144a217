/*
 * Keeps its state in the startup multiplexer's output. Each call reads that output before the
 * multiplexer runs, steps it by at most 1 towards input_1, and stores the result back through the
 * multiplexer. The global startup flag is the only state shared with other code. The stored value
 * then passes through a delay block to output_15.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAddition;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfSubtract;
import cl.hvac.base.ControlFunction;

public class CmDemandDelay {
public float CmDemandDelay_input_1;
public float CmDemandDelay_output_15;

public void Start()
{
}

/**
 * Takes no environment or offset, so no parameters affect the step size.
 */
void Execute()
{
	// the output moves one unit per cycle towards the input; at startup it takes the input directly
	CfCompare1_compareInput1.inputA = CmDemandDelay_input_1;
	// This is last call's stored value, because the multiplexer has not run yet this call. For
	// example, a stored 20 and an input of 23 give 21, then 22, then 23, and then the value holds.
	CfCompare1_compareInput1.inputB = CfInputMultiplexer_startupMux.output;
	CfCompare1_compareInput1.Execute();
	
	CfAddition_addGreater.input[0] = CfInputMultiplexer_startupMux.output;
	CfAddition_addGreater.input[1] = BooleanToFloat(CfCompare1_compareInput1.outputGreater);
	CfAddition_addGreater.Execute();
	
	CfSubtract_subtractLess.input[0] = CfAddition_addGreater.output;
	CfSubtract_subtractLess.input[1] = BooleanToFloat(CfCompare1_compareInput1.outputLess);
	CfSubtract_subtractLess.Execute();
	
	// When the startup flag is set, select 1 copies input_1, which seeds the stored value for
	// later steps.
	CfInputMultiplexer_startupMux.inputSelect = BooleanToInt(ControlFunction.GetStartupFlag());
	CfInputMultiplexer_startupMux.input[0] = CfSubtract_subtractLess.output;
	CfInputMultiplexer_startupMux.input[1] = CmDemandDelay_input_1;
	CfInputMultiplexer_startupMux.Execute();
	
	CfIdt_idtOutput.input = CfInputMultiplexer_startupMux.output;
	CfIdt_idtOutput.Execute();
	
	CmDemandDelay_output_15 = CfIdt_idtOutput.output[0];
}

private float BooleanToFloat(boolean val)
{
	return (float) (val ? 1 : 0);
}

private int BooleanToInt(boolean val)
{
	return val ? 1 : 0;
}


protected CfCompare1 CfCompare1_compareInput1 = new CfCompare1();
protected CfAddition CfAddition_addGreater = new CfAddition();
protected CfSubtract CfSubtract_subtractLess = new CfSubtract();
protected CfInputMultiplexer CfInputMultiplexer_startupMux = new CfInputMultiplexer();
protected CfIdt CfIdt_idtOutput = new CfIdt();

}
