package cl.hvac.base;

//------------------------------------------------------------------------------
/**
 *
 * MERGE: merge multiple inputs into a single output
 * 
 * inputs: values to merge into output. ordering of inputs is from
 *         LSB to MSB, so lower input indices are less significant.
 * outputResult: resulting merged value. bit size of inputs is determined
 *               by inputs to calculate base.
 * outputError: error occured during merge
 *
 */
public class CfMerge extends ControlFunction
{
    // input parameters
    /**
     * the values to merge into outputResult, index 0 is least significant value
     */
    public float[] input = null;

    // output values
    /**
     * merged value (value of all inputs)
     */
    public int outputResult = 0;

    /**
     * error occured during merge, output is set to 0 if true
     */
    public boolean outputError = false;

    /**
     * constructor
     */
    public CfMerge()
    {
        // The default is two inputs.
        configure( 2 );
    }

    /**
     * constructor
     * @param inputCount number of inputs to allocate
     */
    public CfMerge( int inputCount )
    {
        configure( inputCount );
    }

    /**
     * sets number of inputs for this function
     * @param count number of inputs
     */
    public void configure( int count )
    {
        if ( input == null || count != input.length )
        {
            this.input = new float[ count ];

        // clear configuration
            for ( int i = 0 ; i < count ; i++ )
            {
                this.input[i] = 0.f;
            }
        }
    }

    /**
     * executes MERGE function
     */
    public void Execute( IEnvironment env , int parameterOffset )
    {  // calculate outputResult, set new error state to output
        // Mixed-radix packing: input i is a digit in base parm(i), with input 0 the least
        // significant. Example: inputs [1,2] with bases [4,10] give 1 + 2*4 = 9.
        outputError = false;

        int result = 0;
        int factor = 1;
        for ( int i = 0 ; i < input.length ; i++ )
        {
            if ( input[ i ] < 0.f )
            {  // no negative inputs allowed
                outputError = true;
                break;
            }

            float p = env.getParameter( parameterOffset + i );
            // The base must be an integer from 2 to 127. A fractional base is truncated.
            if ( p < 2.f || p >= 128.f )
            {  // invalid base: must be greater 1, less than 128
                outputError = true;
                break;
            }

            // Fractional inputs are truncated, so a digit of 3.9 counts as 3.
            int xn = (int) ( input[ i ] );
            int pn = (int) ( p );
            if ( xn >= pn )
            {  // input exceeds parameter, not allowed
                outputError = true;
                break;
            }

            result += xn * factor;
            factor *= pn;
            // The factor is checked too, so a pack fails once the next place value would pass
            // 32767, even when the remaining digits are 0.
            if ( factor > 32767 || result > 32767 )
            {  // maximum value reached
                outputError = true;
                break;
            }
        }

        // set outputValue, values up to 32767 are valid
        this.outputResult = outputError ? 0 : result;
    }


}
