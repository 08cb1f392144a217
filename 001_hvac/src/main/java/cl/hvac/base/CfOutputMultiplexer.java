package cl.hvac.base;

//------------------------------------------------------------------------------
/**
 *
 * OMUX: multiplex one of multiple outputs
 * 
 * inputSelect: select output where inputValue is set
 * inputValue: value to set on selected output
 * 
 * parm(0): reset first all values or reset only the selected one
 * 
 * output: process values with errors set to 0 if previous values set
 * outputValid: process values are filled from inputValue
 * 
 */
public class CfOutputMultiplexer extends ControlFunction
{
    // input variables
    /** select output field with this input */
    public int inputSelect = 0;

    /** set this input to selected output */
    public float inputValue = 0.f;

    // output variables
    /** process values */
    public float [] output = null;

    /** processing values results from gathering data */
    public boolean [] outputValid = null;

    /**
     * constructor
     */
    public CfOutputMultiplexer()
    {
        configure( 2 );
    }

    /**
     * constructor
     * @param outputCount number of outputs to allocate
     */
    public CfOutputMultiplexer( int outputCount )
    {
        configure( outputCount );
    }

    /**
     * sets size of outputs for this function
     * @param count number of inputs to allocate
     */
    public void configure( int count )
    {
        if ( output == null || count != output.length )
        {
            this.output = new float[ count ];
            this.outputValid = new boolean[ count ];

        // clear configuration
            for ( int i = 0 ; i < count ; i++ )
            {
                this.output[ i ] = 0.f;
                this.outputValid[ i ] = false;
            }
        }
    }

    /**
     * executes OMUX function
     * @param env execution environment for output
     * @param parameterOffset offset of first parameter, next parameter is parameterOffset + 1, ...
     */
    public void Execute( cl.hvac.base.IEnvironment env , int parameterOffset )
    {
        // A parameter of 0.5 or more means every output is zeroed and marked valid. Otherwise the
        // old values are kept, and every output except the selected one is marked invalid.
        boolean setall = ( env.getParameter( parameterOffset ) >= 0.5f );
        int n = this.inputSelect;
        // An out-of-range selection is clamped to the first or last output. A zero-length output
        // array would make index -1 throw.
        if ( this.inputSelect < 0 )
        {
            n = 0;
        }
        else if ( this.inputSelect >= this.output.length )
        {
            n = this.output.length - 1;
        }

        if ( setall )
        {   // reset everything
            for ( int i = 0 ; i < this.output.length ; i++ )
            {   // reset output
                this.output[ i ] = 0.f;
                this.outputValid[ i ] = true;
            }
        }
        else
        {   // just invalidate
            for ( int i = 0 ; i < this.outputValid.length ; i++ )
            {   // fresh processing results are created during this update step
                this.outputValid[ i ] = false;
            }
        }

        // The selected output always receives the value and is marked valid, whichever mode is
        // set.
        this.output[ n ] = this.inputValue;
        this.outputValid[ n ] = true;
    }
}
