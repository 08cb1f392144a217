package cl.hvac.base;

//------------------------------------------------------------------------------
/**
 *
 * MIN: minimum of all inputs.
 * 
 * input: list of values
 * output: minimum value of inputs
 * 
 */
public class CfMinimum extends ControlFunction
{
    // input values
    /** input values */
    public float[] input;

    // output variables
    /**
     * minimum value of inputs
     */
    public float output = 0.f;

    /**
     * constructor
     */
    public CfMinimum()
    {
        configure( 2 );
    }

    /**
     * constructor
     * @param inputCount number of inputs to allocate
     */
    public CfMinimum( int inputCount )
    {
        configure( inputCount );
    }

    /**
     * sets numbers of inputs for this function
     * @param count number of inputs
     */
    public void configure( int count )
    {
        // The array is reallocated only when the size changes, which keeps existing values for an
        // unchanged count.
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
     * executes MIN function
     */
    public void Execute()
    {
        // With no inputs the output is 0.
        if ( input.length <= 0 )
        {  // use 0.f if no values are available
            output = 0.f;
        }
        else
        {
            output = input[ 0 ];
            for ( int i = 1 ; i < input.length ; i++ )
            {
                // A NaN input is never smaller, so it is skipped unless it is input[0].
                if ( input[ i ] < output )
                {
                    output = input[ i ];
                }
            }
        }
    }
}
