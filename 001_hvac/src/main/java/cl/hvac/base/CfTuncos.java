/*
 * Each Execute copies setpt into tuncos unchanged.
 */
package cl.hvac.base;

public class CfTuncos extends ControlFunction
{
	public float setpt = 0.0f;
	public float tuncos = 0.0f;

	public CfTuncos()
	{
	}

	public void Execute()
	{
		tuncos = setpt;
	}
}
