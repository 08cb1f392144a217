/*
 * Sets the >= and <= flags of inputA against inputB independently. Both flags are true when the
 * inputs are equal, for example 3 and 3.
 */
package cl.hvac.base;

///////////////////////////////////////////////////////////////////////////

public class CfCompare2 extends ControlFunction
{
  public float inputA = 0.0f;
  public float inputB = 0.0f;
  public boolean outputEqualOrGreater = false;
  public boolean outputEqualOrLess = false;

  ///////////////////////////////////////////////////////////////////////////

  public void Execute()
  {
    outputEqualOrGreater = inputA >= inputB;
    outputEqualOrLess = inputA <= inputB;
  }

}
