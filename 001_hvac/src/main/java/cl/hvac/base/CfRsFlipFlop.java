package cl.hvac.base;

/**
 * implementation of Set-Reset flip/flop
 */
public class CfRsFlipFlop extends ControlFunction {
	public boolean inputSet = false;
	public boolean inputReset = false;
	public boolean output = false;
	public boolean regLastOutput = false;

	public CfRsFlipFlop() {}

	/**
	 * resets the stored output
	 */
	public void Start() {
		super.Start();
		regLastOutput = false;
	}

	/**
	 * reset has priority over set
	 */
	public void Execute() {
		// Testing reset first gives it priority when both inputs are on. With neither input on,
		// the stored state holds.
		if(inputReset)
			regLastOutput = false;
		else if(inputSet)
			regLastOutput = true;
		output = regLastOutput;
	}
}
