/*
 * Splits a float into its magnitude and a sign flag each time Execute runs. An input of -3.5 gives
 * outputAbs 3.5 and outputNegative true, and zero counts as non-negative.
 */
package cl.hvac.base;

///////////////////////////////////////////////////////////////////////////

public class CfAbsolute extends ControlFunction
{
  public float input = 0.0f;
  public float outputAbs = 0.0f;
  public boolean outputNegative;

  ///////////////////////////////////////////////////////////////////////////

  public void Execute()
  {
    if(input < 0)
    {
      outputNegative = true;
      outputAbs = 0.0f - input;
    }
    else
    {
      outputNegative = false;
      outputAbs = input;
    }
  }

}
