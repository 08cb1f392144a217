/*
 * Computes the cosine of the input, taken in radians, through CheckResult, so an input of 0 gives
 * 1.
 */
package cl.hvac.base;

///////////////////////////////////////////////////////////////////////////

public class CfCosinus extends ControlFunction
{
  public float input = 0.0f;
  public float output = 0.0f;

  ///////////////////////////////////////////////////////////////////////////

  public void Execute()
  {
    output = CheckResult( (float) Math.cos( input ) );
  }

}
