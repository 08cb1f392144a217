package cl.hvac.base;

//------------------------------------------------------------------------------
/**
 *
 * MUL: multiplies all inputs.
 *
 * input: list of values
 * output: multiplied value of all inputs
 *
 */
public class CfMultiply extends ControlFunction
{
    // input values
    /** input values */
    public float[] input = null;

    // output values
    /**
     * product of all inputs
     */
    public float output = 0.f;

    /**
     * constructor
     */
    public CfMultiply()
    {
        configure( 2 );
    }

    /**
     * constructor
     * @param inputCount number of inputs to allocate
     */
    public CfMultiply( int inputCount )
    {
        configure( inputCount );
    }

    /**
     * sets numbers of inputs for this function
     * @param count number of inputs
     */
    public void configure( int count )
    {
        // The array is reallocated only when the count changes.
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
     * executes MUL function
     */
    public void Execute()
    {
        // With no inputs the output is 0, not 1.
        if ( input.length < 1 )
            output = 0.f;
        else
        {
            output = input[0];
            for ( int i = 1 ; i < input.length ; i++ )
            {
                output *= input[i];
            }
        }
        // Checks the result, which may overflow to infinity or be NaN.
        output = CheckResult( output );
    }
}
