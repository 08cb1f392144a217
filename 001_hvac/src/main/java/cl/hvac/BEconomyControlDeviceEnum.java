/*
 * Fixed two-value choice of the device that separates return air from outdoor air; BEconomy keeps
 * one in ecoControlDevice, and getParameter(2) passes its ordinal, 0 or 1, to the control function
 * as a float.
 */
package cl.hvac;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BEconomyControlDeviceEnum specifies the device that is used to control
 * the separation of Return-Air and Outdoor-Air.
 *
 **/
public final class BEconomyControlDeviceEnum
  extends BFrozenEnum
{
	public Type getType() { return TYPE; }
	public static final Type TYPE = Sys.loadType(BEconomyControlDeviceEnum.class);
  
	/**
	 * Both factories look the instance up in the range shared by every member of the enum.
	 */
	public static BEconomyControlDeviceEnum make(int ordinal) { return (BEconomyControlDeviceEnum)HeatRecoveryWheel.getRange().get(ordinal, false); }
	public static BEconomyControlDeviceEnum make(String tag) { return (BEconomyControlDeviceEnum)HeatRecoveryWheel.getRange().get(tag); }
  
	private BEconomyControlDeviceEnum(int ordinal) { super(ordinal); }
  
	/**
	 * Renumbering these changes the value the control function receives.
	 */
	public static final int HEAT_RECOVERY_WHEEL = 0;
	public static final int MIXING_AIR_DAMPER = 1;
	
	public static final BEconomyControlDeviceEnum HeatRecoveryWheel = new BEconomyControlDeviceEnum(HEAT_RECOVERY_WHEEL);
	public static final BEconomyControlDeviceEnum MixingAirDamper = new BEconomyControlDeviceEnum(MIXING_AIR_DAMPER);

	public static final BEconomyControlDeviceEnum DEFAULT = HeatRecoveryWheel;
}
