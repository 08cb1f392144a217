package cl.hvac.base;

/**
 * this functions allows access to global variable 
 */
public class CfRdGlobalRegister extends ControlFunction {
	/** integer value of the register to access */
	public int inputRegister = 0;
	/** boolean flag to reset the register */
	public boolean inputReset = false;
	/** real number value if the register must be reset */
	public float inputResetValue = 0.0F;
	/** real number value the register value is returned */
	public float output = 0.0F;

	public void Execute() {
		// The old value is read before the register is reset, so the output shows the value from
		// before the reset.
		output = ControlFunction.GetGlobalRegister(inputRegister);
		if(inputReset)
			ControlFunction.SetGlobalRegister(inputRegister, inputResetValue);
	}
}
