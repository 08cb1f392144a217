package cl.hvac.base;

/**
 * get the priority from a point 
 */
public class CfRdPriority extends ControlFunction {
	public float input = 0.0F;
	/** integer value of various point ids
	 */
	public int inputId = -1;
	public int output = 0;

	/**
	 * The point is chosen by inputId alone; input is not read here.
	 */
	public void Execute(IEnvironment env) {
		output = env.getHighestPriority(inputId);
	}
}
