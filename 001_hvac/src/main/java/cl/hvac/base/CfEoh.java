package cl.hvac.base;

public class CfEoh extends cl.hvac.base.ControlFunction {
   // Parameters (relative to parameterOffset)
   //
   // parameter    0: minPreheatTime: minimum pre heat time for opt start mode
   // parameter    1: maxPreheatTime: maximum pre heat time for opt start mode
   // parameter    2: noRoomSensorCompensation: pre heat temp compensation if no room sesor is installed
   // parameter    3: minOutdoorTempForEarlySetback: minimum OD temp for early setback
   // parameter    4: preheatTime0DegF: pre heat time for 0° OD temp
   // parameter    5: setbackSlopeAdjust: setback slope adjust for early setback time
   // parameter    6: setbackSetpointOffset: setback setpoint offset SP -Setback-Offset for early setback mode
   // parameter    7: deadtimeShort: deadtime for simulation of short occ times
   // parameter    8: timeConstShort: time cinstant for short occ
   // parameter    9: deadtimeLong: deadtime for long occ periods
   // parameter   10: timeConstLong: time constant for long occupancy periods
   // parameter   11: adaptionEnable: enable room model adaption for minimum preheat time
   //                     0: Adaption disabled
   //                     1: Adaption enabled
   //                     2: Adaption enabled, model is restarted
   // parameter   12: roomControleGain: room control gain
   // parameter   13: roomControleResetTime: room control reset time
   // parameter   14: maximumFlowTemp: maximum flow temperature
   // parameter   15: heatingCurvature: heating curvature exponent
   // parameter   16: heatingCurveSlope: heating curve slope
   // parameter   17: maxHeatCurveSlope: maximum heat curve slope after adaption
   // parameter   18: adaptionMode: Heating curve adaption mode
   //               0: disabled
   //               1: enabled
   //               2: restart adaption
   //               3: enabled, new start for each new outdoor temperature period
   //               4: disable, room model  temp compensation
   // parameter   19: occupiedSetpointLevel: occupied setpoint level
   // parameter   20: frostProtectionTemp: OD temp limit for frost protection
   // parameter   21: preheatBoostFactor: preheat boost factor for temperature free preheat
   // parameter   22: roomModelTempCompensation: room model based temperature compensation
   // parameter   23: minimumRoomTemp: minimum room temperature. Limit for protection and minimum room ctrl.
   // parameter   24: minimumRoomTempHysteresis: minimum room temperature hysteresis
   // parameter   25: tuncosSlotId: tuncos calculation info slot ID
   

   private static final int P_MIN_PREHEAT_TIME = 0;
   /**
    * Each P_ constant is an index added to parameterOffset for env.getParameter and
    * env.setParameter; P_TIME_CONST_SHORT, P_TIME_CONST_LONG, P_HC_SLOPE, P_HC_ADAPTION_MODE and
    * P_ADAPTION_ENABLE are also written back by the adaption code.
    */
   private static final int P_MAX_PREHEAT_TIME = 1;
   private static final int P_NO_ROOM_SENSOR_COMP = 2;
   private static final int P_MIN_OUTDOOR_TEMP_FOR_EARLY_SETBACK = 3;
   private static final int P_PREHEAT_TIME_0_DEG = 4;
   private static final int P_SETBACK_SLOPE_ADJUST       =  5;
   private static final int P_SETBACK_SETPOINT_OFFSET    =  6;
   private static final int P_DEADTIME_SHORT = 7;
   private static final int P_TIME_CONST_SHORT = 8;
   private static final int P_DEADTIME_LONG = 9;
   private static final int P_TIME_CONST_LONG = 10;
   private static final int P_ADAPTION_ENABLE = 11;
   private static final int P_ROOM_CONTROL_GAIN = 12;
   private static final int P_ROOM_CONTROL_RESET_TIME = 13;
   private static final int P_MAX_SUPPLY_TEMP = 14;
   private static final int P_HC_CURVATURE = 15;
   private static final int P_HC_SLOPE = 16;
   private static final int P_HC_MAX_SLOPE_LIMIT = 17;
   private static final int P_HC_ADAPTION_MODE =18;
   private static final int P_OCCUPIED_SETPOINT_LEVEL =19;
   private static final int P_FROST_PROTECTION_LIMIT = 20;
   private static final int P_BOOST_FACTOR = 21;
   private static final int P_ROOM_TEMPERATURE_COMPENSATION = 22;
   private static final int P_MINIMUM_ROOM_TEMPERATURE = 23;
   private static final int P_MIN_ROOM_TEMP_HYSTERESIS = 24;
   private static final int P_TUNCOS_SLOT_ID = 25;

   /**
    * Values of I_OPTIMIZATION_MODE as tested in Execute: optimum start needs 2 or 4, optimum stop
    * needs 3 or 4, and any other value, including 1 which has no constant here, permits neither.
    */
   private static final int OPTIMIZAION_DISABLED_0       = 0;
   private static final int OPTIMUM_START_ENABLED    = 2;
   private static final int OPTIMUM_STOP_ENABED    = 3;
   private static final int OPTIMIZATION_ENABLED      = 4;
   /**
    * States held in R_EOH_MODE and copied to O_EOH_MODE; the _RS states are entered only while the
    * room temperature reading is valid, and the _NO_RS states only while it is not.
    */
   private static final int EOH_INITIALIZING = 0;
   private static final int EOH_UNOCCUPIED = 1;
   private static final int EOH_OCCUPIED = 2;
   private static final int EOH_OPT_START_NO_RS = 3;
   private static final int EOH_OPT_START_MIN_PREHEAT_NO_RS = 4;
   private static final int EOH_OPT_START_RS = 5;
   private static final int EOH_OPT_START_MIN_PREHEAT_RS = 6;
   private static final int EOH_OPT_STOP_NO_RS = 7;
   private static final int EOH_OPT_STOP_RS = 8;
   /**
    * Room controller states kept in R_ROOM_CONTROL_MODE; NO_OVERRIDE marks the local override as
    * unset, and PROTECTION is never stored in the register but only reported through
    * O_ROOM_CONTROL_MODE.
    */
   private static final int ROOM_CONTROL_NO_OVERRIDE      = -1;
   private static final int ROOM_CONTROL_DISABLED =0;
   private static final int ROOM_CONTROL_ENABLED =1;
   private static final int ROOM_CONTROL_POST_PREHEAT_START =2;
   private static final int ROOM_CONTROL_POST_PREHEAT =3;
   private static final int ROOM_CONTROL_PROTECTION =8;
   /**
    * Values of parameter P_HC_ADAPTION_MODE; HeatingCurveAdaption rewrites RESTART to ENABLED and
    * any unknown value to DISABLED in the parameter store.
    */
   private static final int HC_ADAPTION_DISABLED        =0;
   private static final int HC_ADAPTION_ENABLED       =1;
   private static final int HC_ADAPTION_RESTART          =2;
   private static final int HC_ADAPTION_REFRESH_NEW_START    =3;
   private static final int HC_ADAPTION_DIRECT_RMT_COMPENSATION  =4;
   /**
    * Values of parameter P_ADAPTION_ENABLE; GetRoomModelAdaptionMode turns RESTART into ENABLED
    * and stores that back.
    */
   private static final int ROOM_MODEL_ADAPTION_ENABLED    =1;
   private static final int ROOM_MODEL_ADAPTION_RESTART    =2;

   /**
    * Bit masks for R_LAST_FLAGS; as distinct powers of two they can be combined, as in the single
    * clear of both minimum room temperature bits in Execute.
    */
   private static final int LF_MIN_ROOM_TEMP_PROTECTION             = 1;
   private static final int LF_MIN_ROOM_TEMP_CONTROL          = 2;
   private static final int LF_HC_ADAPTION_TASK_ENABLED  =  4;
   private static final int LF_ROOM_MODEL_ADAPTION_ENABLED = 8;
   /**
    * Set while occupied or initializing, and cleared only in the unoccupied state when the next
    * change is at least LONG_SETBACK_PERIOD away; it selects the short or the long room model
    * parameters.
    */
   private static final int LF_SHORT_SETBACK = 16;
   /**
    * Gates for collecting a heating curve sample: room setpoint above 18, outdoor temperature
    * below 15 and supply temperature above 20, all strict comparisons.
    */
   private static final float ADAPTION_ROOM_SETPOINT_MIN = 18.0f;
   private static final float ADAPTION_OUTDOOR_TEMP_MAX = 15.0f;
   private static final float ADAPTION_SUPPLY_TEMP_MIN = 20.0f;
   /**
    * Divided by ADAPTION_MEASUREMENT_CYCLE this gives 72, the number of samples needed before a
    * slope is computed.
    */
   private static final float ADAPTION_CONDITION_PERIOD = 21600.0f;//  6 * 3600
   /**
    * Minimum TickDiffSec between two runs of the measurement step in HeatingCurveAdaption.
    */
   private static final int ADAPTION_MEASUREMENT_CYCLE = 300;
   /**
    * Forgetting factor applied to the accumulated numerator and denominator at each slope
    * evaluation, so the evaluations before it count 0.98, 0.9604 and so on.
    */
   private static final  float ADAPTION_Q_FAKT = 0.98f;
   /**
    * The room must exceed the stop setpoint by at least this much before
    * EarlySetbackTimeWithRoomSensor returns a non-zero time.
    */
   private static final float EARLY_SETBACK_WITH_RS_ROOMTEMP_HYSTERESIS = 0.2f;
   /**
    * Bounds that Limit applies to the stored dead times and time constants; SetRoomModelTimeConst
    * discards a learned time constant outside half the minimum to twice the maximum, that is 15 to
    * 3600, before clamping it.
    */
   private static final float MIN_ROOM_MODEL_DEAD_TIME      = 1.0f;
   private static final float MAX_ROOM_MODEL_DEAD_TIME      = 60.0f;
   private static final float MIN_ROOM_MODEL_TIME_CONST     = 30.0f;
   private static final float MAX_ROOM_MODEL_TIME_CONST     = 1800.0f;
   /**
    * timeToNext threshold at or above which an unoccupied period counts as long.
    */
   private static final int LONG_SETBACK_PERIOD  = 1440;


   // inputs
   public float I_ROOM_TEMP_SETPOINT = 0.0f;
   /**
    * Counts as a valid room sensor reading only from -20 to 50 inclusive; outside that range the
    * _NO_RS logic runs.
    */
   public float I_ROOM_TEMPERATURE = 0.0f;
   /**
    * Any value below 998.5 replaces both setpoints and disables optimization; the default 999
    * leaves the override off.
    */
   public float I_ROOM_TEMPERATURE_OVERRIDE = 999.0f;
   public float I_OUTDOOR_TEMPERATURE = 0.0f;
   /**
    * Execute forces only its local copy to OPTIMIZAION_DISABLED_0 while a room temperature
    * override is active; this field keeps its value.
    */
   public int I_OPTIMIZATION_MODE = 0;
   /**
    * Must be true for heating curve samples to be collected, but it does not stop the daily
    * evaluation of samples already collected.
    */
   public boolean I_HC_ADAPTION_ENABLE = false;
   /**
    * Limited to -7..7 and added to both setpoints, but only after the occupancy check, so it
    * cannot change occupancy.
    */
   public float I_CONTROL_POINT_ADJUSTMENT = 0.0f;
   
   // outputs
   public float O_SUPPLY_WATER_TEMP = 0.0f;
   /**
    * True only while an optimum start from an earlier call continues; the call that first enters
    * preheat still reports false.
    */
   public boolean O_PREHEAT_ACTIVE = false;
   /**
    * Like O_PREHEAT_ACTIVE but for optimum stop: set only when a stop state from an earlier call
    * continues.
    */
   public boolean O_SETBACK_ACTIVE = false;
   public int O_EOH_MODE = 0;
   /**
    * Normally R_ROOM_CONTROL_MODE, but ROOM_CONTROL_PROTECTION while frost or minimum room
    * temperature logic heats in the unoccupied state.
    */
   public int O_ROOM_CONTROL_MODE = 0;
   
   // registers
   public int R_LAST_FLAGS = 0;
   /**
    * Persistent state machine value; Execute resets it to EOH_INITIALIZING on the first loop and
    * whenever an optimum start or stop ends.
    */
   public int R_EOH_MODE = 0;
   public int R_ROOM_CONTROL_MODE = 0;
   /**
    * Holds the integral term of PIFunction in error units rather than a previous error; it is
    * cleared whenever the room controller is disabled.
    */
   public float R_ROOM_CONTROL_OLD_XERR = 0.0f;
   /**
    * systemTicks when post-preheat room control began; Execute compares the elapsed ticks with
    * 1800000 to end it.
    */
   public long R_ROOM_CONTROL_TIMER = 0;
   /**
    * Running means of room, outdoor and supply temperature over the R_ADH_NUMBER_OF_TESTS accepted
    * samples.
    */
   public float R_ADH_AVERAGE_ROOM_TEMP = 0.0f;
   public float R_ADH_AVERAGE_OUTDOOR_TEMP = 0.0f;
   public float R_ADH_AVERAGE_SUPPLY_TEMP = 0.0f;
   public int R_ADH_NUMBER_OF_TESTS = 0;
   /**
    * Exponentially weighted sums of the least-squares slope fit; an evaluation does not clear
    * them, only disabling, restarting or refreshing adaption does.
    */
   public float R_ADH_NUMERATOR = 0.0f;
   public float R_ADH_DENOMINATOR = 0.0f;
   /**
    * GetSystemTicks value at the last measurement step; it advances only when that step runs.
    */
   public long R_ADH_TIMER = 0;
   /**
    * Lower edge of the outdoor temperature band in which refresh mode last reset the adaption
    * sums; it starts at 0.
    */
   public float R_ADH_LAST_RESTART_TEMP = 0.0f;
   /**
    * Snapshot taken by StartRoomModelAdaption at preheat entry and read back by the room model
    * adaption methods when preheat ends; R_PREHEAT_RUN_TIME holds timeToNext at entry.
    */
   public float R_PREHEAT_ROOM_TEMP_LIMIT = 0.0f;
   public float R_PREHEAT_START_ROOM_TEMP = 0.0f;
   public float R_PREHEAT_NEXT_SETPOINT = 0.0f;
   public int R_PREHEAT_RUN_TIME = 0;
   
   /**
    * Bit helpers for R_LAST_FLAGS; the argument may combine several masks.
    */
   private void SET_LAST_FLAG ( int bit){
      R_LAST_FLAGS |= (bit);
   }
   private void CLR_LAST_FLAG (int bit){
      R_LAST_FLAGS &= ~ (bit);
   }
   private boolean TEST_LAST_FLAG (int bit){
      return ((R_LAST_FLAGS & (bit)) != 0);
   }

   @Override
   public void Start(){
      super.Start();
   }

   /**
    * Runs one control cycle: reads the I_ fields and the parameters at parameterOffset, updates
    * the R_ registers and writes the O_ fields. Transitions left by the previous call (1.2) are
    * handled before new optimum start or stop requests (1.3, 1.4). Then the mode is settled, the
    * base supply temperature computed, the room controller applied and the result clamped, and
    * last the adaption runs on the clamped value.
    */
   public void Execute(IEnvironment env, int parameterOffset) {
      // Sampled once, so starting the post-preheat timer and checking it use the same time within
      // this call.
      long systemTicks =  GetSystemTicks();
      // On the first call R_EOH_MODE is forced to EOH_INITIALIZING whatever it holds; the other
      // registers keep their values.
      if(IsFirstLoop() ){
         R_EOH_MODE = EOH_INITIALIZING;
         ClearFirstLoopFlag();
      }

      // tuncos stuff
      float  roomTemperatureSetpoint= I_ROOM_TEMP_SETPOINT;
      float roomTemperatureNextSetpoint= roomTemperatureSetpoint;
      float roomSetpointInput = I_ROOM_TEMP_SETPOINT;// uses input RoomTempSetpoint;
      float roomTemperature= I_ROOM_TEMPERATURE;
      float roomTemperatureOverride = I_ROOM_TEMPERATURE_OVERRIDE;
      float outdoorTemperature= I_OUTDOOR_TEMPERATURE;
      int optimizationMode = I_OPTIMIZATION_MODE;
      boolean adaptionEnableInput = I_HC_ADAPTION_ENABLE;
      float controlPointAdjustment = I_CONTROL_POINT_ADJUSTMENT;
      
      // Becomes true only when the next setpoint change is reported strictly between 0 and 1000000
      // away; every optimum start or stop requires it.
      boolean tuncosOptimize = false;
      int timeToNext = 0;
      int tuncosId = (int)env.getParameter( parameterOffset + P_TUNCOS_SLOT_ID);
    
      TuncosInformation tuncos = env.getTuncosInfo(tuncosId );
      if (tuncos!= null){
         roomTemperatureNextSetpoint = tuncos.getNextValue();
         timeToNext = tuncos.getTimeUntilChange();
         // Out-of-range times fall back to the current setpoint, so neither switch point test can
         // fire, but timeToNext keeps the reported value.
         if (timeToNext>0 && timeToNext< 1000000 ){
            tuncosOptimize = true;
         }else{
            // no tuncos info available at the moment
            roomTemperatureNextSetpoint = roomTemperatureSetpoint; 
         }
         if ( env.TraceLoggingEnabled()){
            env.LogTrace("[EOH] tuncosOptimize nextSP=" + roomTemperatureNextSetpoint + ", timeToNext=" + timeToNext);
         }   
      }else{
         // no tuncos info at all
         roomTemperatureNextSetpoint = roomTemperatureSetpoint; 
         // MAX_VALUE makes every timeToNext <= limit test fail and marks an unoccupied period as
         // long in step 1.2.
         timeToNext = Integer.MAX_VALUE;
         if ( env.TraceLoggingEnabled()){
            env.LogTrace("[EOH] no tuncos information");
         }  
      }
      
      // limit the control point adjustment to the valid range
      controlPointAdjustment= Limit(-7.0f, 7.0f, controlPointAdjustment);

      if (roomTemperatureOverride < 998.5f  ) {
         //Room temp override is active - set new roomTemperatureSP and disable optimization
         roomTemperatureSetpoint = roomTemperatureOverride;
         roomTemperatureNextSetpoint = roomTemperatureOverride;
         roomSetpointInput = roomTemperatureOverride; 
         tuncosOptimize = false;
         optimizationMode = OPTIMIZAION_DISABLED_0;
         if ( env.TraceLoggingEnabled()){
            env.LogTrace("[EOH] optimization disabled due to room temp override=" + roomTemperatureOverride);
         }   
      }
      else if ( roomSetpointInput != roomTemperatureSetpoint){
           //Setpoint input differs, disable optimization and use the input setpoint
           roomTemperatureSetpoint =roomSetpointInput;
            roomTemperatureNextSetpoint =  roomSetpointInput;
            tuncosOptimize = false;
            if ( env.TraceLoggingEnabled()){
               env.LogTrace("[EOH] optimization disabled due to room temp SP=" + roomSetpointInput + " != next roomTemperatureSP =" + roomTemperatureSetpoint );
            }  
      }   

      
      // A switch point needs a step of at least 1.0: with setpoint 16 and next 21
      // nextSwitchPointIsOn is true, while with 21 and 20.5 neither flag is set.
      boolean nextSwitchPointIsOn    = ( roomTemperatureNextSetpoint >= roomTemperatureSetpoint + 1.0f);
      boolean nextSwitchPointIsOff   = ( roomTemperatureNextSetpoint <= roomTemperatureSetpoint - 1.0f);
      boolean roomSensorValid =  (roomTemperature >= -20f)  && (roomTemperature <= 50f) ;
      int minimumPreheatTime = (int)env.getParameter(parameterOffset +  P_MIN_PREHEAT_TIME);
      int maximumPreheatTime =(int) env.getParameter(parameterOffset + P_MAX_PREHEAT_TIME);
      // Optimum start needs valid look-ahead, an upward step, the change within maximumPreheatTime
      // and mode 2 or 4; for example timeToNext 90 with a maximum of 180 qualifies.
      boolean optimumStartAllowed = tuncosOptimize && nextSwitchPointIsOn
            && ( timeToNext <= maximumPreheatTime )
            && ( (optimizationMode == OPTIMUM_START_ENABLED)||(optimizationMode == OPTIMIZATION_ENABLED));
      boolean optimumStopAllowed = tuncosOptimize && nextSwitchPointIsOff
            && ( timeToNext <= 120 ) // only short setbacks with tuncos
            && ((optimizationMode == OPTIMUM_STOP_ENABED) || (optimizationMode == OPTIMIZATION_ENABLED));
      float occupiedSetpointLevel = env.getParameter(parameterOffset + P_OCCUPIED_SETPOINT_LEVEL);
      // Occupancy is judged from the unadjusted setpoint against the occupied level parameter, so
      // the adjustment added next only shifts temperatures.
      boolean occupied = (roomTemperatureSetpoint >= occupiedSetpointLevel);
      roomTemperatureSetpoint+= controlPointAdjustment;
      roomTemperatureNextSetpoint+= controlPointAdjustment;
      float roomOptStopSetpoint = 0f;
      boolean optimumStartMode = false;
      boolean optimumStopMode = false;
      boolean startTempVariablePreheat = false;
      int roomControlModeOverride =  ROOM_CONTROL_NO_OVERRIDE;

      //
      // 1.) Analyse actual situation
      //
      // //////////////////////////////
      // 1.1) calculate optimum stop setpoint
      if (roomSensorValid){
         float setBackSetpointOffset =  env.getParameter(parameterOffset + P_SETBACK_SETPOINT_OFFSET);
         // The stop setpoint is the current setpoint minus the offset, bounded by the next and
         // current setpoints: setpoint 21, offset 2 and next 16 give 19, and offset 6 gives 16.
         // Without a valid sensor it stays 0.
         roomOptStopSetpoint = roomTemperatureSetpoint - setBackSetpointOffset;
         roomOptStopSetpoint = Limit(roomTemperatureNextSetpoint, roomTemperatureSetpoint, roomOptStopSetpoint);
      }
        
       // 1.2) Recognize short setbacks, set setback length flag 
      boolean shortSetback = TEST_LAST_FLAG(LF_SHORT_SETBACK);
      // Handles the state left by the previous call: it ends an optimum start or stop whose
      // conditions no longer hold, and sets optimumStartMode or optimumStopMode when they do.
      switch (R_EOH_MODE){
      case EOH_INITIALIZING:
      case EOH_OCCUPIED:
            SET_LAST_FLAG(LF_SHORT_SETBACK);
            shortSetback = true;
         break;
      case EOH_UNOCCUPIED: //only long UNOCC times 
         if  (timeToNext >= LONG_SETBACK_PERIOD){
            CLR_LAST_FLAG(LF_SHORT_SETBACK);
            shortSetback = false;
         }
         break;
      case EOH_OPT_START_NO_RS: 
      case EOH_OPT_START_MIN_PREHEAT_NO_RS:
         // Without a sensor an ended preheat just returns to initializing; when it is still
         // allowed it falls through and sets optimumStartMode like the sensor cases.
         if (optimumStartAllowed == false){
            R_EOH_MODE=EOH_INITIALIZING;
            break;
         }
         // No break
      case EOH_OPT_START_RS:
      case EOH_OPT_START_MIN_PREHEAT_RS:
         if  (optimumStartAllowed){
            optimumStartMode = true;
         }else{
         
            // The flag is still set only if step 2 never saw the room reach the next setpoint; the
            // shortfall tempDiff, setpoint minus room temperature in this call, drives the float
            // adaption overloads, which act only above 0.1.
            if (TEST_LAST_FLAG(LF_ROOM_MODEL_ADAPTION_ENABLED)){
               if (R_ROOM_CONTROL_MODE ==  ROOM_CONTROL_DISABLED){
                  float tempDiff = roomTemperatureSetpoint - roomTemperature;
                  if (R_EOH_MODE ==  EOH_OPT_START_RS){
                     RoomModelAdaptionForTimeVariablePreheat( tempDiff, shortSetback, parameterOffset, env);
                  }else{
                     RoomModelAdaptionForMinPreheatTime( tempDiff, shortSetback, parameterOffset, env);
                  }
               }
               // Cleared so that each preheat adapts the model at most once.
               CLR_LAST_FLAG(LF_ROOM_MODEL_ADAPTION_ENABLED);
            }
            // Unless a new optimum stop in step 1.4 disables it, the room controller section of
            // this same call turns this into POST_PREHEAT and stamps the timer.
            R_ROOM_CONTROL_MODE =   ROOM_CONTROL_POST_PREHEAT_START;
            R_EOH_MODE = EOH_INITIALIZING;// engage room controller after preheat
         }
         break;
      case EOH_OPT_STOP_NO_RS:
      case EOH_OPT_STOP_RS:
         if (optimumStopAllowed){
            optimumStopMode = true;
         }else{
            R_EOH_MODE = EOH_INITIALIZING;
            R_ROOM_CONTROL_MODE = ROOM_CONTROL_DISABLED;
         }
         break;
      // Unknown register values restart the state machine with room control off.
      default:
         R_EOH_MODE = EOH_INITIALIZING;
         R_ROOM_CONTROL_MODE = ROOM_CONTROL_DISABLED;
      }
      
      // 1.3) : recognize optimum start
      if ( (false == optimumStartMode)) {
         if ( optimumStartAllowed &&( timeToNext >= 10)) {

            if(roomSensorValid  == false) { // No room sensor optimum Start-request
               // Within the minimum preheat time the fixed-length variant is chosen; otherwise
               // preheat starts only once timeToNext falls to the outdoor-dependent estimate.
               if  (timeToNext <= minimumPreheatTime ){
                  R_EOH_MODE = EOH_OPT_START_MIN_PREHEAT_NO_RS;
               }else{
                  
                  int preheatTime = PreheatTimeWithoutRoomsensor(
                        roomTemperatureNextSetpoint,
                        outdoorTemperature, parameterOffset, env);
                  if(timeToNext <= preheatTime){
                     R_EOH_MODE = EOH_OPT_START_NO_RS;
                  }
               }
            }
            else{ // roomsensor present, optimum start request

               if(timeToNext <= minimumPreheatTime){ // min preheat time required
                  R_EOH_MODE = EOH_OPT_START_MIN_PREHEAT_RS;
               
                  // SupplyTempForTemperatureVariablePreheat recomputes the limit stored here and
                  // overwrites it later in this call, because startTempVariablePreheat is true.
                  StartRoomModelAdaption(
                     roomTemperature, roomTemperatureNextSetpoint,0,  timeToNext);   
                  startTempVariablePreheat = true;
               }
               
               else if(PreheatWithRoomSensorRequired( roomTemperatureSetpoint,
                         roomTemperatureNextSetpoint, roomTemperature,
                         outdoorTemperature, shortSetback, timeToNext, parameterOffset,env)){
                  R_EOH_MODE = EOH_OPT_START_RS;
               
                  // The boosted setpoint is saved as the model's target temperature for the later
                  // adaption.
                  float roomTempLimit = SetpointBoost(roomTemperatureSetpoint,
                        roomTemperatureNextSetpoint, parameterOffset, env);
                  StartRoomModelAdaption( roomTemperature, roomTemperatureNextSetpoint, roomTempLimit,timeToNext);  
               }
            
               if (( R_EOH_MODE == EOH_OPT_START_MIN_PREHEAT_RS)
                     || ( R_EOH_MODE == EOH_OPT_START_RS)){
                  
                  // Room model learning for this preheat is armed only at outdoor 10 or below,
                  // adaption parameter 1 or 2 and a step of at least 2.0 between next and current
                  // setpoint; the adjustment cancels out in that difference.
                  int adapt =(int) env.getParameter(parameterOffset+ P_ADAPTION_ENABLE);
                  if((outdoorTemperature <= 10.0f )
                        && ((adapt == ROOM_MODEL_ADAPTION_ENABLED) ||
                           (adapt == ROOM_MODEL_ADAPTION_RESTART)) 
                        && ((roomTemperatureNextSetpoint -roomTemperatureSetpoint) >= 2.0f)) {
                     SET_LAST_FLAG(LF_ROOM_MODEL_ADAPTION_ENABLED);
                  }else{
                     CLR_LAST_FLAG(LF_ROOM_MODEL_ADAPTION_ENABLED);
                  }
               }
            }
         }
         // 1.4): recognize optimum stop: 
         else  if ( (false == optimumStopMode) && optimumStopAllowed ){
            int earlySetbackTime = 0;
            if (roomSensorValid  == false) {
               // Without a sensor roomOptStopSetpoint is 0, so the lead time is derived from the
               // adjusted current setpoint.
               earlySetbackTime = EarlySetbackTimeWithoutRoomSensor(
                     roomTemperatureSetpoint, outdoorTemperature, parameterOffset, env);
               // The stop begins once timeToNext has fallen to the computed lead time; a lead time
               // of 0 means no early stop.
               if(timeToNext <= earlySetbackTime){
                  R_EOH_MODE =EOH_OPT_STOP_NO_RS;
                  R_ROOM_CONTROL_MODE =ROOM_CONTROL_DISABLED;
               }

            }else{
               earlySetbackTime = EarlySetbackTimeWithRoomSensor(roomOptStopSetpoint, roomTemperature, outdoorTemperature, parameterOffset, env);
               if( timeToNext <= earlySetbackTime) {
                  R_EOH_MODE = EOH_OPT_STOP_RS;
                  R_ROOM_CONTROL_MODE =ROOM_CONTROL_DISABLED;
               }
            }
         }
      }

      
      // //////////////////////////////////////////////////
      // 2.) EOH mode controller
      //
      // EOH mode select
      switch ( R_EOH_MODE) {
      case EOH_INITIALIZING:
      case EOH_UNOCCUPIED:
      case EOH_OCCUPIED:
         // The protection and control hysteresis bits survive only while the zone stays
         // unoccupied; any other base state starts them fresh.
         if ( R_EOH_MODE != EOH_UNOCCUPIED) {
            // reset the minimum room temperature protection and control flags
            CLR_LAST_FLAG(LF_MIN_ROOM_TEMP_PROTECTION | LF_MIN_ROOM_TEMP_CONTROL);
         }
         if ( occupied) {
            R_EOH_MODE= EOH_OCCUPIED;
         }
         else {
            R_EOH_MODE = EOH_UNOCCUPIED;
         }
         break;
         
      case  EOH_OPT_STOP_NO_RS:
         break;
      case  EOH_OPT_STOP_RS:
         // During a stop with a sensor, heating stays off until the room cools to the stop
         // setpoint, and then the room controller holds it there.
         if (( R_ROOM_CONTROL_MODE ==  ROOM_CONTROL_DISABLED)
                  &&( roomTemperature <= roomOptStopSetpoint)) {
            R_ROOM_CONTROL_MODE= ROOM_CONTROL_ENABLED;
         }
         break;
      default:
         break;
      }
      
      // EOH operation: temperature controller
      float  supplyWaterTemp = 0.0f;
      switch (R_EOH_MODE) {
      case EOH_INITIALIZING:
         break;
      case EOH_UNOCCUPIED:
         if (roomSensorValid  == false) {
            // Without a sensor the unoccupied zone is heated only below the frost limit, using the
            // heating curve at the current setpoint and reporting PROTECTION.
            float frostProtectionTemp = env.getParameter(parameterOffset+ P_FROST_PROTECTION_LIMIT);
            if(outdoorTemperature < frostProtectionTemp) {
               supplyWaterTemp = UnoccupiedFrostProtection( roomTemperatureSetpoint, outdoorTemperature, parameterOffset, env);
               roomControlModeOverride =  ROOM_CONTROL_PROTECTION;
            }else{
               supplyWaterTemp = 0.0f;
            }
         }else{
           float minimumRoomTemp = env.getParameter(parameterOffset+P_MINIMUM_ROOM_TEMPERATURE);

           // A setback setpoint at or above the minimum room temperature is itself held with
           // hysteresis; a lower one only triggers protection at the minimum.
           if (roomTemperatureSetpoint >= minimumRoomTemp) {
               supplyWaterTemp = MinimumRoomTemperatureControl( roomTemperature, roomTemperatureSetpoint, outdoorTemperature, parameterOffset, env);
               if(TEST_LAST_FLAG(LF_MIN_ROOM_TEMP_CONTROL)) {
                  roomControlModeOverride = ROOM_CONTROL_PROTECTION;
               }
            }
            else {
               supplyWaterTemp = MinimumRoomTemperatureProtection( roomTemperature, outdoorTemperature, parameterOffset, env);
               if(TEST_LAST_FLAG(LF_MIN_ROOM_TEMP_PROTECTION) ) {
                  roomControlModeOverride = ROOM_CONTROL_PROTECTION;
               }
            }
         }
         break;
      case EOH_OCCUPIED:
         if (roomSensorValid  == false) {
            // Without a sensor only the heating curve is used; with one, OccupiedSupplyWaterTemp
            // may add a direct room compensation.
            supplyWaterTemp = HeatingCurveTemperature(roomTemperatureSetpoint, outdoorTemperature, parameterOffset, env);
         }
         else {
            supplyWaterTemp = OccupiedSupplyWaterTemp( roomTemperatureSetpoint, roomTemperature, outdoorTemperature, parameterOffset, env);
         }
         break;
      case EOH_OPT_START_NO_RS:
      case EOH_OPT_START_MIN_PREHEAT_NO_RS:
         supplyWaterTemp = PreheatSupplyWaterTempWithoutRoomsensor(roomTemperatureNextSetpoint, outdoorTemperature, parameterOffset, env);
         break;
      case EOH_OPT_START_RS:
         // The room reached the next setpoint early, so room control takes over and the int
         // overload adapts the time constant using the time still left.
         if (TEST_LAST_FLAG(LF_ROOM_MODEL_ADAPTION_ENABLED) && (R_ROOM_CONTROL_MODE == ROOM_CONTROL_DISABLED)
               && (roomTemperature >= roomTemperatureNextSetpoint)) {
            R_ROOM_CONTROL_MODE =  ROOM_CONTROL_ENABLED;
            RoomModelAdaptionForTimeVariablePreheat( timeToNext, shortSetback, parameterOffset, env);
            CLR_LAST_FLAG(LF_ROOM_MODEL_ADAPTION_ENABLED);
         }
         // Once room control is on, the unboosted curve at the next setpoint is the base; before
         // that the boosted setpoint speeds up heating.
         supplyWaterTemp = PreheatSupplyWaterTempWithRoomsensor(roomTemperatureSetpoint, roomTemperatureNextSetpoint, 
               outdoorTemperature,(R_ROOM_CONTROL_MODE != ROOM_CONTROL_DISABLED), parameterOffset, env);
         break;
      case EOH_OPT_START_MIN_PREHEAT_RS:
         if(TEST_LAST_FLAG(LF_ROOM_MODEL_ADAPTION_ENABLED) && (R_ROOM_CONTROL_MODE == ROOM_CONTROL_DISABLED)
               && (roomTemperature >= roomTemperatureNextSetpoint)) {
            R_ROOM_CONTROL_MODE = ROOM_CONTROL_ENABLED;
            // The int overload for minimum preheat delegates to the time-variable one, so both
            // learn the same way from the time left.
            RoomModelAdaptionForMinPreheatTime( timeToNext, shortSetback, parameterOffset, env);
            CLR_LAST_FLAG(LF_ROOM_MODEL_ADAPTION_ENABLED);
         }

         // startTempVariablePreheat is true only in the entry call, so the target limit is solved
         // once and then reused from R_PREHEAT_ROOM_TEMP_LIMIT.
         supplyWaterTemp = SupplyTempForTemperatureVariablePreheat( roomTemperatureNextSetpoint, outdoorTemperature,
               roomTemperature, startTempVariablePreheat, timeToNext, shortSetback, parameterOffset, env);
         break;
      case EOH_OPT_STOP_NO_RS:
         float frostProtectionTemp =env.getParameter( parameterOffset +  P_FROST_PROTECTION_LIMIT);
         if(outdoorTemperature < frostProtectionTemp) {
            supplyWaterTemp = UnoccupiedFrostProtection(roomTemperatureSetpoint, outdoorTemperature, parameterOffset, env);            
         }else{
            supplyWaterTemp = 0.0f;
         }
         break;
      case EOH_OPT_STOP_RS:
         if(R_ROOM_CONTROL_MODE == ROOM_CONTROL_ENABLED) {
            supplyWaterTemp = OccupiedSupplyWaterTemp( roomOptStopSetpoint, roomTemperature, outdoorTemperature, parameterOffset, env);
         }else{
            supplyWaterTemp = 0.0f;
         }
         break;
      default:
         break;
      }
      
      // Negative curve results are clamped before the room controller, so its limits are taken
      // from a non-negative base.
      if(supplyWaterTemp < 0.0f) {
         supplyWaterTemp = 0.0f;
      }

      // Room controller
      float maxSupplyTemp = env.getParameter( parameterOffset + P_MAX_SUPPLY_TEMP);
      // Post-preheat control ends 1800000 ticks after it began; this check comes before the START
      // transition below, so a fresh start is never timed out in the same call.
      if(R_ROOM_CONTROL_MODE == ROOM_CONTROL_POST_PREHEAT) {
         long timer = systemTicks - R_ROOM_CONTROL_TIMER;
         if (timer >= 1800000 ) { // 30min * 60sec*1000
            R_ROOM_CONTROL_MODE = ROOM_CONTROL_DISABLED;
         }
      }

      if(R_ROOM_CONTROL_MODE != ROOM_CONTROL_DISABLED) {
         if (R_ROOM_CONTROL_MODE == ROOM_CONTROL_POST_PREHEAT_START) {
            R_ROOM_CONTROL_MODE = ROOM_CONTROL_POST_PREHEAT;
            R_ROOM_CONTROL_TIMER = systemTicks;
         }
         float xErr = 0.0f;
         float setpoint;
         // Post-preheat control tracks the current setpoint, stop control tracks the stop setpoint
         // and other active modes track the next setpoint.
         if (R_ROOM_CONTROL_MODE == ROOM_CONTROL_POST_PREHEAT) {
            xErr = roomTemperatureSetpoint - roomTemperature;
            setpoint = roomTemperatureSetpoint;
         }
         else {
            if ( R_EOH_MODE == EOH_OPT_STOP_RS) {
               xErr = roomOptStopSetpoint - roomTemperature;
               setpoint = roomOptStopSetpoint;
            }
            else {
               xErr = roomTemperatureNextSetpoint - roomTemperature;
               setpoint = roomTemperatureNextSetpoint;
            }
         }

         float gain =env.getParameter(parameterOffset +  P_ROOM_CONTROL_GAIN);
         // A band below 1.0 switches room control off; for example a band of 20 gives gain 5.
         if(gain >= 1.0f) {
            gain = 100.0f / gain;// parameter is a proportional band, convert to gain
            float resetTime =env.getParameter( parameterOffset + P_ROOM_CONTROL_RESET_TIME);
            // The integral is bounded so that integral times gain stays between setpoint minus
            // base and maximum minus base: base 40, maximum 70 and setpoint 21 allow -19 to 30.
            // The proportional part is not bounded here.
            float upperLimit = maxSupplyTemp - supplyWaterTemp;
            float lowerLimit = setpoint - supplyWaterTemp;
            supplyWaterTemp += PIFunction(xErr, gain, resetTime, upperLimit, lowerLimit, env.getCycleTime());
            
         }else{
            // gain out of bounds
            R_ROOM_CONTROL_MODE = ROOM_CONTROL_DISABLED;
         }
      }
      else {
         // Clearing the integral while inactive makes each activation start from a zero integral
         // term.
         R_ROOM_CONTROL_OLD_XERR = 0.0f;
      }
      
      /////////////////////////////////////////////////////////
      // 3.) heating curve adaption
      //
      boolean adaptionPossible = true;
      // Clamping to the maximum also blocks sample collection for the heating curve in this call.
      if(supplyWaterTemp > maxSupplyTemp) {
         supplyWaterTemp = maxSupplyTemp;
         adaptionPossible = false;   // anti windup
      }
      else {
         if(supplyWaterTemp < 0.0f) {
            supplyWaterTemp = 0.0f;
         }
      }
   
      int adapt = (int)env.getParameter(parameterOffset + P_HC_ADAPTION_MODE);
      // Samples are taken only in steady occupied operation with a valid sensor, no room
      // controller correction, adaption mode other than 0 or 4, and the enable input set.
      if ((R_ROOM_CONTROL_MODE != ROOM_CONTROL_DISABLED)
            || (R_EOH_MODE != EOH_OCCUPIED)
            || (adapt == HC_ADAPTION_DISABLED)
            || (adapt == HC_ADAPTION_DIRECT_RMT_COMPENSATION)
            || (roomSensorValid == false)
            || ( adaptionEnableInput == false)) {  
         adaptionPossible = false;
      }

      // Called every cycle even when sampling is blocked, so its timer, mode handling and daily
      // evaluation still run.
      HeatingCurveAdaption(adaptionPossible, roomTemperatureSetpoint, roomTemperature, 
            supplyWaterTemp, outdoorTemperature, parameterOffset, env);
      
      // ---------------------------------
      // required data transfer
      //
      O_SUPPLY_WATER_TEMP	= supplyWaterTemp;
      O_PREHEAT_ACTIVE =optimumStartMode;
      O_SETBACK_ACTIVE = optimumStopMode;
      O_EOH_MODE = R_EOH_MODE;
      // Protection reported by the unoccupied branch takes precedence over the stored controller
      // state for the output only.
      if(roomControlModeOverride != ROOM_CONTROL_NO_OVERRIDE) {
         O_ROOM_CONTROL_MODE = roomControlModeOverride;
      }
      else {
         O_ROOM_CONTROL_MODE = R_ROOM_CONTROL_MODE;
      }  
   }
   
   /**
    * Two-point control at the minimum room temperature parameter: heating starts below the limit
    * and goes on until the room reaches limit plus hysteresis, with the heating curve fed limit
    * plus hysteresis plus 2.0. Limit 10 and hysteresis 1 heat at a room temperature of 9.8 using
    * setpoint 13 and stop at 11.
    */
   float MinimumRoomTemperatureProtection(
         float roomTemperature,
         float outdoorTemperature, int parameterOffset, IEnvironment env) {
      boolean protect = false;
      float supplyWaterTemp = 0;
      float lowerLimit = env.getParameter(parameterOffset + P_MINIMUM_ROOM_TEMPERATURE );
      float hysteresis = env.getParameter(parameterOffset + P_MIN_ROOM_TEMP_HYSTERESIS);
      if(TEST_LAST_FLAG(LF_MIN_ROOM_TEMP_PROTECTION)) {
         protect = (roomTemperature < (lowerLimit + hysteresis));
      }
      else {
         protect = (roomTemperature < lowerLimit);
      }
      if(protect) {
         SET_LAST_FLAG(LF_MIN_ROOM_TEMP_PROTECTION);
         float setpoint = lowerLimit + hysteresis + 2.0f;
         supplyWaterTemp = HeatingCurveTemperature( setpoint, outdoorTemperature, parameterOffset, env);
      }
      else {
         CLR_LAST_FLAG(LF_MIN_ROOM_TEMP_PROTECTION);
         supplyWaterTemp = 0.0f;
      }

      return supplyWaterTemp;
   }

   /**
    * Same hysteresis scheme as MinimumRoomTemperatureProtection but around the unoccupied setpoint
    * itself, using its own flag bit and feeding that setpoint unchanged to the heating curve.
    */
   float MinimumRoomTemperatureControl( float roomTemperature, 
     float  actualRoomSetpoint, float outdoorTemperature, int parameterOffset,
      IEnvironment env) {
     boolean control = false;
     float supplyWaterTemp = 0;
     float hysteresis =env.getParameter( parameterOffset  + P_MIN_ROOM_TEMP_HYSTERESIS);
     if(TEST_LAST_FLAG(LF_MIN_ROOM_TEMP_CONTROL)) {
         control = (roomTemperature < (actualRoomSetpoint + hysteresis));
     }
     else {
         control = (roomTemperature < actualRoomSetpoint);
     }
     if(control) {
         SET_LAST_FLAG(LF_MIN_ROOM_TEMP_CONTROL);
         supplyWaterTemp = HeatingCurveTemperature( actualRoomSetpoint, outdoorTemperature, parameterOffset, env);
     }
     else {
         CLR_LAST_FLAG(LF_MIN_ROOM_TEMP_CONTROL);
         supplyWaterTemp = 0.0f;
     }
     return supplyWaterTemp;
   }

   /**
    * Heating curve temperature for the setpoint raised by SetpointBoost.
    */
   float BoostTemperature( float actualRoomSetpoint, float nextRoomSetpoint, float outdoorTemperature, 
     int parameterOffset, IEnvironment env){

     float setpoint = SetpointBoost( actualRoomSetpoint, nextRoomSetpoint, parameterOffset, env);     
     return HeatingCurveTemperature( setpoint, outdoorTemperature, parameterOffset, env);
   }

   /**
    * Overshoots the next setpoint by the boost factor times the setpoint step, never below the
    * next setpoint: next 21, current 16 and factor 0.5 give 23.5, while next 16 and current 21
    * give 13.5, which is raised to 16.
    */
   float SetpointBoost(float actualRoomSetpoint, float nextRoomSetpoint, int parameterOffset,
         IEnvironment env) {
      float boostFactor = env.getParameter(parameterOffset
            + P_BOOST_FACTOR);
      float setpoint = nextRoomSetpoint + boostFactor
            * (nextRoomSetpoint - actualRoomSetpoint);
      if (setpoint < nextRoomSetpoint) {
         setpoint = nextRoomSetpoint;
      }
      return setpoint;
   }

   /**
    * Rereads slope and curvature on every call before delegating, so a slope written by
    * HeatingCurveAdaption takes effect on the next call.
    */
   float HeatingCurveTemperature(float roomSetpoint, float outdoorTemperature,
         int parameterOffset, IEnvironment env) {
      float slope = env.getParameter(parameterOffset + P_HC_SLOPE);
      float curvature = env.getParameter(parameterOffset
            + P_HC_CURVATURE);
      return HeatingCurveCalculation(curvature, slope, roomSetpoint,
            outdoorTemperature);
   }

   /**
    * Scales the preheat time parameter for 0 outdoor by the setpoint-to-outdoor difference
    * relative to the setpoint: 180, next 20 and outdoor -10 give 180*30/20 = 270, outdoor 0 gives
    * 180, and outdoor at or above the setpoint gives 0. The result is truncated to int.
    */
   int PreheatTimeWithoutRoomsensor(float nextRoomSetpoint,
         float outdoorTemperature, int parameterOffset, IEnvironment env) {
      float preheatTime0 = env.getParameter(parameterOffset
            + P_PREHEAT_TIME_0_DEG);
      float preheatTime;
      if (nextRoomSetpoint > outdoorTemperature) {
         preheatTime = (preheatTime0 * (nextRoomSetpoint - outdoorTemperature))
               / nextRoomSetpoint;
      } else {
         preheatTime = 0;
      }
      return (int) CheckResult(preheatTime);
   }

   /**
    * Adds the no-sensor compensation parameter to the next setpoint before evaluating the heating
    * curve.
    */
   float PreheatSupplyWaterTempWithoutRoomsensor( float nextRoomSetpoint,
         float outdoorTemperature, int parameterOffset, IEnvironment env) {
      float compensation = env.getParameter(parameterOffset
            + P_NO_ROOM_SENSOR_COMP);
      return HeatingCurveTemperature(nextRoomSetpoint + compensation, outdoorTemperature, parameterOffset, env);
   }

  float PreheatSupplyWaterTempWithRoomsensor( float actualRoomSetpoint,
        float nextRoomSetpoint, float outdoorTemperature, 
        boolean roomControlMode, int parameterOffset, IEnvironment env) {
     float supplyWaterTemp;
      if (roomControlMode) {
         supplyWaterTemp = HeatingCurveTemperature(
               nextRoomSetpoint, outdoorTemperature, parameterOffset, env);
      } else {
         supplyWaterTemp = BoostTemperature( actualRoomSetpoint, nextRoomSetpoint,
              outdoorTemperature, parameterOffset, env);
      }
      return supplyWaterTemp;
   }

   /**
    * Forecasts the room temperature at the change, heating from the current reading toward the
    * boosted setpoint, and returns true when that forecast does not exceed the next setpoint.
    */
   boolean PreheatWithRoomSensorRequired( float actualRoomSetpoint, float nextRoomSetpoint,
         float roomTemperature, float outdoorTemperature, boolean shortSetBack,
         int timeUntilChange, int parameterOffset, IEnvironment env) {
      float roomTempLimit = SetpointBoost(actualRoomSetpoint, nextRoomSetpoint,parameterOffset, env);
      float finalRoomTemp = FinalRoomTempFromModel( roomTemperature, roomTempLimit, shortSetBack, timeUntilChange, parameterOffset, env);
      return (finalRoomTemp <= nextRoomSetpoint);
   }

   /**
    * Records the preheat entry conditions in the R_PREHEAT registers, which the adaption methods
    * read when preheat ends.
    */
   void StartRoomModelAdaption(float currentRoomTemp, float nextSetpoint,
         float roomTempLimit, int preheatTime) {
      R_PREHEAT_ROOM_TEMP_LIMIT = roomTempLimit;
      R_PREHEAT_START_ROOM_TEMP  = currentRoomTemp;
      R_PREHEAT_NEXT_SETPOINT =  nextSetpoint;
      R_PREHEAT_RUN_TIME = preheatTime;
   }

   /**
    * Returns the room model adaption parameter; a RESTART value is turned into ENABLED and written
    * back, so the first adaption attempt consumes it.
    */
   int GetRoomModelAdaptionMode(int parameterOffset, IEnvironment env) {
      int mode = (int) env.getParameter(parameterOffset + P_ADAPTION_ENABLE);
      if (mode == ROOM_MODEL_ADAPTION_RESTART) {
         mode = ROOM_MODEL_ADAPTION_ENABLED;
         env.setParameter(parameterOffset + P_ADAPTION_ENABLE,(float) mode);
      }
      return mode;
   }

   /**
    * Dead time parameter of the short or long setback model, limited to 1..60.
    */
   float GetRoomModelDeadTime(boolean shortSetBack, int parameterOffset, IEnvironment env) {
      float deadTime = env.getParameter(parameterOffset
            + (shortSetBack ? P_DEADTIME_SHORT : P_DEADTIME_LONG));
      return Limit(MIN_ROOM_MODEL_DEAD_TIME, MAX_ROOM_MODEL_DEAD_TIME, deadTime);
   }

   /**
    * Time constant parameter of the short or long setback model, limited to 30..1800.
    */
   float GetRoomModelTimeConst( boolean shortSetBack, int parameterOffset, IEnvironment env) {
      float timeConst = env.getParameter(parameterOffset
            + (shortSetBack ? P_TIME_CONST_SHORT : P_TIME_CONST_LONG));
      return Limit(MIN_ROOM_MODEL_TIME_CONST,MAX_ROOM_MODEL_TIME_CONST , timeConst);
   }

   /**
    * Stores a learned time constant only if it lies within 15..3600, after clamping it to
    * 30..1800, and only if it differs from the old value by at least 1.0; 2500 is stored as 1800
    * and 4000 is discarded.
    */
   void SetRoomModelTimeConst( float timeConst, float timeConstOld, boolean  shortSetBack, 
         int parameterOffset, IEnvironment env) {
      if((timeConst >= MIN_ROOM_MODEL_TIME_CONST * 0.5f)
            && (timeConst <= MAX_ROOM_MODEL_TIME_CONST * 2.0f)) {
         timeConst = Limit(MIN_ROOM_MODEL_TIME_CONST, MAX_ROOM_MODEL_TIME_CONST, timeConst);
         if(Math.abs(timeConst - timeConstOld) >= 1.0f) {
            env.setParameter(parameterOffset + (shortSetBack ? P_TIME_CONST_SHORT : P_TIME_CONST_LONG), timeConst);
         }
      }
   }

   /**
    * Int overload: delegates to the time-variable adaption, which learns from the time left when
    * the room reached the next setpoint early.
    */
   void RoomModelAdaptionForMinPreheatTime(int timeDiff, boolean shortSetBack,
         int parameterOffset, IEnvironment env) {
      RoomModelAdaptionForTimeVariablePreheat( timeDiff, shortSetBack, parameterOffset, env);
   }

   /**
    * Float overload for a preheat that ended short of the setpoint: it raises the stored target
    * permanently by the shortfall and solves next = L + (start - L)·exp((dead - run)/tc) for tc.
    * Start 16, target 25, shortfall 0.5, next 21, dead 10 and run 60 give ln(4.5/9.5) = -0.747 and
    * tc of about 66.9.
    */
   void RoomModelAdaptionForMinPreheatTime(float tempDiff,boolean shortSetBack, int parameterOffset,
         IEnvironment env) {
      int mode = GetRoomModelAdaptionMode(parameterOffset, env);
      if((mode == ROOM_MODEL_ADAPTION_ENABLED) && (tempDiff > 0.1f)) {
            float deadTime = GetRoomModelDeadTime(shortSetBack, parameterOffset, env);
            float timeConstOld = GetRoomModelTimeConst(shortSetBack, parameterOffset, env);
            R_PREHEAT_ROOM_TEMP_LIMIT += tempDiff;
            float timeConst = (R_PREHEAT_NEXT_SETPOINT -R_PREHEAT_ROOM_TEMP_LIMIT)/(R_PREHEAT_START_ROOM_TEMP - R_PREHEAT_ROOM_TEMP_LIMIT);
            timeConst = CheckResult(timeConst);
            timeConst = (float) Math.log(timeConst);
            timeConst = CheckResult(timeConst);
            timeConst = (deadTime - R_PREHEAT_RUN_TIME)/(timeConst);
            timeConst = CheckResult(timeConst);
            SetRoomModelTimeConst(timeConst, timeConstOld, shortSetBack, parameterOffset, env);
      }
   }

   /**
    * The room reached the next setpoint timeDiff before the change, so the time constant is scaled
    * by (run - dead)/(run - dead + timeDiff): old 600, run 120, dead 20 and timeDiff 25 give 480.
    * It acts only when timeDiff is above 4.
    */
   void RoomModelAdaptionForTimeVariablePreheat(int timeDiff, boolean shortSetBack,
         int parameterOffset, IEnvironment env) {
      int mode = GetRoomModelAdaptionMode(parameterOffset, env);
      if((mode == ROOM_MODEL_ADAPTION_ENABLED) && (timeDiff > 4))
         {
         float deadTime = GetRoomModelDeadTime(shortSetBack, parameterOffset, env);
         float timeConstOld = GetRoomModelTimeConst(shortSetBack, parameterOffset, env);
         float timeConst = (timeConstOld * (R_PREHEAT_RUN_TIME-deadTime))/((R_PREHEAT_RUN_TIME-deadTime) + timeDiff);
         timeConst = CheckResult(timeConst);
         SetRoomModelTimeConst(timeConst, timeConstOld, shortSetBack, parameterOffset, env);
      }
   }

   /**
    * Shortfall case of the time-variable preheat: the target is raised by tempDiff only locally,
    * the next setpoint is lowered by tempDiff in the ratio, and the model is solved for tc. Target
    * 23.5, shortfall 0.5, next 21, start 16, dead 10 and run 130 give ratio 0.4375, ln -0.827 and
    * tc of about 145.
    */
   void RoomModelAdaptionForTimeVariablePreheat(float tempDiff, boolean shortSetBack,
         int parameterOffset, IEnvironment env)  {
      int mode = GetRoomModelAdaptionMode(parameterOffset, env);
      if((mode == ROOM_MODEL_ADAPTION_ENABLED) && (tempDiff > 0.1f)) {
            
            float roomTempLimit = R_PREHEAT_ROOM_TEMP_LIMIT + tempDiff;
            float deadTime = GetRoomModelDeadTime(shortSetBack, parameterOffset, env);
            float timeConstOld = GetRoomModelTimeConst(shortSetBack, parameterOffset, env);
            float timeConst = (R_PREHEAT_NEXT_SETPOINT-roomTempLimit- tempDiff) / (R_PREHEAT_START_ROOM_TEMP - roomTempLimit);
            timeConst = CheckResult(timeConst);
            timeConst = (float) Math.log(timeConst);
            timeConst = CheckResult(timeConst);
             timeConst = (deadTime - R_PREHEAT_RUN_TIME)/(timeConst);
             timeConst = CheckResult(timeConst);
             SetRoomModelTimeConst(timeConst, timeConstOld, shortSetBack, parameterOffset, env);
      }
   }

   /**
    * First-order model with dead time: within the dead time the room is assumed unchanged, and
    * afterwards it approaches the limit exponentially. Room 16, limit 23.5, dead 10, time constant
    * 120 and 130 left give 23.5 - 7.5·e^-1, about 20.74.
    */
   float FinalRoomTempFromModel(float roomTemp, float roomTempLimit,
         boolean shortSetBack, int timeUntilChange, int parameterOffset,
         IEnvironment env) {
      float deadtime = GetRoomModelDeadTime(shortSetBack, parameterOffset, env);
      float timeconst = GetRoomModelTimeConst(shortSetBack, parameterOffset, env);
      float finalRoomTemp;
      if (timeUntilChange < deadtime) {
         finalRoomTemp = roomTemp;
      } else {
         finalRoomTemp = roomTempLimit+ (roomTemp - roomTempLimit)
               * (float) Math.exp((deadtime - timeUntilChange) / timeconst);
         finalRoomTemp= CheckResult(finalRoomTemp);
      }
      return finalRoomTemp;
   }

   /**
    * Solves the same model for the target L that brings the room exactly to the next setpoint at
    * the change, L = (next - room·e)/(1 - e); next 21, room 17 and e 0.5 give 25, which then feeds
    * the heating curve, and later calls reuse the stored L.
    */
   float SupplyTempForTemperatureVariablePreheat( float nextRoomSetpoint,
                  float outdoorTemperature, float roomTemp,
                  boolean startTempVariablePreheat,
                  int timeUntilChange,
                  boolean shortSetback, int parameterOffset, IEnvironment env) {
      float roomTempLimit;
      float e ;
      
      float deadtime = GetRoomModelDeadTime(shortSetback, parameterOffset, env);
      float timeconst = GetRoomModelTimeConst(shortSetback, parameterOffset, env);
      if(startTempVariablePreheat) {
         e = (float) Math.exp((deadtime - timeUntilChange) / timeconst);
         roomTempLimit = (nextRoomSetpoint - (roomTemp * e))/ (1.0f - e);
         R_PREHEAT_ROOM_TEMP_LIMIT = roomTempLimit;
      }
      else {
         roomTempLimit = R_PREHEAT_ROOM_TEMP_LIMIT;
      }
      return HeatingCurveTemperature( roomTempLimit, outdoorTemperature, parameterOffset, env);
   }

   /**
    * Lead time for an early stop without a sensor, scaled by how far outdoor is above the minimum
    * relative to the stop temperature and limited to 120: minimum 0, stop 20 and outdoor 5 give
    * 30. Outdoor below the minimum gives 0, and a stop temperature at or below the minimum gives
    * 120.
    */
   int EarlySetbackTimeWithoutRoomSensor(float roomOptStopTemp,
         float outdoorTemperature, int parameterOffset, IEnvironment env) {
      float minOutdoorTempForSetBack = env.getParameter(parameterOffset + P_MIN_OUTDOOR_TEMP_FOR_EARLY_SETBACK);
      float earlySetbackTime =0;
      if (outdoorTemperature >= minOutdoorTempForSetBack) {
         if (roomOptStopTemp > minOutdoorTempForSetBack) {
             earlySetbackTime = 120 * (outdoorTemperature - minOutdoorTempForSetBack)/ (roomOptStopTemp - minOutdoorTempForSetBack);
             earlySetbackTime= CheckResult(earlySetbackTime);
             earlySetbackTime = Limit(0,120,earlySetbackTime);
         }
         else{
            earlySetbackTime = 120;
         }
     }
     return (int) (earlySetbackTime);
  }

   /**
    * Like the no-sensor version, but only when the room is at least 0.2 above the stop setpoint,
    * and the scale of 120 grows by the excess times a non-negative slope adjust: room 22, stop 19,
    * adjust 10, minimum 0 and outdoor 5 give 150*5/19, truncated to 39.
    */
   int EarlySetbackTimeWithRoomSensor(float roomOptStopTemp, float roomTemperature,
         float outdoorTemperature, int parameterOffset,IEnvironment env) {

      float earlySetbackTime=0;
     
      if (roomTemperature >= roomOptStopTemp + EARLY_SETBACK_WITH_RS_ROOMTEMP_HYSTERESIS) {
        float minOutdoorTempForSetBack = 0;
        minOutdoorTempForSetBack = env.getParameter(parameterOffset
              + P_MIN_OUTDOOR_TEMP_FOR_EARLY_SETBACK);

        float c;
         if (outdoorTemperature >= minOutdoorTempForSetBack) {
            if (roomOptStopTemp > minOutdoorTempForSetBack) {
               float setbackSlopeAdjust = env.getParameter(parameterOffset + P_SETBACK_SLOPE_ADJUST);
               if (setbackSlopeAdjust < 0) {
                  setbackSlopeAdjust = 0;
               }
               c = (float)120 + (roomTemperature - roomOptStopTemp)* setbackSlopeAdjust;
               earlySetbackTime = (c * (outdoorTemperature - minOutdoorTempForSetBack))/ (roomOptStopTemp - minOutdoorTempForSetBack);
               earlySetbackTime= CheckResult(earlySetbackTime);
               earlySetbackTime = Limit(0,120,earlySetbackTime);
            }
            else{
               earlySetbackTime = 120;
            }
         }
      }
      return (int)(earlySetbackTime);
   }

   /**
    * Heating curve at the setpoint, plus a proportional room correction in adaption mode 4 only:
    * compensation 2, setpoint 21 and room 20 add 2.0.
    */
   float OccupiedSupplyWaterTemp( float roomSetpoint, float roomTemperature,
         float outdoorTemperature, int parameterOffset, IEnvironment env) {
      int adapt = (int) env.getParameter(parameterOffset + P_HC_ADAPTION_MODE);
      float supplyWaterTemp = HeatingCurveTemperature(  roomSetpoint, outdoorTemperature, parameterOffset, env);
      if(adapt == HC_ADAPTION_DIRECT_RMT_COMPENSATION) {
        float rmt1 = env.getParameter(parameterOffset + P_ROOM_TEMPERATURE_COMPENSATION);
        supplyWaterTemp += rmt1 * (roomSetpoint - roomTemperature);
      }
      return supplyWaterTemp;
   }

   /**
    * Only evaluates the heating curve at the given setpoint; the callers decide when frost
    * protection applies.
    */
   float UnoccupiedFrostProtection(
         float roomSetpoint, float outdoorTemperature, int parameterOffset, IEnvironment env) {
      return HeatingCurveTemperature(roomSetpoint, outdoorTemperature, parameterOffset, env);

   }

   /**
    * Runs at most once per measurement cycle: it handles the mode parameter and averages
    * qualifying samples, and in the first hour after midnight it turns the day's averages into a
    * new curve slope. The task flag is re-armed only outside that hour, so the slope is evaluated
    * at most once a day.
    */
   void HeatingCurveAdaption(boolean adaptionPossible,
         float   roomSetpoint, float    roomTemperature,
         float    supplyTemperature, float    outdoorTemperature,
         int parameterOffset, IEnvironment env) {

      int adaptionSwitchPAR= (int) env.getParameter(parameterOffset + P_HC_ADAPTION_MODE);
      int adaptionSwitch =adaptionSwitchPAR;
      float slopePAR = env.getParameter(parameterOffset + P_HC_SLOPE);

      float slope = slopePAR;
      float curvature = env.getParameter(parameterOffset + P_HC_CURVATURE);
      long currentTime = GetSystemTicks();
      // R_ADH_TIMER is updated only when the cycle runs, so calls in between return at once.
      float timer =  TickDiffSec(currentTime, R_ADH_TIMER);

      if (timer >= ADAPTION_MEASUREMENT_CYCLE) {
         // measurement and slope calculation only in enabled modes
         boolean measure = true;
         switch (adaptionSwitch) {
         // Disabled and direct-compensation modes clear all adaption state on every cycle and skip
         // measurement.
         case HC_ADAPTION_DISABLED:
         case HC_ADAPTION_DIRECT_RMT_COMPENSATION:
            R_ADH_AVERAGE_ROOM_TEMP = 0.0f;
            R_ADH_AVERAGE_OUTDOOR_TEMP = 0.0f;
            R_ADH_AVERAGE_SUPPLY_TEMP = 0.0f;
            R_ADH_NUMBER_OF_TESTS = 0;
            R_ADH_NUMERATOR = 0.0f;
            R_ADH_DENOMINATOR = 0.0f;
            measure = false;
            break;
         case HC_ADAPTION_ENABLED:
            // nothing to do
            break;
         // Scans 5-wide bands from 10 down to -50 and restarts the sums when the outdoor
         // temperature lies in [t, t+5) and the last restart band satisfies the distance test:
         // last 10 with outdoor 3 resets at t 0, last 5 does not, and last -5 does. Outdoor at 15
         // or above, or below -50, matches no band.
         case HC_ADAPTION_REFRESH_NEW_START:
            float t = 10.0f;
            while (t >= -50.0f) {
               if ((outdoorTemperature >= t) && (outdoorTemperature < t + 5.0f)
                     && (((R_ADH_LAST_RESTART_TEMP <= t - 4.0f)) || (R_ADH_LAST_RESTART_TEMP >= t + 9.0f))) {
                  R_ADH_LAST_RESTART_TEMP = t;
                  R_ADH_AVERAGE_ROOM_TEMP = 0.0f;
                  R_ADH_AVERAGE_OUTDOOR_TEMP = 0.0f;
                  R_ADH_AVERAGE_SUPPLY_TEMP = 0.0f;
                  R_ADH_NUMBER_OF_TESTS = 0;
                  R_ADH_NUMERATOR = 0.0f;
                  R_ADH_DENOMINATOR = 0.0f;
                  break;
               }
               t -= 5.0f;
            }
            break;
         // Restart clears the sums and is written back as ENABLED at the end, so it happens only
         // once.
         case HC_ADAPTION_RESTART:
            adaptionSwitch = HC_ADAPTION_ENABLED;
            R_ADH_AVERAGE_ROOM_TEMP = 0.0f;
            R_ADH_AVERAGE_OUTDOOR_TEMP = 0.0f;
            R_ADH_AVERAGE_SUPPLY_TEMP = 0.0f;
            R_ADH_NUMBER_OF_TESTS = 0;
            R_ADH_NUMERATOR = 0.0f;
            R_ADH_DENOMINATOR = 0.0f;
            measure = false;
            break;
         // Unknown mode values are treated as disabled and written back as HC_ADAPTION_DISABLED.
         default:
            adaptionSwitch = HC_ADAPTION_DISABLED;
            R_ADH_AVERAGE_ROOM_TEMP = 0.0f;
            R_ADH_AVERAGE_OUTDOOR_TEMP = 0.0f;
            R_ADH_AVERAGE_SUPPLY_TEMP = 0.0f;
            R_ADH_NUMBER_OF_TESTS = 0;
            R_ADH_NUMERATOR = 0.0f;
            R_ADH_DENOMINATOR = 0.0f;
            measure = false;
            break;
         }

         if (measure) {
            if(adaptionPossible  && (roomSetpoint > ADAPTION_ROOM_SETPOINT_MIN) && (outdoorTemperature < ADAPTION_OUTDOOR_TEMP_MAX) && 
               (supplyTemperature > ADAPTION_SUPPLY_TEMP_MIN)) {
               // Incremental mean: a mean of 20 over 2 samples and a new 23 give (40 + 23)/3 = 21.
               R_ADH_AVERAGE_ROOM_TEMP = (R_ADH_AVERAGE_ROOM_TEMP * R_ADH_NUMBER_OF_TESTS + roomTemperature) / (R_ADH_NUMBER_OF_TESTS + 1);
               R_ADH_AVERAGE_OUTDOOR_TEMP = (R_ADH_AVERAGE_OUTDOOR_TEMP * R_ADH_NUMBER_OF_TESTS + outdoorTemperature) / (R_ADH_NUMBER_OF_TESTS + 1);
               R_ADH_AVERAGE_SUPPLY_TEMP = (R_ADH_AVERAGE_SUPPLY_TEMP * R_ADH_NUMBER_OF_TESTS + supplyTemperature) / (R_ADH_NUMBER_OF_TESTS + 1);
               R_ADH_NUMBER_OF_TESTS++;
            }

            // Evaluation runs in the first hour after midnight only if a measurement step outside
            // that hour armed the flag; samples keep accumulating between evaluations.
            if(GetMinuteAfterMidnight() < 60)   {// first hour of the day
               if(TEST_LAST_FLAG(LF_HC_ADAPTION_TASK_ENABLED)){
                  // At least 21600/300 = 72 samples are needed; with fewer, the averages below are
                  // still discarded.
                  if(R_ADH_NUMBER_OF_TESTS >= (ADAPTION_CONDITION_PERIOD / (float) ADAPTION_MEASUREMENT_CYCLE )){
                      float factor;
                      float alpha;
                     // Curvature selects an exponent alpha and a divisor; the fit models supply
                     // minus room as proportional to |room - outdoor| raised to alpha.
                     if(curvature < 1.25f) {// curvature< 5/4
                           factor = 1.44613f;
                           alpha = 0.9f;
                     }
                     else {
                           if(curvature <= 1.41f) {
                               factor =  2.09128f;
                              alpha = 0.8f;
                           }
                           else {
                              factor = 3.02425f;
                              alpha = 0.7f;
                           }
                     }
                     
                       // temp is alpha times ln|room - outdoor|, so exp(temp) is that difference
                       // raised to alpha and exp(2·temp) is its square.
                       float temp = alpha * (float)Math.log(Math.abs(R_ADH_AVERAGE_ROOM_TEMP - R_ADH_AVERAGE_OUTDOOR_TEMP));
                       temp = CheckResult(temp);
                     
                     // Numerator and denominator form a least-squares fit with forgetting factor
                     // 0.98: room 21, outdoor 1, supply 50 and alpha 0.9 give x = 20^0.9 ≈ 14.82,
                     // numerator 429.8 and denominator 219.6 from zero, hence slope 1.957, or
                     // about 1.353 after dividing by 1.44613.
                     R_ADH_NUMERATOR = (R_ADH_NUMERATOR * ADAPTION_Q_FAKT) + (R_ADH_AVERAGE_SUPPLY_TEMP - R_ADH_AVERAGE_ROOM_TEMP)* (float) Math.exp(temp);
                      R_ADH_NUMERATOR= CheckResult(R_ADH_NUMERATOR);
                     
                     R_ADH_DENOMINATOR = (R_ADH_DENOMINATOR * ADAPTION_Q_FAKT) + (float)Math.exp(2 * temp);
                      R_ADH_DENOMINATOR= CheckResult(R_ADH_DENOMINATOR);
                     
                     slope = (R_ADH_NUMERATOR / R_ADH_DENOMINATOR);
                     slope= CheckResult(slope);
                     // Only a positive slope is used; it is divided by the curvature factor,
                     // limited to 0.1..the maximum slope parameter and written only when it
                     // changed.
                     if(slope > 0.0f) {
                        slope = slope / factor;
                        float maxSlopeLimit = env.getParameter(parameterOffset + P_HC_MAX_SLOPE_LIMIT);
                        slope = Limit( 0.1f, maxSlopeLimit, slope);
                        if(slope !=  slopePAR) {
                            env.setParameter(parameterOffset + P_HC_SLOPE, slope);
                        }
                     }
                  }
                  // Averages restart after every evaluation attempt, even with too few samples,
                  // while the numerator and denominator carry over.
                  R_ADH_AVERAGE_ROOM_TEMP = 0.0f;
                  R_ADH_AVERAGE_OUTDOOR_TEMP = 0.0f;
                  R_ADH_AVERAGE_SUPPLY_TEMP = 0.0f;
                  R_ADH_NUMBER_OF_TESTS = 0;
                  CLR_LAST_FLAG(LF_HC_ADAPTION_TASK_ENABLED);
               }
            }
            else {
               // Any measurement step outside the first hour re-arms the daily evaluation.
               SET_LAST_FLAG(LF_HC_ADAPTION_TASK_ENABLED);
            }
         }

         // The timer advances even when no sample qualified, which keeps the cycle length fixed.
         R_ADH_TIMER = currentTime;  
         if(adaptionSwitch != adaptionSwitchPAR) {
             env.setParameter(parameterOffset + P_HC_ADAPTION_MODE, adaptionSwitch);
         }
      }   
   }

   /**
    * This function calculates the PI algorithm
    * 
    * @param Xerr
    *           The error
    * @param gain
    *           proportinal gain
    * @param resetTime
    *           Reset time
    * @param integralUpperLimit
    *           Upper limit of integral part
    * @param integralLowerLimit
    *           Lower limit of integral part
    * @param secCycleTime
    *           Cycletime of algorithum
    * @return the response
    */
   protected float PIFunction(float Xerr, float gain,
         float resetTime, float integralUpperLimit,
         float integralLowerLimit, float secCycleTime) {
      // A reset time below 1.0 turns off integral action and clears the stored integral, leaving a
      // purely proportional output.
      if (resetTime < 1.0f) {
         R_ROOM_CONTROL_OLD_XERR = 0.0f;
      } else {
         // The integral is kept in error units and scaled by gain on output: error 0.5, cycle 10
         // and reset 600 add about 0.00833 per call.
         R_ROOM_CONTROL_OLD_XERR += Xerr * secCycleTime / resetTime;
         R_ROOM_CONTROL_OLD_XERR = CheckResult(R_ROOM_CONTROL_OLD_XERR);
         // Dividing the limits by gain bounds the integral contribution, once multiplied, to the
         // caller's range.
         R_ROOM_CONTROL_OLD_XERR = Limit(integralLowerLimit / gain,
               integralUpperLimit / gain, R_ROOM_CONTROL_OLD_XERR);
         R_ROOM_CONTROL_OLD_XERR = CheckResult(R_ROOM_CONTROL_OLD_XERR);
      }
      // Output is gain times error plus integral; gain 5, error 0.5 and integral 1.0 give 7.5.
      float result = (Xerr + R_ROOM_CONTROL_OLD_XERR) * gain;
   
      return CheckResult(result);
   
   }
   

}
