/*
 * Holds a smart sensor's settings as one struct: the unit, the sensor's value range, the minimum
 * and maximum that the alarm deadband and alarm time delay may take, and a nested
 * BAlarmLimitsConfig with the values actually chosen. The defaults are 0..100 for the value, 0..10
 * for the deadband and 0..3600 seconds (one hour) for the delay. Nothing in this struct checks the
 * nested limits against these ranges.
 */
package com.honeywell.smartedgedevices.smartsensorconfig;

import javax.baja.sys.BStruct;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;

/**
 * The configuration of a smart sensor: the range and unit of its value, the ranges its alarm
 * deadband and alarm time delay (seconds) may take, and its alarm limits.
 */
public class BSmartSensorConfig extends BStruct {
   /**
    * BUnit.NULL is the default, so a new config carries no unit until one is set.
    */
   public static final Property unit = newProperty(0, BUnit.NULL, null);
   public BUnit getUnit() { return (BUnit)get(unit); }
   public void setUnit(BUnit v) { set(unit, v, null); }

   public static final Property sensorValueMin = newProperty(0, 0, null);
   public int getSensorValueMin() { return getInt(sensorValueMin); }
   public void setSensorValueMin(int v) { setInt(sensorValueMin, v, null); }

   public static final Property sensorValueMax = newProperty(0, 100, null);
   public int getSensorValueMax() { return getInt(sensorValueMax); }
   public void setSensorValueMax(int v) { setInt(sensorValueMax, v, null); }

   public static final Property alarmDeadbandLimitMin = newProperty(0, 0, null);
   public int getAlarmDeadbandLimitMin() { return getInt(alarmDeadbandLimitMin); }
   public void setAlarmDeadbandLimitMin(int v) { setInt(alarmDeadbandLimitMin, v, null); }

   public static final Property alarmDeadbandLimitMax = newProperty(0, 10, null);
   public int getAlarmDeadbandLimitMax() { return getInt(alarmDeadbandLimitMax); }
   public void setAlarmDeadbandLimitMax(int v) { setInt(alarmDeadbandLimitMax, v, null); }

   public static final Property alarmTimeDelayMin = newProperty(0, 0, null);
   public int getAlarmTimeDelayMin() { return getInt(alarmTimeDelayMin); }
   public void setAlarmTimeDelayMin(int v) { setInt(alarmTimeDelayMin, v, null); }

   public static final Property alarmTimeDelayMax = newProperty(0, 3600, null);
   public int getAlarmTimeDelayMax() { return getInt(alarmTimeDelayMax); }
   public void setAlarmTimeDelayMax(int v) { setInt(alarmTimeDelayMax, v, null); }

   /**
    * The nested limits have a getter only, so callers change them in place through getAlarmLimits,
    * as the editor test does.
    */
   public static final Property alarmLimits = newProperty(0, new BAlarmLimitsConfig(), null);
   public BAlarmLimitsConfig getAlarmLimits() { return (BAlarmLimitsConfig)get(alarmLimits); }

   public Type getType() { return TYPE; }
   public static final Type TYPE = Sys.loadType(BSmartSensorConfig.class);
}
