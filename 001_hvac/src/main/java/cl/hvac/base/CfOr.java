package cl.hvac.base;

//------------------------------------------------------------------------------
/**
 *
 * OR: Or of all inputs.
 *
 * input: list of boolean range [0-1] values
 * outputOR: result of OR of all inputs
 * outputNOR: result of OR of all inputs negated (Not OR)
 * 
 */
public class CfOr extends ControlFunction
{
    // input values
    /** input values */
    public boolean[] input = null;

    // output values
    /**
     * OR of all inputs
     */
    public boolean outputOR = false;

    /**
     * OR of all inputs, negated boolean range [0-1] value
     */
    public boolean outputNOR = true;

    /**
     * constructor
     */
    public CfOr()
    {
        configure( 2 );
    }

    /**
     * constructor
     * @param inputCount number of inputs to allocate
     */
    public CfOr( int inputCount )
    {
        configure( inputCount );
    }

    /**
     * sets numbers of inputs for this function
     * @param count number of inputs
     */
    public void configure( int count )
    {
        // The array is reallocated only when the count changes, and new inputs start as false.
        if ( input == null || count != input.length )
        {
            this.input = new boolean[ count ];

        // clear configuration
            for ( int i = 0 ; i < count ; i++ )
            {
                this.input[i] = false;
            }
        }
    }

    /**
     * executes OR function
     */
    public void Execute()
    {
        // The search stops at the first true input. With no inputs, OR is false and NOR is true.
        this.outputOR = false;
        for ( int i = 0 ; i < this.input.length ; i++ )
        {
            if ( this.input[ i ] )
            {  // one input is on, stop search here
                this.outputOR = true;
                break;
            }
        }
        this.outputNOR = !this.outputOR;
    }
}
