/*
 * Two-value frozen enumeration of humidity sensor kinds, where each int constant is the ordinal of
 * its instance and both make methods look instances up in the shared range, one by ordinal and one
 * by tag.
 */
package cl.hvac;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BZebHumiditysensorTypeEnum defines the typical options for a humidity 
 * sensor.
 *
 */
public final class BZebHumiditysensorTypeEnum
    extends BFrozenEnum
{

  /**
   * Ordinals start at 0, and BZeroEnergyBand.getParameter reports the selected ordinal as
   * parameter index 1, so renumbering these changes that value.
   */
  public final static int ABSOLUTE_HUMIDITY = 0;
  public final static int RELATIVE_HUMIDITY = 1;

  public final static BZebHumiditysensorTypeEnum AbsoluteHumidity = new BZebHumiditysensorTypeEnum(ABSOLUTE_HUMIDITY);
  public final static BZebHumiditysensorTypeEnum RelativeHumidity = new BZebHumiditysensorTypeEnum(RELATIVE_HUMIDITY);

  @Override
  public Type getType() { return TYPE; }
  public final static Type TYPE = Sys.loadType(BZebHumiditysensorTypeEnum.class);

  public static BZebHumiditysensorTypeEnum make(int ordinal) { return (BZebHumiditysensorTypeEnum)AbsoluteHumidity.getRange().get(ordinal, false); }
  public static BZebHumiditysensorTypeEnum make(String tag) { return (BZebHumiditysensorTypeEnum)AbsoluteHumidity.getRange().get(tag); }

  private BZebHumiditysensorTypeEnum(int ordinal) { super(ordinal); }

  public final static BZebHumiditysensorTypeEnum DEFAULT = BZebHumiditysensorTypeEnum.AbsoluteHumidity; 
}
