/*
 * Computes a dewpoint from absolute humidity and air pressure using a logarithmic formula, with no
 * parameters.
 */
package cl.hvac.base;

	/**
	 * Dewpoint
	 *
	 */
	public class CfDewpoint extends ControlFunction
	{
	   public float  inputAbsHumidity = 0; //[g/kg]
	   public float  inputAirPressure = 0; //[bar]
	   //outputs
	   public float  output = 0;
	   //no parameters
	
	   public void Execute()
	   {
	      float temp;
	
	      // Clamping writes back into the input fields and keeps the divisions and the logarithm
	      // away from zero.
	      inputAbsHumidity = Limit(.01f, 20f, inputAbsHumidity);
	      if (inputAirPressure <= .01f)
	         inputAirPressure = .01f;
	
	      temp  = (622/inputAbsHumidity + 1) * (2.887f/inputAirPressure);
	      temp  = CheckResult(temp);
	      temp  = (-.1247f * (float)Math.log(temp));
	      temp  = (float)Math.exp((temp));
	      temp  = (100*temp - 109.8f);
	
	      output = CheckResult(temp);
	   }
	
	
	}
