/*
 * Computes a bitwise AND over a configurable array of integer inputs, restricted to the low 16
 * bits.
 */
package cl.hvac.base;

///////////////////////////////////////////////////////////////////////////

public class CfBitAnd extends ControlFunction
{
  public CfBitAnd()
  {
    configure( 2 );
  }
  public CfBitAnd( int inputCount )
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
      // Unused inputs start with all 16 bits set, so they leave the AND result unchanged.
      for( int i = 0 ; i < count ; i++ )
        input[i] = 0xFFFF;
    }
  }

  public void Execute()
  {
    if( input.length > 0 )
    {
      // Every operand is masked to 16 bits, so 0x1F0F and 0x0FF0 give 0x0F00. An empty array gives
      // 0.
      output = input[0] & 0xFFFF;
      for( int i=1 ; i < input.length ; i++ )
        output &= (input[i] & 0xFFFF);
    }
    else
      output = 0;
  }

}
