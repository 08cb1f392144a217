/*
 * Computes a heating-circuit supply water setpoint on each Execute call from the room setpoint,
 * the room and outdoor temperatures, and a parameter block read through env at p_offset. Around
 * scheduled setpoint changes it also plans optimum start and early stop. The time to the next
 * change and the next setpoint come from the tuncos slot. A mode state machine, kept in the public
 * reg fields across calls, chooses between heating-curve control, preheat, setback and room-sensor
 * PI variants. During preheat with a room sensor it measures dead time and a first-order time
 * constant, then blends them into the model parameters at the next upward setpoint step.
 */
package cl.hvac.base;

/**
 * All state lives in public fields so it persists between calls. Execute must be called
 * cyclically, because timers are measured against tick counts stored by earlier calls.
 */
public class CfEoh2 extends ControlFunction {
/*--- Internal Constants ---*/
    private final static int NO_CHANGE = 0;
    private final static int CHANGE_UP = 1;            // > +0.1 deg
    private final static int CHANGE_DOWN_NORMAL = 2;    // > -0.1 deg
    private final static int CHANGE_DOWN_SETBACK = 3; // Setback

    /**
     * Mode codes stored in regOperationMode. Zero is not among them and marks the uninitialised
     * state that Execute replaces with NORMAL_CONTROL.
     */
    private final static int POST_PREHEAT_ROOM_CONTROL = 1;  // abwarten bis Heizwasser unter Raumtemperatur gefallen (Ablüftphase)
    private final static int NORMAL_CONTROL = 2;            // TU-Betrieb
    private final static int PREHEAT = 3;                    // Temperaturanhebung durch TU-Betrieb über Überhöhung
    private final static int PREHEAT_ROOM_CONTROL = 4;      // beendet das Aufheizen, wenn Raumtemperatur größer als Sollwert
    private final static int EARLY_SETBACK = 5;            // Absenken vor Zeitabrechnungsgrenze
    private final static int SETBACK = 6;                    // Setback ohne Raumthermostat
    private final static int SETBACK_ROOM_CONTROL = 7;      // beendet das Absenken, wenn Raumtemperatur kleiner als Sollwert
    /**
     * Values of the adaption-enable parameter. Any value other than ADAPT_DISABLED allows
     * adaption, and ADAPT_RESTART is turned into ADAPT_ENABLED once it has reset the learning
     * counters.
     */
    public final static int ADAPT_DISABLED = 1;
    public final static int ADAPT_ENABLED = 0;
    public final static int ADAPT_RESTART = 2;

    /*--- Makrodefinitionen fuer Parameter ---*/
    public final static int P_ROOM_SENSOR_CONNECTED = 0;
    public final static int P_MIN_PREHEAT_TIME = 1;
    public final static int P_DEFAULT_PREHEAT_WATER_TEMP = 2;
    public final static int P_NO_ROOM_SENSOR_CONNECTED_COMP = 3;
    public final static int P_MIN_OUTDOOR_TEMP_ALLOWING_SETBACK = 4;
    public final static int P_PREHEAT_TIME_AT_0CELSIUS = 5;
    public final static int P_SETBACK_SLOPE_ADJUST = 6;
    public final static int P_DEAD_TIME_S = 7;
    public final static int P_TIME_CONSTANT_S = 8;
    public final static int P_DEAD_TIME_L = 9;
    public final static int P_TIME_CONSTANT_L = 10;
    public final static int P_ADAPTION_ENABLE = 11;
    public final static int P_THROTTLING_RANGE = 12;
    public final static int P_INTEGRAL_RESET_TIME = 13;
    public final static int P_MAX_SUPPLY_WATER_TEMPERATURE = 14;
    public final static int P_HEATING_CURVE_CURVATURE = 15;
    public final static int P_HEATING_CURVE_SLOPE = 16;
    public final static int P_MAX_PREHEAT_TIME = 17;
    public final static int P_TUNCOS_SLOT_ID = 18;


    /*--- Input P ---*/
    public float inputRoomTemperatureSetpoint = 0f;
    public float inputRoomTemperature = 0f;
    public float inputOutdoorTemperature = 0f;

    /*--- Output ---*/
    public float outputSupplyWaterSetPoint = 0f;
    public boolean outputFlag1 = false;
    public boolean outputFlag2 = false;
    public int outputOperationMode = 0;

    /*--- RGs ---*/
    public float regAdaptionCounterS = 0f;
    public float regAdaptionCounterL = 0f;
    /**
     * Least-squares sums collected every 15 minutes during preheat. Their ratio estimates how much
     * of the gap to regRoomTemperatureLim remains after one 15-minute step.
     */
    public float regAdaptionNk = 0f;
    public float regAdaptionDk = 0f;
    /**
     * Room target that the preheat supply temperature is computed for, and the end value toward
     * which the adaption fits the room response.
     */
    public float regRoomTemperatureLim = 0f;
    public int regOperationMode = 0;
    public float regRoomTemperatureSetSave = 0f;
    public boolean regOptimizeFlagSave = false;
    public float regRoomTemperatureErrorSum = 0f;
    /**
     * Selects the L rather than the S dead time and time constant. It is set when the next
     * scheduled change is more than 1440 minutes away at the moment of a setpoint change.
     */
    public boolean regLongSetbackFlag = false;
    /**
     * Adaption stage: 0 is idle, 1 waits for the dead time to end, and 2 or more counts completed
     * 15-minute samples plus two. The kernel needs at least 3, i.e. one sample.
     */
    public int regAdaptionActive = 0;
    /**
     * Dead time in minutes, taken as timer seconds divided by 60 at the end of stage 1.
     */
    public float regEstimatedDeadTime = 0f;
    public float regRoomTemperatureSave = 0f;
    /**
     * Tick count from which timer is measured in seconds. It is restarted at the end of Execute
     * whenever timer is 0.
     */
    public long regTimer = 0L;
    /**
     * Tick count of the last once-a-minute pass.
     */
    public long regMinuteTimer = 0L;

    @Override
    public void Start() {
        super.Start();
    }

    /**
     * Runs one control cycle. Keep calling it with the same p_offset, because modes, timers and
     * adaption state carry over between calls in the reg fields.
     */
    public void Execute(IEnvironment env, int p_offset) {

        long sys_ticks = GetSystemTicks();

        //-----------------------
        // Read Inputs (from Local)
        //-----------------------
        float roomTemperatureSetpoint = inputRoomTemperatureSetpoint;
        float roomTemperature = inputRoomTemperature;
        float outdoorTemperature = inputOutdoorTemperature;
        boolean tuncosOptimize = false;

        // The parameter cache holds the slot id as a float, so it is truncated to int.
        int tuncosId = (int) env.getParameter(p_offset + P_TUNCOS_SLOT_ID);

        float roomTemperatureNextValue;
        int tuncosTimeToNext;
        TuncosInformation tuncos = env.getTuncosInfo(tuncosId);

        if (tuncos != null) {
            tuncosTimeToNext = tuncos.getTimeUntilChange();
            // Optimisation runs only for a change time strictly between 0 and 1000000. Any other
            // value keeps the current setpoint as the next one, so neither preheat nor early
            // setback is planned.
            if ((tuncosTimeToNext > 0) && (tuncosTimeToNext < 1000000)) {
                roomTemperatureNextValue = tuncos.getNextValue();
                tuncosOptimize = true;
            } else {
                roomTemperatureNextValue = roomTemperatureSetpoint;
            }
            if (env.TraceLoggingEnabled()) {
                env.LogTrace("[EOH2] tuncosOptimize nextSP=" + roomTemperatureNextValue + ", timeToNext=" + tuncosTimeToNext);
            }
        } else {
            roomTemperatureNextValue = roomTemperatureSetpoint;
            // Without schedule data the change is treated as infinitely far away, which also sets
            // the long-setback flag on initialisation.
            tuncosTimeToNext = Integer.MAX_VALUE;
            if (env.TraceLoggingEnabled()) {
                env.LogTrace("[EOH2] no tuncos information");
            }
        }

        // All parameters are stored as floats; the integer ones are truncated by these casts.
        int roomSensorConnected = (int) env.getParameter(p_offset + P_ROOM_SENSOR_CONNECTED);
        int minPreheatTime = (int) env.getParameter(p_offset + P_MIN_PREHEAT_TIME);
        float defaultPreheatWaterTemp = env.getParameter(p_offset + P_DEFAULT_PREHEAT_WATER_TEMP);
        float noRoomSensorConnectedComp = env.getParameter(p_offset + P_NO_ROOM_SENSOR_CONNECTED_COMP);
        float MinOutdoorTempAllowingSetback = env.getParameter(p_offset + P_MIN_OUTDOOR_TEMP_ALLOWING_SETBACK);
        int preheatTimeAt0Celsius = (int) env.getParameter(p_offset + P_PREHEAT_TIME_AT_0CELSIUS);
        float setbackSlopeAdjust = env.getParameter(p_offset + P_SETBACK_SLOPE_ADJUST);
        int deadTimeS = (int) env.getParameter(p_offset + P_DEAD_TIME_S);
        int timeConstantS = (int) env.getParameter(p_offset + P_TIME_CONSTANT_S);
        int deadTimeL = (int) env.getParameter(p_offset + P_DEAD_TIME_L);
        int timeConstantL = (int) env.getParameter(p_offset + P_TIME_CONSTANT_L);
        int adaptionEnable = (int) env.getParameter(p_offset + P_ADAPTION_ENABLE);
        float throttlingRange = env.getParameter(p_offset + P_THROTTLING_RANGE);
        int integralResetTime = (int) env.getParameter(p_offset + P_INTEGRAL_RESET_TIME);
        float maxSupplyWaterTemperature = env.getParameter(p_offset + P_MAX_SUPPLY_WATER_TEMPERATURE);
        float heatingCurveCurvature = env.getParameter(p_offset + P_HEATING_CURVE_CURVATURE);
        float heatingCurveSlope = env.getParameter(p_offset + P_HEATING_CURVE_SLOPE);
        int maxPreheatTime = (int) env.getParameter(p_offset + P_MAX_PREHEAT_TIME);

        // Seconds since the last timer reset. Several branches below set it to 0, and that
        // restarts regTimer at the end of Execute.
        long timer = (long) TickDiffSec(sys_ticks, regTimer);

        /*--- Intelligent Adaption Enabled -----------------*/
        /*--- CALCULATE ADAPTION CONDITONS -----------------*/
        /*--- Adaption works ---*/
        /*--    IF Summer DO NOT ADAPT                     --*/
        /*--    IF NO ROOM TEMPERATURE SENSOR CONNECTED  --*/
        /*--    IF Outdoor Temp greater than 10 C DO NOT ADAPT --*/
        boolean adaptionConditions = ((adaptionEnable != ADAPT_DISABLED)
                && (roomSensorConnected != 0)
                && (outdoorTemperature < 10));
        /*--- First loop in running state machine ----*/
        boolean firstLoop = false;
        // Clearing the flag at once makes the initialisation below run only once per restart.
        if (IsFirstLoop()) {
            ClearFirstLoopFlag();
            firstLoop = true;
        }

        // Initialisation on the first run or a restart: normal mode, the current setpoint as the
        // reference for change detection, both learning weights back to 2, and timer 0 so regTimer
        // restarts at the end.
        if ((regOperationMode == 0) || (firstLoop)) {
            regOperationMode = NORMAL_CONTROL;
            regRoomTemperatureSetSave = roomTemperatureSetpoint;
            regOptimizeFlagSave = tuncosOptimize;
            regAdaptionCounterS = 2;
            regAdaptionCounterL = 2;
            // A change 2000 minutes away, for example, exceeds 1440 and selects the L dead time
            // and time constant.
            regLongSetbackFlag = tuncosTimeToNext > 1440;
            regMinuteTimer = 0;
            timer = 0;
        } else if (((regOperationMode == SETBACK) || (regOperationMode == SETBACK_ROOM_CONTROL))
                && ((!tuncosOptimize) || (roomTemperatureSetpoint > roomTemperatureNextValue))) {
            // A setback mode ends as soon as optimisation is off or the current setpoint already
            // exceeds the next one, i.e. the low period is over.
            regOperationMode = NORMAL_CONTROL;
            regRoomTemperatureSetSave = roomTemperatureSetpoint;
            regOptimizeFlagSave = tuncosOptimize;
        }

        /*--- Evaluate RSP Changes ---*/
        int setpointChange = NO_CHANGE;
        // Steps within ±0.1 K of the saved setpoint are ignored. A drop counts as
        // CHANGE_DOWN_SETBACK only under optimisation when the next value is not below the new
        // setpoint; for example, 21 to 17 with next value 21 qualifies.
        float delta = roomTemperatureSetpoint - regRoomTemperatureSetSave;
        if (delta < -0.1f) {
            if (!tuncosOptimize)
                setpointChange = CHANGE_DOWN_NORMAL;
            else if (roomTemperatureSetpoint > roomTemperatureNextValue)
                setpointChange = CHANGE_DOWN_NORMAL;
            else
                setpointChange = CHANGE_DOWN_SETBACK;
        } else if (delta > 0.1f)
            setpointChange = CHANGE_UP;

        /*--- WORK PERFORMED EVERY MINUTE/SETPOINT CHANGE ---*/
        if ((TickDiffSec(sys_ticks, regMinuteTimer) >= 60)
                || (setpointChange != NO_CHANGE)) {
            // Either a full minute or any setpoint change triggers this pass. Restarting the
            // minute timer here means a change also postpones the next periodic pass.
            regMinuteTimer = sys_ticks;

            // A drop into the scheduled low period starts SETBACK. A rise that ends an optimised
            // period runs the adaption kernel, then switches to room-sensor control. Every other
            // change returns to NORMAL_CONTROL.
            if (setpointChange != NO_CHANGE) {
                /*--- SP reduced by more than +/- 0.1 deg ------------*/
                /*--- SP reduced with switch of >> tuncosOptimize << ---*/
                if (setpointChange == CHANGE_DOWN_SETBACK)
                    regOperationMode = SETBACK;

                    /*--- SP increased with switch of >> tuncosOptimize << ---*/
                    /*--- INTELLIGENT ADAPTION KERNEL ---*/
                else if (regOptimizeFlagSave && (setpointChange == CHANGE_UP)) {
                    if (adaptionConditions) {
                        /*--- TEST FOR REGISTER CLEANUP         ---*/
                        /*--- IF NORMAL ADAPTION PROCESS FAILED ---*/
                        if (regAdaptionActive >= 3) {
                            // Nk/Dk is the least-squares ratio by which the gap to the preheat
                            // target shrinks per 15-minute sample. A first-order model then gives
                            // tau = -15/ln(ratio); for example, ratio 0.9 gives ln ≈ -0.105 and
                            // tau ≈ 142 minutes.
                            float estimatedTimeConstant = (-15.0f / ((float) Math.log(regAdaptionNk / regAdaptionDk)));
                            float delay;
                            float tau;
                            float adaptionCounter;
                            /*--- GET ADAPTION / OPTIMIZATION REGISTER ---*/
                            if (regLongSetbackFlag) {
                                // The model pair and weight follow the setback length recorded at
                                // the previous change, which is the period now ending, because
                                // regLongSetbackFlag is refreshed only after this block.
                                delay = deadTimeL;
                                tau = timeConstantL;
                                adaptionCounter = regAdaptionCounterL;
                            } else {
                                delay = deadTimeS;
                                tau = timeConstantS;
                                adaptionCounter = regAdaptionCounterS;
                            }

                            /*--- ADAPTION RESTART REQUESTED ------------------*/
                            if (adaptionEnable == ADAPT_RESTART) {
                                // A restart resets both weights to 2 and is consumed here. The
                                // ENABLED value reaches the parameter cache at the end of Execute.
                                adaptionEnable = ADAPT_ENABLED;
                                adaptionCounter = 2f;
                                regAdaptionCounterL = 2f;
                                regAdaptionCounterS = 2f;
                            }

                            /*--- SANITY CHECK FOR FAILED ADAPTION ------------*/
                            if ((estimatedTimeConstant > 30f)
                                    && (estimatedTimeConstant < 1800f)
                                    /*--- But avoid building thermal model with ---*/
                                    /*--- wrong initial conditions                       --*/
                                    && ((estimatedTimeConstant > tau && roomTemperature < (roomTemperatureSetpoint - 0.5f))
                                    || (estimatedTimeConstant < tau && roomTemperature > (roomTemperatureSetpoint - 0.5f)))
                                    && (regEstimatedDeadTime > 1.0f)
                                    && (regEstimatedDeadTime < 60.0f)) {
                                /*--- I-Portion ---*/
                                delay = delay + ((regEstimatedDeadTime - delay) / adaptionCounter);
                                // Estimates are used only for tau between 30 and 1800 and dead
                                // time between 1 and 60. A tau above the model is accepted only
                                // when the room is still more than 0.5 K below setpoint, and one
                                // below it only when it is not. Each value then moves toward its
                                // estimate: tau 120, estimate 142.4 and weight 2 give 131.2.
                                tau = tau + ((estimatedTimeConstant - tau) / adaptionCounter);

                                // The weight grows by one per accepted update up to 10, so early
                                // estimates move the model more than later ones.
                                if (adaptionCounter < 10)
                                    adaptionCounter = adaptionCounter + 1;

                                // The blended values overwrite the model parameters in the env
                                // cache, so later cycles read them back as deadTime and
                                // timeConstant.
                                if (regLongSetbackFlag) {
                                    regAdaptionCounterL = adaptionCounter;
                                    env.setParameter(p_offset + P_DEAD_TIME_L, delay);
                                    env.setParameter(p_offset + P_TIME_CONSTANT_L, tau);
                                } else {
                                    regAdaptionCounterS = adaptionCounter;
                                    env.setParameter(p_offset + P_DEAD_TIME_S, delay);
                                    env.setParameter(p_offset + P_TIME_CONSTANT_S, tau);
                                }
                            } // SANITY CHECK FOR FAILED ADAPTION
                            // The stage is cleared whether or not the estimate passed, so each
                            // preheat gets at most one update.
                            regAdaptionActive = 0;
                        } // if (regAdaptionActive >= 3) ...
                    } // IF(adaptionConditions) ...
                    /*--- SWITCH NOT BACK TO ECONOMY MODE ---*/
                    if (roomSensorConnected != 0) {
                        /*--- RESET TIMER ---*/
                        timer = 0L;
                        // Room-sensor PI control is kept for up to 1800 s after a preheated rise;
                        // zeroing timer starts that window.
                        regOperationMode = POST_PREHEAT_ROOM_CONTROL;
                    } else {
                        regOperationMode = NORMAL_CONTROL;
                    }
                } else
                    regOperationMode = NORMAL_CONTROL;

                // Refreshed after use, so the next adaption picks the model that matches the
                // period starting now.
                regLongSetbackFlag = tuncosTimeToNext > 1440;
                regRoomTemperatureSetSave = roomTemperatureSetpoint;
                regOptimizeFlagSave = tuncosOptimize;
            } //  ENDE IF setpointChange != NO_CHANGE

            // Schedule look-ahead, run once a minute. Below the next setpoint it decides whether
            // to start preheat; otherwise it decides whether to start early setback.
            if (tuncosOptimize) {
                // A higher next setpoint means a scheduled rise. The preheat decision is skipped
                // once PREHEAT or PREHEAT_ROOM_CONTROL is already running.
                if (roomTemperatureSetpoint < roomTemperatureNextValue) {
                    /*--- ABSENKPHASE ---*/
                    if (!((regOperationMode == PREHEAT)
                            || (regOperationMode == PREHEAT_ROOM_CONTROL))) {
                        if (roomSensorConnected != 0) {
                            float eTerm;
                            // 1 + eTerm is the fraction of a step that a first-order room with
                            // dead time reaches by the change. For example, dead time 20, time
                            // constant 60 and 80 minutes left give eTerm = -e^-1 ≈ -0.37, so about
                            // 63 % is reached.
                            if (regLongSetbackFlag)
                                eTerm = -(float) Math.exp(((float) deadTimeL - tuncosTimeToNext) / timeConstantL);
                            else
                                eTerm = -(float) Math.exp(((float) deadTimeS - tuncosTimeToNext) / timeConstantS);

                            // Inside the minimum preheat time, preheat starts at once. Its target
                            // is solved from T + (Lim - T)(1 + eTerm) = next; for example, room
                            // 17, next 21 and eTerm -0.5 give Lim = (-8.5 + 21) / 0.5 = 25.
                            eTerm = CheckResult(eTerm);

                            /*--- YES: Start Preheating            --*/
                            if (tuncosTimeToNext <= minPreheatTime) {
                                /*--- MINIMAL VORHEIZZEIT ---*/
                                regRoomTemperatureLim = CheckResult((roomTemperature * eTerm +
                                        roomTemperatureNextValue) / (1.0f + eTerm));

                                regOperationMode = PREHEAT;
                            } else {
                                /*--- REGELSTRATEGIE nach Maximaltemperatur ---*/
                                regRoomTemperatureLim = HeatingCurveCalculationReverse(
                                        heatingCurveCurvature,
                                        heatingCurveSlope,
                                        outdoorTemperature,
                                        defaultPreheatWaterTemp);
                                // Here the target is what HeatingCurveCalculationReverse returns
                                // for the default preheat water temperature. Preheat starts once
                                // that target no longer predicts the next setpoint by the change
                                // time, and only within maxPreheatTime of it.
                                float roomTemperaturePredict = CheckResult(roomTemperature
                                        + (regRoomTemperatureLim - roomTemperature) * (1.0f + eTerm));

                                /*--- PRUEFUNG, OB UEBERHOEHUNG Uebertemperatur erreicht ---*/
                                /*--- UND OB MINIMALE VORHEIZZEIT IM RAHMEN VON MAXIMALTEMPERATUR REGELUNG ---*/
                                if ((roomTemperaturePredict < roomTemperatureNextValue)
                                        && ((maxPreheatTime >= tuncosTimeToNext)))
                                    regOperationMode = PREHEAT;
                            }

                            /*--- HEATING PHASE WITH SENSOR, START ADAPTION AFTER +2K PREHEAT INCREASE ---*/
                            if ((regOperationMode == PREHEAT) && adaptionConditions) {
                                // This runs only on the pass that enters PREHEAT. Adaption starts
                                // only for a rise of more than 2 K; it records the start
                                // temperature and zeroes timer to measure the dead time.
                                if ((roomTemperatureNextValue - roomTemperatureSetpoint) > 2.0f) {
                                    regAdaptionActive = 1;
                                    regRoomTemperatureSave = roomTemperature;
                                    timer = 0L;  /*--- Totzeit fuer Adaption ---*/
                                }
                            }

                        } else {
                            /*--- NO ROOM SENSOR - AUSHEIZZEIT BERECHNEN  ---*/
                            float x = CheckResult(preheatTimeAt0Celsius / roomTemperatureNextValue *
                                    (roomTemperatureNextValue - outdoorTemperature));
                            // Without a sensor, preheat time scales with the gap between the next
                            // setpoint and the outdoor temperature. For example, 120 at 0 °C, next
                            // 20 and outdoor -10 give 120 / 20 * 30 = 180. A negative result, when
                            // outdoor is above the next setpoint, starts nothing.
                            int preheatTime = (int)x;
                            if ((preheatTime >= 0)
                                    && (tuncosTimeToNext <= preheatTime)
                                    && ((maxPreheatTime >= tuncosTimeToNext))) {
                                /*--- PREHEAT TAKE PLACE - TEMPERATURE EQUAL TO PREHEAT TEMPERATURE WHEN ROOM SENSOR CONNECTED */
                                regRoomTemperatureLim = roomTemperatureNextValue + noRoomSensorConnectedComp;
                                // The target is the next setpoint plus a fixed compensation, since
                                // no room feedback can end this preheat.
                                regOperationMode = PREHEAT;
                            }
                        }
                    }
                } else {
                    /*--- ANHEBUNGPHASE ---*/
                    if ((regOperationMode != EARLY_SETBACK)
                            && (tuncosTimeToNext < 120)
                            && (outdoorTemperature > MinOutdoorTempAllowingSetback)) {
                        // The base lead of 120 grows by setbackSlopeAdjust per K that the room is
                        // above setpoint. It is then scaled by the outdoor margin over the minimum
                        // relative to the setpoint margin. For example, room 21.5, setpoint 21,
                        // slope 20, outdoor 5 and minimum -5 give 130 * 10 / 26 = 50.
                        float earlySetbackTime = 120;   // Wenn Raumtemperatur = RSP Raumtemperatur
                        if (roomSensorConnected != 0)
                            earlySetbackTime += (roomTemperature - roomTemperatureSetpoint) * setbackSlopeAdjust;

                        /*--- Anpassung der Vor-Abrechnungsgrenzen-Zeit abhaengig von Aussentemperatur ---*/
                        earlySetbackTime *= ((outdoorTemperature - MinOutdoorTempAllowingSetback)
                                / (roomTemperatureSetpoint - MinOutdoorTempAllowingSetback));

                        // Early setback starts only when the change is within that lead and the
                        // next setpoint is more than 0.1 below the current one.
                        earlySetbackTime = CheckResult(earlySetbackTime);
                        /*--- YES: Start Early Setback              --*/
                        if ((tuncosTimeToNext <= earlySetbackTime)
                                && ((roomTemperatureSetpoint - roomTemperatureNextValue) > 0.1f))
                            regOperationMode = EARLY_SETBACK;
                    }
                }
            }
        } // ENDE 1-Minuten-Zykluszeit


        /*---POST AND COMBINED PREHEAT MODES WITH SENSORS ---*/
        switch (regOperationMode) {
            // These transitions are checked on every call, not only once a minute. Post-preheat
            // room control ends after 1800 s.
            case POST_PREHEAT_ROOM_CONTROL: {
                /*--- Check if timer>30 minutes ---*/
                if (timer > 1800)
                    /*--- STOP ABRECHNUNGSGRENZE WIRD NICHT ERREICHT ---*/
                    regOperationMode = NORMAL_CONTROL;
                break;
            }
            // Preheat hands over to PI room control on the next setpoint once the room exceeds it.
            // Clearing the integral sum keeps old error history out of the new loop.
            case PREHEAT: {
                /*--- Check if room sensor connectd and room temperature higher than setpoint ---*/
                if ((roomSensorConnected != 0)
                        && (roomTemperature > roomTemperatureNextValue)) {
                    regOperationMode = PREHEAT_ROOM_CONTROL;
                    regRoomTemperatureErrorSum = 0; // Remove Integral Contribution from PI Calc
                }
                break;
            }
            // With a sensor, setback switches to room control once the room falls below the
            // lowered setpoint, so the PI loop then holds that setpoint.
            case SETBACK: {
                /*--- Check if room sensor connectd and room temperature lower than setpoint ---*/
                if ((roomSensorConnected != 0)
                        && (roomTemperature < roomTemperatureSetpoint)) {
                    regOperationMode = SETBACK_ROOM_CONTROL;
                    regRoomTemperatureErrorSum = 0; // Remove Integral Contribution from PI Calc
                }
            }
        }

        /*--- Water temperature calculation ---*/
        float SupplyWaterSetPoint = 0f;

        int TmpOperationMode;
        // A roomSensorConnected value of 2 or more sends NORMAL_CONTROL through the PI
        // room-control path as well; regOperationMode itself is not changed.
        if ((regOperationMode == NORMAL_CONTROL) && (roomSensorConnected >= 2))
            TmpOperationMode = POST_PREHEAT_ROOM_CONTROL;
        else
            TmpOperationMode = regOperationMode;

        switch (TmpOperationMode) {
            case POST_PREHEAT_ROOM_CONTROL:
            case PREHEAT_ROOM_CONTROL:
            case SETBACK_ROOM_CONTROL: {
                float T1error, Tset;
                float integralUpperLimit, integralLowerLimit;

                // PREHEAT_ROOM_CONTROL regulates to the next setpoint; the other room-control
                // modes regulate to the current one.
                if (regOperationMode == PREHEAT_ROOM_CONTROL)
                    // Use higher Setpoint in case of Optimum Start Phase
                    Tset = roomTemperatureNextValue;
                else
                    Tset = roomTemperatureSetpoint;

                /*--- Calculate Room Error from Heating Curve Temperature  ---*/
                T1error = Tset - roomTemperature;

                // Errors below 0.2 K count as zero, so small fluctuations do not move the PI
                // output.
                if (Math.abs(T1error) < 0.2f)
                    // Deadband
                    T1error = 0;

                /*--- Heating Curve Setpoint Calculation ---*/
                SupplyWaterSetPoint = CheckResult(HeatingCurveCalculation(
                        heatingCurveCurvature,
                        heatingCurveSlope,
                        Tset,
                        outdoorTemperature));

                // The limits are the maximum supply temperature and Tset, each taken relative to
                // the curve value. For example, curve 45, maximum 70 and Tset 21 give +25 and -24.
                integralUpperLimit = maxSupplyWaterTemperature - SupplyWaterSetPoint;
                integralLowerLimit = Tset - SupplyWaterSetPoint;

                /*--- PI Function Evaluation around Heating Curve---*/
                PIFunctionResult piFunctionResult = PIFunction(T1error,
                        throttlingRange,
                        integralResetTime,
                        integralUpperLimit,
                        integralLowerLimit,
                        regRoomTemperatureErrorSum,
                        env.getCycleTime());

                // The PI output is a correction added to the heating-curve value; the returned
                // error sum is stored for the next cycle.
                SupplyWaterSetPoint = CheckResult(SupplyWaterSetPoint
                        + piFunctionResult.getResult());
                regRoomTemperatureErrorSum = piFunctionResult.getOldXErrorSum();
                break;
            }
            case NORMAL_CONTROL: {
                /*--- Heating Curve Setpoint Calculation ---*/
                SupplyWaterSetPoint = CheckResult(HeatingCurveCalculation(
                        heatingCurveCurvature,
                        heatingCurveSlope,
                        roomTemperatureSetpoint,
                        outdoorTemperature));
                break;
            }
            case PREHEAT: {
                /*--- INTELLIGENT ADAPTION KERNEL IN HEATING PHASE ---*/
                if (adaptionConditions) {
                    // Adaption runs only while its conditions hold; otherwise the stage is cleared
                    // and preheat continues without learning.
                    if (regAdaptionActive < 2) {
                        if (regAdaptionActive >= 1) {
                            // Stage 1 waits until the room has risen by more than 1 % of the gap
                            // to the target. The elapsed seconds divided by 60 become the
                            // dead-time estimate; for example, 1200 s gives 20.
                            if ((roomTemperature - regRoomTemperatureSave) >
                                    ((regRoomTemperatureLim - regRoomTemperatureSave) * 0.01f)) {
                                /*--- Estimate of dead time ---*/
                                regEstimatedDeadTime = (float) timer / 60f;

                                // The sums restart, and stage 2 samples from the current room
                                // temperature.
                                regAdaptionNk = 0;
                                regAdaptionDk = 0;
                                regRoomTemperatureSave = roomTemperature;
                                timer = 0L;
                                regAdaptionActive = 2;

                            } // 1% above start temperature
                        }
                    } else {
                        // Every 900 s, the previous and current gaps to regRoomTemperatureLim add
                        // one sample to Nk and Dk. Each sample raises the stage, so the kernel's
                        // stage 3 needs one completed sample.
                        if (timer > 900L) /*--- 15 Minuten Zeitkonstante --- */ {
                            regAdaptionNk = regAdaptionNk + ((roomTemperature - regRoomTemperatureLim)
                                    * (regRoomTemperatureSave - regRoomTemperatureLim));
                            regAdaptionDk = regAdaptionDk + ((regRoomTemperatureSave - regRoomTemperatureLim)
                                    * (regRoomTemperatureSave - regRoomTemperatureLim));
                            timer = 0L;
                            regRoomTemperatureSave = roomTemperature;
                            regAdaptionActive++;
                        }
                    }
                } else
                    regAdaptionActive = 0;
                /*--- Heating Curve Setpoint Calculation for Preheat ---*/
                SupplyWaterSetPoint = CheckResult(HeatingCurveCalculation(
                        heatingCurveCurvature,
                        heatingCurveSlope,
                        regRoomTemperatureLim,
                        outdoorTemperature));
                break;
            }
            // Both setback modes evaluate the curve with the outdoor temperature in place of the
            // room setpoint.
            case SETBACK:
            case EARLY_SETBACK: {
                /*--- Heating Curve Setpoint Calculation for Setback ---*/
                SupplyWaterSetPoint = CheckResult(HeatingCurveCalculation(
                        heatingCurveCurvature,
                        heatingCurveSlope,
                        outdoorTemperature,
                        outdoorTemperature));
                break;
            }
        }

        /*--- Limitation of valve set point ---*/
        if (SupplyWaterSetPoint > maxSupplyWaterTemperature)
            SupplyWaterSetPoint = maxSupplyWaterTemperature;

        /*--- Output regisers to remote ---*/
        outputSupplyWaterSetPoint = SupplyWaterSetPoint;

        /*--- Flags ---*/
        boolean opt_flag1 = false;
        boolean opt_flag2 = false;

        /*--- Evaluate Status Flags ---*/
        switch (regOperationMode) {
            // opt_flag2 marks the setback modes and opt_flag1 the preheat modes; the normal and
            // post-preheat modes leave both false.
            case EARLY_SETBACK:
            case SETBACK:
            case SETBACK_ROOM_CONTROL: {
                opt_flag2 = true;
                break;
            }
            case PREHEAT:
            case PREHEAT_ROOM_CONTROL: {
                opt_flag1 = true;
                break;
            }
        }

        /*--- Output Flags to Remote ---*/
        outputFlag1 = opt_flag1;
        outputFlag2 = opt_flag2;
        // The published mode reflects every transition of this cycle. After it, adaption-enable is
        // written back, and a zero timer restarts regTimer at the current tick.
        outputOperationMode = regOperationMode;

        /*--- Write modified parameter back to parameter cache ---*/
        env.setParameter(p_offset + P_ADAPTION_ENABLE, adaptionEnable);

        /*--- RESET TIMER TO 0 FOR ANY MODE CHANGE ---*/
        if (timer == 0)
            regTimer = sys_ticks;
    }

}
