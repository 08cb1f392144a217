/*
 * Copies the low 16 bits of inputBits and, when enabled, sets or clears the one bit chosen by the
 * index.
 */
package cl.hvac.base;

///////////////////////////////////////////////////////////////////////////

public class CfBitSet extends ControlFunction
{
  public int inputBits = 0;
  public int inputBitIndex = 0;
  public boolean inputSetOrClear = false;
  public boolean inputEnable = false;
  public int output = 0;

  ///////////////////////////////////////////////////////////////////////////

  public void Execute()
  {
    output = inputBits & 0xffff;

    // An index outside 0..15, or a false enable, passes the masked bits through unchanged. Bits
    // 0x0001 with index 3 and set give 0x0009.
    if( inputEnable && inputBitIndex >= 0 && inputBitIndex < 16 )
    {
      if( inputSetOrClear )
        output |= (1 << inputBitIndex);
      else
        output &= ~(1 << inputBitIndex);
    }
  }

}
