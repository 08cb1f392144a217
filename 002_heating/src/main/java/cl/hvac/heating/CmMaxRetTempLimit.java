package cl.hvac.heating;

import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfHysteresis;
import cl.hvac.base.CfNot;
import cl.hvac.base.CfOr;
import cl.hvac.base.IEnvironment;

/*
max return temperature limit
outputs:
  output 3 = true when input 1 or input 2 equals 999.0f, input 4 differs from 2.0f
             or the hysteresis of input 1 against input 2 is off
*/

public class CmMaxRetTempLimit {

	public float CmMaxRetTempLimit_input_1;
	public float CmMaxRetTempLimit_input_2;
	public float CmMaxRetTempLimit_input_4;
	public boolean CmMaxRetTempLimit_output_3;
	
	void Execute(IEnvironment env, int paramIndex)
	{

		//compareInput1
		compareInput1.inputA = CmMaxRetTempLimit_input_1;
		// 999.0f is the not-available marker, so a missing sensor on input 1 or 2 forces the limit
		// output true.
		compareInput1.inputB = 999.0f;
		compareInput1.Execute();
		// consider logic to be true when value equals to 999.0f
		
		//compareInput2
		compareInput2.inputA = CmMaxRetTempLimit_input_2;
		compareInput2.inputB = 999.0f;
		compareInput2.Execute();
		// consider logic to be true when value equals to 999.0f

		//compareInput4
		compareInput4.inputA = CmMaxRetTempLimit_input_4;
		// Greater OR less means input 4 is anything but exactly 2.0f, which forces the output
		// true.
		compareInput4.inputB = 2.0f;
		compareInput4.Execute();
		
		//hysteresis, state at the parameter offset
		hysteresis.inputX = CmMaxRetTempLimit_input_1;
		hysteresis.inputW = CmMaxRetTempLimit_input_2;
		// The hysteresis state sits at the parameter offset itself, so this module owns that slot.
		hysteresis.Execute(env, paramIndex);
				
		//notHysteresis
		notHysteresis.input = hysteresis.output1;
		notHysteresis.Execute();
		
		//orAll
		orAll.input[0] = compareInput1.outputEqual;
		orAll.input[1] = compareInput2.outputEqual;
		orAll.input[2] = compareInput4.outputGreater;
		orAll.input[3] = compareInput4.outputLess;
		orAll.input[4] = notHysteresis.output;
		orAll.Execute();
		
		// output 3
		CmMaxRetTempLimit_output_3 = orAll.outputOR ;
		
		return;
	}

	protected CfCompare1 compareInput1 = new CfCompare1();
	protected CfCompare1 compareInput2 = new CfCompare1();
	protected CfCompare1 compareInput4 = new CfCompare1();
	protected CfHysteresis hysteresis = new CfHysteresis();
	protected CfNot notHysteresis = new CfNot();
	protected CfOr orAll = new CfOr();

	
	
	public CmMaxRetTempLimit()
	{
		// The five OR inputs set below need a width of five.
		orAll.configure(5);		
	}

	public void Start() {
		hysteresis.Start();
	}

}
