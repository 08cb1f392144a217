/*
 * Drives a pulse-pause output from an enable input, using on and off times in seconds read as two
 * parameters. regState moves between an idle state, timed on and off phases, and hold states used
 * when one of the times is zero. regTimer stamps the start of each timed phase. An on time of zero
 * with a nonzero off time makes the idle output true.
 */
package cl.hvac.base;

///////////////////////////////////////////////////////////////////////////

public class CfCycle extends ControlFunction
{
  private static final int IDLE     = 0;
  private static final int ON       = 1;
  private static final int OFF      = 2;
  private static final int HOLD_ON  = 3;
  private static final int HOLD_OFF = 4;

  public boolean input = false;
  public boolean output = false;

  ///////////////////////////////////////////////////////////////////////////
  // Register

  public int regState = IDLE;
  public long regTimer = 0;

  ///////////////////////////////////////////////////////////////////////////

  public void Start()
  {
    super.Start();

    regState = IDLE;
    regTimer = GetSystemTicks();
  }

  ///////////////////////////////////////////////////////////////////////////

  public void Execute( IEnvironment env, int parameterOffset )
  {
    int parOnTime = (int) env.getParameter( parameterOffset++ );
    int parOffTime = (int) env.getParameter( parameterOffset++ );

    long ticks = GetSystemTicks();
    // disabled is true only for an on time of 0 with a nonzero off time. The idle state and the
    // exits to idle then output true instead of false.
    boolean disabled = ( parOffTime != 0 && parOnTime == 0 );

    switch( regState )
    {
  case IDLE:
      if( input )
      {
        // Enabling starts with the on phase if it has a duration, otherwise with the off phase.
        // With both times zero the output stays false and the state stays idle.
        if( parOnTime > 0 )
        {
          regState = ON;
          output = true;
        }
        else if( parOffTime > 0 )
        {
          regState = OFF;
          output = false;
        }
        else
        {
          // Ausgang OFF
          output = false;
        }
        regTimer = ticks;
      }
      else
      {
        output = disabled;
      }
      break;

  case ON:
      // Elapsed ticks are divided by 1000 before comparison with the second-based times, so an on
      // time of 5 ends the phase after 5000 ticks.
      if( ( TickDiff( ticks, regTimer ) / 1000 ) >= parOnTime )
      {
        if( parOffTime > 0 )
        {
          regTimer = ticks;
          regState = OFF;
        }
        else
        {
          // Without an off time, the cycle waits in HOLD_OFF while the input stays true, or
          // returns to idle.
          regState = input ? HOLD_OFF : IDLE;
        }
        output = false;
      }
      else
        output = true;
      break;

  case OFF:
      if( ( TickDiff( ticks, regTimer ) / 1000 ) >= parOffTime )
      {
        if( parOnTime > 0 )
        {
          if( input )
          {
            regTimer = ticks;
            regState = ON;
            output = true;
          }
          else
          {
            regState = IDLE;
            output = disabled;
          }
        }
        else
        {
          // Without an on time, the output switches on and HOLD_ON keeps it true while the input
          // stays set.
          regState = input ? HOLD_ON : IDLE;
          output = true;
        }
      }
      else
        output = false;
      break;

  case HOLD_ON:
      if( !input )
      {
        regState = IDLE;
        output = disabled;
      }
      else
      {
        // Parameters are read on every call, so an on time set in the meantime restarts the timed
        // on phase.
        if( parOnTime > 0 )
        {
          regTimer = ticks;
          regState = ON;
          output = true;
        }
        else
          output = true;
      }
      break;

  case HOLD_OFF:
      if( !input )
      {
        regState = IDLE;
        output = disabled;
      }
      else
      {
        // Likewise, an off time set in the meantime restarts the timed off phase.
        if( parOffTime > 0 )
        {
          regTimer = ticks;
          regState = OFF;
          output = false;
        }
        else
          output = false;
      }
      break;

  default:
      // Invalid state..
      regState = IDLE;
      output = disabled;
      break;
    }
  }

}
