package cl.hvac.heating;

import cl.hvac.base.CfAddition;
import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfDivide;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfLastValue;
import cl.hvac.base.CfOr;
import cl.hvac.base.CfRdGlobalRegister;
import cl.hvac.base.CfSubtract;
import cl.hvac.base.CfTimeCounter;
import cl.hvac.base.IEnvironment;

public class CmLaufzeit {
	public boolean CmLaufzeit_input_1;
	public float CmLaufzeit_input_47;
	public boolean CmLaufzeit_input_79;
	
	public boolean CmLaufzeit_output_2;
	public float CmLaufzeit_output_37;

	
	void Execute(IEnvironment env, int parameterOffset) {

		compareSmall.inputA = env.getParameter(parameterOffset+0);
		compareSmall.inputB = 0.001f;
		compareSmall.Execute();
		
		andTrigger.input[0] = CmLaufzeit_input_1;
		andTrigger.input[1] = compareSmall.outputGreater;
		andTrigger.Execute();
		
		
		inputSelect.inputSelect = FloatToInt(CmLaufzeit_input_47);
		inputSelect.input[0] = 998.0f;
		inputSelect.input[1] = 998.0f;
		inputSelect.input[2] = 997.0f;
		inputSelect.input[3] = 996.0f;
		inputSelect.Execute();

		globalRegister.inputRegister = FloatToInt(inputSelect.output);
		globalRegister.inputReset = false;
		globalRegister.inputResetValue = 0.0f;
		globalRegister.Execute();
		
		compareReset.inputA = globalRegister.output;
		compareReset.inputB = 0.0f;
		compareReset.Execute();
		
		compareZero.inputA = env.getParameter(parameterOffset+0);
		compareZero.inputB = 0.0f;
		compareZero.Execute();
		
		lastValue.input = BooleanToFloat(compareZero.outputGreater);
		lastValue.Execute();
		
		andLatch.input[0] = FloatToBoolean(lastValue.outputLast);
		andLatch.input[1] = compareZero.outputEqual;
		andLatch.Execute();
		
		orReset.input[0] = CmLaufzeit_input_79;
		orReset.input[1] = andLatch.outputAND;
		orReset.Execute();
		
		timeCounter.inputSignal = andTrigger.outputAND;
		timeCounter.inputReset  = orReset.outputOR;
		timeCounter.Execute();
		
		divide.inputA = IntToFloat(timeCounter.outputMinutes);
		divide.inputB = 60.0f;
		divide.Execute();
		
		addition.input[0] = IntToFloat(timeCounter.outputHours);
		addition.input[1] = divide.output;
		addition.Execute();
		
		subtract.input[0] = env.getParameter(parameterOffset+0);
		subtract.input[1] = addition.output;
		subtract.Execute();
		CmLaufzeit_output_37 = subtract.output;
		
		compareHours.inputA = addition.output;
		compareHours.inputB = env.getParameter(parameterOffset+0);
		compareHours.Execute();
		
		andOut.input[0] = compareHours.outputGreater;
		andOut.input[1] = compareReset.outputEqual;
		andOut.Execute();
		
		idtOut.input = BooleanToFloat(andOut.outputAND);
		idtOut.Execute();
		CmLaufzeit_output_2 = FloatToBoolean(idtOut.output[0]);
	}
	
	
	private float BooleanToFloat(boolean in) {
		return in ? 1.0f : 0.0f;
	}
	private float IntToFloat(int in) {
		return (float)in;
	}
	private int FloatToInt(float in) {
		return (int)in;
	}
	private boolean FloatToBoolean(float in) {
		return (in >= 0.5f);
	}
		
/* DO NOT EDIT BELOW THIS LINE */
	public CmLaufzeit() {
		inputSelect.configure(5);
		idtOut.configure(2);
	}
	public void Start() {
	    lastValue.Start();
	    timeCounter.Start();
	}
	protected CfCompare1 compareSmall = new CfCompare1();
	protected CfAnd andTrigger = new CfAnd();
	protected CfInputMultiplexer inputSelect = new CfInputMultiplexer();
	protected CfRdGlobalRegister globalRegister = new CfRdGlobalRegister();
	protected CfCompare1 compareReset = new CfCompare1();
	protected CfCompare1 compareZero = new CfCompare1();
	protected CfLastValue lastValue = new CfLastValue();
	protected CfAnd andLatch = new CfAnd();
	protected CfOr orReset = new CfOr();
	protected CfTimeCounter timeCounter = new CfTimeCounter();
	protected CfDivide divide = new CfDivide();
	
	protected CfAddition addition = new CfAddition();	
	protected CfSubtract subtract = new CfSubtract();
	protected CfCompare1 compareHours = new CfCompare1();
	
	protected CfAnd andOut = new CfAnd();
	protected CfIdt idtOut = new CfIdt();
}
