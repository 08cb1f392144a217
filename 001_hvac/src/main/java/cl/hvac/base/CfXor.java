/*
 * Reports whether exactly one of a configurable number of boolean inputs is true, and also reports
 * its negation.
 */
package cl.hvac.base;

/**
 * XOR Element.
 * 
 * "outputXOR" is true if exactly one input is true.
 */
public class CfXor extends ControlFunction
{
	public boolean[] input = null;
	public boolean outputXOR = false;
	public boolean outputNXOR = true;

	public CfXor()
	{
		configure(2);
	}

	public CfXor(int inputCount)
	{
		configure(inputCount);
	}

	/**
	 * Reallocates only when the count changes, so the same size keeps current input values, while
	 * a new array starts all false.
	 */
	public void configure(int count)
	{
		if ((input == null) || (count != input.length))
		{
			input = new boolean[count];
			for (int i = 0; i < count; i++)
				input[i] = false;
		}
	}

	public void Execute()
	{
		outputXOR = false;
		for (int i = 0; i < input.length; i++)
		{
			if (input[i])
			{
				// A second true input means more than one, so the scan stops with false.
				if (outputXOR)
				{
					outputXOR = false;
					break;
				}
				outputXOR = true;
			}
		}
		outputNXOR = !outputXOR;
	}
}
