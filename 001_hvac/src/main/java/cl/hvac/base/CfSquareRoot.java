/*
 * Takes Math.sqrt of input, which is NaN when input is negative, then applies CheckResult.
 */
package cl.hvac.base;

public class CfSquareRoot extends ControlFunction {
	public float input = 0.0F;
	public float output = 0.0F;

	public void Execute() {
		output = CheckResult((float)Math.sqrt(input));
	}
}
