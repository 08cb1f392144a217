/*
 * Returns the fractional part of the input with its sign by removing the integer part toward zero,
 * so -2.75 gives -0.75 and 3.25 gives 0.25.
 */
package cl.hvac.base;

///////////////////////////////////////////////////////////////////////////

public class CfDecimalPlaces extends ControlFunction
{
  public float input = 0.0f;
  public float output = 0.0f;

  ///////////////////////////////////////////////////////////////////////////

  public void Execute()
  {
    output = input - ((input < 0.0f) ? (float) Math.ceil( input ) : (float) Math.floor( input ));
  }

}
