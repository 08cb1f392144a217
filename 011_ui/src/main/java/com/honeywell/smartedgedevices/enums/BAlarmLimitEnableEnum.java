/*
 * Four frozen enum values with ordinals 1 to 4, and disable as the default. make turns a stored
 * ordinal back into the shared instance, and BAlarmLimitsConfig uses DEFAULT as the initial value
 * of its enable slot.
 */
package com.honeywell.smartedgedevices.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Which alarm limits of a sensor are checked; ordinals start at 1.
 */
public final class BAlarmLimitEnableEnum extends BFrozenEnum {
   public static final int DISABLE = 1;
   public static final int LOW_LIMIT_ENABLE = 2;
   public static final int HIGH_LIMIT_ENABLE = 3;
   public static final int LOW_AND_HIGH_LIMIT_ENABLE = 4;

   public static final BAlarmLimitEnableEnum disable = new BAlarmLimitEnableEnum(DISABLE);
   public static final BAlarmLimitEnableEnum lowLimitEnable = new BAlarmLimitEnableEnum(LOW_LIMIT_ENABLE);
   public static final BAlarmLimitEnableEnum highLimitEnable = new BAlarmLimitEnableEnum(HIGH_LIMIT_ENABLE);
   public static final BAlarmLimitEnableEnum lowAndHighLimitEnable = new BAlarmLimitEnableEnum(LOW_AND_HIGH_LIMIT_ENABLE);

   public static BAlarmLimitEnableEnum make(int ordinal) {
      // Looks the ordinal up in the range of the four values, so make(4) gives
      // lowAndHighLimitEnable.
      return (BAlarmLimitEnableEnum)disable.getRange().get(ordinal, false);
   }

   private BAlarmLimitEnableEnum(int ordinal) {
      super(ordinal);
   }

   public static final BAlarmLimitEnableEnum DEFAULT = disable;

   public Type getType() { return TYPE; }
   public static final Type TYPE = Sys.loadType(BAlarmLimitEnableEnum.class);
}
