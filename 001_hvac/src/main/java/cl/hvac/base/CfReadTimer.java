package cl.hvac.base;

public class CfReadTimer extends ControlFunction {
	/** start value of the timer in system ticks */
	public long inputTimer = 0;
	/** elapsed time since the timer start in seconds */
	public long outputTicks = 0;
	/** start value of the timer, passed through */
	public long outputTimer = 0;

	public void Execute() {
		long timer = inputTimer;
		long ticks = GetSystemTicks();
		// The difference between now and inputTimer is converted to whole seconds; any fraction is
		// cut off by the long cast.
		ticks = (long)TickDiffSec(ticks, timer);
		outputTicks = ticks;
		outputTimer = timer;
	}
}
