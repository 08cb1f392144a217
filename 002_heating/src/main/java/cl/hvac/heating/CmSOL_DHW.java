/*
 * Computes output_65 and output_115 each cycle after Start, using parameter slots instance+0 to
 * instance+7. A derived value goes into slot instance+5, which the main hysteresis on input_55
 * minus input_57 then uses as its base. Two more hysteresis checks can veto the request: input_60
 * against parameter +1 (at slot +3), and input_57 against parameter +2 (at slot +4). The request
 * is also cut while a monoflop, kept at slot +7 and fed by the delayed previous output at slot +6,
 * is on, provided input_62 is above -999; output_115 follows the monoflop.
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

// CmSOL (DHW)
public class CmSOL_DHW
{
	public float CmSOL_DHW_input_53;
	public float CmSOL_DHW_input_55;
	public float CmSOL_DHW_input_57;
	public float CmSOL_DHW_input_60;
	public float CmSOL_DHW_input_62;
	public float CmSOL_DHW_input_76;
	public boolean CmSOL_DHW_output_65;
	public boolean CmSOL_DHW_output_115;
	
	void Execute(IEnvironment env, int instance)
	{
		// parameter +5 = (input_53 < parameter +0) ? 0.1 : input_53 - parameter +0
		lowerCompare.inputA = CmSOL_DHW_input_53;
		lowerCompare.inputB = env.getParameter(instance);
		lowerCompare.Execute();
		
		inputDiff.input[0] = CmSOL_DHW_input_53;
		inputDiff.input[1] = env.getParameter(instance);
		inputDiff.Execute();
		
		// For example, a parameter +0 of 40 with an input_53 of 45 stores 5, while an input_53 of
		// 38 stores 0.1.
		inputSelector.inputSelect = BooleanToInt(lowerCompare.outputLess);
		inputSelector.input[0] = inputDiff.output;
		inputSelector.input[1] = 0.1f;
		inputSelector.Execute();
		env.setParameter(instance + 5, inputSelector.output);
		
		diffStage.input[0] = env.getParameter(instance + 1);
		diffStage.input[1] = 5.0f;
		diffStage.Execute();
		
		compareStage.inputA = CmSOL_DHW_input_60;
		compareStage.inputB = 990.0f;
		compareStage.Execute();
		
		// An input_60 above 990 is replaced by parameter +1 minus 5. For example, a parameter +1
		// of 55 and an input_60 of 999 feed 50 to hysteresisA instead of 999.
		selectStage.inputSelect = BooleanToInt(compareStage.outputGreater);
		selectStage.input[0] = CmSOL_DHW_input_60;
		selectStage.input[1] = diffStage.output;
		selectStage.Execute();
		
		hysteresisA.inputX = selectStage.output;
		hysteresisA.inputW = env.getParameter(instance + 1);
		hysteresisA.Execute(env, instance + 3);
		
		hysteresisB.inputX = CmSOL_DHW_input_57;
		hysteresisB.inputW = env.getParameter(instance + 2);
		hysteresisB.Execute(env, instance + 4);
		
		// A true output1 from either hysteresis makes notGate false, which blocks andGate and
		// therefore output_65.
		orGate.input[0] = hysteresisA.output1;
		orGate.input[1] = hysteresisB.output1;
		orGate.Execute();
		
		notGate.input = orGate.outputOR;
		notGate.Execute();
		
		compareLimit.inputA = CmSOL_DHW_input_62;
		compareLimit.inputB = -999.0f;
		compareLimit.Execute();
		
		deltaSubtract.input[0] = CmSOL_DHW_input_55;
		deltaSubtract.input[1] = CmSOL_DHW_input_57;
		deltaSubtract.Execute();
		
		hysteresis.inputX = deltaSubtract.output;
		hysteresis.inputW = CmSOL_DHW_input_53;
		// Base index instance+5 is the slot written at the top of this method, so that write must
		// come first.
		hysteresis.Execute(env, instance + 5);
		
		andGate.input[0] = notGate.output;
		andGate.input[1] = hysteresis.output1;
		andGate.Execute();
		
		multiplier.input[0] = CmSOL_DHW_input_76;
		multiplier.input[1] = 3.0f;
		multiplier.Execute();
		
		greaterCompare.inputA = multiplier.output;
		greaterCompare.inputB = CmSOL_DHW_input_62;
		greaterCompare.Execute();
		
		// output_65 still holds last pass's value here; it is reassigned only near the end of
		// Execute.
		delayStage.inputA = CmSOL_DHW_output_65;
		delayStage.inputB = CmSOL_DHW_output_65;
		delayStage.Execute(env, instance + 6);
		
		lowerLimit.inputA = CmSOL_DHW_input_62;
		lowerLimit.inputB = -990.0f;
		lowerLimit.Execute();
		
		// The monoflop input is true only when three conditions all hold: the delayed previous
		// output is true, input_76 times 3 exceeds input_62, and input_62 is above -990.
		andWithThree.input[0] = delayStage.outputDelayedA;
		andWithThree.input[1] = greaterCompare.outputGreater;
		andWithThree.input[2] = lowerLimit.outputGreater;
		andWithThree.Execute();
		
		monoflop.input = BooleanToFloat(andWithThree.outputAND);
		monoflop.Execute(env, instance + 7);
		
		notMonoflop.input = monoflop.output;
		notMonoflop.Execute();
		
		andSecond.input[0] = andGate.outputAND;
		andSecond.input[1] = notMonoflop.output;
		andSecond.Execute();
		
		// With input_62 at or below -999, output_65 follows andGate alone; above -999, it also
		// needs the monoflop output to be false.
		outputSelector.inputSelect = BooleanToInt(compareLimit.outputGreater);
		outputSelector.input[0] = BooleanToFloat(andGate.outputAND);
		outputSelector.input[1] = BooleanToFloat(andSecond.outputAND);
		outputSelector.Execute();
		CmSOL_DHW_output_65 = FloatToBoolean(outputSelector.output);
		
		idtStage.input = BooleanToFloat(monoflop.output);
		idtStage.Execute();
		// output_115 is true whenever the monoflop output was true on this pass.
		CmSOL_DHW_output_115 = FloatToBoolean(idtStage.output[0]);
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
	protected CfSubtract diffStage = new CfSubtract();
	protected CfCompare1 compareStage = new CfCompare1();
	protected CfInputMultiplexer selectStage = new CfInputMultiplexer();
	protected CfHysteresis hysteresisA = new CfHysteresis();
	protected CfHysteresis hysteresisB = new CfHysteresis();
	protected CfOr orGate = new CfOr();
	protected CfNot notGate = new CfNot();
	protected CfCompare1 compareLimit = new CfCompare1();
	protected CfSubtract deltaSubtract = new CfSubtract();
	protected CfHysteresis hysteresis = new CfHysteresis();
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

	public CmSOL_DHW()
	{
		// The three-input AND must be sized before Execute, which writes input[2].
		andWithThree.configure(3);
	}
	
	/**
	 * Starts the five blocks that are given parameter slots. Call this before the first Execute.
	 */
	public void Start()
	{
		hysteresisA.Start();
		hysteresisB.Start();
		hysteresis.Start();
		delayStage.Start();
		monoflop.Start();
	}
}
