/*
 * Computes two boolean outputs from the float and boolean inputs set on the public fields, with
 * Start called once and Execute once per cycle. A derived value is first stored in parameter slot
 * instance+1. A hysteresis on input_55 minus input_57 then gives the main request, and either
 * input_66 or input_67 vetoes it. When input_62 is above -999, that request is also cut while a
 * monoflop output is true, and output_126 follows the monoflop. Each instance owns parameter slots
 * instance+0 to instance+3.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfDelay;
import cl.hvac.base.CfHysteresis;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfMonoflop;
import cl.hvac.base.CfMultiply;
import cl.hvac.base.CfNot;
import cl.hvac.base.CfOr;
import cl.hvac.base.CfSubtract;
import cl.hvac.base.IEnvironment;

// CmSOL (buffer)
public class CmSOL_Buffer
{
	/**
	 * Float inputs the caller sets before Execute. input_53 is both the value compared with
	 * parameter +0 and the hysteresis reference.
	 */
	public float CmSOL_Buffer_input_53;
	public float CmSOL_Buffer_input_55;
	public float CmSOL_Buffer_input_57;
	public float CmSOL_Buffer_input_62;
	public float CmSOL_Buffer_input_75;
	public boolean CmSOL_Buffer_input_66;
	public boolean CmSOL_Buffer_input_67;
	/**
	 * output_65 is read again by the delay stage on the next pass, so it carries the previous
	 * cycle's result between calls.
	 */
	public boolean CmSOL_Buffer_output_65;
	public boolean CmSOL_Buffer_output_126;
	
	void Execute(IEnvironment env, int instance)
	{
		// parameter +1 = (input_53 < parameter +0) ? 0.1 : input_53 - parameter +0
		lowerCompare.inputA = CmSOL_Buffer_input_53;
		lowerCompare.inputB = env.getParameter(instance);
		lowerCompare.Execute();
		
		inputDiff.input[0] = CmSOL_Buffer_input_53;
		inputDiff.input[1] = env.getParameter(instance);
		inputDiff.Execute();
		
		// The multiplexer picks input[1] when its select is 1. For example, with parameter +0 at
		// 5, an input_53 of 3 stores 0.1 and an input_53 of 8 stores 3.
		inputSelector.inputSelect = BooleanToInt(lowerCompare.outputLess);
		inputSelector.input[0] = inputDiff.output;
		inputSelector.input[1] = 0.1f;
		inputSelector.Execute();
		env.setParameter(instance + 1, inputSelector.output);
		
		deltaSubtract.input[0] = CmSOL_Buffer_input_55;
		deltaSubtract.input[1] = CmSOL_Buffer_input_57;
		deltaSubtract.Execute();
		
		enableOr.input[0] = CmSOL_Buffer_input_66;
		enableOr.input[1] = CmSOL_Buffer_input_67;
		enableOr.Execute();
		
		hysteresis.inputX = deltaSubtract.output;
		hysteresis.inputW = CmSOL_Buffer_input_53;
		// The hysteresis gets base index instance+1, the slot written just above, so that write
		// has to stay ahead of this call.
		hysteresis.Execute(env, instance + 1);
		
		// If either enable input is true, notEnable goes false and andGate is held false, so no
		// request reaches output_65.
		notEnable.input = enableOr.outputOR;
		notEnable.Execute();
		
		limitCompare.inputA = CmSOL_Buffer_input_62;
		limitCompare.inputB = -999.0f;
		limitCompare.Execute();
		
		andGate.input[0] = notEnable.output;
		andGate.input[1] = hysteresis.output1;
		andGate.Execute();
		
		multiplier.input[0] = CmSOL_Buffer_input_75;
		multiplier.input[1] = 3.0f;
		multiplier.Execute();
		
		// For example, an input_75 of 20 gives 60, which exceeds an input_62 of 50, so
		// outputGreater is true.
		greaterCompare.inputA = multiplier.output;
		greaterCompare.inputB = CmSOL_Buffer_input_62;
		greaterCompare.Execute();
		
		// output_65 still holds the previous pass's value here, because it is reassigned only
		// further down; this feedback lets the output retrigger the monoflop.
		delayStage.inputA = CmSOL_Buffer_output_65;
		delayStage.inputB = CmSOL_Buffer_output_65;
		delayStage.Execute(env, instance + 2);
		
		lowerLimit.inputA = CmSOL_Buffer_input_62;
		lowerLimit.inputB = -990.0f;
		lowerLimit.Execute();
		
		andWithThree.input[0] = delayStage.outputDelayedA;
		andWithThree.input[1] = greaterCompare.outputGreater;
		andWithThree.input[2] = lowerLimit.outputGreater;
		andWithThree.Execute();
		
		monoflop.input = BooleanToFloat(andWithThree.outputAND);
		monoflop.Execute(env, instance + 3);
		
		notMonoflop.input = monoflop.output;
		notMonoflop.Execute();
		
		andSecond.input[0] = andGate.outputAND;
		andSecond.input[1] = notMonoflop.output;
		andSecond.Execute();
		
		// With input_62 at or below -999, the plain request passes; above -999, it is also blocked
		// while the monoflop output is true.
		outputSelector.inputSelect = BooleanToInt(limitCompare.outputGreater);
		outputSelector.input[0] = BooleanToFloat(andGate.outputAND);
		outputSelector.input[1] = BooleanToFloat(andSecond.outputAND);
		outputSelector.Execute();
		// FloatToBoolean treats 0.5 and above as true, so the 0 or 1 from the multiplexer maps
		// back exactly.
		CmSOL_Buffer_output_65 = FloatToBoolean(outputSelector.output);
		
		idtStage.input = BooleanToFloat(monoflop.output);
		idtStage.Execute();
		CmSOL_Buffer_output_126 = FloatToBoolean(idtStage.output[0]);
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
	
	protected CfCompare1 lowerCompare = new CfCompare1();
	protected CfSubtract inputDiff = new CfSubtract();
	protected CfInputMultiplexer inputSelector = new CfInputMultiplexer();
	protected CfSubtract deltaSubtract = new CfSubtract();
	protected CfOr enableOr = new CfOr();
	protected CfHysteresis hysteresis = new CfHysteresis();
	protected CfNot notEnable = new CfNot();
	protected CfCompare1 limitCompare = new CfCompare1();
	protected CfAnd andGate = new CfAnd();
	protected CfMultiply multiplier = new CfMultiply();
	protected CfCompare1 greaterCompare = new CfCompare1();
	protected CfDelay delayStage = new CfDelay();
	protected CfCompare1 lowerLimit = new CfCompare1();
	protected CfAnd andWithThree = new CfAnd();
	protected CfMonoflop monoflop = new CfMonoflop();
	protected CfNot notMonoflop = new CfNot();
	protected CfAnd andSecond = new CfAnd();
	protected CfInputMultiplexer outputSelector = new CfInputMultiplexer();
	protected CfIdt idtStage = new CfIdt();

	public CmSOL_Buffer()
	{
		// The AND must be sized to three inputs before Execute, which writes input[2].
		andWithThree.configure(3);
	}
	
	/**
	 * Call this before the first Execute. Only the three blocks that are given parameter slots are
	 * started here.
	 */
	public void Start()
	{
		hysteresis.Start();
		delayStage.Start();
		monoflop.Start();
	}
}
