package cl.hvac.base;

/**
 * Write to Priority Array
 */
public class CfWrPriority extends ControlFunction
{
	public float inputValue = 0.0f;
	public boolean inputEnable = false;
	public int inputPriority = 16;

	public float output = 0.0f;
	public int outputId = -1;

	public boolean regHasWritten = false;
	public float regWrittenValue = 0.0f;

	public void Execute(IEnvironment env)
	{
		// Written-state memory is reset at startup because nothing has been written yet.
		if (IsFirstLoop())
		{
			regHasWritten = false;
			regWrittenValue = 0.0f;
		}
		int prio = inputPriority;
		// Only priorities 2 to 16 are accepted; any other value returns before touching the array
		// and without clearing the first-loop flag.
		if ((prio <= 1) || (prio >= 17))
		{
			// no valid priority selected
			return;
		}
		float prioValue = env.getPriorityValue(outputId, inputPriority);
		boolean valid = !Float.isNaN(prioValue);
		if (valid)
		{
			// After a restart, an existing entry at this priority is released once and then
			// treated as invalid, so this cycle writes it again if enabled.
			if (IsFirstLoop())
			{
				// Release Priority after reboot
				env.setPriorityValue(outputId, prio, inputValue, true);
				valid = false;
				ClearFirstLoopFlag();
			}
		}
		if (inputEnable)
		{
			// Write to Priority Array if
			// - value different from PA
			// - PA Entry is invalid (not optimal => this can never release on reboot)
			if ((!valid) || (inputValue != prioValue))
			{
				// input is with priority, write PA
				env.setPriorityValue(outputId, prio, inputValue, false);
				// remember what we wrote to PA
				regWrittenValue = inputValue;
				regHasWritten = true;
			}
		}
		else
		{
			// release priority if
			// - PA Entry is valid (should always be)
			// - we have written this PA entry at least once
			// - the value we wrote is still present in the PA
			if ((valid) && (regHasWritten) && (regWrittenValue == prioValue))
			{
				env.setPriorityValue(outputId, prio, inputValue, true);
			}
			// Once disabled, the write is forgotten, so a later release needs a new write first.
			regHasWritten = false;
		}
	}
}
