/*
 * Outputs the sine of input in radians, passed through CheckResult.
 */
package cl.hvac.base;

public class CfSinus extends ControlFunction {
	public float input = 0.0F;
	public float output = 0.0F;

	public void Execute() {
		output = CheckResult((float)Math.sin(input));
	}
}
