package com.honeywell.smartedgedevices.smartsensorconfig;

import com.honeywell.smartedgedevices.enums.BAlarmLimitEnableEnum;

import javax.baja.sys.BStruct;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BFormat;

/**
 * The alarm limits of a smart sensor's value: which limits are checked, the low and high limit,
 * the deadband and the delay (seconds) before an alarm is raised. Its ranges and unit come from
 * the BSmartSensorConfig that holds it.
 */
public class BAlarmLimitsConfig extends BStruct {
   /**
    * The defaults fit the defaults of BSmartSensorConfig: limits 0 and 100 equal its value range
    * 0..100, the deadband 1 lies in 0..10 and the delay 0 in 0..3600.
    */
   public static final Property alarmLimitEnable = newProperty(0, BAlarmLimitEnableEnum.DEFAULT, null);
   public BAlarmLimitEnableEnum getAlarmLimitEnable() { return (BAlarmLimitEnableEnum)get(alarmLimitEnable); }
   public void setAlarmLimitEnable(BAlarmLimitEnableEnum v) { set(alarmLimitEnable, v, null); }

   /**
    * With lowLimitEnable only this limit is editable, with highLimitEnable only alarmHighLimit;
    * the editor refuses to save a low limit above the high one.
    */
   public static final Property alarmLowLimit = newProperty(0, 0, null);
   public int getAlarmLowLimit() { return getInt(alarmLowLimit); }
   public void setAlarmLowLimit(int v) { setInt(alarmLowLimit, v, null); }

   public static final Property alarmHighLimit = newProperty(0, 100, null);
   public int getAlarmHighLimit() { return getInt(alarmHighLimit); }
   public void setAlarmHighLimit(int v) { setInt(alarmHighLimit, v, null); }

   public static final Property alarmDeadband = newProperty(0, 1, null);
   public int getAlarmDeadband() { return getInt(alarmDeadband); }
   public void setAlarmDeadband(int v) { setInt(alarmDeadband, v, null); }

   /**
    * In seconds; 0 is the lowest value alarmTimeDelayMin allows by default.
    */
   public static final Property alarmTimeDelay = newProperty(0, 0, null);
   public int getAlarmTimeDelay() { return getInt(alarmTimeDelay); }
   public void setAlarmTimeDelay(int v) { setInt(alarmTimeDelay, v, null); }

   public Type getType() { return TYPE; }
   public static final Type TYPE = Sys.loadType(BAlarmLimitsConfig.class);

   public BAlarmLimitsConfig() {
      // the display names the module's lexicon gives the slots
      setDisplayName(alarmLimitEnable, BFormat.make("Alarm Limit Enable"), null);
      setDisplayName(alarmLowLimit, BFormat.make("Alarm Low Limit"), null);
      setDisplayName(alarmHighLimit, BFormat.make("Alarm High Limit"), null);
      setDisplayName(alarmDeadband, BFormat.make("Alarm Deadband"), null);
      setDisplayName(alarmTimeDelay, BFormat.make("Alarm Time Delay"), null);
   }
}
