/*
 * Optimum start and stop for a room. Once per 60-second cycle it reads its settings from ten
 * parameter slots at parameterOffset and fetches the schedule whose id is in slot 9. It then moves
 * a four-state machine between off, on, an optimised switch-on before occupancy and an optimised
 * switch-off before occupancy ends. The switch-on lead time is a heating or cooling factor times
 * the gap between setpoint and room temperature, and the switch-off lead time scales with outdoor
 * conditions. After an optimised start it can blend the measured minutes per kelvin into that
 * factor, then writes both factors and the adaption mode back to their slots. The outputs are
 * recomputed from the stored state on every call, so they stay steady between cycles.
 */
package cl.hvac.base;

public class CfEov extends ControlFunction {
    /**
     * Values of optMode that select the heating or cooling parameters, formulas and adaption kind.
     */
    private static final boolean EOV_HEATING = true;
    private static final boolean EOV_COOLING = false;

    /**
     * Values of parameter slot 8; CheckRestartOfOptAdaption turns a restart into enabled, and that
     * value is written back to the slot.
     */
    private static final int EOV_ADAPTATION_ENABLED = 0;
    private static final int EOV_ADAPTATION_RESTART = 2;

    /**
     * States of regEovState; each maps to a fixed combination of the three outputs at the end of
     * Execute.
     */
    private static final int EOV_OFF = 0;
    private static final int EOV_ON = 1;
    private static final int EOV_OPT_ON = 2;
    private static final int EOV_OPT_OFF = 3;

    /**
     * Values of regAdaptionState: a heating or cooling adaption is armed on entering EOV_OPT_ON
     * and ends as done or cancelled.
     */
    private static final int EOV_NO_ADAPTION = 0;
    private static final int EOV_ADAPT_HEATING = 1;
    private static final int EOV_ADAPT_COOLING = 2;
    private static final int EOV_ADAPT_DONE = 3;

    /**
     * Parameter slot holding the id passed to env.getTuncosInfo.
     */
    private static final int P_TUNCOS_SLOT_ID = 9;

    public boolean  inputOccupancy = false;
    public float    inputRoomSetpoint = 0;
    public float    inputRoomTemperature = 0;
    public float    inputOutdoorTemperature = 0;
    public int      inputEovMode = 0;

    public boolean  outputOnOff = false;
    public boolean  outputOptOn = false;
    public boolean  outputOptOff = false;

    /**
     * Room temperature captured when EOV_OPT_ON begins; the adaption measures the change from it.
     */
    public float    regStartTemperature = 0;
    /**
     * Adaption weights: Start leaves them at 0, which keeps the factors unchanged, and only an
     * adaption restart sets them to 0.5.
     */
    public float    regWeightFactorB = 0;
    public float    regWeightFactorC = 0;
    public int      regAdaptionState = 0;
    /**
     * Planned lead time in minutes, compared directly with the schedule's time until change and,
     * times 60, with optimizerTimer in seconds.
     */
    public int      regOptDuration = 0;
    public int      regEovState = 0;
    /**
     * Tick of the last evaluated cycle, used to run the state machine once per 60 seconds.
     */
    public long     regMinuteTimer = 0;
    /**
     * Tick at which the current optimised phase began; Start sets it to now, and it is reset
     * whenever a cycle zeroes optimizerTimer.
     */
    public long     regTimer = 0;

    /**
     * Resets to the off state with no adaption and starts the optimiser timer at the current tick.
     */
    public void Start()
    {
        super.Start();
        regStartTemperature = 0;
        regWeightFactorB = 0;
        regWeightFactorC = 0;
        regAdaptionState = EOV_NO_ADAPTION;
        regOptDuration = 0;
        regEovState = EOV_OFF;
        regMinuteTimer = 0;
        regTimer = GetSystemTicks();
    }

    public void Execute(IEnvironment env, int parameterOffset)
    {
        int     preTime_minimum = 0;
        float   preheatingFactor = 0;
        float   heatingOutdoorMinimum = 0;
        float   earlySetbackFactor = 0;
        float   precoolingFactor = 0;
        float   coolingOutdoorMaximum = 0;
        int     adaptionEnable = 0;

        long currentTime = GetSystemTicks();
        // Cycle length in seconds; it is also used in the rule that cancels an adaption when
        // occupancy came more than two cycles early.
        float cycletime = 60.0f;
        // the optimizer state machine is evaluated once per cycle, the outputs on every call
        if (TickDiffSec(currentTime, regMinuteTimer) >= cycletime) {
            regMinuteTimer = currentTime;

            // The slot stores the id as a float, so it is truncated to int, and a missing schedule
            // is replaced by an empty TuncosInformation so the calls below still have an object.
            int tunCosId = (int)env.getParameter(parameterOffset+P_TUNCOS_SLOT_ID);
            TuncosInformation tunCosInfo = env.getTuncosInfo(tunCosId);
            if (tunCosInfo==null) {
                tunCosInfo = new TuncosInformation(null, null);
            }
            int     tunCos_timeToNext = tunCosInfo.getTimeUntilChange();
            // Only a time until change strictly between 0 and 100000 enables the schedule-based
            // branches; otherwise the machine follows occupancy alone.
            boolean TuncosOptimize = (tunCos_timeToNext > 0 && tunCos_timeToNext < 100000);
            // Mode 0 (cooling) selects the cooling parameters and any nonzero mode the heating ones,
            // but only modes 0 and 1 run the state machine below.
            boolean optMode = (inputEovMode != 0) ? true : false;
            boolean occupancy = inputOccupancy;
            // Seconds since regTimer; the state machine sets it to 0 when a new optimised phase
            // begins, which restarts regTimer at the end of the cycle.
            float optimizerTimer = TickDiffSec(currentTime, regTimer);

            // Heating and cooling each have their own minimum lead time and setback factor (slots
            // 0 and 3, or 4 and 7); slots 1, 2, 5 and 6 are always read because both factors are
            // written back below.
            if (optMode == EOV_HEATING) {
                preTime_minimum = (int)env.getParameter(parameterOffset + 0);
                earlySetbackFactor = env.getParameter(parameterOffset + 3);
            } else {
                preTime_minimum = (int)env.getParameter(parameterOffset + 4);
                earlySetbackFactor = env.getParameter(parameterOffset + 7);
            }
            preheatingFactor = env.getParameter(parameterOffset + 1);
            heatingOutdoorMinimum = env.getParameter(parameterOffset + 2);
            precoolingFactor = env.getParameter(parameterOffset + 5);
            coolingOutdoorMaximum = env.getParameter(parameterOffset + 6);
            adaptionEnable = (int)env.getParameter(parameterOffset + 8);

            // Any mode other than 0 or 1 forces the off state and cancels the adaption.
            if (inputEovMode >=0 && inputEovMode <= 1 ) {
                boolean nextOcc = occupancy;
                if (TuncosOptimize) {
                    // With a schedule, the occupancy after the next change is its next value
                    // compared with 0.5; without one it equals the current occupancy.
                    nextOcc = (tunCosInfo.getNextValue()) >= 0.5f;
                }
                switch (regEovState) {
                    case EOV_ON:
                        if (occupancy == true) {
                            // early setback: switch off before the end of the occupancy period
                            int earlySetbackTime = 0;
                            // Heating example: outdoor 10, heating outdoor minimum -10, setpoint
                            // 21, room 21.5 and factor 20 give 20/31 × (0.5×20 + 120) ≈ 83.9,
                            // limited to 0..120 and truncated to 83 minutes; outdoors at or below
                            // the minimum leaves 0.
                            if (TuncosOptimize) {
                                float setbackTime = 0;
                                if (optMode == EOV_HEATING) {
                                    if (inputOutdoorTemperature > heatingOutdoorMinimum) {
                                        setbackTime = (inputOutdoorTemperature - heatingOutdoorMinimum)
                                                / (inputRoomSetpoint - heatingOutdoorMinimum)
                                                * ((inputRoomTemperature - inputRoomSetpoint) * earlySetbackFactor + 120.0f);
                                        setbackTime = CheckResult(setbackTime);
                                    }
                                } else if (coolingOutdoorMaximum > inputOutdoorTemperature) {
                                    // Cooling mirrors this: the lead time grows as the outdoor
                                    // temperature falls below the cooling maximum.
                                    setbackTime = (coolingOutdoorMaximum - inputOutdoorTemperature)
                                            / (coolingOutdoorMaximum - inputRoomSetpoint)
                                            * ((inputRoomSetpoint - inputRoomTemperature) * earlySetbackFactor + 120.0f);
                                    setbackTime = CheckResult(setbackTime);
                                }
                                setbackTime = Limit(0.0f, 120.0f, setbackTime);
                                earlySetbackTime = (int)setbackTime;
                            }
                            // The setback starts only if the schedule change comes sooner than the
                            // lead time and leads to unoccupied; without a schedule nextOcc equals
                            // the current occupancy, which is true here, so it never fires.
                            if (earlySetbackTime > tunCos_timeToNext && nextOcc == false) {
                                regOptDuration = earlySetbackTime;
                                // Zeroing the timer makes the cycle end restart regTimer, so the
                                // optimised stop is timed from now.
                                optimizerTimer = 0;
                                regEovState = EOV_OPT_OFF;
                            }
                        } else {
                            // Occupancy lost without an optimised stop goes straight to off.
                            regEovState = EOV_OFF;
                        }
                        break;
                    case EOV_OFF:
                        if (occupancy == true) {
                            regEovState = EOV_ON;
                        } else if (TuncosOptimize) {
                            // optimum start: switch on early enough to reach the setpoint in time
                            if (optMode == EOV_HEATING) {
                                // The lead time in minutes is the factor times the temperature
                                // gap, truncated; for example, factor 30 with setpoint 21 and room
                                // 17 gives 120.
                                regOptDuration = (int)(preheatingFactor * (inputRoomSetpoint - inputRoomTemperature));
                                regAdaptionState = EOV_ADAPT_HEATING;
                            } else {
                                regOptDuration = (int)(precoolingFactor * (inputRoomTemperature - inputRoomSetpoint));
                                regAdaptionState = EOV_ADAPT_COOLING;
                            }
                            // The lead time is clamped to the minimum lead time and to 18 hours; a
                            // room already past the setpoint gives a negative value, which the
                            // minimum replaces.
                            if (regOptDuration < preTime_minimum) {
                                regOptDuration = preTime_minimum;
                            } else if (regOptDuration > 18*60)
                            {
                                regOptDuration = 18*60;
                            }
                            // The optimised start begins once the time until change is no more
                            // than the lead time and the schedule leads to occupancy; with 120
                            // planned, that is when 120 or less remain.
                            if (regOptDuration >= tunCos_timeToNext && nextOcc == true) {
                                regEovState = EOV_OPT_ON;
                                optimizerTimer = 0;
                                regStartTemperature = inputRoomTemperature;
                            }
                            // The adaption armed above survives only if the start actually began
                            // and slot 8 is enabled.
                            if (regEovState != EOV_OPT_ON || adaptionEnable != EOV_ADAPTATION_ENABLED) {
                                regAdaptionState = EOV_NO_ADAPTION;
                            }
                        }
                        break;
                    case EOV_OPT_ON:
                        // A restart request in slot 8 resets the weights and becomes enabled here;
                        // the new mode is stored when the slot is written back.
                        adaptionEnable = CheckRestartOfOptAdaption(adaptionEnable);

                        // Occupancy moves the state to on. A schedule change moved further away
                        // than the lead time, or a lost schedule, returns to off and cancels the
                        // adaption.
                        if (occupancy  == true) {
                            regEovState = EOV_ON;
                        } else if (TuncosOptimize) {
                            if (regOptDuration < tunCos_timeToNext) {
                                regEovState = EOV_OFF;
                                regAdaptionState = EOV_NO_ADAPTION;
                            }
                        }
                        else {
                            regEovState = EOV_OFF;
                            regAdaptionState = EOV_NO_ADAPTION;
                        }

                        // If occupancy arrived more than two cycles before the planned lead time
                        // ran out, the run is not measured; for example, 120 planned minutes are
                        // 7200 s, so occupancy at 6000 s cancels.
                        if (regEovState == EOV_ON) {
                            if (optimizerTimer + 2 * cycletime < regOptDuration * 60) {
                                regAdaptionState = EOV_NO_ADAPTION;
                            }
                        }
                        // The adaption continues only if the armed kind matches the current mode,
                        // so a mode change during the start cancels it. It runs on each cycle in
                        // this state, including the cycle in which occupancy switches to on.
                        if (adaptionEnable == EOV_ADAPTATION_ENABLED) {
                            if (optMode == EOV_HEATING) {
                                if (regAdaptionState != EOV_ADAPT_HEATING) {
                                    regAdaptionState = EOV_NO_ADAPTION;
                                }
                            }
                            else {
                                if (regAdaptionState != EOV_ADAPT_COOLING) {
                                    regAdaptionState = EOV_NO_ADAPTION;
                                }
                            }
                            // A measurement is accepted only after at least 20 minutes of lead
                            // time.
                            boolean timerElapsed = (optimizerTimer >= (20 * 60));
                            switch (regAdaptionState) {
                                case EOV_ADAPT_HEATING:
                                    preheatingFactor = HeatingAdaption(timerElapsed, optimizerTimer, preheatingFactor);
                                    break;
                                case EOV_ADAPT_COOLING:
                                    precoolingFactor = CoolingAdaption(timerElapsed, optimizerTimer, precoolingFactor);
                                    break;
                                case EOV_ADAPT_DONE:
                                case EOV_NO_ADAPTION:
                                default:
                                    break;
                            }
                        } else {
                            regAdaptionState = EOV_NO_ADAPTION;
                        }
                        break;
                    case EOV_OPT_OFF:
                        // While the room is still occupied, a schedule change that moved beyond
                        // the lead time cancels the optimised stop; without a schedule the state
                        // returns to on at once.
                        if (occupancy == true) {
                            if (TuncosOptimize) {
                                if (regOptDuration < tunCos_timeToNext) {
                                    regEovState = EOV_ON;
                                }
                            } else {
                                regEovState = EOV_ON;
                            }
                        } else {
                            // Occupancy ending completes the stop.
                            regEovState = EOV_OFF;
                        }
                        break;
                    default:
                        // Any unknown state value is reset to off.
                        regAdaptionState = EOV_NO_ADAPTION;
                        regEovState = EOV_OFF;
                        break;
                }
            } else {
                regAdaptionState = EOV_NO_ADAPTION;
                regEovState = EOV_OFF;
            }
            // The factors are written back every cycle and differ from the read values only after
            // a completed adaption.
            env.setParameter(parameterOffset + 1, preheatingFactor);
            env.setParameter(parameterOffset + 5, precoolingFactor);
            env.setParameter(parameterOffset + 8, adaptionEnable);

            // Zero means an optimised phase just began, so elapsed time is counted from this tick.
            if (optimizerTimer == 0) {
                regTimer = currentTime;
            }
        }

        // EOV_OPT_ON raises both on/off and opt-on, EOV_OPT_OFF raises only opt-off with on/off
        // false, and EOV_OFF clears all three.
        boolean outputOnOff_ = false;
        boolean outputOptOn_ = false;
        boolean outputOptOff_ = false;
        switch (regEovState) {
            case EOV_OFF:
                break;
            case EOV_ON:
                outputOnOff_ = true;
                break;
            case EOV_OPT_ON:
                outputOnOff_ = true;
                outputOptOn_ = true;
                break;
            case EOV_OPT_OFF:
                outputOptOff_ = true;
                break;
        }
        outputOnOff = outputOnOff_;
        outputOptOn = outputOptOn_;
        outputOptOff = outputOptOff_;
    }

    /**
     * A restart resets both weights to 0.5 and returns enabled; any other mode passes through
     * unchanged.
     */
    private int CheckRestartOfOptAdaption(int adaptionEnable) {
        if (adaptionEnable == EOV_ADAPTATION_RESTART) {
            regWeightFactorB = 0.5f;
            regWeightFactorC = 0.5f;
            adaptionEnable = EOV_ADAPTATION_ENABLED;
        }
        return adaptionEnable;
    }

    /**
     * Runs on each cycle of an optimised heating start and blends the measured minutes per kelvin
     * into the factor with weight C. Example: 5400 s from 17 to 21 degrees gives 22.5, so with C
     * 0.5 and an old factor of 30 the result is 26.25.
     */
    private float HeatingAdaption (boolean timerElapsed, float optimizerTimer, float heatingFactor) {
        // On every call the cooling weight B takes the heating weight's value; CoolingAdaption
        // does the reverse, so each mode continues from the other's weight.
        regWeightFactorB = regWeightFactorC;
        // Nothing changes until the room reaches the setpoint or occupancy has switched the state
        // to on; after that the run is either measured or cancelled.
        if ((inputRoomTemperature >= inputRoomSetpoint ) || regEovState == EOV_ON) {
            if (timerElapsed && inputRoomTemperature - 1 > regStartTemperature) {
                // With C at 0, as after Start, the factor is left as it was apart from
                // CheckResult.
                heatingFactor = ( optimizerTimer * regWeightFactorC /
                                  ( 60 *((inputRoomTemperature - regStartTemperature))) +
                                  ( (1 - regWeightFactorC) * heatingFactor ));
                heatingFactor = CheckResult (heatingFactor);
                if (regWeightFactorC > 0.1f) {
                    regWeightFactorC -= 0.1f;
                }
                // C drops by 0.1 while above 0.1, so later results count less; done stops further
                // adaption until the next optimised start arms it again.
                regAdaptionState = EOV_ADAPT_DONE;
            }
            else {
                // Reaching the setpoint or occupancy before 20 minutes, or with a rise of 1 K or
                // less, cancels this adaption.
                regAdaptionState = EOV_NO_ADAPTION;
            }
        }
        return heatingFactor;
    }

    /**
     * Mirror of HeatingAdaption for cooling: it needs a drop of more than 1 K below the start
     * temperature, blends with weight B, then lowers B by 0.1 while B is above 0.1.
     */
    private float CoolingAdaption (boolean timerElapsed, float optimizerTimer, float coolingFactor) {
        // The heating weight C takes the cooling weight's value on every call.
        regWeightFactorC = regWeightFactorB;
        if ((inputRoomTemperature <= inputRoomSetpoint) || regEovState == EOV_ON ) {
            if (timerElapsed && inputRoomTemperature + 1 < regStartTemperature) {
                // As for heating, the run time in seconds is divided by 60 here.
                coolingFactor = ( regWeightFactorB *
                                    ( optimizerTimer / (60 * (regStartTemperature - inputRoomTemperature )) ) +
                                    (1 - regWeightFactorB) * coolingFactor );
                coolingFactor = CheckResult (coolingFactor);
                if (regWeightFactorB > 0.1f) {
                    regWeightFactorB -= 0.1f;
                }
                regAdaptionState = EOV_ADAPT_DONE;
            } else { regAdaptionState = EOV_NO_ADAPTION; }
        }
        return coolingFactor;
    }



}
