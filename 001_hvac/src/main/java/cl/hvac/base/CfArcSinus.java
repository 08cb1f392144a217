/*
 * Computes asin in radians after clamping the input field itself to -1..1, so an input of -2
 * becomes -1 and yields -pi/2.
 */
package cl.hvac.base;

///////////////////////////////////////////////////////////////////////////

public class CfArcSinus extends ControlFunction
{
  public float input = 0.0f;
  public float output = 0.0f;

  ///////////////////////////////////////////////////////////////////////////

  public void Execute()
  {
    input = Limit( -1.0f, 1.0f, input );
    output = CheckResult( (float) Math.asin( input ) );
  }

}
