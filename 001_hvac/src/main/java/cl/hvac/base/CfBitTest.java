/*
 * Reports whether one bit of inputBits is set, accepting only indexes 0..15; any other index gives
 * false. For example, bits 0x0004 with index 2 give true.
 */
package cl.hvac.base;

///////////////////////////////////////////////////////////////////////////

public class CfBitTest extends ControlFunction
{
  public int inputBits = 0;
  public int inputBitIndex = 0;
  public boolean output = false;

  ///////////////////////////////////////////////////////////////////////////

  public void Execute()
  {
    if( inputBitIndex >= 0 && inputBitIndex < 16 )
      output = (inputBits & (1 << inputBitIndex)) != 0;
    else
      output = false;
  }

}
