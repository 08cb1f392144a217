package cl.hvac.base;

public class CfFactorial extends ControlFunction {
	public float input = 0.0F;
	public float faculty = 0.0F;

	public void Execute() {
		// The input is truncated to a whole number; 0, 1 and negative inputs give 1. Large inputs
		// overflow to infinity, which the result check turns into the largest float.
		int n = (int) input;
		float result = 1.0F;
		// Stopping at infinity changes no result and only skips useless steps; input 5 gives 2 * 3
		// * 4 * 5 = 120.
		for (int i = 2; i <= n && !Float.isInfinite(result); i++)
			result *= i;
		faculty = CheckResult(result);
	}
}
