package cl.hvac.base;

/** implementation of timer stopwatch<br>
 * can be used e.g. for minimum ON/OFF time
 */
public class CfSetTimer extends ControlFunction {
	public float input = 0.0F;
	/** output: elapsed time (seconds )*/
	public float elapsedTimeInSec = 0.0F;
	public long timer;
	public float regOldInput;
	public long regTimer;

	public CfSetTimer() {}

	/**
	 * stores the current input as old input
	 */
	public void Start() {
		super.Start();
		regOldInput = input;
	}

	/**
	 * restarts the timer on a rising edge of the input (>= 1) and in the first loop
	 */
	public void Execute() {
		long ticks = GetSystemTicks();
		// The timer restarts when the input rises across 1, and also on the first loop, so the
		// elapsed time starts at zero.
		if(regOldInput < 1.0F && input >= 1.0F || IsFirstLoop()) {
			if(IsFirstLoop())
				ClearFirstLoopFlag();
			regTimer = ticks;
			ticks = 0;
		} else
			ticks = (long)TickDiffSec(ticks, regTimer);
		regOldInput = input;
		elapsedTimeInSec = ticks;
		timer = regTimer;
	}
}
