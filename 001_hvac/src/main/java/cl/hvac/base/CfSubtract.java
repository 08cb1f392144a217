/*
 * Subtracts every later element of a configurable float array from the first, passing the
 * difference through CheckResult.
 */
package cl.hvac.base;

public class CfSubtract extends ControlFunction {
	public float[] input = null;
	public float output = 0.0F;

	public CfSubtract() {
		configure(2);
	}

	public	CfSubtract(int inputCount) {
		configure(inputCount);
	}

	public void configure(int count) {
		if(input == null || count != input.length) {
			input = new float[count];
			for(int i=0; i<count; i++)
				input[i] = 0.0F;
		}
	}

	public void Execute() {
		// An empty array yields zero rather than failing on input[0].
		if(input.length < 1)
			output = 0.0F;
		else {
			output = input[0];
			for(int i=1; i<input.length; i++)
				output -= input[i];
		}
		output = CheckResult(output);
	}
}
