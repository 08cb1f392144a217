package cl.hvac.base;

//------------------------------------------------------------------------------
/**
 *
 * MULTICOPY: copy set of multiple inputs and outputs
 * 
 * inputs: set of input values to copy to outputs
 * outputs: set of output values, contains input values
 * 
 */
public class CfMultiCopy extends ControlFunction
{
    // input parameters
    /**
     * input values to copy to output
     */
    public float[] input = null;

    // output values
    /**
     * ouptputs, contains input values
     */
    public float[] output = null;

    /**
     * constructor
     */
    public CfMultiCopy()
    {
        configure( 1 );
    }

    /**
     * constructor
     * @param count number of inputs/outputs to allocate
     */
    public CfMultiCopy( int count )
    {
        configure( count );
    }

    /**
     * sets number of inputs/outputs for this function
     * @param count number of inputs/outputs
     */
    public void configure( int count )
    {
        // Both arrays are resized on their own, and each keeps its contents when its length
        // already matches.
        if ( input == null || count != input.length )
        {
            this.input = new float[ count ];
            for ( int i = 0 ; i < count ; i++ )
            {
                this.input[ i ] = 0.f;
            }
        }

        if ( output == null || count != output.length )
        {
            this.output = new float[ count ];
            for ( int i = 0 ; i < count ; i++ )
            {
                this.output[ i ] = 0.f;
            }
        }
    }

    /**
     * executes MULTICOPY function, copies from input to output
     */
    public void Execute()
    {
        // Copies only the overlap of the two lengths, so unequal arrays do not throw.
        for ( int i = 0 ; i < input.length && i < output.length ; i++ )
        {
            output[ i ] = input[ i ];
        }
    }


}
