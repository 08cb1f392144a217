/*
 * Runs a two-stage cascade of PI controllers. The master loop compares setpoint inputW with
 * inputX1 and produces a setpoint scaled into its limits. The cascade loop compares that setpoint
 * with inputX2 to produce the output. Eight parameters are read in order from parameterOffset:
 * band, integral time, upper limit and lower limit for the master, then the same four for the
 * cascade. Integral sums persist between calls in the registers and are cleared by Start.
 */
package cl.hvac.base;

///////////////////////////////////////////////////////////////////////////

public class CfCasPlus extends ControlFunction
{
  public float inputX1 = 0.0f;
  public float inputX2 = 0.0f;
  public float inputW = 0.0f;
  public boolean inputIntegralOn = true;
  public float output = 0.0f;

  ///////////////////////////////////////////////////////////////////////////
  // Register

  public float regDeviationSumMaster = 0.0f;
  public float regDeviationSumCascade = 0.0f;

  ///////////////////////////////////////////////////////////////////////////

  public void Start()
  {
    super.Start();

    regDeviationSumMaster = 0.0f;
    regDeviationSumCascade = 0.0f;
    output = 0.0f;
  }

  ///////////////////////////////////////////////////////////////////////////

  public void Execute( IEnvironment env, int parameterOffset )
  {
    float pBandMaster = env.getParameter( parameterOffset++ );
    float iTimeMaster = env.getParameter( parameterOffset++ );
    float upperLimitMaster = env.getParameter( parameterOffset++ );
    float lowerLimitMaster = env.getParameter( parameterOffset++ );
    float pBandCascade = env.getParameter( parameterOffset++ );
    float iTimeCascade = env.getParameter( parameterOffset++ );
    float upperLimitCascade = env.getParameter( parameterOffset++ );
    float lowerLimitCascade = env.getParameter( parameterOffset++ );

    float pDeviation = inputW - inputX1;
    float cycleTime = env.getCycleTime();
    float iDeviation;
    float result;

    // Master PI
    if( iTimeMaster > 0.0f && inputIntegralOn )
    {
      // The integral step per cycle is cycleTime * deviation / integral time. A non-positive
      // integral time, or inputIntegralOn false, clears the sum instead, leaving pure P action.
      iDeviation = cycleTime * pDeviation / iTimeMaster;
      iDeviation = CheckResult( iDeviation );
    }
    else
    {
      iDeviation = 0.0f;
      regDeviationSumMaster = 0.0f;
    }

    regDeviationSumMaster = CheckResult( regDeviationSumMaster + iDeviation );
    // The integral sum is clamped to half the proportional band either way, so a band of 20 keeps
    // it within -10..10.
    float limit = Math.abs( pBandMaster )/2;
    regDeviationSumMaster = Limit( -limit, limit, regDeviationSumMaster );
    // With zero deviation and a zero integral sum, the P term yields 50 percent, the middle of the
    // range.
    if( pBandMaster == 0.0f ) // Verstärkung auf Unendlich -> P-Anteil auf 100%
      result = 100.0f;
    else
      result = CheckResult( ( 100.0f / pBandMaster ) * ( pDeviation + regDeviationSumMaster ) + 50.0f );
    // The 0..100 percent master result is mapped onto the limits, so limits 20..60 at 50 percent
    // give 50*0.4+20 = 40.
    result = result * ( ( upperLimitMaster - lowerLimitMaster ) / 100.0f );
    result = CheckResult( result + lowerLimitMaster );
    result = Limit( lowerLimitMaster, upperLimitMaster, result );

    // The scaled master output becomes the setpoint of the cascade loop.
    pDeviation = result - inputX2;

    // Cascade PI
    if( iTimeCascade > 0.0f && inputIntegralOn )
    {
      iDeviation = CheckResult( cycleTime * pDeviation / iTimeCascade );
    }
    else
    {
      iDeviation = 0.0f;
      regDeviationSumCascade = 0.0f;
    }

    // The cascade sum is limited to half the cascade band, the same way as in the master loop.
    regDeviationSumCascade += iDeviation;
    limit = Math.abs( pBandCascade )/2;
    regDeviationSumCascade = Limit( -limit, limit, regDeviationSumCascade );
    if( pBandCascade == 0.0f ) // Verstärkung auf Unendlich -> P-Anteil auf 100%
      result = upperLimitCascade;
    else
      result = CheckResult( ( 100.0f / pBandCascade ) * ( pDeviation + regDeviationSumCascade ) + 50.0f );
    // Unlike the master result, this value is not rescaled onto the limits; it is only clamped to
    // lowerLimitCascade..upperLimitCascade.
    output = Limit( lowerLimitCascade, upperLimitCascade, result );
  }

}
