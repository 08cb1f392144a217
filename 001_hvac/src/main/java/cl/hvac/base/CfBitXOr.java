/*
 * Exclusive-ORs two integers and keeps the low 16 bits, so 0x00FF and 0x0F0F give 0x0FF0.
 */
package cl.hvac.base;

///////////////////////////////////////////////////////////////////////////

public class CfBitXOr extends ControlFunction
{
  public int inputA = 0;
  public int inputB = 0;
  public int output = 0;

  ///////////////////////////////////////////////////////////////////////////

  public void Execute()
  {
    output = (inputA ^ inputB) & 0xFFFF;
  }

}
