/*
 * Follows a boolean input with separate on and off delays from two parameters: a rise in input
 * turns output on only after the on-delay, and a fall turns it off only after the off-delay, with
 * a zero delay switching at once. regStatus keeps the four-state machine between calls and
 * regTimer holds the tick count where the current wait began.
 */
package cl.hvac.base;

	/**
	 * Control Function Delay On/Off
	 *
	 */
	public class CfDelayOnOff extends ControlFunction
	{
	   private final static int STATE_OFF       = 0;
	   private final static int STATE_WAIT_ON   = 1;
	   private final static int STATE_ON        = 2;
	   private final static int STATE_WAIT_OFF  = 3;
	
	   ///// inputs //////
	   public boolean  input   = false;
	   ///// outputs //////
	   public boolean  output   = false;
	   //2 parameters
	   //////////////////// non published variables ///////////////////
	   public int  regStatus = STATE_OFF;
	   public long regTimer  = 0;
	
	
	   public void Start()
	   {
	      super.Start();
	      regStatus = STATE_OFF;
	      regTimer  = 0;
	   }
	
	   public void Execute(IEnvironment env, int parameterOffset)
	   {
	      int parOnDelay  = (int)env.getParameter( parameterOffset);
	      int parOffDelay = (int)env.getParameter( parameterOffset + 1);
	
	      int state;
	      long currentTime;
	
	      if (IsFirstLoop())
	      {
	         state = STATE_OFF;
	         ClearFirstLoopFlag();
	      }
	      else
	         state = regStatus;
	
	      currentTime = GetSystemTicks();
	      
	      if (input)
	      {
	         // Output starts false here, so it stays off while waiting for the on-delay.
	         output = false;
	         switch (state)
	         {
	            case STATE_OFF:
	               if (parOnDelay > 0)
	               {
	                  state    = STATE_WAIT_ON;
	                  regTimer = currentTime;
	               }
	               else
	               {
	                  state    = STATE_ON;
	                  output   = true;
	               }
	               break;
	            case STATE_WAIT_ON:
	               if (TickDiff(currentTime, regTimer)/1000 >= parOnDelay)
	               {
	                  state    = STATE_ON;
	                  output   = true;
	               }
	               break;   
	            // Covers STATE_ON and STATE_WAIT_OFF, so an input that comes back during the
	            // off-delay cancels it and keeps output on.
	            default:
	               state    = STATE_ON;
	               output   = true;
	               break;
	         }
	      }
	      else
	      {
	         // Output starts true here, so it stays on while waiting for the off-delay.
	         output = true;
	         switch (state)
	         {
	            case STATE_ON:
	               if (parOffDelay > 0)
	               {
	                  state    = STATE_WAIT_OFF;
	                  regTimer = currentTime;
	               }
	               else
	               {
	                  state    = STATE_OFF;
	                  output   = false;
	               }
	               break;   
	            case STATE_WAIT_OFF:
	               if (TickDiff(currentTime, regTimer)/1000 >= parOffDelay)
	               {
	                  state    = STATE_OFF;
	                  output   = false;
	               }   
	               break;   
	            // Covers STATE_OFF and STATE_WAIT_ON, so a drop during the on-delay cancels it
	            // without ever turning output on.
	            default:
	               state    = STATE_OFF;
	               output   = false;
	               break;
	         }
	      }
	      regStatus = state;
	   }
	}
