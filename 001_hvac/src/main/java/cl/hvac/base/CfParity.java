/*
 * Computes parity of the float inputs: parityBitSet is true when an odd number of inputs are at or
 * above 0.5.
 */
package cl.hvac.base;

public class CfParity extends ControlFunction {
	public float[] input = null;
	public boolean parityBitSet = false;

	public CfParity() {
		configure(2);
	}

	public	CfParity(int inputCount) {
		configure(inputCount);
	}

	public void configure(int count) {
		// Reallocates only when the size changes, so existing input values are otherwise kept.
		if(input == null || count != input.length) {
			input = new float[count];
			for(int i=0; i<count; i++)
				input[i] = 0.0F;
		}
	}

	public void Execute() {
		boolean odd = false;
		for(float x : input) {
			if(x >= 0.5F) odd = !odd;
		}
		parityBitSet = odd;
	}
}
