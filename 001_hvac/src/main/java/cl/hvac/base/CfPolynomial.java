package cl.hvac.base;

/**
 * Multiplies (inputX + input[i]) over all array elements. An empty array yields 1.
 */
public class CfPolynomial extends ControlFunction {
	/** the X to calculate the polynom 
	 * Y= (X1+X) * (X2+X) * (X3+X) * ...
	 * and X can be a float number
	 * e.g. Y = (1 + 2.33322) * (3 + 2.33322) * ...
	 */
	public float inputX = 0.0F;
	/** polynom X1, X2, X3, ... , X(x)
	  use array to configure inputs to e.g. 3
	*/
	public float[] input = null;
	public float output = 0.0F;

	public CfPolynomial() {
		configure(3);
	}

	public	CfPolynomial(int inputCount) {
		configure(inputCount);
	}

	/** configure the number of inputs */
	public void configure(int count) {
		// The array holds one element fewer than count, so configure(3) gives two factors. A count
		// of zero or below leaves the array unchanged.
		--count;
		if(count >= 0)
			if(input == null || count != input.length) {
				input = new float[count];
				for(int i=0; i<count; i++)
					input[i] = 0.0F;
			}
	}

	public void Execute() {
		output = 1.0F;
		for(int i=0; i<input.length; i++)
			output = CheckResult(output * (inputX + input[i]));
	}

}
