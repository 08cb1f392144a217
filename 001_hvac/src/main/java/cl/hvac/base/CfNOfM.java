package cl.hvac.base;

//------------------------------------------------------------------------------
/**
 *
 * NOM: determines number of on and off inputs.
 * 
 * input: list of boolean range [0-1] values
 * noOfOn: number of inputs which are set (greater or equal to 0.5f)
 * noOfOff: number of inputs which are not set (less than 0.5f)
 * 
 */
public class CfNOfM extends ControlFunction
{
    // input values
    /** input values */
    public float[] input = null;

    // output values
    /**
     * number of on inputs (1|1)
     */
    public int noOfOn = 0;

    /**
     * number of off inputs (0)
     */
    public int noOfOff = 0;

    /**
     * constructor
     */
    public CfNOfM()
    {
        configure( 2 );
    }

    /**
     * constructor
     * @param inputCount number of inputs to allocate
     */
    public CfNOfM( int inputCount )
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
     * executes NOM function
     */
    public void Execute()
    {
        int on = 0;
        int inp = input.length;
        for ( float x : input )
        {
            // 0.5 counts as on. A NaN input counts as off.
            if ( x >= 0.5f )
                on++;
        }
        noOfOn = on;
        // The off count is whatever is left over, so noOfOn + noOfOff always equals the number of
        // inputs.
        noOfOff = inp - on;
    }
}
