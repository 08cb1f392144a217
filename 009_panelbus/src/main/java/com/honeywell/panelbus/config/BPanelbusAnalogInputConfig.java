/*
 * Configures one analog input of a module and keeps the dynamic invalidValue slot in step with
 * sensorFail. Each property carries a property id facet, plus a length for two-byte values, so the
 * base class can send it to the module. The offset is scaled to tenths before sending. On start
 * and on an input type change, updatePropertyFacets runs with the point's precision, which here
 * only refreshes the dynamic slot. A sensorFail change refreshes the slot directly, and each
 * change is then passed to the base class.
 */
package com.honeywell.panelbus.config;

import com.honeywell.panelbus.enums.BPanelbusDeviceModel;
import com.honeywell.panelbus.util.PanelbusSensorUnits;

import javax.baja.control.BControlPoint;
import javax.baja.driver.point.BProxyExt;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BDouble;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The configuration of an analog input: the sensor (input type), an offset, noise filter, send on
 * delta, sensor fail (then the point shows the dynamic "invalidValue" while its sensor fails) and
 * the thermistor conversion.
 */
@NiagaraType
@NiagaraProperty(name = "inputType", type = "BDynamicEnum", defaultValue = "BDynamicEnum.DEFAULT")
@NiagaraProperty(name = "offset", type = "double", defaultValue = "0.0")
@NiagaraProperty(name = "noiseFilter", type = "boolean", defaultValue = "false")
@NiagaraProperty(name = "sendOnDelta", type = "double", defaultValue = "0.0")
@NiagaraProperty(name = "sensorFail", type = "boolean", defaultValue = "false")
@NiagaraProperty(name = "thermistorConversion", type = "int", defaultValue = "0")
public class BPanelbusAnalogInputConfig extends BPanelbusPointConfig {

  /**
   * Property id 0x10 is sent in the default single byte, and the value sent is the enum ordinal.
   */
  public static final Property inputType = newProperty(0, BDynamicEnum.DEFAULT, BFacets.make(PROPERTY_ID_FACET, BInteger.make(0x10)));
  public BDynamicEnum getInputType() { return (BDynamicEnum)get(inputType); }
  public void setInputType(BDynamicEnum v) { set(inputType, v, null); }

  /**
   * Sent in two bytes after scaleValue: an offset of 1.5 becomes 15, which is sent as 0x00 0x0F.
   */
  public static final Property offset = newProperty(0, 0.0, BFacets.make(PROPERTY_ID_FACET, BInteger.make(0x12), PROPERTY_LENGTH_FACET, BInteger.make(2)));
  public double getOffset() { return getDouble(offset); }
  public void setOffset(double v) { setDouble(offset, v, null); }

  /**
   * A boolean is sent as 1 or 0 in one byte.
   */
  public static final Property noiseFilter = newProperty(0, false, BFacets.make(PROPERTY_ID_FACET, BInteger.make(0x13)));
  public boolean getNoiseFilter() { return getBoolean(noiseFilter); }
  public void setNoiseFilter(boolean v) { setBoolean(noiseFilter, v, null); }

  /**
   * Also two bytes, but scaleValue leaves it unscaled, so 2.0 is sent as 2.
   */
  public static final Property sendOnDelta = newProperty(0, 0.0, BFacets.make(PROPERTY_ID_FACET, BInteger.make(0x14), PROPERTY_LENGTH_FACET, BInteger.make(2)));
  public double getSendOnDelta() { return getDouble(sendOnDelta); }
  public void setSendOnDelta(double v) { setDouble(sendOnDelta, v, null); }

  public static final Property sensorFail = newProperty(0, false, BFacets.make(PROPERTY_ID_FACET, BInteger.make(0x15)));
  public boolean getSensorFail() { return getBoolean(sensorFail); }
  public void setSensorFail(boolean v) { setBoolean(sensorFail, v, null); }

  /**
   * Sent in one byte, so only its low 8 bits reach the module.
   */
  public static final Property thermistorConversion = newProperty(0, 0, BFacets.make(PROPERTY_ID_FACET, BInteger.make(0x16)));
  public int getThermistorConversion() { return getInt(thermistorConversion); }
  public void setThermistorConversion(int v) { setInt(thermistorConversion, v, null); }

  @Override
  public Type getType() { return TYPE; }

  public static final Type TYPE = Sys.loadType(BPanelbusAnalogInputConfig.class);

  /** The dynamic property that holds the value shown while the sensor fails. */
  public static final String INVALID_VALUE = "invalidValue";

  /**
   * Niagara creates components through the public no-argument constructor, for example when it
   * loads a station.
   */
  public BPanelbusAnalogInputConfig() {
  }

  /** @param types the input types the module offers, the first selected */
  public BPanelbusAnalogInputConfig(BDynamicEnum types) {
    setInputType(types);
  }

  public boolean isThermistorType() { return PanelbusSensorUnits.isTemperatureType(getInputType().getOrdinal()); }
  public boolean isCustomSensorType() { return isCustomSensorResistiveType() || isCustomSensorVoltageType() || isCustomSensorCurrentType(); }
  public boolean isCustomSensorResistiveType() { return getInputType().getOrdinal() == PanelbusSensorUnits.CUSTOM_RESISTIVE; }
  public boolean isCustomSensorVoltageType() { return getInputType().getOrdinal() == PanelbusSensorUnits.CUSTOM_VOLTAGE; }
  public boolean isCustomSensorCurrentType() { return getInputType().getOrdinal() == PanelbusSensorUnits.CUSTOM_CURRENT; }

  /** The offset is sent as a signed 16 bit count of units of the precision. */
  public BFacets getRangeOfOffsetBasedOnPrecision(BInteger precision) {
    // For example, precision 1 gives 32767 / 10 = 3276.7, so the range is -3276.7 to 3276.7;
    // precision 0 gives ±32767.
    double max = 32767 / Math.pow(10, precision.getInt());
    return BFacets.make(BFacets.MIN, BDouble.make(-max), BFacets.MAX, BDouble.make(max));
  }

  /** A reading of the module in the point's terms. */
  public double convertReadValue(double value) { return value; }

  /** A point value in the module's terms. */
  public double convertWriteValue(double value) { return value; }

  /** The offset as it is sent: in tenths. */
  public double getScaledOffsetValue(double propVal) { return propVal * 10; }

  @Override
  protected double scaleValue(Property p, double value) {
    // Only the offset is scaled; every other number is sent as it is.
    return p == offset ? getScaledOffsetValue(value) : value;
  }

  protected boolean shouldAddInvalidValueProperty() { return getSensorFail(); }

  /** Adds or removes the invalid value property as the configuration asks. */
  public void updateDynamicProperties(boolean force) {
    // Checking presence first means that a call which does not change the need leaves the slot and
    // its value alone. force replaces an existing slot with a fresh 0.
    boolean present = get(INVALID_VALUE) != null;
    if (shouldAddInvalidValueProperty() && (!present || force)) {
      if (present) {
        remove(INVALID_VALUE);
      }
      // When sensorFail is turned on, invalidValue is added with 0.0.
      add(INVALID_VALUE, BDouble.make(0));
    } else if (!shouldAddInvalidValueProperty() && present) {
      remove(INVALID_VALUE);
    }
  }

  @Override
  public void updatePropertyFacets(BPanelbusDeviceModel deviceModel, BInteger precision) {
    // The model and precision arguments are not used here, so callers may pass a null model.
    updateDynamicProperties(false);
  }

  /** The precision of the point the configuration belongs to, or null. */
  protected BInteger getPointPrecision() {
    // Each step tolerates a missing link: no proxy parent, no point or no precision facet gives
    // null.
    BProxyExt proxy = getPanelbusProxyExt();
    BControlPoint point = proxy == null ? null : proxy.getParentPoint();
    BObject p = point == null ? null : point.getFacets().get(BFacets.PRECISION);
    return p instanceof BInteger ? (BInteger) p : null;
  }

  @Override
  public void changed(Property p, Context cx) {
    // Changes made while the component is not running, such as during load, are ignored entirely,
    // including the base class step.
    if (!isRunning()) {
      return;
    }
    if (p == inputType) {
      updatePropertyFacets(null, getPointPrecision());
    } else if (p == sensorFail) {
      updateDynamicProperties(false);
    }
    // The base class call comes last, so a change to a sent property marks the device
    // configuration as changed only after the dynamic slot has been updated.
    super.changed(p, cx);
  }

  @Override
  public void started() throws Exception {
    // Brings invalidValue in line with the loaded sensorFail, because changes made before start
    // were ignored.
    updatePropertyFacets(null, getPointPrecision());
  }
}
