/*
 * Ramp limiter like the parameter-driven version, except the rising and falling slopes come from
 * inputs and can change every cycle. A slope of zero or less means no limit in that direction, and
 * when disabled or on the first loop the output equals the input.
 */
package cl.hvac.base;

/**
 * Value Slope Limiter (Value Ramp). Same as CfValueRamp but with the slopes
 * given as inputs
 */
public class CfValueRamp2 extends ControlFunction
{
	public float inputValue = 0.0f;
	public boolean inputDisable = false;
	public float inputRisingSlope = 0.0f;
	public float inputFallingSlope = 0.0f;
	public float output = 0.0f;
	public float regLastOutput = 0.0f;

	public CfValueRamp2()
	{
	}

	@Override
	public void Start()
	{
		super.Start();
		regLastOutput = 0.0f;
	}

	public void Execute(IEnvironment env)
	{
		if (inputDisable || IsFirstLoop())
		{
			output = inputValue;
			ClearFirstLoopFlag();
		}
		else
		{
			float ct = env.getCycleTime();
			output = regLastOutput;

			// An input equal to the last output takes the rising branch, where the clamp leaves
			// the output unchanged.
			if (inputValue < output)
			{
				if (inputFallingSlope > 0.0f)
				{
					output -= (inputFallingSlope * (ct / 60.0f));
					output = CheckResult(output);
					if (output < inputValue)
						output = inputValue;
				}
				else
				{
					output = inputValue;
				}
			}
			else
			{
				if (inputRisingSlope > 0.0f)
				{
					// Example: rising slope 12 with cycle time 5 adds 12 × 5 / 60 = 1.
					output += (inputRisingSlope * (ct / 60.0f));
					output = CheckResult(output);
					if (output > inputValue)
						output = inputValue;
				}
				else
				{
					output = inputValue;
				}
			}
		}
		// This value is the starting point of the next call's step.
		regLastOutput = output;
	}
}
