/*
 * Computes the arithmetic and geometric means of a configurable float array. The two Execute
 * methods are independent, and each writes only its own output, so a caller runs whichever mean it
 * needs.
 */
package cl.hvac.base;

///////////////////////////////////////////////////////////////////////////

public class CfAverage extends ControlFunction
{
  public CfAverage()
  {
    configure( 2 );
  }
  public CfAverage( int inputCount )
  {
    configure( inputCount );
  }
  public float[] input = null;
  public float outputA = 0.0f;
  public float outputG = 0.0f;

  ///////////////////////////////////////////////////////////////////////////

  public void configure( int count )
  {
    if( input == null || count != input.length )
    {
      input = new float[count];
      for( int i = 0 ; i < count ; i++ )
        input[i] = 0.0f;
    }
  }

  public void ExecuteArithmeticAverage()
  {
    float avr = 0.0f;
    for( int i=0 ; i < input.length ; i++ )
      avr += input[i];
    // The sum is checked before it is divided by the count, so inputs 2 and 4 give 3.
    outputA = CheckResult( avr ) / input.length;
  }

  public void ExecuteGeometricAverage()
  {
    // Multiplies all inputs and takes the count-th root, so 2 and 8 give 16^(1/2) = 4. A product
    // of zero or below yields 0.
    float avr = (( input.length > 0 ) ? input[0] : 0.0f );
    for( int i=1 ; i < input.length ; i++ )
      avr *= input[i];
    avr = CheckResult( avr );
    if( avr > 0 )
      outputG = CheckResult( (float) Math.pow( avr, 1.0 / input.length ) );
    else
      outputG = 0.0f;
  }

}
