/*
 * Turns the temperature in input_22 into boolean stage signals and a 0–100 value, checking it
 * against two setpoints read from parameters. Execute first writes the CmIDT05 results into
 * parameter slots 6, 7, 9 and 10. It then runs two matching chains of hysteresis, an AND with the
 * "below 999" test, a timer and an OR, and their results feed outputs 99, 48, 2 and 3. When
 * input_22 equals 999, output_85 is forced to 100 and both side ORs pass. Each block reads outputs
 * that earlier blocks produced in the same call, so the order of steps in Execute matters.
 */
package cl.hvac.heating;

import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfHysteresis;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfLinearConverter;
import cl.hvac.base.CfNot;
import cl.hvac.base.CfOr;
import cl.hvac.base.CfSubtract;
import cl.hvac.base.IEnvironment;

public class CmMax_Temperature
{
	// inputs
	public float CmMax_Temperature_input_1;
	public float CmMax_Temperature_input_22;
	public float CmMax_Temperature_input_68;
	
	/**
	 * Maps true to 1 and false to 0 so that a boolean can drive a multiplexer's inputSelect.
	 */
	private int BooleanToInt( boolean v ) { return ( true == v ) ? 1 : 0; } 
	
	void Execute( IEnvironment environment, int parameterIdx )
	{
		// CmIDT05 gets fixed values 1, 1 and 0 plus parameters 4 and 5, and its four outputs go
		// into parameter slots below.
		idt05.CmIDT05_input_1 = 1f;
		idt05.CmIDT05_input_2 = 1f;
		idt05.CmIDT05_input_3 = environment.getParameter( parameterIdx + 4 );
		idt05.CmIDT05_input_4 = environment.getParameter( parameterIdx + 5 );
		idt05.CmIDT05_input_5 = 0f;

		idt05.Execute();
		
		// Slots 6, 7, 9 and 10 are the same base offsets that are passed later to hysteresisFirst,
		// timerFirst, hysteresisSecond and timerSecond, so these values are written before those
		// blocks run in this call.
		environment.setParameter( parameterIdx + 6, idt05.CmIDT05_output_21 );
		environment.setParameter( parameterIdx + 9, idt05.CmIDT05_output_22 );
		environment.setParameter( parameterIdx + 7, idt05.CmIDT05_output_23 );
		environment.setParameter( parameterIdx + 10, idt05.CmIDT05_output_24 );
	
		// outputLess gates both hysteresis chains, so an input_22 of 999 or more blocks them
		// whatever the setpoints are.
		compareToLimit.inputA = CmMax_Temperature_input_22;
		compareToLimit.inputB = 999f;
		
		compareToLimit.Execute();
		
		// The first chain compares input_22 with the setpoint held at parameterIdx + 0.
		hysteresisFirst.inputX = CmMax_Temperature_input_22;
		hysteresisFirst.inputW = environment.getParameter( parameterIdx + 0 );
		
		hysteresisFirst.Execute( environment, parameterIdx + 6 );

		andFirst.input[ 0 ] = hysteresisFirst.output1;
		andFirst.input[ 1 ] = compareToLimit.outputLess;
		
		andFirst.Execute();
		
		// The timer is driven by the gated hysteresis result and by input_34. Because orFirst also
		// takes andFirst directly, orFirst is true whenever andFirst is, whatever the timer
		// reports.
		timerFirst.CmTimer_input_1 = andFirst.outputAND;
		timerFirst.CmTimer_input_2 = CmMax_Temperature_input_34;
		
		timerFirst.Execute( environment, parameterIdx + 7 );
		
		orFirst.input[ 0 ] = timerFirst.CmTimer_output_3;
		orFirst.input[ 1 ] = andFirst.outputAND;
		
		orFirst.Execute();
		
		// The second chain has the same structure but uses the setpoint at parameterIdx + 1 and
		// the parameter bases 9 and 10.
		hysteresisSecond.inputX = CmMax_Temperature_input_22;
		hysteresisSecond.inputW = environment.getParameter( parameterIdx + 1 );
		
		hysteresisSecond.Execute( environment, parameterIdx + 9 );
		
		andSecond.input[ 0 ] = hysteresisSecond.output1;
		andSecond.input[ 1 ] = compareToLimit.outputLess;
		
		andSecond.Execute();

		timerSecond.CmTimer_input_1 = andSecond.outputAND;
		timerSecond.CmTimer_input_2 = CmMax_Temperature_input_34;
		
		timerSecond.Execute( environment, parameterIdx + 10 );
		
		orSecond.input[ 0 ] = timerSecond.CmTimer_output_3;
		orSecond.input[ 1 ] = andSecond.outputAND;
		
		orSecond.Execute();
		// output_99 reflects only the second chain.
		CmMax_Temperature_output_99 = orSecond.outputOR;
		
		// Parameter 2 and the result of the subtraction become the converter's input range, which
		// is mapped onto 0..100. For a linear map, input_22 equal to parameter 2 gives 0 and
		// input_22 equal to the subtraction result gives 100.
		subtractLimits.input[ 0 ] = environment.getParameter( parameterIdx + 2 );
		subtractLimits.input[ 1 ] = environment.getParameter( parameterIdx + 3 );
		
		subtractLimits.Execute();
		     
		linearConverter.inputValue = CmMax_Temperature_input_22;
		linearConverter.inputInLimit1 = environment.getParameter( parameterIdx + 2 );
		linearConverter.inputInLimit2 = subtractLimits.output;
		linearConverter.inputOutLimit1 = 0f;
		linearConverter.inputOutLimit2 = 100f;
		
		linearConverter.Execute();
		
		compareEqualLimit.inputA = CmMax_Temperature_input_22;
		compareEqualLimit.inputB = 999f;
		
		compareEqualLimit.Execute();
		
		// With input_22 = 999 the select value is 1 and output_85 becomes 100. Any other value
		// passes the converter result through.
		selectOutput.inputSelect= BooleanToInt( compareEqualLimit.outputEqual );
		selectOutput.input[ 0 ] = linearConverter.output;
		selectOutput.input[ 1 ] = 100f;
		
		selectOutput.Execute();
		
		CmMax_Temperature_output_85 = selectOutput.output;
		
		
		
		
		
		// compareValueA (input_1 > 1) gates output_3, and compareZero (input_1 > 0) feeds the
		// enable for output_2.
		compareValueA.inputA = CmMax_Temperature_input_1;
		compareValueA.inputB = 1f;
		
		compareValueA.Execute();
		
		// This repeats the 999 test; its outputEqual and outputLess drive the side ORs and
		// output_48.
		compareSetpoint.inputA = CmMax_Temperature_input_22;
		compareSetpoint.inputB = 999f;
		
		compareSetpoint.Execute();
		
		compareZero.inputA = CmMax_Temperature_input_1;
		compareZero.inputB = 0f;
		
		compareZero.Execute();


		
		// orLeft is true when input_22 is 999 or when the first chain is inactive, because it
		// reads orFirst's NOR. orRight does the same with the second chain.
		orLeft.input[ 0 ] = compareSetpoint.outputEqual;
		orLeft.input[ 1 ] = orFirst.outputNOR;
		
		orLeft.Execute();
		
		orRight.input[ 0 ] = orSecond.outputNOR;
		orRight.input[ 1 ] = compareSetpoint.outputEqual;

		orRight.Execute();
		
		// output_48 needs the first chain active and input_22 below 999.
		andOutput48.input[ 0 ] = orFirst.outputOR;
		andOutput48.input[ 1 ] = compareSetpoint.outputLess;
		
		andOutput48.Execute();
		
		CmMax_Temperature_output_48 = andOutput48.outputAND;
		
		// output_2 is enabled either by input_1 > 0 or by input_146.
		orEnable.input[ 0 ] = compareZero.outputGreater;
		orEnable.input[ 1 ] = CmMax_Temperature_input_146;

		orEnable.Execute();
		
		// When input_140 is true, notDisable turns off both output_2 and output_3.
		notDisable.input = CmMax_Temperature_input_140;
		
		notDisable.Execute();
		
		andOutput2.input[ 0 ] = orEnable.outputOR;
		andOutput2.input[ 1 ] = orLeft.outputOR;
		andOutput2.input[ 2 ] = notDisable.output;
		
		andOutput2.Execute();
		
		CmMax_Temperature_output_2 = andOutput2.outputAND;
		
		// output_3 needs input_1 > 1, so input_1 = 1 can enable output_2 but never output_3.
		andOutput3.input[ 0 ] = orRight.outputOR;
		andOutput3.input[ 1 ] = compareValueA.outputGreater;
		andOutput3.input[ 2 ] = notDisable.output;
		
		andOutput3.Execute();
		
		CmMax_Temperature_output_3 = andOutput3.outputAND;

	}


	/**
	 * The blocks are instance fields, so whatever state they hold carries over from one Execute
	 * call to the next.
	 */
	protected CmIDT05 idt05 = new CmIDT05 ();
	protected CfCompare1 compareToLimit = new CfCompare1 ();
	protected CfHysteresis hysteresisFirst = new CfHysteresis ();
	protected CfAnd andFirst = new CfAnd ();
	protected CmTimer timerFirst = new CmTimer ();
	protected CfOr orFirst = new CfOr ();
	protected CfHysteresis hysteresisSecond = new CfHysteresis ();
	protected CfAnd andSecond = new CfAnd ();
	protected CmTimer timerSecond = new CmTimer ();
	protected CfOr orSecond = new CfOr ();
	
	protected CfSubtract subtractLimits = new CfSubtract ();
	protected CfLinearConverter linearConverter = new CfLinearConverter ();
	protected CfCompare1 compareEqualLimit = new CfCompare1 ();
	protected CfInputMultiplexer selectOutput = new CfInputMultiplexer ();

	protected CfCompare1 compareValueA = new CfCompare1 ();
	protected CfCompare1 compareSetpoint = new CfCompare1 ();
	protected CfCompare1 compareZero = new CfCompare1 ();
	protected CfOr orLeft = new CfOr ();
	protected CfOr orRight = new CfOr ();
	protected CfAnd andOutput48 = new CfAnd ();
	protected CfOr orEnable = new CfOr ();

	protected CfNot notDisable = new CfNot ();
	protected CfAnd andOutput2 = new CfAnd ();
	protected CfAnd andOutput3 = new CfAnd ();
	
	/**
	 * Sizes andOutput2 and andOutput3 for three inputs, matching the input[2] writes in Execute.
	 */
	public CmMax_Temperature ()
	{
		andOutput2.configure( 3 );
		andOutput3.configure( 3 );
}
	
	/**
	 * Forwards Start to the sub-blocks that take the environment or hold timing.
	 */
	public void Start()
	{
		idt05.Start();
		hysteresisFirst.Start();
		timerFirst.Start();
		hysteresisSecond.Start();
		timerSecond.Start();
	}
	
	// inputs

	public boolean CmMax_Temperature_input_34;
	public float CmMax_Temperature_input_134;
	public float CmMax_Temperature_input_135;
	public boolean CmMax_Temperature_input_140;
	public boolean CmMax_Temperature_input_146;

	// outputs
	public boolean CmMax_Temperature_output_2;
	public boolean CmMax_Temperature_output_3;
	public boolean CmMax_Temperature_output_48;
	public boolean CmMax_Temperature_output_99;
	public float CmMax_Temperature_output_85;
}
