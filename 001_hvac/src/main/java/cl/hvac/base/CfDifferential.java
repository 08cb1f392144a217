/*
 * Outputs a backward-difference derivative: the rate-time parameter times the input change since
 * the previous call, divided by the seconds between calls, with 2 s assumed on the first call.
 */
package cl.hvac.base;

	/**
	 * Differential Using Backward Difference
	 *
	 */
	public class CfDifferential extends ControlFunction
	{
	   //Input Variables
	   public  float  input   = 0.0f;
	   //Output Variables
	   public  float  output   = 0.0f;
	   //Persisted Variables
	   public  float  oldError = 0.0f;
	   public  long   lastCallTime = 0;
	   //1 parameter
	
	   public void Execute(IEnvironment env, int parameterOffset)
	   {
	      float  cycleTime;
	      long   time;
	
	      time = GetSystemTicks();
	      if (IsFirstLoop())
	      {
	         cycleTime = 2.0f;
	         ClearFirstLoopFlag();
	      }
	      else
	         cycleTime = TickDiffSec(time, lastCallTime);
	
	      float rateTime = env.getParameter(parameterOffset);
	      // Example: rateTime 10 and input 20 then 21 over 0.5 s give 10 * 1 / 0.5 = 20.
	      output = rateTime * (input - oldError) / cycleTime;
	
	      //save variables to be persisted
	      oldError   = input;
	      lastCallTime = time;
	   }
	   
	}
