/*
 * Cycles a fan over a fixed period set by six parameters. Each period starts with the fan on for
 * regFanOnTime seconds and off for the rest. That on time comes from an off percentage chosen by
 * where the zone temperatures sit around the setpoint. regTimer marks the period start and
 * regFanOnTime carries the on time between calls. With a two-speed fan the fan never stops; it
 * runs fast during the on portion and slow otherwise.
 */
package cl.hvac.base;

	/**
	 * Duty Cycle
	 *
	 */
	public class CfDutyCycle extends ControlFunction
	{
	   private final static int DUTY_CYCLE_TYPE_HEAT       = 1;
	   private final static int DUTY_CYCLE_TYPE_COOL       = 2;
	   private final static int DUTY_CYCLE_TYPE_HEAT_AND_COOL = 3;
	   private final static int FAN_STATUS_OFF = 1;
	   private final static int FAN_STATUS_FAST = 2;
	   //inputs
	   public float   inputTempZoneHigh= 0f;   
	   public float   inputTempZoneLow = 0f;   
	   public int     inputFanStatus = 0;
	   public float   inputTempSetpoint = 0f;   
	   //outputs
	   public boolean outputFanState = false;
	   public boolean outputFanSpeed = false;
	   //6 parameters
	   //non published variables
	   public int  regFanOnTime = 0;    // Amount of time [s] the fan is on within the period
	   public long regTimer = 0;        // Tick count at the start of the current period

	
	   public void Start()
	   {
	      super.Start();
	      regFanOnTime = 0;
	      // The period timer starts from the tick count at start-up.
	      regTimer      = GetSystemTicks();
	   }
	
	   public void Execute(IEnvironment env, int parameterOffset)
	   {
		  float ComfortRange   = env.getParameter( parameterOffset);
		  float MaxFanOffTime  = env.getParameter( parameterOffset + 1);  
	      float MinFanOffTime  = env.getParameter( parameterOffset + 2);  
		  int DutyCyclePeriod  = (int)env.getParameter( parameterOffset + 3) * 60;   // minutes -> seconds
		  int DutyCycleType    = (int)env.getParameter( parameterOffset + 4); 
		  boolean TwoSpeedFan  = (env.getParameter( parameterOffset + 5)>=0.5f);

	      long CurrentTicks;
	      float TimeElapsed;
	      boolean FanOn, FanFast, FanSpeedNotReached;
	      float HeatingDutyCycleOff, CoolingDutyCycleOff, DutyCycleOff;
	      float ComfortRangeHigh, ComfortRangeLow;
	      
	      CurrentTicks = GetSystemTicks();
	      TimeElapsed  = TickDiffSec(CurrentTicks, regTimer);
	            
	      // Three duty cycle types: heating only, cooling only, and heating and cooling
	      if ((DutyCycleType < DUTY_CYCLE_TYPE_HEAT)
	         || (DutyCycleType > DUTY_CYCLE_TYPE_HEAT_AND_COOL))
	      {
	         // Any type outside 1 to 3 falls back to heating and cooling.
	         DutyCycleType = DUTY_CYCLE_TYPE_HEAT_AND_COOL;
	      }
	
	      if (IsFirstLoop())
	      {
	         TimeElapsed = 0;
	         regFanOnTime = 0;
	         ClearFirstLoopFlag();
	      }
	      else if (regFanOnTime == 0)
	      {
	         // A zero on time, left by the first call or by a 100 % off time, starts a new period
	         // on this call.
	         TimeElapsed = DutyCyclePeriod;
	      }
	   
	      // A two-speed fan counts as up to speed only on FAN_STATUS_FAST; a single-speed fan only
	      // needs to be not off.
	      if (TwoSpeedFan)
	         FanSpeedNotReached = (inputFanStatus != FAN_STATUS_FAST);
	      else
	         FanSpeedNotReached = (inputFanStatus == FAN_STATUS_OFF);

	      if (TimeElapsed >= DutyCyclePeriod)
	      {   // Start of a new period
	         TimeElapsed = 0;
	         regFanOnTime = DutyCyclePeriod;
	         regTimer = CurrentTicks;
	      }

	      // The on time is recomputed at the start of each period and, during the on portion, on
	      // every call where the fan feedback has not yet reached the required speed.
	      if ((TimeElapsed < regFanOnTime) && (FanSpeedNotReached || (TimeElapsed == 0)))
	      {         // Recalculate the fan on time
	         ComfortRangeHigh = inputTempSetpoint + ComfortRange;
	         ComfortRangeLow = inputTempSetpoint - ComfortRange;
	
	         // A side that the duty cycle type excludes gets 100 % off, so only the other side
	         // decides through the smaller-off rule below; a zero range uses the minimum off time.
	         if (ComfortRange != 0)
	         {
	            // Heating Duty Cycle
	            if (DutyCycleType == DUTY_CYCLE_TYPE_COOL)        // Cooling Only
	               HeatingDutyCycleOff = 100;
	            else if (inputTempZoneLow < ComfortRangeLow)
	               HeatingDutyCycleOff = 0;
	            else if (inputTempZoneLow >= inputTempSetpoint)
	               HeatingDutyCycleOff = MaxFanOffTime;
	            else
	            {      // Roughly linear equation for % off time between Cold and warm point.
	               // Example: setpoint 21, ComfortRange 2, zone low 20, min 10 and max 50 give (20
	               // - 19) / 2 = 0.5 and an off time of 10 + 0.5 * 40 = 30 %.
	               HeatingDutyCycleOff = (inputTempZoneLow - ComfortRangeLow) / ComfortRange;
	               HeatingDutyCycleOff = MinFanOffTime + HeatingDutyCycleOff*(MaxFanOffTime - MinFanOffTime);
	               HeatingDutyCycleOff = CheckResult(HeatingDutyCycleOff);
	            }
	            // Cooling Duty Cycle
	            if (DutyCycleType == DUTY_CYCLE_TYPE_HEAT)        // Heating Only
	               CoolingDutyCycleOff = 100;
	            else if (inputTempZoneHigh > ComfortRangeHigh)
	               CoolingDutyCycleOff = 0;
	            else if (inputTempZoneHigh <= inputTempSetpoint)
	               CoolingDutyCycleOff = MaxFanOffTime;
	            else
	            {      // Roughly linear equation for % off time between Hot and warm point.
	               CoolingDutyCycleOff = (ComfortRangeHigh - inputTempZoneHigh) / ComfortRange;
	               CoolingDutyCycleOff = MinFanOffTime + CoolingDutyCycleOff * (MaxFanOffTime - MinFanOffTime);
	               CoolingDutyCycleOff = CheckResult(CoolingDutyCycleOff);
	            }
	            // Determining overall duty cycle off: the smaller off time wins
	            if (HeatingDutyCycleOff < CoolingDutyCycleOff)
	               DutyCycleOff = HeatingDutyCycleOff;
	            else
	               DutyCycleOff = CoolingDutyCycleOff; 
	         }
	         else
	         {
	            DutyCycleOff = MinFanOffTime;
	         }
	
	         // Continuing the example with a 10 minute period: 600 * (100 - 30) / 100 = 420 s on;
	         // the cast drops any fraction.
	         regFanOnTime = (int)((DutyCyclePeriod*(100-DutyCycleOff))/100);
	      }
	
	      FanOn   = false;
	      FanFast = false;
	
	      if(TimeElapsed < regFanOnTime)
	         FanOn = true;
	      else
	         FanOn = false;
	
	
	      if(FanOn)
	      {
	         FanOn   = true;
	         if(TwoSpeedFan)
	            FanFast = true;
	      }
	      else if(TwoSpeedFan)
	         FanOn = true;
	
	      outputFanState = FanOn;
	      outputFanSpeed = FanFast;
	   }
	}
