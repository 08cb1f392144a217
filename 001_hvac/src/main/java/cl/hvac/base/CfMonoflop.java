package cl.hvac.base;

//------------------------------------------------------------------------------
/**
 *
 * MONO: (trigger) monoflop function
 * 
 * input: input value to trigger monoflop on
 * parm(0): length of monoflop in seconds
 * output: on or off (parm(0) seconds after trigger)
 * 
 */
public class CfMonoflop extends ControlFunction
{
    // input values
    /**
     * input value
     */
    public float input = 0.f;

    // output values
    /**
     * output value
     */
    public boolean output = false;

    // members
    /**
     * monoflop timer (system ticks)
     */
    public long regTimer;

    /**
     * last output (true running,triggered)
     */
    public boolean regLastOutput;

    /**
     * last input (detect new trigger)
     */
    public float regLastInput;

    /**
     * constructor
     */
    public CfMonoflop()
    {
        super.Start();
        this.regTimer = 0;
        this.regLastOutput = false;
        this.regLastInput = 0.f;
    }

    /**
     * executes MONO function
     * @param env execution environment to receive parameter of monoflop
     * @param parameterOffset offset of first parameter, next parameter is parameterOffset + 1, ...
     */
    public void Execute( IEnvironment env , int parameterOffset)
    {
        // The first run only records the input, so an input already high at start does not fire
        // the monoflop.
        if ( IsFirstLoop() )
        {
            this.regLastInput = input;
            this.regLastOutput = false;
            ClearFirstLoopFlag();
        }
        else
        {
            long tickCount = GetSystemTicks();

            // Only a rise of more than 0.1 over the last low point triggers. Each new rise
            // restarts the timer, so the pulse is retriggerable.
            if ( input > ( this.regLastInput + 0.1f ) )
            {  // rising trigger: only trigger on rising edges
                // start monoflop with parameter 0
                this.regTimer = tickCount;
                this.regLastInput = input;
                this.regLastOutput = true;
            }
            else
            {
                // Only decreases are tracked, so later rises are measured against the lowest
                // recent input.
                if ( input < regLastInput )
                {  // input falling (only trigger on rising edges)
                    this.regLastInput = input;
                }

                if ( this.regLastOutput )
                {
                    // The duration is truncated to whole seconds. With 0 or less the pulse ends on
                    // the next cycle that has no new trigger.
                    int pulseDuration = (int)( env.getParameter( parameterOffset ) );

                    // The tick difference is divided by 1000 before comparing with seconds, so the
                    // ticks are taken as milliseconds.
                    if ( ( TickDiff( tickCount , this.regTimer ) / 1000 ) >= pulseDuration )
                    {
                        this.regLastOutput = false;
                    }
                }
            }
        }

        this.output = this.regLastOutput;
    }


}
