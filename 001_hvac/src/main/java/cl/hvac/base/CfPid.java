package cl.hvac.base;

/**
 * implementation of PID controller
 * three control parameters
 * throttle range (Kp) in percent, rate time (Kd) and reset time (Ki) in seconds
 * e.g. PID regulator with Kp=2, Ki=30 sec, Kd=0 sec
 * <code>
 * CfPid ctrl = new CfPid();
 * ctrl.inputW = 100.0F;
 * ctrl.inputX = ???; // feedback-signal
 * ctrl.Start(); // reset internal registers
 * ctrl.Execute(env, 1);
 * float fCtrlOutput = ctrl.output; // control-output is percent
 * env.setAnalogValue(ANALOG_A1, fCtrlOutput); // output output of pid to Analog-output
 * </code>
 */
public class CfPid extends ControlFunction {
	public float inputX = 0.0F;
	public float inputW = 0.0F;
	public boolean inputIntegralOn = true;
	public float output = 0.0F;
	public float regSumI = 0.0F;
	public float regLastErr = 0.0F;

	public CfPid() {}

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
	 * @param parameterOffset function use three parameter (1) Kp, (2) Kd, (3) Ki
	 */
	public void Execute(IEnvironment env, int parameterOffset) {
		// Parameters are read at parameterOffset, parameterOffset + 1 and parameterOffset + 2, in
		// the order throttle range, rate time, reset time.
		float throttleRange = env.getParameter(parameterOffset);
		float rateTime = env.getParameter(parameterOffset + 1);
		float resetTime = env.getParameter(parameterOffset + 2);
		float Xerr = inputW - inputX;
		float cycleTime = env.getCycleTime();
		float integralErr;
		// A reset time of zero or below, or a cleared inputIntegralOn, switches the integral part
		// off and empties the accumulated sum.
		if(resetTime > 0.0F && inputIntegralOn)
			integralErr = (cycleTime * Xerr / resetTime);
		else {
			integralErr = 0.0F;
			regSumI = 0.0F;
		}
		regSumI += integralErr;
		// The integral sum is clamped to half the throttle range either way. For example a
		// throttle range of 20 keeps regSumI within -10..10.
		float limit = Math.abs(throttleRange) / 2.0F;
		regSumI = Limit(-limit, limit, regSumI);
		// The cycle time is the divisor here, so a zero cycle time gives a non-finite derivative
		// term.
		float derivativeErr = (rateTime * (Xerr - regLastErr) / cycleTime);
		// A throttle range of zero is not divided by; the output is set to Float.MAX_VALUE
		// instead.
		if(throttleRange == 0.0F)
			output = Float.MAX_VALUE;
		else {
			// Output in percent: with throttle range 2, error 1 and no other terms, the output is
			// 100 / 2 * 1 = 50.
			output = 100.0F / throttleRange * (Xerr + derivativeErr + regSumI);
			output = CheckResult(output);
		}
		// The error is kept for the derivative term of the next cycle.
		regLastErr = Xerr;
	}
}
