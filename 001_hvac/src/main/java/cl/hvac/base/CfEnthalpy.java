/*
 * Computes moist air enthalpy in kJ/kg from the outdoor temperature, clamped to -5..50, and the
 * absolute humidity that ConvertRelToAbsHum derives, which is also published.
 */
package cl.hvac.base;

	/**
	 * Enthalpy
	 *
	 */
	public class CfEnthalpy extends ControlFunction
	{
	   public float  inputOAT = 0;             //[C]
	   public float  inputRelHumidity = 0;     //[%]
	   public float  inputAirPressure = 0;     //[bar]
	   //outputs
	   public float  outputEnthalpy = 0;       //[kJ/kg]
	   public float  outputAbsHumidity = 0;    //[g/kg]
	   //no parameters
	
	   public void Execute()
	   {
	      float enthalpy;   
	
	      float outdoorAirTemperature = Limit(-5,50,inputOAT);
	      outputAbsHumidity = ConvertRelToAbsHum(inputRelHumidity,
	            outdoorAirTemperature, inputAirPressure);
	
	      // Example: 20 °C and 10 g/kg give 20.08 + 0.01 * 2538.8 ≈ 45.5 kJ/kg.
	      enthalpy = 1.004f * outdoorAirTemperature +
	          outputAbsHumidity / 1000 * (2501.6f + 1.86f * outdoorAirTemperature);
	
	      outputEnthalpy = CheckResult(enthalpy);
	   }
	}
