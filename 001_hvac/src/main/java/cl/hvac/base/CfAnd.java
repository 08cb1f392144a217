/*
 * Computes logical AND and its complement NAND over a configurable array of boolean inputs, which
 * the constructors size through configure with two inputs by default.
 */
package cl.hvac.base;

///////////////////////////////////////////////////////////////////////////

public class CfAnd extends ControlFunction
{
  public CfAnd()
  {
    configure( 2 );
  }
  public CfAnd( int inputCount )
  {
    configure( inputCount );
  }
  public boolean[] input = null;
  public boolean outputAND = false;
  public boolean outputNAND = true;

  ///////////////////////////////////////////////////////////////////////////

  public void configure( int count )
  {
    if( input == null || count != input.length )
    {
      input = new boolean[count];
      for( int i = 0 ; i < count ; i++ )
        input[i] = false;
    }
  }

  public void Execute()
  {
    // Starts true and stops at the first false input, so an empty input array gives AND true and
    // NAND false.
    outputAND = true;
    for( int i=0 ; i < input.length ; i++ )
      if( input[i] == false )
      {
        outputAND = false;
        break;
      }
    outputNAND = !outputAND;
  }

}
