/*
 * Rounds the input up to the next whole number as a float, so -1.5 gives -1 and 2.1 gives 3.
 */
package cl.hvac.base;

///////////////////////////////////////////////////////////////////////////

public class CfCeil extends ControlFunction
{
  public float input = 0.0f;
  public float output = 0.0f;

  ///////////////////////////////////////////////////////////////////////////

  public void Execute()
  {
    output = CheckResult( (float) Math.ceil( input ) );
  }

}
