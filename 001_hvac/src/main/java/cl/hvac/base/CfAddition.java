/*
 * Sums a configurable number of float inputs into one output, passed through CheckResult. Both
 * constructors size the input array through configure, with two inputs by default.
 */
package cl.hvac.base;

///////////////////////////////////////////////////////////////////////////

public class CfAddition extends ControlFunction
{
  public CfAddition()
  {
    configure( 2 );
  }
  public CfAddition( int inputCount )
  {
    configure( inputCount );
  }
  public float[] input = null;
  public float output = 0.0f;

  ///////////////////////////////////////////////////////////////////////////

  public void configure( int count )
  {
    // Reallocates and zeroes every input only when the count changes, so calling configure again
    // with the same count keeps the current input values.
    if( input == null || count != input.length )
    {
      input = new float[count];
      for( int i = 0 ; i < count ; i++ )
        input[i] = 0.0f;
    }
  }

  public void Execute()
  {
    output = 0.0f;
    for( int i=0 ; i < input.length ; i++ )
      output += input[i];
    output = CheckResult( output );
  }

}
