/*
 * Raises inputX to the power inputY with Math.pow, then applies CheckResult.
 */
package cl.hvac.base;

public class CfPower extends ControlFunction {
	public float inputX = 0.0F;
	public float inputY = 0.0F;
	public float output = 0.0F;

	public void Execute() {
		output = CheckResult((float)Math.pow(inputX, inputY));
	}
}
