package cl.hvac.base;

/**
 * function to calculate a random number
 * the output number is between a lower and upper limit
 */
public class CfRandom extends ControlFunction {
	/** real number value of lower limit */
	public float lowerLimit = 0.0F;
	/** real number value of upper limit */
	public float upperlimit = 100.0F;
	/** real number value of output */
	public float output = 0.0F;

	public void Execute() {
		// Math.random gives a value in 0..1. When both limits are equal the scaling is skipped and
		// that raw value is the output.
		output = (float)Math.random();
		if(lowerLimit != upperlimit)
			output = CheckResult(lowerLimit + output * (upperlimit - lowerLimit));
	}
}
