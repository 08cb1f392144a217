/*
 * Computes a float setpoint, output_2, from input_1 and from parameters read through env at offset
 * to offset+7. It also sets two flags, output_9 and output_10, by comparing input_1 with parameter
 * offset and with that parameter minus 0.1. Execute runs a fixed chain of blocks held in fields.
 * Comparisons feed delay blocks, and a row of multiplexers picks a base value, to which parameter
 * offset+3 may be added. A ramp, a monoflop and a JK flip-flop then decide whether the ramped or
 * the base value goes out, capped by parameter offset+2. Start must run before Execute to start
 * the ramp, monoflop and flip-flop, which keep state across calls.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAddition;
import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfJkFlipFlop;
import cl.hvac.base.CfMinimum;
import cl.hvac.base.CfMonoflop;
import cl.hvac.base.CfNot;
import cl.hvac.base.CfOr;
import cl.hvac.base.CfSubtract;
import cl.hvac.base.CfValueRamp;
import cl.hvac.base.IEnvironment;

public class CmDHADHW_Setpoint {
public float CmDHADHW_Setpoint_output_2;
public boolean CmDHADHW_Setpoint_output_9;
public float CmDHADHW_Setpoint_input_1;
public boolean CmDHADHW_Setpoint_input_8;
public boolean CmDHADHW_Setpoint_output_10;
public boolean CmDHADHW_Setpoint_input_7;
public boolean CmDHADHW_Setpoint_input_6;
public boolean CmDHADHW_Setpoint_input_39;

public void Start()
{
	CfValueRamp_rampValue.Start();
	CfMonoflop_monoflopLess.Start();
	CfJkFlipFlop_jkFlipFlop.Start();
}

/**
 * Runs one cycle, and offset selects this instance's block of parameters. The statements must stay
 * in this order because each block reads outputs written earlier in the same call.
 */
void Execute(IEnvironment env, int offset)
{
	CfCompare1_compareHeatDemand.inputA = CmDHADHW_Setpoint_input_1;
	CfCompare1_compareHeatDemand.inputB = env.getParameter(offset);
	CfCompare1_compareHeatDemand.Execute();
	
	// The lower threshold is parameter offset minus 0.1. With the parameter at 50, output_9's
	// comparison uses 50 and output_10's uses 49.9.
	CfSubtract_subtractHysteresis.input[0] = env.getParameter(offset);
	CfSubtract_subtractHysteresis.input[1] = 0.10000f; // 0.10000
	CfSubtract_subtractHysteresis.Execute();
	
	CfNot_invertInput6.input = CmDHADHW_Setpoint_input_6;
	CfNot_invertInput6.Execute();
	
	CfNot_invertInput39.input = CmDHADHW_Setpoint_input_39;
	CfNot_invertInput39.Execute();
	
	// Parameter offset+4 passes through its own delay block, and output[0] is written back to slot
	// offset+6. Nothing else in this method reads offset+6.
	CfIdt_idtParameter4.input = env.getParameter(offset + 4);
	CfIdt_idtParameter4.Execute();
	env.setParameter(offset + 6, CfIdt_idtParameter4.output[0]);
	
	// Delay blocks take floats, so booleans go in as 1 or 0 and come back true at 0.5 or more.
	// Output[0] drives the public flag and output[1] feeds the OR below.
	CfIdt_delayGreater.input = BooleanToFloat(CfCompare1_compareHeatDemand.outputGreater);
	CfIdt_delayGreater.Execute();
	CmDHADHW_Setpoint_output_9 = FloatToBoolean(CfIdt_delayGreater.output[0]);
	
	CfCompare1_compareLess.inputA = CmDHADHW_Setpoint_input_1;
	CfCompare1_compareLess.inputB = CfSubtract_subtractHysteresis.output;
	CfCompare1_compareLess.Execute();
	
	// True only when input_8 is set and input_6 and input_39 are both clear. It both chooses the
	// added offset+3 amount and sets the flip-flop.
	CfAnd_andGate.input[0] = CmDHADHW_Setpoint_input_8;
	CfAnd_andGate.input[1] = CfNot_invertInput6.output;
	CfAnd_andGate.input[2] = CfNot_invertInput39.output;
	CfAnd_andGate.Execute();
	
	CfIdt_delayLess.input = BooleanToFloat(CfCompare1_compareLess.outputLess);
	CfIdt_delayLess.Execute();
	CmDHADHW_Setpoint_output_10 = FloatToBoolean(CfIdt_delayLess.output[0]);
	
	CfOr_orGate.input[0] = FloatToBoolean(CfIdt_delayGreater.output[1]);
	CfOr_orGate.input[1] = FloatToBoolean(CfIdt_delayLess.output[1]);
	CfOr_orGate.Execute();
	
	// The base value chain works as follows. It starts at 0, or at input_1 once either delay
	// block's second output is set. Input_7 then forces 0, input_39 substitutes parameter
	// offset+2, and input_6 substitutes parameter offset+1, which overrides all earlier choices.
	CfInputMultiplexer_muxInput1.inputSelect = BooleanToInt(CfOr_orGate.outputOR);
	CfInputMultiplexer_muxInput1.input[0] = 0.00000f; // 0.00000
	CfInputMultiplexer_muxInput1.input[1] = CmDHADHW_Setpoint_input_1;
	CfInputMultiplexer_muxInput1.Execute();
	
	CfInputMultiplexer_muxInput7.inputSelect = BooleanToInt(CmDHADHW_Setpoint_input_7);
	CfInputMultiplexer_muxInput7.input[0] = CfInputMultiplexer_muxInput1.output;
	CfInputMultiplexer_muxInput7.input[1] = 0.00000f; // 0.00000
	CfInputMultiplexer_muxInput7.Execute();
	
	CfInputMultiplexer_muxParam2.inputSelect = BooleanToInt(CmDHADHW_Setpoint_input_39);
	CfInputMultiplexer_muxParam2.input[0] = CfInputMultiplexer_muxInput7.output;
	CfInputMultiplexer_muxParam2.input[1] = env.getParameter(offset + 2);
	CfInputMultiplexer_muxParam2.Execute();
	
	CfInputMultiplexer_muxInput6.inputSelect = BooleanToInt(CmDHADHW_Setpoint_input_6);
	CfInputMultiplexer_muxInput6.input[0] = CfInputMultiplexer_muxParam2.output;
	CfInputMultiplexer_muxInput6.input[1] = env.getParameter(offset + 1);
	CfInputMultiplexer_muxInput6.Execute();
	
	// The base plus parameter offset+3, used only when the three-way AND holds. For example, a
	// base of 45 and an offset+3 of 5 gives 50.
	CfAddition_addParam3.input[0] = CfInputMultiplexer_muxInput6.output;
	CfAddition_addParam3.input[1] = env.getParameter(offset + 3);
	CfAddition_addParam3.Execute();
	
	CfInputMultiplexer_muxAnd.inputSelect = BooleanToInt(CfAnd_andGate.outputAND);
	CfInputMultiplexer_muxAnd.input[0] = CfInputMultiplexer_muxInput6.output;
	CfInputMultiplexer_muxAnd.input[1] = CfAddition_addParam3.output;
	CfInputMultiplexer_muxAnd.Execute();
	
	// The ramp owns slot offset+5 and the monoflop owns slot offset+7, so no other block in this
	// instance should use them.
	CfValueRamp_rampValue.inputValue = CfInputMultiplexer_muxAnd.output;
	CfValueRamp_rampValue.Execute(env, offset + 5);
	
	// Input A is the unramped base and input B is the ramp, so outputLess means the base is below
	// the ramp. That pulse drives the monoflop below.
	CfCompare1_compareRamp.inputA = CfInputMultiplexer_muxInput6.output;
	CfCompare1_compareRamp.inputB = CfValueRamp_rampValue.output;
	CfCompare1_compareRamp.Execute();
	
	CfMonoflop_monoflopLess.input = BooleanToFloat(CfCompare1_compareRamp.outputLess);
	CfMonoflop_monoflopLess.Execute(env, offset + 7);
	
	// set while the boost condition holds, reset once the ramp has passed the base setpoint
	CfJkFlipFlop_jkFlipFlop.inputSet = CfAnd_andGate.outputAND;
	// Clock is held false, so only the set and reset inputs drive the flip-flop.
	CfJkFlipFlop_jkFlipFlop.inputClock = false;
	CfJkFlipFlop_jkFlipFlop.inputReset = CfMonoflop_monoflopLess.output;
	CfJkFlipFlop_jkFlipFlop.Execute();
	
	// While the flip-flop is set the ramped value goes out; otherwise the base goes out unramped.
	CfInputMultiplexer_muxRamp.inputSelect = BooleanToInt(CfJkFlipFlop_jkFlipFlop.output);
	CfInputMultiplexer_muxRamp.input[0] = CfInputMultiplexer_muxInput6.output;
	CfInputMultiplexer_muxRamp.input[1] = CfValueRamp_rampValue.output;
	CfInputMultiplexer_muxRamp.Execute();
	
	// Final cap at parameter offset+2. A selected value of 65 with offset+2 at 60 gives 60, and 55
	// passes unchanged.
	CfMinimum_minimumOutput.input[0] = CfInputMultiplexer_muxRamp.output;
	CfMinimum_minimumOutput.input[1] = env.getParameter(offset + 2);
	CfMinimum_minimumOutput.Execute();
	
	CmDHADHW_Setpoint_output_2 = CfMinimum_minimumOutput.output;
}

private float BooleanToFloat(boolean val)
{
	return (float) (val ? 1 : 0);
}

/**
 * Any value at or above 0.5 counts as true, so the 1 or 0 from BooleanToFloat converts back
 * exactly.
 */
private boolean FloatToBoolean(float val)
{
	return val >= 0.5f;
}

private int BooleanToInt(boolean val)
{
	return val ? 1 : 0;
}


protected CfCompare1 CfCompare1_compareHeatDemand = new CfCompare1();
protected CfSubtract CfSubtract_subtractHysteresis = new CfSubtract();
protected CfNot CfNot_invertInput6 = new CfNot();
protected CfNot CfNot_invertInput39 = new CfNot();
protected CfIdt CfIdt_idtParameter4 = new CfIdt();
protected CfIdt CfIdt_delayGreater = new CfIdt();
protected CfCompare1 CfCompare1_compareLess = new CfCompare1();
protected CfAnd CfAnd_andGate = new CfAnd();
protected CfIdt CfIdt_delayLess = new CfIdt();
protected CfOr CfOr_orGate = new CfOr();
protected CfInputMultiplexer CfInputMultiplexer_muxInput1 = new CfInputMultiplexer();
protected CfInputMultiplexer CfInputMultiplexer_muxInput7 = new CfInputMultiplexer();
protected CfInputMultiplexer CfInputMultiplexer_muxParam2 = new CfInputMultiplexer();
protected CfInputMultiplexer CfInputMultiplexer_muxInput6 = new CfInputMultiplexer();
protected CfAddition CfAddition_addParam3 = new CfAddition();
protected CfInputMultiplexer CfInputMultiplexer_muxAnd = new CfInputMultiplexer();
protected CfValueRamp CfValueRamp_rampValue = new CfValueRamp();
protected CfCompare1 CfCompare1_compareRamp = new CfCompare1();
protected CfMonoflop CfMonoflop_monoflopLess = new CfMonoflop();
protected CfJkFlipFlop CfJkFlipFlop_jkFlipFlop = new CfJkFlipFlop();
protected CfInputMultiplexer CfInputMultiplexer_muxRamp = new CfInputMultiplexer();
protected CfMinimum CfMinimum_minimumOutput = new CfMinimum();

// Constructor
public CmDHADHW_Setpoint()
{
	// Execute reads output[0] and output[1] from the two delay blocks configured with 2. The AND
	// is configured with 3, the number of inputs Execute fills.
	CfIdt_delayGreater.configure(2);
	CfAnd_andGate.configure(3);
	CfIdt_delayLess.configure(2);
}

}
