package cl.hvac.base;

/**
 * function calculate a ramp/step function
 * 
 * <pre>
        input <= parXa    parYa
        parXa..parXb      linear from parYa to parYbc
        parXb..parXc      parYbc
        parXc..parXd      linear from parYbc to parYd
        input >= parXd    parYd
 * </pre>
 * x values are limited to parXMin..parXMax, y values to parYMin..parYMax
 */
public class CfRamp extends ControlFunction {
	/** real number value of input */
	public float input = 0.0F;
	/** real number value of output */
	public float output = 0.0F;

	/**
	 * Eleven parameters are read from parameterOffset onward, y limits first, then x limits, then
	 * the curve points.
	 */
	public void Execute(IEnvironment env, int parameterOffset) {
		float parYMin = env.getParameter(parameterOffset);
		float parYMax = env.getParameter(parameterOffset + 1);
		float parXMin = env.getParameter(parameterOffset + 2);
		float parXMax = env.getParameter(parameterOffset + 3);
		float parXa = env.getParameter(parameterOffset + 4);
		float parYa = env.getParameter(parameterOffset + 5);
		float parXb = env.getParameter(parameterOffset + 6);
		float parXc = env.getParameter(parameterOffset + 7);
		float parYbc = env.getParameter(parameterOffset + 8);
		float parXd = env.getParameter(parameterOffset + 9);
		float parYd = env.getParameter(parameterOffset + 10);
		// Clamping keeps the break points in rising order with at least 1 between a and b and
		// between c and d. For example with parXMax 10, parXa is at most 8, parXb lies within
		// parXa + 1..9, and parXd lies within parXc + 1..10.
		parXa = Limit(parXMin, parXMax - 2.0F, parXa);
		parYa = Limit(parYMin, parYMax, parYa);
		parXb = Limit(parXa + 1.0F, parXMax - 1.0F, parXb);
		parXc = Limit(parXb, parXMax - 1.0F, parXc);
		parYbc = Limit(parYMin, parYMax, parYbc);
		parXd = Limit(parXc + 1.0F, parXMax, parXd);
		parYd = Limit(parYMin, parYMax, parYd);
		// The order of the tests matters: values on the ends win over the flat middle, and the
		// middle wins over the slopes.
		if(input <= parXa)
			output = parYa;
		else if (input >= parXd)
			output = parYd;
		else if (input >= parXb && input <= parXc)
			output = parYbc;
		else if (input < parXb)
			output = LinearMapping2Pt(input, parXa, parYa, parXb, parYbc);
		else
			output = LinearMapping2Pt(input, parXc, parYbc, parXd, parYd);
	}
}
