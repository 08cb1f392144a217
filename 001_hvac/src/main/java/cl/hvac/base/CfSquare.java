/*
 * Squares input by multiplying it by itself, then applies CheckResult.
 */
package cl.hvac.base;

public class CfSquare extends ControlFunction {
	public float input = 0.0F;
	public float output = 0.0F;

	public void Execute() {
		output = CheckResult(input * input);
	}
}
