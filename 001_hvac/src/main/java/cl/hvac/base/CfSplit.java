package cl.hvac.base;

/**
 * sample split up of a number into digits at a number basis specified with 
 * the various automation parameters
 */
public class CfSplit extends ControlFunction {
	/** integer value of object to split up*/
	public int input = 0;
	/** array of integers representing all splitted digits
	First digit (modulo) is output[0]...
	 */
	public int[] output = null;

	public CfSplit() {
		configure(2);
	}

	public CfSplit(int outputCount) {
		configure(outputCount);
	}

	/** configure the number of digits */
	public void configure(int count) {
		if(output == null || count != output.length) {
			output = new int[count];
			for(int i=0; i<count; i++)
				output[i] = 0;
		}
	}

	public void Execute(IEnvironment env, int parameterOffset) {
		// A negative input is treated as zero. The input field is divided down in place and holds
		// the remaining quotient afterwards.
		if(input < 0) input = 0;
		for(int i=0; i<output.length; i++) {
			int p = (int)env.getParameter(parameterOffset + i);
			// Each base is limited to 2..127, so a zero or one parameter cannot stop the split.
			// For example input 37 with bases 10, 10 gives output[0] = 7 and output[1] = 3.
			if(p < 2) p = 2;
			else if(p > 127) p = 127;
			output[i] = input % p;
			input /= p;
		}
	}
}
