package cl.hvac.heating;

import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfDelayOnOff;
import cl.hvac.base.CfDivide;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfJkFlipFlop;
import cl.hvac.base.CfMonoflop;
import cl.hvac.base.CfNot;
import cl.hvac.base.CfOr;
import cl.hvac.base.CfSubtract;
import cl.hvac.base.CfWindow;
import cl.hvac.base.IEnvironment;

/*
CmLegionellaProt - Calculation Module for Legionella Protection
parameters (relative to the parameter offset):
  index 0  = divided by 2 and subtracted from index 1 to get the temperature threshold
  index 1  = temperature base value
  index 2  = integrated, results stored to index 8 and 13
  index 3  = integrated, result stored to index 6
  index 4  = ratio, checked against window 0.8 .. 1.2; integrated, results stored to index 9 and 14
  index 5  = monoflop state (input 3)
  index 6  = delay on/off state
  index 8  = state of temperature alarm A
  index 13 = state of temperature alarm B
  index 18 = monoflop state (reset of the flip-flop)
  index 19 = delay on/off state (error while enabled)
outputs:
  output 4 = enable the process
  output 8 = error detected
*/

public class CmLegionellaProt {

	/**
	 * Blocks are wired by their fields each cycle, so the order of the Execute calls below fixes
	 * which values are from this cycle and which from the last.
	 */
	protected CfNot notInput2 = new CfNot();
	protected CfDivide paramDivider = new CfDivide();
	protected CfIdt integralParam3 = new CfIdt();
	protected CfIdt integralParam2 = new CfIdt();
	protected CfIdt integralParam4 = new CfIdt();
	protected CfNot notInput1 = new CfNot();
 	protected CfMonoflop monoflopInput3 = new CfMonoflop();
	protected CfWindow windowParam4 = new CfWindow();
	protected CfSubtract subtractParam1 = new CfSubtract();
	protected CfOr orInput2 = new CfOr();
	protected CfCompare1 compareInput5 = new CfCompare1();
	protected CfCompare1 compareInput6 = new CfCompare1();
	protected CfAnd andGreater = new CfAnd();
	protected CfAnd andMain = new CfAnd();
	protected CfInputMultiplexer selectHeat = new CfInputMultiplexer();
	protected CfAnd andOutput4 = new CfAnd();
	protected CfDelayOnOff delayOnOffParam6 = new CfDelayOnOff();
	protected CfOr orInput80 = new CfOr();
	protected  CmLegTempFailedAlm legTempAlmA = new CmLegTempFailedAlm();
	protected  CmLegTempFailedAlm legTempAlmB = new CmLegTempFailedAlm();
	protected CfOr orAlarms = new CfOr();
	protected CfOr orFinal = new CfOr();
	protected CfAnd andOutput8 = new CfAnd();
	protected CfAnd andSelect = new CfAnd();
	protected CfMonoflop monoflopReset = new CfMonoflop();
	protected CfDelayOnOff delayAnd8 = new CfDelayOnOff();
	protected CfInputMultiplexer selectSet = new CfInputMultiplexer();
	protected CfJkFlipFlop jkFlipFlop = new CfJkFlipFlop();

	//configuration of cf params
	public CmLegionellaProt()
	{
		// These integrators are configured for two outputs; Execute reads output[1] of both, so
		// the count has to stay at 2.
		integralParam2.configure(2);
		integralParam4.configure(2);
		// Three inputs feed andMain and orFinal, so their configured width must match the input
		// slots written in Execute.
		andMain.configure(3);
		orFinal.configure(3);
	}

	public boolean CmLegionellaProt_input_1;
	public boolean CmLegionellaProt_input_2;
	public boolean CmLegionellaProt_input_3;
	public float CmLegionellaProt_input_5;
	public float CmLegionellaProt_input_6;
	public boolean CmLegionellaProt_input_80;
	public boolean CmLegionellaProt_output_4; // enable the process
	public boolean CmLegionellaProt_output_8; // error detected
	
	/**
	 * paramIndex is the base of this module's parameter block; the relative offsets used here
	 * reach up to 19, and legTempAlmA and legTempAlmB each take their own state block at offsets 8
	 * and 13.
	 */
	void Execute(IEnvironment env, int paramIndex)
	{
		// inverted input 2
		notInput2.input = CmLegionellaProt_input_2;
		notInput2.Execute();
		// paramDivider with param[0] and 2
		paramDivider.inputA = env.getParameter(paramIndex); 
		// The threshold is param[1] - param[0] / 2, for example 70 - 10 / 2 = 65.
		paramDivider.inputB = 2.0f;
		paramDivider.Execute();
		//integralParam3
		integralParam3.input = env.getParameter(paramIndex + 3);
		integralParam3.Execute();
		// Offset 6 is written here and then used as the state slot of delayOnOffParam6 later in
		// the same cycle, so both share that slot.
		env.setParameter(paramIndex + 6, integralParam3.output[0]); // process value 3 to param 6
		//integralParam2
		integralParam2.input = env.getParameter(paramIndex + 2);
		integralParam2.Execute();
		env.setParameter(paramIndex + 8, integralParam2.output[0]); // process value 2 to param 8
		env.setParameter(paramIndex + 13, integralParam2.output[1]); // save output 2 in param 13
	
		//integralParam4
		integralParam4.input = env.getParameter(paramIndex + 4);
		integralParam4.Execute();
		env.setParameter(paramIndex + 9, integralParam4.output[0]); // process value 4 to param 9
		env.setParameter(paramIndex + 14, integralParam4.output[1]); // save output 2 in param 14
		// inverted input 1
		notInput1.input = CmLegionellaProt_input_1;
		notInput1.Execute();
		//monoflopInput3
		monoflopInput3.input = BooleanToFloat(CmLegionellaProt_input_3);
		monoflopInput3.Execute(env, paramIndex + 5); // state to param 5
		//windowParam4
		windowParam4.inputValue = env.getParameter(paramIndex + 4);
		windowParam4.inputMinimum = 0.8f;
		windowParam4.inputMaximum = 1.2f;
		windowParam4.Execute();
		//subtractParam1
		subtractParam1.input[0] = env.getParameter(paramIndex + 1);
		subtractParam1.input[1] = paramDivider.output;
		subtractParam1.Execute();
		//orInput2
		orInput2.input[0] = CmLegionellaProt_input_2;
		orInput2.input[1] = notInput1.output;
		orInput2.Execute();
		//compareInput5
		compareInput5.inputA = CmLegionellaProt_input_5;
		compareInput5.inputB = subtractParam1.output;
		compareInput5.Execute();
		//compareInput6
		compareInput6.inputA = CmLegionellaProt_input_6;
		compareInput6.inputB = subtractParam1.output;
		compareInput6.Execute();
		//andGreater
		andGreater.input[0] = compareInput5.outputGreater;
		andGreater.input[1] = compareInput6.outputGreater;
		andGreater.Execute();
		//andMain
		andMain.input[0] = CmLegionellaProt_input_1;
		andMain.input[1] = notInput2.output;
		// jkFlipFlop.output still holds the previous cycle's value here because the flip-flop runs
		// last, so a set or reset shows on output 4 one cycle later.
		andMain.input[2] = jkFlipFlop.output;
		andMain.Execute();
		// output 4
		CmLegionellaProt_output_4 = andMain.outputAND;
		//selectHeat
		selectHeat.inputSelect = BooleanToInt(CmLegionellaProt_output_4); // output 4
		selectHeat.input[0] = 0.0f; //const
		selectHeat.input[1] = BooleanToFloat(andGreater.outputAND);
		selectHeat.Execute();
		//andOutput4
		andOutput4.input[0] = CmLegionellaProt_output_4; // output 4
		andOutput4.input[1] = orInput2.outputOR;
		andOutput4.Execute();
		//delayOnOffParam6
		delayOnOffParam6.input = FloatToBoolean(selectHeat.output);
		delayOnOffParam6.Execute(env, paramIndex + 6);
		//orInput80
		orInput80.input[0] = delayAnd8.output;
		orInput80.input[1] = CmLegionellaProt_input_80;
		orInput80.Execute();
		//legTempAlmA
		legTempAlmA.CmLegTempFailedAlm_input_27 = subtractParam1.output;
		legTempAlmA.CmLegTempFailedAlm_input_28 = CmLegionellaProt_input_6;
		legTempAlmA.CmLegTempFailedAlm_input_30 = orInput80.outputOR;
		legTempAlmA.CmLegTempFailedAlm_input_32 = CmLegionellaProt_input_80;
		legTempAlmA.CmLegTempFailedAlm_input_29 = CmLegionellaProt_output_4; // output 4
		// Offset 8 is also written by integralParam2 above, before the alarm runs, so the alarm
		// block starts at that stored integral value.
		legTempAlmA.Execute(env, paramIndex + 8);
		//legTempAlmB
		legTempAlmB.CmLegTempFailedAlm_input_27 = subtractParam1.output;
		legTempAlmB.CmLegTempFailedAlm_input_28 = CmLegionellaProt_input_5;
		legTempAlmB.CmLegTempFailedAlm_input_30 = orInput80.outputOR;
		legTempAlmB.CmLegTempFailedAlm_input_32 = CmLegionellaProt_input_80;
		legTempAlmB.CmLegTempFailedAlm_input_29 = CmLegionellaProt_output_4; // output 4
		legTempAlmB.Execute(env, paramIndex + 13);
		//orAlarms
		orAlarms.input[0] = legTempAlmA.CmLegTempFailedAlm_output_31;
		orAlarms.input[1] = legTempAlmB.CmLegTempFailedAlm_output_31;
		orAlarms.Execute();
		// output 8
		CmLegionellaProt_output_8 = orAlarms.outputOR;
		//orFinal
		orFinal.input[0] = andOutput4.outputAND;
		orFinal.input[1] = CmLegionellaProt_output_8; // output 8
		orFinal.input[2] = delayOnOffParam6.output;
		orFinal.Execute();
		//andOutput8
		andOutput8.input[0] = CmLegionellaProt_output_8; // output 8
		andOutput8.input[1] = CmLegionellaProt_output_4; // output 4
		andOutput8.Execute();
		//andSelect
		andSelect.input[0] = windowParam4.output;
		andSelect.input[1] = CmLegionellaProt_output_8; // output 8
		andSelect.Execute();
		//monoflopReset
		monoflopReset.input = BooleanToFloat(orFinal.outputOR);
		// A rising OR of the enabled request, an alarm or the delayed heat signal pulses the reset
		// of the flip-flop through this monoflop.
		monoflopReset.Execute(env, paramIndex + 18); // state to param 18
		//delayAnd8
		delayAnd8.input = andOutput8.outputAND;
		delayAnd8.Execute(env, paramIndex + 19); // state to param 19
		//selectSet
		selectSet.inputSelect = BooleanToInt(andSelect.outputAND); //window AND output 8
		selectSet.input[0] = BooleanToFloat(monoflopInput3.output);
		selectSet.input[1] = 0.0f;
		selectSet.Execute();
		//jkFlipFlop
		jkFlipFlop.inputSet = FloatToBoolean(selectSet.output);
		// The clock stays false, so the flip-flop changes only through set and reset.
		jkFlipFlop.inputClock = false;
		jkFlipFlop.inputReset = monoflopReset.output;
		jkFlipFlop.Execute();				
		
		return;
	}


	private float BooleanToFloat(boolean input) {
    	return input ? 1.0f : 0.0f;
	}
	private int BooleanToInt(boolean input) {
		return input ? 1 : 0;
	}
	private boolean FloatToBoolean(float input) {
		boolean out = false;
    	// Any value of 0.5 or more counts as true, so the 0/1 multiplexer outputs map back
    	// exactly.
    	if (input >= 0.5){
    		out = true;
    	}
    	return out;     	
	}
	
	/**
	 * Only the blocks that keep state are started; the stateless gates need no start.
	 */
	public void Start() {
		monoflopInput3.Start();
		delayOnOffParam6.Start();
		legTempAlmA.Start();
		legTempAlmB.Start();
		monoflopReset.Start();
		delayAnd8.Start();
		jkFlipFlop.Start();
	}
}
