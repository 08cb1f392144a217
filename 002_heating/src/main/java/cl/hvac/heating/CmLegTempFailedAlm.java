package cl.hvac.heating;

import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfDelayOnOff;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfJkFlipFlop;
import cl.hvac.base.CfMonoflop;
import cl.hvac.base.IEnvironment;

public class CmLegTempFailedAlm {
	public float CmLegTempFailedAlm_input_27;
	public float CmLegTempFailedAlm_input_28;
	public boolean CmLegTempFailedAlm_input_29;
	public boolean CmLegTempFailedAlm_input_30;
	public boolean CmLegTempFailedAlm_input_32;
	
	public boolean CmLegTempFailedAlm_output_31;
	
	void Execute(IEnvironment env, int parameterOffset) {
		idt.input = env.getParameter(parameterOffset+0);
		idt.Execute();
		env.setParameter(parameterOffset+3, idt.output[0]);
		
		compareLess.inputA = CmLegTempFailedAlm_input_28;
		compareLess.inputB = CmLegTempFailedAlm_input_27;
		compareLess.Execute();
		
		compareGreater.inputA = env.getParameter(parameterOffset+0);
		compareGreater.inputB = 0.5f;
		compareGreater.Execute();
		
		monoflop.input  = BooleanToFloat(CmLegTempFailedAlm_input_30);
		monoflop.Execute(env, parameterOffset+2);
		
		and.input[0] = compareLess.outputLess;
		and.input[1] = CmLegTempFailedAlm_input_29;
		and.input[2] = compareGreater.outputGreater;
		and.Execute();
		
		delayOnOff.input = and.outputAND;
		delayOnOff.Execute(env, parameterOffset+3);
		
		jkFlipFlopA.inputSet = delayOnOff.output;
		jkFlipFlopA.inputClock = false;
		jkFlipFlopA.inputReset = CmLegTempFailedAlm_input_32;
		jkFlipFlopA.Execute();
		
		jkFlipFlopB.inputSet = delayOnOff.output;
		jkFlipFlopB.inputClock = false;
		jkFlipFlopB.inputReset = monoflop.output;
		jkFlipFlopB.Execute();
		
		// parameter 1 selects which latch drives the alarm output
		inputMux.inputSelect = FloatToInt(env.getParameter(parameterOffset+1));
		inputMux.input[0] = BooleanToFloat(jkFlipFlopB.output);
		inputMux.input[1] = BooleanToFloat(jkFlipFlopA.output);
		inputMux.Execute();
		CmLegTempFailedAlm_output_31 = FloatToBoolean(inputMux.output);
	}
	
	private float BooleanToFloat(boolean in) {
		return in ? 1.0f : 0.0f;
	}
	private int FloatToInt(float in) {
		return (int)in;
	}
	private boolean FloatToBoolean(float in) {
		return (in >= 0.5f);
	}

/* DO NOT EDIT BELOW THIS LINE */
	public CmLegTempFailedAlm() {
		and.configure(3);
	}
	public void Start() {
	    monoflop.Start();
	    delayOnOff.Start();
	    jkFlipFlopA.Start();
	    jkFlipFlopB.Start();
	}
	protected CfIdt idt = new CfIdt();
	protected CfCompare1 compareLess = new CfCompare1();
	protected CfCompare1 compareGreater = new CfCompare1();
	protected CfMonoflop monoflop = new CfMonoflop();
	protected CfAnd and = new CfAnd();
	protected CfDelayOnOff delayOnOff = new CfDelayOnOff();
	protected CfJkFlipFlop jkFlipFlopA = new CfJkFlipFlop();
	protected CfJkFlipFlop jkFlipFlopB = new CfJkFlipFlop();
	protected CfInputMultiplexer inputMux = new CfInputMultiplexer();
}
