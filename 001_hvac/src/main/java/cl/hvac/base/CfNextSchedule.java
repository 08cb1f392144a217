package cl.hvac.base;

//------------------------------------------------------------------------------
/**
 *
 * NEXT: get remaining time until and next value of calendar.
 * 
 * input: input value (also output for no TUNCOS input)
 * parm(0): number of TUNCOS input/cfcommand to use
 * output: output value of next schedule value
 * next: remaining time in seconds until next value
 * 
 */
public class CfNextSchedule extends ControlFunction
{
    // input values
    /**
     * input value for output when no cfcommand is available
     */
    public float input = 0.f;

    // output values
    /**
     * output value of next schedule value
     */
    public float outputNextValue = 0.f;

    /**
     * seconds until next value, INT_MAX if no input connected
     */
    public int outputTimeUntilChange = 0;

    /**
     * the parameter slot for P_TUNCOS_SLOT_ID
     */
    private static final int P_TUNCOS_SLOT_ID = 0;


    /**
     * executes NEXT function
     * @param env execution environment to receive parameter for input index
     * @param parameterOffset offset of first parameter, next parameter is parameterOffset + 1, ...
     */
    public void Execute( IEnvironment env , int parameterOffset)
    {
        // The parameter is truncated to an int id.
        int tuncosId = ( int )env.getParameter( parameterOffset + P_TUNCOS_SLOT_ID );
        TuncosInformation tuncos = env.getTuncosInfo( tuncosId );
        if ( tuncos != null )
        {
            this.outputNextValue = tuncos.getNextValue();
            this.outputTimeUntilChange = tuncos.getTimeUntilChange();
        }
        else
        {
            // With no TUNCOS info, the input passes through and the time until change is set to
            // Integer.MAX_VALUE.
            this.outputNextValue = input;
            this.outputTimeUntilChange = Integer.MAX_VALUE;
        }
    }


}
