/*
 * The first Execute after Start outputs 0 and resets the reference tick. Later calls output the
 * elapsed seconds, truncated to int, so a difference of 2500 ticks gives 2.5 and then 2.
 */
package cl.hvac.base;

/**
 * Timer Element.
 *
 * Outputs the time (in seconds) since the first execution.
 */
public class CfTimer extends ControlFunction
{
	public int output = 0;
	public long regStartTicks = 0;

	public CfTimer()
	{
	}

	@Override
	public void Start()
	{
		super.Start();
		regStartTicks = ControlFunction.GetSystemTicks();
	}

	public void Execute()
	{
		long ticks = ControlFunction.GetSystemTicks();
		if (IsFirstLoop())
		{
			regStartTicks = ticks;
			output = 0;
			this.ClearFirstLoopFlag();
		}
		else
		{
			output = (int) ControlFunction.TickDiffSec(ticks, regStartTicks);
		}
	}
}
