/*
 * Economy changeover whose temperature and humidity deviations are measured from 50 instead of 0.
 */
package cl.hvac.base;

	public class CfEconomy2 extends CfEconomy
	{
	   protected float getOffset()
	   {  return 50;  }
	}
