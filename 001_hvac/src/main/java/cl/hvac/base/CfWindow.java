package cl.hvac.base;

/**
 * Window Function.
 * 
 * If Minimum <= Input <= Maximum, then output = 1. Otherwise output = 0.
 */
public class CfWindow extends ControlFunction
{
	public float inputValue = 0.0f;
	public float inputMinimum = 0.0f;
	public float inputMaximum = 0.0f;
	public boolean output = false;

	public CfWindow()
	{
	}

	public void Execute()
	{
		// Both limits are inclusive; if the minimum is above the maximum, the output is always
		// false.
		output = ((inputValue >= inputMinimum) && (inputValue <= inputMaximum));
	}
}
