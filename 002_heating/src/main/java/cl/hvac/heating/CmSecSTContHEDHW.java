/*
 * Produces a controller output (output_3) from input_1 and the setpoint input_2, along with an
 * alarm flag (output_71) and a limited setpoint (output_18). The setpoint plus parameter +2 is
 * ramped and clamped between parameter +1 and parameter +0. It is then replaced by 0 when
 * input_268 or input_279 is set and input_269 is not, and the result becomes the PID's reference.
 * Several values are first written into slots that the ramp, delay, PID and alarm blocks take as
 * base indexes (+9, +10, +11, +13 to +15, +18, +19), so those writes must precede the blocks. The
 * PID result is replaced by 0 when the alarm block's flag is on and parameter +8 lies between 0.8
 * and 1.2.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAddition;
import cl.hvac.base.CfAnd;
import cl.hvac.base.CfDelayOnOff;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfMaximum;
import cl.hvac.base.CfMinimum;
import cl.hvac.base.CfNot;
import cl.hvac.base.CfOr;
import cl.hvac.base.CfPidPlus;
import cl.hvac.base.CfSubtract;
import cl.hvac.base.CfValueRamp;
import cl.hvac.base.CfWindow;
import cl.hvac.base.ControlFunction;
import cl.hvac.base.IEnvironment;

public class CmSecSTContHEDHW
{
	public float CmSecSTContHEDHW_input_1;
	public float CmSecSTContHEDHW_input_2;
	public float CmSecSTContHEDHW_output_3;
	public boolean CmSecSTContHEDHW_input_72;
	public boolean CmSecSTContHEDHW_output_71;
	public float CmSecSTContHEDHW_output_18;
	public boolean CmSecSTContHEDHW_input_268;
	public boolean CmSecSTContHEDHW_input_269;
	public boolean CmSecSTContHEDHW_input_279;
	public boolean CmSecSTContHEDHW_output_114;
	
	void Execute(IEnvironment env, int instance)
	{
		idtInput.input = env.getParameter(instance + 3);
		idtInput.Execute();
		// Slot +9 is later given to valueRamp as its base, so it is refreshed from parameter +3
		// before the ramp runs.
		env.setParameter(instance + 9, idtInput.output[0]);
		
		addition.input[0] = CmSecSTContHEDHW_input_2; // setpoint
		addition.input[1] = env.getParameter(instance + 2);
		addition.Execute();
		
		idtModule.CmIDT05_input_1 = env.getParameter(instance + 4);
		idtModule.CmIDT05_input_2 = env.getParameter(instance + 5);
		idtModule.CmIDT05_input_3 = env.getParameter(instance + 6);
		// input_4 is fixed at 600 rather than read from a parameter.
		idtModule.CmIDT05_input_4 = 600;
		idtModule.CmIDT05_input_5 = env.getParameter(instance + 8);
		idtModule.Execute();
		// These slots are the bases later handed to pidPlus (+13) and tempFailedAlarm (+18). Note
		// that output_22 goes to +15 and output_23 to +14.
		env.setParameter(instance + 13, idtModule.CmIDT05_output_21);
		env.setParameter(instance + 15, idtModule.CmIDT05_output_22);
		env.setParameter(instance + 14, idtModule.CmIDT05_output_23);
		env.setParameter(instance + 18, idtModule.CmIDT05_output_24);
		env.setParameter(instance + 19, idtModule.CmIDT05_output_25);
		
		idtSecond.input = env.getParameter(instance + 7);
		idtSecond.Execute();
		// Slot +11 is the delayOnOff base, so it is written before that block runs.
		env.setParameter(instance + 11, idtSecond.output[0]);
		
		window.inputValue = env.getParameter(instance + 8);
		// window.output reflects whether parameter +8 lies in 0.8 to 1.2, and it is used only by
		// andFlags near the end.
		window.inputMinimum = 0.8f;
		window.inputMaximum = 1.2f;
		window.Execute();
		
		idtConst.input = 10000.0f;
		idtConst.Execute();
		// Slot +10 receives the constant 10000 on every pass.
		env.setParameter(instance + 10, idtConst.output[0]);
		
		notStartup.input = CmSecSTContHEDHW_input_269;
		notStartup.Execute();
		
		orGate.input[0] = CmSecSTContHEDHW_input_268;
		orGate.input[1] = CmSecSTContHEDHW_input_279;
		orGate.Execute();
		
		// delayOnOff is fed the negated startup flag, and its output feeds the alarm block's
		// input_17.
		startupNot.input = ControlFunction.GetStartupFlag();
		startupNot.Execute();
		
		valueRamp.inputValue = addition.output;
		valueRamp.Execute(env, instance + 9);
		
		delayOnOff.input = startupNot.output;
		delayOnOff.Execute(env, instance + 11);
		
		andGate.input[0] = orGate.outputOR;
		andGate.input[1] = notStartup.output;
		andGate.Execute();
		
		// limited setpoint = min(parameter +0, max(ramped setpoint, parameter +1))
		maximum.input[0] = valueRamp.output;
		maximum.input[1] = env.getParameter(instance + 1);
		maximum.Execute();
		
		// For example, with parameter +1 at 20 and parameter +0 at 60, a ramped value of 70
		// becomes 60 and a value of 10 becomes 20. If parameter +1 exceeds parameter +0, the
		// result is always parameter +0.
		minimum.input[0] = env.getParameter(instance);
		minimum.input[1] = maximum.output;
		minimum.Execute();
		
		idtOutput.input = minimum.output;
		idtOutput.Execute();
		CmSecSTContHEDHW_output_18 = idtOutput.output[1];
		
		// When andGate is true, the reference becomes 0 instead of the limited setpoint.
		selector.inputSelect = BooleanToInt(andGate.outputAND);
		selector.input[0] = idtOutput.output[0];
		selector.input[1] = 0.0f;
		selector.Execute();
		
		pidPlus.inputX = CmSecSTContHEDHW_input_1;
		pidPlus.inputW = selector.output;
		pidPlus.Execute(env, instance + 13);
		
		idtFeed.input = selector.output;
		idtFeed.Execute();
		
		// The alarm block receives the selected reference minus parameter +4.
		subtract.input[0] = idtFeed.output[0];
		subtract.input[1] = env.getParameter(instance + 4);
		subtract.Execute();
		
		tempFailedAlarm.CmTempFailedAlm_input_1 = CmSecSTContHEDHW_input_1;
		tempFailedAlarm.CmTempFailedAlm_input_2 = subtract.output;
		tempFailedAlarm.CmTempFailedAlm_input_3 = CmSecSTContHEDHW_input_72;
		tempFailedAlarm.CmTempFailedAlm_input_17 = delayOnOff.output;
		tempFailedAlarm.Execute(env, instance + 18);
		
		idtFlags.input = BooleanToFloat(tempFailedAlarm.CmTempFailedAlm_output_4);
		idtFlags.Execute();
		CmSecSTContHEDHW_output_71 = FloatToBoolean(idtFlags.output[0]);
		
		// The second output of idtFlags is converted back with the 0.5 threshold and ANDed with
		// the window result.
		andFlags.input[0] = FloatToBoolean(idtFlags.output[1]);
		andFlags.input[1] = window.output;
		andFlags.Execute();
		
		// When andFlags is true, output_3 is forced to 0; otherwise the PID output passes through
		// unchanged.
		outputSelector.inputSelect = BooleanToInt(andFlags.outputAND);
		outputSelector.input[0] = pidPlus.output;
		outputSelector.input[1] = 0.0f;
		outputSelector.Execute();
		
		CmSecSTContHEDHW_output_3 = outputSelector.output;
	}
	
	private float BooleanToFloat(boolean value)
	{
		return (value) ? 1.0f : 0.0f;
	}
	
	private int BooleanToInt(boolean value)
	{
		return (value) ? 1 : 0;
	}
	
	private boolean FloatToBoolean(float value)
	{
		return (value >= 0.5f);
	}
	
	protected CfIdt idtInput = new CfIdt();
	protected CfAddition addition = new CfAddition();
	protected CmIDT05 idtModule = new CmIDT05();
	protected CfIdt idtSecond = new CfIdt();
	protected CfWindow window = new CfWindow();
	protected CfIdt idtConst = new CfIdt();
	protected CfNot notStartup = new CfNot();
	protected CfOr orGate = new CfOr();
	protected CfNot startupNot = new CfNot();
	protected CfValueRamp valueRamp = new CfValueRamp();
	protected CfDelayOnOff delayOnOff = new CfDelayOnOff();
	protected CfAnd andGate = new CfAnd();
	protected CfMaximum maximum = new CfMaximum();
	protected CfMinimum minimum = new CfMinimum();
	protected CfIdt idtOutput = new CfIdt();
	protected CfInputMultiplexer selector = new CfInputMultiplexer();
	protected CfPidPlus pidPlus = new CfPidPlus();
	protected CfIdt idtFeed = new CfIdt();
	protected CfSubtract subtract = new CfSubtract();
	protected CmTempFailedAlm tempFailedAlarm = new CmTempFailedAlm();
	protected CfIdt idtFlags = new CfIdt();
	protected CfAnd andFlags = new CfAnd();
	protected CfInputMultiplexer outputSelector = new CfInputMultiplexer();

	public CmSecSTContHEDHW()
	{
		// Both blocks need two outputs, because Execute reads output[1] from each.
		idtOutput.configure(2);
		idtFlags.configure(2);
	}
	
	/**
	 * Starts the five blocks that keep state in parameter slots. Call this before the first
	 * Execute.
	 */
	public void Start()
	{
		idtModule.Start();
		valueRamp.Start();
		delayOnOff.Start();
		pidPlus.Start();
		tempFailedAlarm.Start();
	}
}
