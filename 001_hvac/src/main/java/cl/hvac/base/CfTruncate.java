/*
 * Rounds input toward zero, so 2.7 gives 2 and -2.7 gives -2.
 */
package cl.hvac.base;

public class CfTruncate extends ControlFunction
{
	public float input = 0.0f;
	public float output = 0.0f;

	public CfTruncate()
	{
	}

	public void Execute()
	{
		if (input < 0.0f)
			output = (float) Math.ceil(input);
		else
			output = (float) Math.floor(input);
	}
}
