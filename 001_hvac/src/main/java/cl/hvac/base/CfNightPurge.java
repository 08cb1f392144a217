package cl.hvac.base;

//------------------------------------------------------------------------------
/**
 *
 * NIPH night purge function for 3 different weather conditions.
 * 
 * roomTemp: input value for room temperature
 * outsideAirTemp: input value for outside air temperature
 * startStop: input value for triggering night purge
 * roomTempSetpointShift: input value for shifting room temperature setpoint
 * roomTempSetpoint: input value for actual room temperature setpoint
 * parm(0): outside air temperature high limit
 * parm(1): difference threshold between room temp and outside air
 * parm(2): hysteresis for all condition limits, >= 0
 * output: calculated output, TRUE if =1|1
 * condition: bitfield of set conditions
 * 
 */
public class CfNightPurge extends ControlFunction
{
    // constants for NIPH for working with the output condition bitfield of 3 conditions
    /** all conditions off */
    private static final int NIPH_OFF = 0;
    /** condition for RoomTemp - OutdoorAirTemperature */
    private static final int NIPH_CONDITION1 = 1;
    /** condition for RoomTemp - setpoint */
    private static final int NIPH_CONDITION2 = 2;
    /** condition for HighLimit - OutdoorAirTemperature */
    private static final int NIPH_CONDITION3 = 4;
    /** all 3 conditions */
    private static final int ALL_NIPH_CONDITION = NIPH_CONDITION1 | NIPH_CONDITION2 | NIPH_CONDITION3;

    // input values
    /** the room temperature */
    public float inputRoomTemp = 0.f;

    /** the outside air temperature */
    public float inputOutsideAirTemp = 0.f;

    /** the input signal for start night purge */
    public boolean inputStartStop = false;

    /** the room temperature setpoint shift */
    public float inputRoomTempSetpointShift = 0.f;

    /** the room temperature setpoint */
    public float inputRoomTempSetpoint = 0.f;

    // output values
    /** the resulting night purging activation */
    public boolean outputActive = false;

    /** additional condition for night purging as bitfield with conditions in priority order */
    public int outputCondition = 0;

    /** condition output state for getting + - edges at output condition */
    public int regOldCondition = 0;

    /** constructor */
    public CfNightPurge()
    {
    }

    /**
     * restarts NIPH function
     */
    @Override
    public void Start()
    {
        // The conditions start cleared, so each one needs its full limit plus hysteresis to switch
        // on.
        super.Start();

        // init night purging
        this.regOldCondition = NIPH_OFF;
    }

    /**
     * executes NIPH function
     * @param env execution environment to receive parameter of niph
     * @param parameterOffset offset of first parameter, next parameter is parameterOffset + 1, ...
     */
    public void Execute( IEnvironment env , int parameterOffset)
    {
        // parm(0) is the outdoor high limit, parm(1) is the RT-AT difference, and parm(2) is the
        // hysteresis.
        float outdoorLimit = env.getParameter( parameterOffset );
        float difference = env.getParameter( parameterOffset + 1 );
        float hysteresis = env.getParameter( parameterOffset + 2 );
        
        // inside the hysteresis dead band a condition is left as-is
        int condition = this.regOldCondition & ALL_NIPH_CONDITION;
        // Each condition has two thresholds. It switches on only above the limit plus hysteresis,
        // switches off at or below the limit, and keeps its previous state in between. Example:
        // with difference 2 and hysteresis 1, RT-AT of 2.5 keeps the old state.
        if ( inputRoomTemp - inputOutsideAirTemp > difference )
        {
            if ( inputRoomTemp - inputOutsideAirTemp - hysteresis > difference )
            {   // greater RT - AT conditon is on
                condition |= NIPH_CONDITION1;
            }
        }
        else
        {   // less RT - AT condition is off
            condition &= ~NIPH_CONDITION1;
        }
        
        // The setpoint is shifted by the shift input before it is compared.
        if ( inputRoomTemp > ( inputRoomTempSetpoint + inputRoomTempSetpointShift ) )
        {
            if ( inputRoomTemp > ( inputRoomTempSetpoint + inputRoomTempSetpointShift + hysteresis ) )
            {   // greater RT - RTSP condition is on
                condition |= NIPH_CONDITION2;
            }
        }
        else
        {   // less RT - RTSP condition is off
            condition &= ~NIPH_CONDITION2;
        }
        
        // This condition is on when outside air is above the limit, even though the header calls
        // that value a high limit.
        if ( inputOutsideAirTemp > outdoorLimit )
        {
            if ( inputOutsideAirTemp > ( outdoorLimit + hysteresis ) )
            {   // greater AT condition is on
                condition |= NIPH_CONDITION3;
            }
        }
        else
        {   // less AT condition is off
            condition &= ~NIPH_CONDITION3;
        }
        
        // NP is activated if the NP command is issued and not deactivated because of AT, RT - AT or RT - RTSP is off
        boolean activatingNP = inputStartStop && ( condition == ALL_NIPH_CONDITION );
        
        this.outputActive = activatingNP;
        this.outputCondition = condition;

        // remember condition output for finding + - edges during next loop
        this.regOldCondition = condition;
    }


}
