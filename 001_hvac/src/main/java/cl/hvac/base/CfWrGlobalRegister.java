/*
 * When enabled, writes inputValue into a shared global register. Mode 0 always writes, a positive
 * mode writes only a larger value, and a negative mode writes only a smaller value.
 */
package cl.hvac.base;

public class CfWrGlobalRegister extends ControlFunction
{
	public float inputValue = 0.0f;
	public int inputRegister = 0; // Range: 0-1023
	public boolean inputEnable = false;
	public int inputMode = 0; // -1 => Min, 0 => Equal, 1 => Max

	public CfWrGlobalRegister()
	{
	}

	public void Execute()
	{
		if (inputEnable)
		{
			// An out-of-range index reads as 0 and the write is ignored.
			float regValue = GetGlobalRegister(inputRegister);
			if ((inputMode == 0)
					|| ((inputMode > 0) && (inputValue > regValue))
					|| ((inputMode < 0) && (inputValue < regValue)))
				SetGlobalRegister(inputRegister, inputValue);
		}
	}
}
