package com.honeywell.onboardio.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * What a terminal measures or drives for a point: a sensor type or a signal range. The two
 * voltage ranges (ordinals 1 and 3) stand in for each other when a terminal supports only one.
 */
public final class BOnboardIOCharacteristicEnum
  extends BFrozenEnum
{
  /**
   * These ordinals are what a point config's saved characteristic holds, so changing them changes
   * the meaning of saved points.
   */
  public static final int NONE = 0;
  public static final int VOLTAGE_0_TO_10V = 1;
  public static final int NTC_20K = 2;
  public static final int VOLTAGE_2_TO_10V = 3;
  public static final int PT_1000 = 4;

  public static final BOnboardIOCharacteristicEnum none = new BOnboardIOCharacteristicEnum(NONE);
  public static final BOnboardIOCharacteristicEnum voltage0to10V = new BOnboardIOCharacteristicEnum(VOLTAGE_0_TO_10V);
  public static final BOnboardIOCharacteristicEnum ntc20k = new BOnboardIOCharacteristicEnum(NTC_20K);
  public static final BOnboardIOCharacteristicEnum voltage2to10V = new BOnboardIOCharacteristicEnum(VOLTAGE_2_TO_10V);
  public static final BOnboardIOCharacteristicEnum pt1000 = new BOnboardIOCharacteristicEnum(PT_1000);

  public static BOnboardIOCharacteristicEnum make(int ordinal)
  {
    // The lookup goes through the range of the frozen values below.
    return (BOnboardIOCharacteristicEnum)none.getRange().get(ordinal, false);
  }

  public static BOnboardIOCharacteristicEnum make(String tag)
  {
    return (BOnboardIOCharacteristicEnum)none.getRange().get(tag);
  }

  /**
   * Resistive sensors: the terminal sees a broken sensor (open or short circuit).
   */
  public boolean isResistiveSensor()
  {
    // Only these two characteristics get a sensorFail property and Celsius facets in
    // BOnboardIOPointConfig.
    return getOrdinal() == NTC_20K || getOrdinal() == PT_1000;
  }

  private BOnboardIOCharacteristicEnum(int ordinal)
  {
    super(ordinal);
  }

  public static final BOnboardIOCharacteristicEnum DEFAULT = none;

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BOnboardIOCharacteristicEnum.class);
}
