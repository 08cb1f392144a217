package cl.hvac.base;

//------------------------------------------------------------------------------
/**
 *
 * MAX: maximum of all inputs.
 * 
 * input: list of values
 * output: maximum value of inputs
 * 
 */
public class CfMaximum extends ControlFunction
{
    // input values
    /** input values */
    public float[] input = null;

    // output values
    /**
     * maximum value of all inputs
     */
    public float output = 0.f;

    /**
     * constructor
     */
    public CfMaximum()
    {
        // The default is two inputs.
        configure( 2 );
    }

    /**
     * constructor
     * @param inputCount number of inputs to allocate
     */
    public CfMaximum( int inputCount )
    {
        configure( inputCount );
    }

    /**
     * sets numbers of inputs for this function
     * @param count number of inputs
     */
    public void configure( int count )
    {
        // The array is replaced only when its size changes, so inputs set earlier survive a
        // configure call with the same count.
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
     * executes MAX function
     */
    public void Execute()
    {
        // With no inputs the output is 0, not negative infinity.
        if ( input.length < 1 )
            output = 0.f;
        else
        {
            output = input[0];
            for ( int i = 1 ; i < input.length ; i++ )
            {
                // A NaN input is never greater, so it is skipped unless it is input[0].
                if ( input[i] > output )
                    output = input[i];
            }
        }
    }
}
