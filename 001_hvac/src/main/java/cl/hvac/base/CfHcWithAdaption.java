/*
 * Outputs a heating curve on every call from the curvature and steepness in parameter slots 2 and
 * 3, and learns the steepness from measurements. Every 300 seconds, with adaption enabled and
 * heating conditions met, it adds room, outdoor and supply temperatures to running averages and
 * counts pump run time. In the first hour after midnight, once six hours of run time are
 * collected, it folds the averages into decaying least-squares sums. From these it derives a
 * steepness and stores it in slot 3 when it is positive and below the maximum in slot 1. The mode
 * in slot 0 is written back when it changes.
 */
package cl.hvac.base;

public class CfHcWithAdaption extends ControlFunction
{

    // The mode is the ordinal of the block's BEovAdaptionMode: 0 enabled, 1 disabled, 2 restart.
    private static final int  HCA_ADAPT_DISABLED = 1;
    private static final int  HCA_ADAPT_ENABLED = 0;
    private static final int  HCA_ADAPT_RESTART = 2;

    /**
     * Samples are taken only above this setpoint and below this outdoor temperature while the pump
     * runs.
     */
    private static final float HCA_ROOM_SETPOINT_MIN = 18.0f;
    private static final float HCA_OUTDOOR_TEMP_MAX = 15.0f;
    /**
     * Pump run time in seconds, six hours or 72 samples, needed before a nightly update.
     */
    private static final int   HCA_ADAPT_CONDITION_PERIOD = 21600;
    /**
     * Seconds between samples; each qualifying sample also adds this much run time.
     */
    private static final int   HCA_MEASUREMENT_CYCLE = 300;
    /**
     * Each nightly update multiplies the previous numerator and denominator by this, so older
     * nights fade.
     */
    private static final float HCA_Q_FAKT = 0.98f;


    public float    inputRoomTemperatureSetpoint = 0;
    public float    inputRoomTemperature = 0;
    public float    inputOutdoorAirTemperature = 0;
    public float    inputSupplyTemperature = 0;
    public boolean  inputHeatingPumpStatus = false;

    public float    output = 0;

    /**
     * Running means of the current collection period, weighted by regNumberOfTests.
     */
    public float    regRoomTemperatureAverage = 0;
    public float    regOutdoorTemperatureAverage = 0;
    public float    regSupplyTemperatureAverage = 0;
    public int      regNumberOfTests = 0;
    /**
     * Decaying sums that persist across nights; only a restart clears them.
     */
    public float    regNumerator = 0;
    public float    regDenominator = 0;
    public long     regRunTimePump = 0;
    /**
     * Armed once 60 minutes after midnight have passed, so the nightly update runs on the first
     * cycle after the next midnight.
     */
    public boolean  regMidnightTaskRequired = false;
    public long     regTimer = 0;



    public void Start()
    {
        super.Start();

        regRoomTemperatureAverage = 0;
        regOutdoorTemperatureAverage = 0;
        regSupplyTemperatureAverage = 0;
        regNumberOfTests = 0;
        regNumerator = 0;
        regDenominator = 0;
        regRunTimePump = 0;
        regMidnightTaskRequired = false;
        regTimer = 0;
    }


    public void Execute(IEnvironment env, int parameter_offset)
    {


        int adaption = (int)env.getParameter(parameter_offset + 0);
        float maximum_heating_steepness = env.getParameter(parameter_offset + 1);
        float curvature = env.getParameter(parameter_offset + 2);
        float heating_steepness = env.getParameter(parameter_offset + 3);


        long timer_tick = GetSystemTicks();
        int timer_sec = (int) TickDiffSec(timer_tick, regTimer);

        if(timer_sec >= HCA_MEASUREMENT_CYCLE) {

            boolean extra_store_heating_steepness = false;

            switch(adaption)
            {
            // An unknown mode becomes disabled and is stored in slot 0 at the end of the cycle;
            // nothing is reset in that cycle.
            default:
                adaption = HCA_ADAPT_DISABLED;
                break;

            // Disabling drops the current collection but keeps the long-term sums.
            case HCA_ADAPT_DISABLED:
                regRoomTemperatureAverage = 0;
                regOutdoorTemperatureAverage = 0;
                regSupplyTemperatureAverage = 0;
                regNumberOfTests = 0;
                regRunTimePump = 0;
                break;


            case HCA_ADAPT_ENABLED:

                if(
                    inputRoomTemperatureSetpoint > HCA_ROOM_SETPOINT_MIN &&
                    inputOutdoorAirTemperature < HCA_OUTDOOR_TEMP_MAX &&
                    inputHeatingPumpStatus == true
                    )
                {
                    // Running mean: a mean of 20 over 3 samples with a new value of 22 gives (20×3
                    // + 22)/4 = 20.5.
                    regRoomTemperatureAverage = ((regRoomTemperatureAverage *
                        regNumberOfTests) + inputRoomTemperature) /
                        (regNumberOfTests + 1);

                    regOutdoorTemperatureAverage = ((regOutdoorTemperatureAverage *
                        regNumberOfTests) + inputOutdoorAirTemperature) /
                        (regNumberOfTests + 1);

                    regSupplyTemperatureAverage = ((regSupplyTemperatureAverage *
                        regNumberOfTests) + inputSupplyTemperature) /
                        (regNumberOfTests + 1);

                    regNumberOfTests++;

                    regRunTimePump += HCA_MEASUREMENT_CYCLE;
                }

                // the adaption runs once in the first hour after midnight
                if(GetMinuteAfterMidnight() >= 1 * 60) {
                    regMidnightTaskRequired = true;
                }
                else if(regMidnightTaskRequired == true) {


                    // Too little run time skips the update, but the samples are still discarded
                    // below.
                    if(regRunTimePump >= HCA_ADAPT_CONDITION_PERIOD) {

                        float lfN;
                        float lfP;


                        // The curvature band selects an exponent and a divisor for the steepness.
                        if(curvature < 1.25f) {
                            lfN = 1.44613f;
                            lfP = 0.9f;
                        }
                        else if(curvature <= 1.41f) {
                            lfN = 2.09128f;
                            lfP = 0.8f ;
                        }
                        else {
                            lfN = 3.02425f;
                            lfP = 0.7f;
                        }

                        // exp(ltDifExp) is |room − outdoor| raised to lfP, and exp(2·ltDifExp) is
                        // its square.
                        float ltDifExp = lfP * (float)Math.log(Math.abs(
                            regRoomTemperatureAverage - regOutdoorTemperatureAverage));

                        // Numerator and denominator form a decayed least-squares fit of supply
                        // minus room against that power, so their ratio is the fitted slope.
                        // Example: room 21, outdoor 1, supply 45 and lfP 0.9 give a power near
                        // 14.82, so from empty sums the ratio is 24×14.82/14.82² ≈ 1.62, and
                        // dividing by 1.44613 gives about 1.12.
                        regNumerator = (regNumerator * HCA_Q_FAKT)
                            + ((regSupplyTemperatureAverage - regRoomTemperatureAverage)
                                * (float)Math.exp(ltDifExp));

                        regDenominator = (regDenominator * HCA_Q_FAKT)
                            + (float)Math.exp(2 * ltDifExp);

                        float lfSteepness = regNumerator / regDenominator;

                        lfSteepness = CheckResult(lfSteepness);

                        // Only a positive slope below the maximum replaces the steepness;
                        // otherwise slot 3 keeps its value.
                        if(lfSteepness > 0) {

                            lfSteepness /= lfN;

                            if(lfSteepness < maximum_heating_steepness) {
                                heating_steepness = lfSteepness;
                                extra_store_heating_steepness = true;
                            } else {
                                lfSteepness = maximum_heating_steepness;
                            }
                        }
                    }

                    // The collection restarts after every nightly run, and the flag waits for the
                    // next 60-minute mark.
                    regRoomTemperatureAverage = 0;
                    regOutdoorTemperatureAverage = 0;
                    regSupplyTemperatureAverage = 0;
                    regNumberOfTests = 0;
                    regRunTimePump = 0;
                    regMidnightTaskRequired = false;
                }
                break;


            // Restart clears both the long-term sums and the current collection, then continues as
            // enabled.
            case HCA_ADAPT_RESTART:
                adaption = HCA_ADAPT_ENABLED;
                regNumerator = 0;
                regDenominator = 0;
                regRoomTemperatureAverage = 0;
                regOutdoorTemperatureAverage = 0;
                regSupplyTemperatureAverage = 0;
                regNumberOfTests = 0;
                regRunTimePump = 0;
                break;
            }

            // Slot 0 is rewritten only when the mode changed here, which happens for a restart or
            // an unknown value.
            if(adaption != (int)env.getParameter(parameter_offset + 0)) {

                env.setParameter(parameter_offset + 0, adaption);
            }

            if(extra_store_heating_steepness) {

                env.setParameter(parameter_offset + 3, heating_steepness);
            }

            // The timer advances only when a cycle ran, so samples are at least 300 seconds apart.
            regTimer = timer_tick;
        }

        // Evaluated on every call, with the steepness just learned if this cycle produced one.
        output = HeatingCurveCalculation(
            curvature,
            heating_steepness,
            inputRoomTemperatureSetpoint,
            inputOutdoorAirTemperature
            );
    }


}
