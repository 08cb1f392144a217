/*
 * Fixed two-value choice of whether heating or cooling energy costs more; BEconomy keeps one in
 * ecoEnergyCost, and getParameter(4) passes its ordinal to the control function as a float, so
 * HeatingGreaterThanCooling arrives as 0.0 and HeatingLessThanCooling as 1.0.
 */
package cl.hvac;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BEconomyEnergyCostEnum lets select the cost for heating and cooling
 * economy applications.
 *
 **/
public final class BEconomyEnergyCostEnum
  extends BFrozenEnum
{
	public Type getType() { return TYPE; }
	public static final Type TYPE = Sys.loadType(BEconomyEnergyCostEnum.class);
  
	/**
	 * Both factories resolve through the range shared by all members, reached here through
	 * HeatingGreaterThanCooling.
	 */
	public static BEconomyEnergyCostEnum make(int ordinal) { return (BEconomyEnergyCostEnum)HeatingGreaterThanCooling.getRange().get(ordinal, false); }
	public static BEconomyEnergyCostEnum make(String tag) { return (BEconomyEnergyCostEnum)HeatingGreaterThanCooling.getRange().get(tag); }
  
	private BEconomyEnergyCostEnum(int ordinal) { super(ordinal); }
  
	public static final int HEATING_GREATER_THAN_COOLING = 0;
	public static final int HEATING_LESS_THAN_COOLING = 1;
	
	public static final BEconomyEnergyCostEnum HeatingGreaterThanCooling = new BEconomyEnergyCostEnum(HEATING_GREATER_THAN_COOLING);
	public static final BEconomyEnergyCostEnum HeatingLessThanCooling = new BEconomyEnergyCostEnum(HEATING_LESS_THAN_COOLING);

	public static final BEconomyEnergyCostEnum DEFAULT = HeatingGreaterThanCooling;
}
