package cl.hvac.base;

public class CfResetTimer extends ControlFunction {
	/** system ticks at the last rising edge of the input */
	public long output = 0;
	/** flag to signalize that the output was set within the last cycle */
	public boolean outputValid = false;
	public boolean input = false;
	public boolean regLastInput = false;

	public CfResetTimer() {}

	/**
	 * stores the current input as last input
	 */
	public void Start() {
		super.Start();
		regLastInput = input;
	}

	/**
	 * sets the output on a rising edge of the input, except in the first loop
	 */
	public void Execute() {
		outputValid = false;
		if(IsFirstLoop())
			ClearFirstLoopFlag();
		else if(!regLastInput && input) {
			output = GetSystemTicks();
			outputValid = true;
		}
		// The last input is stored on every cycle, including the first, so only a later change
		// from off to on counts as a rising edge.
		regLastInput = input;
	}
}
