/*
 * Inverts the low 16 bits of the input, so 0x00FF becomes 0xFF00 and any higher bits are dropped.
 */
package cl.hvac.base;

///////////////////////////////////////////////////////////////////////////

public class CfBitNot extends ControlFunction
{
  public int input = 0;
  public int output = 0;

  ///////////////////////////////////////////////////////////////////////////

  public void Execute()
  {
    output = (~input) & 0xFFFF;
  }

}
