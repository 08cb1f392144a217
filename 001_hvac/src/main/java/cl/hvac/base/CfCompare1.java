/*
 * Compares two floats into three mutually exclusive flags: greater, equal and less.
 */
package cl.hvac.base;

///////////////////////////////////////////////////////////////////////////

public class CfCompare1 extends ControlFunction
{
  public float inputA = 0.0f;
  public float inputB = 0.0f;
  public boolean outputGreater = false;
  public boolean outputEqual = false;
  public boolean outputLess = false;

  ///////////////////////////////////////////////////////////////////////////

  public void Execute()
  {
    if( inputA == inputB )
    {
      outputGreater = false;
      outputEqual = true;
      outputLess = false;
    }
    else
    {
      // When the inputs are not equal, greater is the opposite of less, so exactly one flag is set
      // on every call.
      outputEqual = false;
      outputLess = ( inputA < inputB );
      outputGreater = !outputLess;
    }
  }

}
