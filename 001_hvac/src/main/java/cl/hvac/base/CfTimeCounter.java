/*
 * Adds up how long inputSignal has been true over successive Execute calls and reports the total
 * as whole hours plus the remaining minutes. The total is cleared when inputReset is set and on
 * the first Execute after Start.
 */
package cl.hvac.base;

public class CfTimeCounter extends ControlFunction
{
	public boolean inputSignal = false;
	public boolean inputReset = false;
	public int outputHours = 0;
	public int outputMinutes = 0;
	public long regRuntimeMilliSec = 0;
	public long regLastTicks = 0;

	public CfTimeCounter()
	{
	}

	@Override
	public void Start()
	{
		super.Start();
		regRuntimeMilliSec = 0;
		regLastTicks = 0;
	}

	public void Execute()
	{
		boolean reset = inputReset;
		long ticks = ControlFunction.GetSystemTicks();
		if (IsFirstLoop())
		{
			reset = true;
			this.ClearFirstLoopFlag();
		}
		if (reset)
		{
			regRuntimeMilliSec = 0;
		}
		else if (inputSignal)
		{
			// Time is added only while the signal is on. regLastTicks is updated on every call, so
			// time spent off is never counted later.
			regRuntimeMilliSec += ticks - regLastTicks;
		}
		regLastTicks = ticks;
		// Example: 5,430,000 accumulated gives 90 minutes, which becomes 1 hour and 30 minutes.
		// Leftover seconds are dropped.
		outputMinutes = (int) (regRuntimeMilliSec / 60000l);
		outputHours = outputMinutes / 60;
		outputMinutes %= 60;
	}
}
