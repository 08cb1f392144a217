/*
 * Produces output_4 from an AND of three conditions: input_1, input_8 below parameter offset, and
 * input_2 or input_3. When parameter offset+2 lies in -0.2 to 0.2 that AND goes straight out.
 * Otherwise the output comes from a monoflop driven by the AND. The monoflop is handed slot
 * offset+3, which this same call first sets to offset+2 times 60. Start must run to start the
 * monoflop.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfMonoflop;
import cl.hvac.base.CfMultiply;
import cl.hvac.base.CfOr;
import cl.hvac.base.CfWindow;
import cl.hvac.base.IEnvironment;

public class CmDayExtensionHEDHW {
public boolean CmDayExtensionHEDHW_input_1;
public boolean CmDayExtensionHEDHW_input_2;
public boolean CmDayExtensionHEDHW_input_3;
public float CmDayExtensionHEDHW_input_8;
public boolean CmDayExtensionHEDHW_output_4;

public void Start()
{
	CfMonoflop_monoflop.Start();
}

/**
 * The write to slot offset+3 happens before the monoflop call, so the monoflop is always given
 * this cycle's value. For example, parameter offset+2 = 5 stores 300.
 */
void Execute(IEnvironment env, int offset)
{
	CfCompare1_compareInput8.inputA = CmDayExtensionHEDHW_input_8;
	CfCompare1_compareInput8.inputB = env.getParameter(offset);
	CfCompare1_compareInput8.Execute();
	
	CfMultiply_multiplyParam.input[0] = env.getParameter(offset + 2);
	CfMultiply_multiplyParam.input[1] = 60.00000f; // 60.00000
	CfMultiply_multiplyParam.Execute();
	env.setParameter(offset + 3, CfMultiply_multiplyParam.output);
	
	// Window test on parameter offset+2. A value of 0.1 falls inside -0.2 to 0.2 and selects
	// input[1], while 5 falls outside and selects the monoflop.
	CfWindow_windowParam2.inputValue = env.getParameter(offset + 2);
	CfWindow_windowParam2.inputMinimum = -0.20000f; // -0.20000
	CfWindow_windowParam2.inputMaximum = 0.20000f; // 0.20000
	CfWindow_windowParam2.Execute();
	
	CfOr_orInputs.input[0] = CmDayExtensionHEDHW_input_3;
	CfOr_orInputs.input[1] = CmDayExtensionHEDHW_input_2;
	CfOr_orInputs.Execute();
	
	CfAnd_andGate.input[0] = CmDayExtensionHEDHW_input_1;
	CfAnd_andGate.input[1] = CfCompare1_compareInput8.outputLess;
	CfAnd_andGate.input[2] = CfOr_orInputs.outputOR;
	CfAnd_andGate.Execute();
	
	// The monoflop takes a float, so the AND result is passed as 1 or 0.
	CfMonoflop_monoflop.input = BooleanToFloat(CfAnd_andGate.outputAND);
	CfMonoflop_monoflop.Execute(env, offset + 3);
	
	// a duration near zero bypasses the monoflop and passes the AND result straight through
	CfInputMultiplexer_muxOutput.inputSelect = BooleanToInt(CfWindow_windowParam2.output);
	CfInputMultiplexer_muxOutput.input[0] = BooleanToFloat(CfMonoflop_monoflop.output);
	CfInputMultiplexer_muxOutput.input[1] = BooleanToFloat(CfAnd_andGate.outputAND);
	CfInputMultiplexer_muxOutput.Execute();
	
	// The mux output here is 1.0 or 0.0, so the 0.5 threshold turns it back into the chosen
	// boolean.
	CmDayExtensionHEDHW_output_4 = FloatToBoolean(CfInputMultiplexer_muxOutput.output);
}

private float BooleanToFloat(boolean val)
{
	return (float) (val ? 1 : 0);
}

private boolean FloatToBoolean(float val)
{
	return val >= 0.5f;
}

private int BooleanToInt(boolean val)
{
	return val ? 1 : 0;
}


protected CfCompare1 CfCompare1_compareInput8 = new CfCompare1();
protected CfMultiply CfMultiply_multiplyParam = new CfMultiply();
protected CfWindow CfWindow_windowParam2 = new CfWindow();
protected CfOr CfOr_orInputs = new CfOr();
protected CfAnd CfAnd_andGate = new CfAnd();
protected CfMonoflop CfMonoflop_monoflop = new CfMonoflop();
protected CfInputMultiplexer CfInputMultiplexer_muxOutput = new CfInputMultiplexer();
// Constructor
public CmDayExtensionHEDHW()
{
	// Configured with 3, the number of inputs Execute fills.
	CfAnd_andGate.configure(3);
}

}
