/*
 * Output turns true when inputA exceeds inputB and false when it is below; equal inputs keep the
 * previous output.
 */
package cl.hvac.base;

public class CfSetOutput extends ControlFunction {
	public float inputA = 0.0F;
	public float inputB = 0.0F;
	public boolean output = false;

	public void Execute() {
		if(inputA < inputB)
			output = false;
		else if(inputA > inputB)
			output = true;
	}
}
