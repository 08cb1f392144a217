/*
 * Delays a boolean input: outputDelayedA is recomputed from false on every call and goes true only
 * after inputA has stayed true for the delay time in the single parameter. Any call with inputA
 * false puts the state back to off, so the next rise restarts the full delay. regOldState carries
 * the state between calls and regTimer holds the tick count where the delay began.
 */
package cl.hvac.base;

	/**
	 * Control Function Delay
	 *
	 */
	public class CfDelay extends ControlFunction
	{
	   private final static int DELAY_OFF     = 0;
	   private final static int DELAY_RUNNING = 1;
	   private final static int DELAY_ELAPSED = 2;
	
	   ///// inputs /////
	   public boolean  inputA = false;
	   public boolean  inputB = false;
	   ///// outputs /////
	   public boolean  outputDelayedA = false;
	   public boolean  outputAlarm    = false;
	   //1 parameter
	   //////////////////// non published variables ///////////////////
	   public int  regOldState = 0;
	   public long regTimer    = 0;
	
	   public void Start()
	   {
	      super.Start();
	      regOldState = DELAY_OFF;
	      regTimer    = 0;
	   }
	
	   public void Execute(IEnvironment env, int parameterOffset)
	   {
	      int parDelayTime = (int)env.getParameter( parameterOffset);
	      
	      int state;
	      long now;
	
	      outputDelayedA = false;
	      if (IsFirstLoop())
	      {
	         state = DELAY_OFF;
	         ClearFirstLoopFlag();
	      }
	      else
	         state = regOldState;
	
	      if (inputA)
	      {
	         now = GetSystemTicks();
	         switch (state)
	         {
	            case DELAY_OFF:
	               if (parDelayTime > 0)
	               {
	                  regTimer = now;
	                  state    = DELAY_RUNNING;
	               }
	               else
	               {
	                  outputDelayedA = true;
	                  state          = DELAY_ELAPSED;
	               }
	               break; 
	            case DELAY_RUNNING:
	               // With parDelayTime 5 the output turns on once at least 5000 ticks have passed
	               // since regTimer.
	               if (TickDiff(now, regTimer)/1000 >= parDelayTime)
	               {
	                  outputDelayedA = true;
	                  state          = DELAY_ELAPSED;
	               }
	               break;
	            case DELAY_ELAPSED:
	            default:
	               outputDelayedA = true;
	               break;
	         }
	      }
	      else
      	state = DELAY_OFF;
	
	      regOldState = state;
	      // The alarm is true only while the delayed output is on and inputB is still false.
	      outputAlarm = (outputDelayedA? !inputB : false);
	   }
	}
