/*
 * Divides inputA by inputB on every call and passes the quotient through CheckResult before
 * publishing it.
 */
package cl.hvac.base;

	/**
	 * Divide
	 *
	 */
	public class CfDivide extends ControlFunction
	{
	   //input
	   public  float  inputA = 0f;
	   public  float  inputB = 0f;   
	   //output
	   public  float  output=0f;
	   //no parameters
	      
	   public void Execute()
	   {
	      output = CheckResult(inputA / inputB);
	   }
	}
