/*
 * Computes atan of any input in radians, giving a result within -pi/2..pi/2, and passes it through
 * CheckResult.
 */
package cl.hvac.base;

///////////////////////////////////////////////////////////////////////////

public class CfArcTangens extends ControlFunction
{
  public float input = 0.0f;
  public float output = 0.0f;

  ///////////////////////////////////////////////////////////////////////////

  public void Execute()
  {
    output = CheckResult( (float) Math.atan( input ) );
  }

}
