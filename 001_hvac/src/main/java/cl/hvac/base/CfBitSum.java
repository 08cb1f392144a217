/*
 * Counts the set bits of the masked input by shifting a one-bit test mask upward while it stays
 * below 0xffff, so 0x000B gives 3.
 */
package cl.hvac.base;

///////////////////////////////////////////////////////////////////////////

public class CfBitSum extends ControlFunction
{
  public int input = 0;
  public int output = 0;

  ///////////////////////////////////////////////////////////////////////////

  public void Execute()
  {
    int n = input & 0xffff;
    output = 0;
    for( int i = 1; i < 0xffff; i<<=1 )
    {
      if( (n & i) != 0 )
        output++;
    }
  }

}
