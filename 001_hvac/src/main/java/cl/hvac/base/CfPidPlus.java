package cl.hvac.base;

/**
 * implementation of PID controller
 * five control parameters
 * Kp, Kd, Ki
 * and upper limit, lower limit (in percent)
 *
 * <code>
 * CfPidPlus ctrl = new CfPidPlus();
 * ctrl.inputW = 100.0F;
 * ctrl.inputX = ???; // feedback-signal
 * ctrl.Start(); // reset internal registers
 * ctrl.Execute(env, x);
 * float fCtrlOutput = ctrl.output; // control-output is percent
 * env.setAnalogValue(ANALOG_A1, fCtrlOutput); // output output of pid to Analog-output
 * </code>
 */
public class CfPidPlus extends ControlFunction {
	public float inputX = 0.0F;
	public float inputW = 0.0F;
	public boolean inputIntegralOn = true;
	public float output = 0.0F;
	public float regSumI = 0.0F;
	public float regLastErr = 0.0F;

	public CfPidPlus() {}

	/**
	 * resets the internal registers
	 */
	public void Start() {
		super.Start();
		regSumI = 0.0F;
		regLastErr = 0.0F;
	}

	/**
	 * the "Start" function must be called before the first call
	 * @param env function use "CycleTime" (to calculate integration and differenziation)
	 * @param parameterOffset function use five parameter (1) Kp, (2) Kd, (3) Ki, (4) upper limit, (5) lower limit
	 */
	public void Execute(IEnvironment env, int parameterOffset) {
		// Five parameters are read from parameterOffset onward: throttle range, rate time, reset
		// time, upper limit, lower limit.
		float throttleRange = env.getParameter(parameterOffset);
		float rateTime = env.getParameter(parameterOffset + 1);
		float resetTime = env.getParameter(parameterOffset + 2);
		float upper_limit = env.getParameter(parameterOffset + 3);
		float lower_limit = env.getParameter(parameterOffset + 4);
		float xErr = inputW - inputX;
		float cycleTime = env.getCycleTime();
		// Without a positive reset time, or with inputIntegralOn cleared, the integral sum is
		// dropped to zero instead of frozen.
		if(resetTime > 0.0F && inputIntegralOn) {
			regSumI += CheckResult(cycleTime * xErr / resetTime);
			float limit = Math.abs(throttleRange) / 2.0F;
			regSumI = Limit(-limit, limit, regSumI);
		} else
			regSumI = 0.0F;
		float derivativeErr;
		// The derivative term is only computed for a positive rate time, so a zero rate time never
		// divides by the cycle time.
		if(rateTime > 0.0F)
			derivativeErr = CheckResult((rateTime * (xErr - regLastErr)) / cycleTime);
		else
			derivativeErr = 0.0F;
		// A throttle range of zero drives the output straight to the upper limit.
		if(throttleRange == 0.0F)
			output = upper_limit;
		else {
			// The 50 percent offset centres the output, so zero error gives 50. With throttle
			// range 4 and error 1 the output is 25 + 50 = 75, and it is then limited.
			output = CheckResult(100.0F / throttleRange * (xErr + derivativeErr + regSumI) + 50F);
			output = Limit(lower_limit, upper_limit, output);
		}
		regLastErr = xErr;
	}
}
