/*
 * Limits how fast output may move toward inputValue. Each Execute steps from the stored previous
 * output by the rising or falling slope, scaled by cycle time, and clamps so the input is never
 * overshot. When disabled, and on the first loop, the output follows the input directly.
 */
package cl.hvac.base;

/**
 * Value Slope Limiter (Value Ramp)
 */
public class CfValueRamp extends ControlFunction
{
	public float inputValue = 0.0f;
	public boolean inputDisable = false;
	public float output = 0.0f;
	public float regLastOutput = 0.0f;

	public CfValueRamp()
	{
	}

	@Override
	public void Start()
	{
		super.Start();
		regLastOutput = 0.0f;
	}

	public void Execute(IEnvironment env, int parameterOffset)
	{
		// Parameter:
		float parRisingSlope = env.getParameter(parameterOffset);
		// Parameters are read on every call, so changes to them apply on the next cycle.
		float parFallingSlope = env.getParameter(parameterOffset + 1);
		if (inputDisable || IsFirstLoop())
		{
			output = inputValue;
			ClearFirstLoopFlag();
		}
		else
		{
			float ct = env.getCycleTime();
			output = regLastOutput;

			if (inputValue < output)
			{
				// A slope of zero or below does not limit: the output follows the input at once.
				if (parFallingSlope > 0.0f)
				{
					// Step is slope × cycleTime / 60. For example, slope 6 and cycle time 10 move
					// the output by 1 per call.
					output -= (parFallingSlope * (ct / 60.0f));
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
				if (parRisingSlope > 0.0f)
				{
					output += (parRisingSlope * (ct / 60.0f));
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
		// Stored on every path, disabled or not, so ramping resumes from the last output.
		regLastOutput = output;
	}
}
