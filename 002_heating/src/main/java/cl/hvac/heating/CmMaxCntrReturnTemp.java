package cl.hvac.heating;

import cl.hvac.base.CfAddition;
import cl.hvac.base.CfIdt;
import cl.hvac.base.CfInputMultiplexer;
import cl.hvac.base.CfMaximum;
import cl.hvac.base.CfMinimum;
import cl.hvac.base.CfPid;
import cl.hvac.base.CfSubtract;
import cl.hvac.base.IEnvironment;

/*
 * ---------- CmMaxCntrReturnTemp ----------
max return temperature controller
parameters (relative to the parameter offset):
  param 0, 1, 2, 3 : ramp configuration
  param 2          : lower limit of the setpoint
  param 3          : upper limit of the setpoint
  param 4          : integrated, result stored to param 18
  param 5          : integrated, result stored to param 20
  param 6          : limited setpoint (0 when inactive)
  param 7          : ramp state
  param 18         : PID state
inputs:
  input 60   : ramp input
  input 61   : return temperature
  input 135  : module active flag
outputs:
  output 57  : PID output + 50, limited to 0 .. 100 (0 when inactive)
*/

public class CmMaxCntrReturnTemp {

	protected CmIDT_Ramp2 rampLimiter = new CmIDT_Ramp2();
	protected CfIdt integralParam4 = new CfIdt();
	protected CfIdt integralParam5 = new CfIdt();

	protected CfMinimum minimumA = new CfMinimum();
	protected CfMaximum maximumB = new CfMaximum();
	protected CfSubtract subtractError = new CfSubtract();
	protected CfInputMultiplexer selectParam6 = new CfInputMultiplexer();
	protected CfPid pidControl = new CfPid();
	protected CfAddition addOffset = new CfAddition();
	protected CfMaximum maximumLow = new CfMaximum();
	protected CfMinimum minimumHigh = new CfMinimum();
	protected CfInputMultiplexer selectOutput57 = new CfInputMultiplexer();

	public float CmMaxCntrReturnTemp_input_60;
	public float CmMaxCntrReturnTemp_input_61; // this is analog input 
	public boolean CmMaxCntrReturnTemp_input_135; // module active flag
	public float  CmMaxCntrReturnTemp_output_57;

	
	void Execute(IEnvironment env, int paramIndex)
	{
		// ramp2 first
		rampLimiter.CmIDT_Ramp2_input_46 = CmMaxCntrReturnTemp_input_60;
		rampLimiter.CmIDT_Ramp2_input_1 = -50.0f;
		rampLimiter.CmIDT_Ramp2_input_2 = 50.0f;
		rampLimiter.CmIDT_Ramp2_input_3 = 0.0f;
		rampLimiter.CmIDT_Ramp2_input_4 = 100.0f;

		// The ramp takes param 0 on three inputs and param 3 on two, so changing one parameter
		// moves several ramp settings at once.
		rampLimiter.CmIDT_Ramp2_input_5 = env.getParameter(paramIndex);
		rampLimiter.CmIDT_Ramp2_input_6 = env.getParameter(paramIndex);
		rampLimiter.CmIDT_Ramp2_input_7 = env.getParameter(paramIndex);
		rampLimiter.CmIDT_Ramp2_input_8 = env.getParameter(paramIndex + 1);			
		rampLimiter.CmIDT_Ramp2_input_9 = env.getParameter(paramIndex + 3);	
		rampLimiter.CmIDT_Ramp2_input_10 = env.getParameter(paramIndex + 3);
		rampLimiter.CmIDT_Ramp2_input_11 = env.getParameter(paramIndex + 2);

		// The ramp keeps its state at offset 7, so offsets 7 and up must not overlap the
		// parameters read at 0..5.
		rampLimiter.Execute(env, paramIndex + 7);

		//integralParam4
		integralParam4.input = env.getParameter(paramIndex + 4);
		integralParam4.Execute();
		// Param 18 is written here and then passed to pidControl as its state base, so the PID
		// runs from this value each cycle.
		env.setParameter(paramIndex + 18, integralParam4.output[0]); // process value 4 to param 18
		//integralParam5
		integralParam5.input = env.getParameter(paramIndex + 5);
		integralParam5.Execute();
		env.setParameter(paramIndex + 20, integralParam5.output[0]); // process value 5 to param 20

		//minimumA
		minimumA.input[0] = rampLimiter.CmIDT_Ramp2_output_47;
		minimumA.input[1] = env.getParameter(paramIndex + 3);
		minimumA.Execute();
		//maximumB
		maximumB.input[0] = minimumA.output;
		maximumB.input[1] = env.getParameter(paramIndex + 2);
		maximumB.Execute();
		//subtractError
		subtractError.input[0] = CmMaxCntrReturnTemp_input_61;
		subtractError.input[1] = maximumB.output;
		subtractError.Execute();
		//selectParam6
		selectParam6.inputSelect = BooleanToInt(CmMaxCntrReturnTemp_input_135);
		selectParam6.input[0] = 0.0f; //const
		selectParam6.input[1] = maximumB.output;
		selectParam6.Execute();
		// output param 6
		env.setParameter(paramIndex + 6, selectParam6.output);
		//pidControl
		pidControl.inputX = subtractError.output;
		pidControl.inputW = 0.0f;// const
		pidControl.Execute(env, paramIndex + 18);

		//addOffset
		addOffset.input[0] = pidControl.output;
		// The PID output is centred at 50 and clamped to 0..100; for example a PID of -70 gives 0
		// and a PID of 30 gives 80.
		addOffset.input[1] = 50.0f;
		addOffset.Execute();
		//maximumLow
		maximumLow.input[0] = addOffset.output;
		maximumLow.input[1] = 0.0f;
		maximumLow.Execute();
		//minimumHigh
		minimumHigh.input[0] = maximumLow.output;
		minimumHigh.input[1] = 100.0f;
		minimumHigh.Execute();
		//selectOutput57
		selectOutput57.inputSelect = BooleanToInt(CmMaxCntrReturnTemp_input_135);
		selectOutput57.input[0] = 0.0f; // const
		selectOutput57.input[1] = minimumHigh.output;
		selectOutput57.Execute();
		// output 57
		CmMaxCntrReturnTemp_output_57 = selectOutput57.output;

		return;
	}

	private int BooleanToInt(boolean _input) {
		return _input ? 1 : 0;
	}
		
	public void Start() {
		rampLimiter.Start();
		pidControl.Start();
	}
}
