/*
 * Adapts a heating-curve slope from measured temperatures. Every five-minute cycle it averages
 * room, outdoor and supply temperatures while the heating pump runs under heating conditions. In
 * the first hour after midnight it folds the day's averages into damped numerator and denominator
 * sums to estimate a slope. The adaption mode is a parameter read through IEnvironment and written
 * back when the code changes it, and Start clears every register. Outputs hold maxSlope and a
 * false flag except on the call that finds a new estimate.
 */
package cl.hvac.base;

///////////////////////////////////////////////////////////////////////////

public class CfAdh2 extends ControlFunction
{
  private static final int ADH2_ADAPT_DISABLED           = 0;
  private static final int ADH2_ADAPT_ENABLED            = 1;
  private static final int ADH2_ADAPT_RESTART            = 2;

  private static final float ADH2_ROOM_SETPOINT_MIN      = 18.0f;
  private static final float ADH2_OUTDOOR_TEMP_MAX       = 15.0f;

  /**
   * Compared against regRunTimePump, which grows by 300 per qualifying cycle, so 72 qualifying
   * cycles are needed before a nightly evaluation.
   */
  private static final int ADH2_ADAPT_CONDITION_PERIOD   = 21600;  // 6h Mindestlaufzeit der Heizpumpe
  private static final int ADH2_MEASUREMENT_CYCLE        =   300;  // 5 min Messintervall

    // Dämpfung
  private static final float ADH2_Q_FAKT                 =    0.98f;


  ///////////////////////////////////////////////////////////////////////////
  // Inputs

  public float inputRoomTemperatureSetpoint = 0.0f;
  public float inputRoomTemperature = 0.0f;
  public float inputOutdoorAirTemperature = 0.0f;
  public float inputSupplyTemperature = 0.0f;
  public boolean inputHeatingPumpStatus = false;

  ///////////////////////////////////////////////////////////////////////////
  // Outputs

  public boolean outputEnabledFlag = false;
  public float outputSlope = 0.0f;

  ///////////////////////////////////////////////////////////////////////////
  // Parameters

  public static final int P_ADAPTION_SWITCH = 0;
  public static final int P_MAX_SLOPE       = 1;
  public static final int P_CURVATURE       = 2;

  ///////////////////////////////////////////////////////////////////////////
  // Register

  public float regRoomTemperatureAverage = 0.0f;
  public float regOutdoorTemperatureAverage = 0.0f;
  public float regSupplyTemperatureAverage = 0.0f;
  public int   regNumberOfTests = 0;
  public float regNumerator = 0.0f;
  public float regDenominator = 0.0f;
  public long regRunTimePump = 0;             // RunTime HW_Pump
  /**
   * Set on any enabled cycle outside the first hour after midnight and cleared once the midnight
   * evaluation has run, so the evaluation happens at most once per night.
   */
  public boolean regMidnightTaskRequired = false;
  /**
   * Tick stamp of the last completed measurement cycle.
   */
  public long  regTimer = 0;

  ///////////////////////////////////////////////////////////////////////////

  public void Start()
  {
    super.Start();

    regRoomTemperatureAverage = 0.0f;
    regOutdoorTemperatureAverage = 0.0f;
    regSupplyTemperatureAverage = 0.0f;
    regNumberOfTests = 0;
    regNumerator = 0.0f;
    regDenominator = 0.0f;
    regRunTimePump = 0;
    regMidnightTaskRequired = false;
    regTimer = 0;
  }

  ///////////////////////////////////////////////////////////////////////////

  public void Execute( IEnvironment env, int parameterOffset )
  {
    int   adaptionSwitch  = (int) env.getParameter( parameterOffset + P_ADAPTION_SWITCH );
    float maxSlope        = env.getParameter( parameterOffset + P_MAX_SLOPE );
    float curvature       = env.getParameter( parameterOffset + P_CURVATURE );

    long currentTicks = GetSystemTicks();
    // Seconds since the last cycle. Nothing inside the block below runs, and the registers stay
    // unchanged, until 300 seconds have passed.
    int   timer = (int) TickDiffSec( currentTicks, regTimer );

    boolean enabledFlag = false;
    // These defaults report the adaption as inactive with the maximum slope unless this call
    // produces a new estimate.
    float slope = maxSlope;

    if( timer >= ADH2_MEASUREMENT_CYCLE )
    {
      float ndk;
      float ln;

      switch( adaptionSwitch )
      {
    case ADH2_ADAPT_DISABLED:
        // Adaption deaktiviert: Mittelwerte zurücksetzen
        regRoomTemperatureAverage = 0.0f;
        regOutdoorTemperatureAverage = 0.0f;
        regSupplyTemperatureAverage = 0.0f;
        regNumberOfTests = 0;
        regRunTimePump = 0;
        break;

    case ADH2_ADAPT_ENABLED:
        ///////////////////////////////////////////////////////////////////////

        // Durchschnitt ermitteln, wenn Heizpumpe läuft und reguläre Bedingungen gelten

        if( inputRoomTemperatureSetpoint > ADH2_ROOM_SETPOINT_MIN
         && inputOutdoorAirTemperature < ADH2_OUTDOOR_TEMP_MAX
         && inputHeatingPumpStatus )
        {
          // Running mean: an average of 20.0 over 3 tests plus a reading of 22.0 gives (20*3+22)/4
          // = 20.5. The count is bumped only after all three averages have used the old value.
          regRoomTemperatureAverage = ((regRoomTemperatureAverage * regNumberOfTests) + inputRoomTemperature) / (regNumberOfTests+1);
          regOutdoorTemperatureAverage = ((regOutdoorTemperatureAverage * regNumberOfTests) + inputOutdoorAirTemperature) / (regNumberOfTests+1);
          regSupplyTemperatureAverage = ((regSupplyTemperatureAverage * regNumberOfTests) + inputSupplyTemperature) / (regNumberOfTests+1);
          regNumberOfTests++;
          regRunTimePump += ADH2_MEASUREMENT_CYCLE;
        }

        // Accumulated data is evaluated only while the minute of the day is below 60.
        if( GetMinuteAfterMidnight() < 60 )
        {
          if( regMidnightTaskRequired )
          {
            if( regRunTimePump >= ADH2_ADAPT_CONDITION_PERIOD )
            {
              // Parameter prüfen und Korrekturfaktor ermitteln

              if( curvature < 1.25f )
              {
                // ndk later divides the raw slope and ln scales the log of the room-outdoor
                // difference. A curvature below 1.25 picks 1.44613 and 0.9, a curvature up to 1.41
                // picks the middle pair, and anything larger picks the last pair.
                ndk = 1.44613f;
                ln = 0.9f;
              }
              else if( curvature <= 1.41f )
              {
                ndk = 2.09128f;
                ln = 0.8f;
              }
              else
              {
                ndk = 3.02425f;
                ln = 0.7f;
              }

              // exp(temp) is the room-outdoor difference raised to the power ln. For example, a 20
              // K difference with ln 0.9 gives exp(temp) of about 14.8.
              float temp = ln *(float)Math.log( Math.abs( regRoomTemperatureAverage - regOutdoorTemperatureAverage ) );

              // Both sums decay by 0.98 before each night's term is added, so older nights fade.
              // Only Start and the restart mode clear them; the disabled mode leaves them as they
              // are.
              regNumerator = regNumerator * ADH2_Q_FAKT
                             + (regSupplyTemperatureAverage - regRoomTemperatureAverage) * (float)Math.exp( temp );

              regDenominator = regDenominator * ADH2_Q_FAKT
                               + (float)Math.exp( 2 * temp );

              // The quotient has the form sum(y*x)/sum(x*x), with y the supply-room difference and
              // x the power term. A positive quotient is divided by ndk, and only a result below
              // maxSlope sets the enabled flag; a larger one is clamped to maxSlope.
              slope = CheckResult( regNumerator / regDenominator );
              if( slope > 0 )
              {
                slope = slope / ndk;
                if( slope < maxSlope )
                  enabledFlag = true;
                else
                  slope = maxSlope;
              }
            }

            // Lokalen Puffer immer löschen

            regRoomTemperatureAverage = 0.0f;
            regOutdoorTemperatureAverage = 0.0f;
            regSupplyTemperatureAverage = 0.0f;
            regNumberOfTests = 0;
            regRunTimePump = 0;

            regMidnightTaskRequired = false;
          }
        }
        else
        {
          regMidnightTaskRequired = true;
        }
        break;

    // Clears the damped sums as well as the averages and switches the mode to enabled. The
    // write-back below then stores the enabled value, so a restart takes effect once.
    case ADH2_ADAPT_RESTART:
        ///////////////////////////////////////////////////////////////////////
        // Restart Adaption
        adaptionSwitch = ADH2_ADAPT_ENABLED;
        regNumerator = 0.0f;
        regDenominator = 0.0f;
        regRoomTemperatureAverage = 0.0f;
        regOutdoorTemperatureAverage = 0.0f;
        regSupplyTemperatureAverage = 0.0f;
        regNumberOfTests = 0;
        regRunTimePump = 0;
        break;

    default:
        // An unknown mode value is written back to the parameter as disabled.
        adaptionSwitch = ADH2_ADAPT_DISABLED;
        break;

      } // switch

      // Re-reads the parameter and writes it only if the mode was changed above, which happens
      // only for restart and unknown values.
      if( adaptionSwitch != (int) env.getParameter( parameterOffset + P_ADAPTION_SWITCH ) )
        env.setParameter( parameterOffset + P_ADAPTION_SWITCH, adaptionSwitch );

      // The timer is reset only after a full cycle, so cycles are measured from the previous
      // cycle's tick and not from each call.
      regTimer = currentTicks;

    } // if( timedOut )

    outputEnabledFlag = enabledFlag;
    outputSlope = slope;
  }

}
