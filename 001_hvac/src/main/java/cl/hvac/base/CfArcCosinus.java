/*
 * Computes acos in radians after clamping the input field itself to -1..1, so an input of 1.5
 * gives 0 instead of NaN.
 */
package cl.hvac.base;

///////////////////////////////////////////////////////////////////////////

public class CfArcCosinus extends ControlFunction
{
  public float input = 0.0f;
  public float output = 0.0f;

  ///////////////////////////////////////////////////////////////////////////

  public void Execute()
  {
    input = Limit( -1.0f, 1.0f, input );
    output = CheckResult( (float) Math.acos( input ) );
  }

}
