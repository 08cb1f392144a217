package cl.hvac.base;

public class CfLimit extends ControlFunction {
	public float input = 0.0F;
	public float output = 0.0F;

	// Parameter offset + 0 is the maximum, offset + 1 the minimum.
	public void Execute(IEnvironment env, int parameterOffset) {
		float max = env.getParameter(parameterOffset);
		float min = env.getParameter(parameterOffset + 1);
		// Arguments go as minimum, maximum, input, the reverse of the parameter order read above.
		output = Limit(min, max, input);
	}
}
