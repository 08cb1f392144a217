/*
 * Four-value frozen enumeration of zero energy band operation modes, with instances fetched from
 * the shared range by ordinal or by tag through make.
 */
package cl.hvac;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BZebOperationModeEnum defines the typical options for an operation mode of 
 * a ZERO energy band controller.
 *
 */
public final class BZebOperationModeEnum
    extends BFrozenEnum
{

  /**
   * Ordinals start at 1, so no member has ordinal 0; BZeroEnergyBand.getParameter passes the
   * ordinal as parameter index 5, so HeatingAndCoolingControlSetpoint yields 4.0f.
   */
  public final static int ZERO_ENERGY_BAND                   = 1;
  public final static int HEATING_CONTROL_SETPOINT           = 2;
  public final static int COOLING_CONTROL_SETPOINT           = 3;
  public final static int HEATING_AND_COOLING_CONTROL_SETPOINT = 4;

  public final static BZebOperationModeEnum ZeroEnergyBand                   = new BZebOperationModeEnum(ZERO_ENERGY_BAND);
  public final static BZebOperationModeEnum HeatingControlSetpoint           = new BZebOperationModeEnum(HEATING_CONTROL_SETPOINT);
  public final static BZebOperationModeEnum CoolingControlSetpoint           = new BZebOperationModeEnum(COOLING_CONTROL_SETPOINT);
  public final static BZebOperationModeEnum HeatingAndCoolingControlSetpoint = new BZebOperationModeEnum(HEATING_AND_COOLING_CONTROL_SETPOINT);

  @Override
  public Type getType() { return TYPE; }
  public final static Type TYPE = Sys.loadType(BZebOperationModeEnum.class);

  /**
   * ZeroEnergyBand serves only as a way into the range that every member shares.
   */
  public static BZebOperationModeEnum make(int ordinal) { return (BZebOperationModeEnum)ZeroEnergyBand.getRange().get(ordinal, false); }
  public static BZebOperationModeEnum make(String tag) { return (BZebOperationModeEnum)ZeroEnergyBand.getRange().get(tag); }

  private BZebOperationModeEnum(int ordinal) { super(ordinal); }

  /**
   * DEFAULT is ZeroEnergyBand, while the zebType property of BZeroEnergyBand starts at
   * HeatingAndCoolingControlSetpoint.
   */
  public final static BZebOperationModeEnum DEFAULT = BZebOperationModeEnum.ZeroEnergyBand; 
}
