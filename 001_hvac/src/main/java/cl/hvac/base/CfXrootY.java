package cl.hvac.base;

public class CfXrootY extends ControlFunction
{
	public float inputX = 0.0f;
	public float inputY = 0.0f;
	public float output = 0.0f;

	public CfXrootY()
	{
	}

	public void Execute()
	{
		// The result is equal to inputX^(1/inputY)
		output = CheckResult((float) Math.pow(inputX, 1.0f / inputY));
	}
}
