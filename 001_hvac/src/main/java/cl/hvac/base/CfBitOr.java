/*
 * Computes a bitwise OR over a configurable array of integer inputs, keeping only the low 16 bits.
 * configure resizes the array only when the count changes.
 */
package cl.hvac.base;

///////////////////////////////////////////////////////////////////////////

public class CfBitOr extends ControlFunction
{
  public CfBitOr()
  {
    configure( 2 );
  }
  public CfBitOr( int inputCount )
  {
    configure( inputCount );
  }
  public int[] input = null;
  public int output = 0;

  ///////////////////////////////////////////////////////////////////////////

  public void configure( int count )
  {
    if( input == null || count != input.length )
    {
      input = new int[count];
      // Inputs start at 0, so an unset input adds no bit to the OR result.
      for( int i = 0 ; i < count ; i++ )
        input[i] = 0;
    }
  }

  public void Execute()
  {
    if( input.length > 0 )
    {
      // Each operand is masked before the OR, so 0x10001 contributes only bit 0. For example,
      // 0x0F00 and 0x00F0 give 0x0FF0, and an empty array gives 0.
      output = input[0] & 0xFFFF;
      for( int i=1 ; i < input.length ; i++ )
        output |= (input[i] & 0xFFFF);
    }
    else
      output = 0;
  }

}
