package cl.hvac.heating;

import cl.hvac.base.CfAnd;
import cl.hvac.base.CfCompare1;
import cl.hvac.base.CfInputMultiplexer;

/*
max load level
config value:
   no parameters
inputs:
  input 1, 2, 3 = temperature values, 999.0f means not available

outputs:
   output 5  = 1 when input 1 equals 999.0f,
               2 when sensor 1 is available and input 2 equals 999.0f,
               3 when sensors 1 and 2 are available and input 3 equals 999.0f,
               4 when all sensors are available, otherwise 0
*/


public class CmMax_Load_Level {

	public float CmMax_Load_Level_input_1;
	public float CmMax_Load_Level_input_2;
	public float CmMax_Load_Level_input_3;
	
	public float CmMax_Load_Level_output_5;

	void Execute()
	{
		//compareInput1
		compareInput1.inputA = CmMax_Load_Level_input_1;
		compareInput1.inputB = 999.0f;
		compareInput1.Execute();
		// consider logic to be true when value equals to 999.0f

		//compareInput2
		compareInput2.inputA = CmMax_Load_Level_input_2;
		compareInput2.inputB = 999.0f;
		compareInput2.Execute();
		// consider logic to be true when value equals to 999.0f

		//compareInput3
		compareInput3.inputA = CmMax_Load_Level_input_3;
		compareInput3.inputB = 999.0f;
		compareInput3.Execute();
		//availableSensor1
		availableSensor1.CmTempSenAvailable_input_1 = CmMax_Load_Level_input_1;
		availableSensor1.Execute();
		//availableSensor2
		availableSensor2.CmTempSenAvailable_input_1 = CmMax_Load_Level_input_2;
		availableSensor2.Execute();
		//availableSensor3
		availableSensor3.CmTempSenAvailable_input_1 = CmMax_Load_Level_input_3;
		availableSensor3.Execute();
		//andSensors12
		andSensors12.input[0] = availableSensor1.CmTempSenAvailable_output_2;
		// Each stage requires the lower-numbered sensors to be available, so only the first
		// missing sensor is reported.
		andSensors12.input[1] = compareInput2.outputEqual;
		andSensors12.Execute();
		//andSensors123
		andSensors123.input[0] = availableSensor1.CmTempSenAvailable_output_2;
		andSensors123.input[1] = availableSensor2.CmTempSenAvailable_output_2;
		andSensors123.input[2] = compareInput3.outputEqual;
		andSensors123.Execute();
		//andAllSensors
		andAllSensors.input[0] = availableSensor1.CmTempSenAvailable_output_2;
		andAllSensors.input[1] = availableSensor2.CmTempSenAvailable_output_2;
		andAllSensors.input[2] = availableSensor3.CmTempSenAvailable_output_2;
		andAllSensors.Execute();
		//selectFour
		selectFour.inputSelect = BooleanToInt(andAllSensors.outputAND);
		selectFour.input[0] = 0.0f;
		selectFour.input[1] = 4.0f;
		selectFour.Execute();
		//selectThree
		selectThree.inputSelect = BooleanToInt(andSensors123.outputAND);
		selectThree.input[0] = selectFour.output;
		selectThree.input[1] = 3.0f;
		selectThree.Execute();
		//selectTwo
		selectTwo.inputSelect = BooleanToInt(andSensors12.outputAND);
		selectTwo.input[0] = selectThree.output;
		selectTwo.input[1] = 2.0f;
		selectTwo.Execute();
		//selectOne
		selectOne.inputSelect = BooleanToInt(compareInput1.outputEqual);
		selectOne.input[0] = selectTwo.output;
		selectOne.input[1] = 1.0f;
		// If input 1 is neither 999 nor available per CmTempSenAvailable, and no later stage
		// matches, the result stays 0.
		selectOne.Execute();
		// output 5
		CmMax_Load_Level_output_5 = selectOne.output; 
				
		return;
	}

	protected CfCompare1 compareInput1 = new CfCompare1();
	protected CfCompare1 compareInput2 = new CfCompare1();
	protected CfCompare1 compareInput3 = new CfCompare1();
	protected CmTempSenAvailable availableSensor1 = new CmTempSenAvailable();
	protected CmTempSenAvailable availableSensor2 = new CmTempSenAvailable();
	protected CmTempSenAvailable availableSensor3 = new CmTempSenAvailable();
	protected CfAnd andSensors12 = new CfAnd();
	protected CfAnd andSensors123 = new CfAnd();
	protected CfAnd andAllSensors = new CfAnd(); 
	protected CfInputMultiplexer selectFour = new CfInputMultiplexer(); 
	protected CfInputMultiplexer selectThree = new CfInputMultiplexer(); 
	protected CfInputMultiplexer selectTwo = new CfInputMultiplexer();
	protected CfInputMultiplexer selectOne = new CfInputMultiplexer();

	
	private int BooleanToInt(boolean _input) {
		return _input ? 1 : 0;
	}
	
	public CmMax_Load_Level()
	{
		andSensors123.configure(3);
		andAllSensors.configure(3);		
	}

	public void Start() {
		availableSensor1.Start();
		availableSensor2.Start();
		availableSensor3.Start();		
	}

}
