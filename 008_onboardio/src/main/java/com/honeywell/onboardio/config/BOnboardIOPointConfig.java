package com.honeywell.onboardio.config;

import com.honeywell.onboardio.enums.BOnboardIOCharacteristicEnum;
import com.honeywell.onboardio.enums.BOnboardIOControlPointType;
import com.honeywell.onboardio.enums.BOnboardIOHwIOType;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComponent;
import javax.baja.sys.BDouble;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.BNumber;
import javax.baja.sys.BValue;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;

/**
 * The configuration of an on-board I/O point: its control point type and characteristic (within
 * the characteristics its terminal supports), and dynamic properties that depend on the terminal
 * and the characteristic:
 * <ul>
 * <li>offset: added to an analog input read on a universal input;</li>
 * <li>inverted: a binary input or output takes the opposite of the terminal state;</li>
 * <li>pulseWeight: what one pulse of a counter input counts;</li>
 * <li>sensorFail: the value an analog input with a resistive sensor takes when the sensor is broken;</li>
 * <li>invalidValue: the value an analog input with a live-zero signal (2-10 V) takes below its range.</li>
 * </ul>
 * It converts the terminal value into the point value and back.
 */
public class BOnboardIOPointConfig
  extends BComponent
{
  public static final Property controlPointType = newProperty(Flags.READONLY, BOnboardIOControlPointType.DEFAULT, null);
  public BOnboardIOControlPointType getControlPointType() { return (BOnboardIOControlPointType)get(controlPointType); }
  public void setControlPointType(BOnboardIOControlPointType v) { set(controlPointType, v, null); }

  public static final Property characteristic = newProperty(0, BDynamicEnum.DEFAULT, null);
  public BDynamicEnum getCharacteristic() { return (BDynamicEnum)get(characteristic); }
  public void setCharacteristic(BDynamicEnum v) { set(characteristic, v, null); }

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BOnboardIOPointConfig.class);

  public static final String OFFSET = "offset";
  public static final String INVERTED = "inverted";
  public static final String PULSE_WEIGHT = "pulseWeight";
  public static final String SENSOR_FAIL = "sensorFail";
  public static final String INVALID_VALUE = "invalidValue";

  public BOnboardIOPointConfig()
  {
  }

  /**
   * A config of the type whose characteristic ranges over the given characteristics, set to the
   * selected one (ordinal 0 when none is selected).
   */
  public BOnboardIOPointConfig(BOnboardIOControlPointType type, BOnboardIOCharacteristicEnum[] characteristics,
    BOnboardIOCharacteristicEnum selected)
  {
    setControlPointType(type);
    int[] ordinals = new int[characteristics.length];
    String[] tags = new String[characteristics.length];
    for (int i = 0; i < characteristics.length; i++)
    {
      ordinals[i] = characteristics[i].getOrdinal();
      tags[i] = characteristics[i].getTag();
    }
    // The range uses the characteristic enum's own ordinals, so getCharacteristicEnum can map the
    // selection back with make(int).
    setCharacteristic(BDynamicEnum.make(selected == null ? 0 : selected.getOrdinal(), BEnumRange.make(ordinals, tags)));
  }

  public BOnboardIOCharacteristicEnum getCharacteristicEnum()
  {
    return BOnboardIOCharacteristicEnum.make(getCharacteristic().getOrdinal());
  }

////////////////////////////////////////////////////////////////
// Dynamic properties
////////////////////////////////////////////////////////////////

  /**
   * Adds the properties the point type has on a terminal of the hardware type, then those of the
   * characteristic.
   */
  public void createDynamicProperties(BOnboardIOHwIOType ioType)
  {
    BOnboardIOControlPointType type = getControlPointType();
    // Offset, inverted and pulseWeight are only ever added here, never removed. The two calls
    // below are re-evaluated from the characteristic, so call them again after it changes.
    if (type.equals(BOnboardIOControlPointType.analogInput) && ioType.equals(BOnboardIOHwIOType.universalInput))
      addOrRemove(OFFSET, BDouble.make(0), true);
    if (type.isBoolean())
      addOrRemove(INVERTED, BBoolean.FALSE, true);
    if (type.equals(BOnboardIOControlPointType.counterInput))
      addOrRemove(PULSE_WEIGHT, BDouble.make(1), true);
    createOrRemoveSensorFailProperty();
    createOrRemoveInvalidValueProperty();
  }

  public void createOrRemoveSensorFailProperty()
  {
    addOrRemove(SENSOR_FAIL, BDouble.make(0), getControlPointType().equals(BOnboardIOControlPointType.analogInput)
      && getCharacteristicEnum().isResistiveSensor());
  }

  public void createOrRemoveInvalidValueProperty()
  {
    addOrRemove(INVALID_VALUE, BDouble.make(0), getControlPointType().equals(BOnboardIOControlPointType.analogInput)
      && getCharacteristic().getOrdinal() == BOnboardIOCharacteristicEnum.VOLTAGE_2_TO_10V);
  }

  private void addOrRemove(String name, BValue def, boolean wanted)
  {
    // Adding is idempotent: an existing property keeps its value.
    Property p = getProperty(name);
    if (wanted && p == null)
      add(name, def);
    else if (!wanted && p != null)
      remove(p);
  }

  /**
   * Copies the values of this config's dynamic properties into the same-named properties of the
   * other config, where it has them with the same type.
   */
  public void copyExistingDynamicProperties(BOnboardIOPointConfig to)
  {
    Property[] props = getDynamicPropertiesArray();
    for (int i = 0; i < props.length; i++)
    {
      Property p = to.getProperty(props[i].getName());
      // The type check keeps a value off a same-named property of another type. The copy keeps the
      // two configs from sharing one value.
      if (p != null && p.isDynamic() && to.get(p).getType() == get(props[i]).getType())
        to.set(p, get(props[i]).newCopy(true));
    }
  }

  private double getDouble(String name, double def)
  {
    BValue v = get(name);
    // A missing or non-numeric property gives the default.
    return v instanceof BNumber ? ((BNumber)v).getDouble() : def;
  }

  private boolean isInverted()
  {
    BValue v = get(INVERTED);
    return v instanceof BBoolean && ((BBoolean)v).getBoolean();
  }

////////////////////////////////////////////////////////////////
// Facets and values
////////////////////////////////////////////////////////////////

  public BFacets makeDefaultFacets()
  {
    switch (getControlPointType().getOrdinal())
    {
      case BOnboardIOControlPointType.BINARY_INPUT:
      case BOnboardIOControlPointType.BINARY_OUTPUT:
        return BFacets.makeBoolean("on", "off");
      case BOnboardIOControlPointType.ANALOG_OUTPUT:
        return BFacets.makeNumeric(BUnit.getUnit("percent"), 1, 0, 100);
      case BOnboardIOControlPointType.COUNTER_INPUT:
        return BFacets.make(BFacets.PRECISION, 0);
      default:
        // Analog inputs and any other type: resistive sensors read in Celsius, other
        // characteristics in volts, and none gives a plain number.
        if (getCharacteristicEnum().isResistiveSensor())
          return BFacets.makeNumeric(BUnit.getUnit("celsius"), 1);
        if (getCharacteristic().getOrdinal() != BOnboardIOCharacteristicEnum.NONE)
          return BFacets.makeNumeric(BUnit.getUnit("volt"), 2);
        return BFacets.make(BFacets.PRECISION, 2);
    }
  }

  /**
   * The point value of a terminal value. A broken sensor (NaN) or a live-zero signal below 2 V
   * gives the sensorFail or invalidValue property's value with status fault, or null when the
   * config has no such property.
   */
  public BStatusValue toPointValue(double raw)
  {
    BOnboardIOControlPointType type = getControlPointType();
    if (type.isBoolean())
      return new BStatusBoolean((raw != 0) != isInverted());
    if (type.equals(BOnboardIOControlPointType.counterInput))
      return new BStatusNumeric(raw * getDouble(PULSE_WEIGHT, 1));
    if (type.equals(BOnboardIOControlPointType.analogOutput))
      return new BStatusNumeric(isLiveZero() ? (raw - 2) / 0.08 : raw * 10);
    // Callers get null here when the config lacks the fault property.
    if (Double.isNaN(raw))
      return get(SENSOR_FAIL) == null ? null : new BStatusNumeric(getDouble(SENSOR_FAIL, 0), BStatus.fault);
    // For example, 1.5 V on a 2-10 V input gives invalidValue with status fault.
    if (isLiveZero() && raw < 2)
      return get(INVALID_VALUE) == null ? null : new BStatusNumeric(getDouble(INVALID_VALUE, 0), BStatus.fault);
    // Without an offset property the raw value is passed through unchanged.
    return new BStatusNumeric(raw + getDouble(OFFSET, 0));
  }

  /**
   * The terminal value of a point value: an output state or voltage (0 to 100 % over the
   * characteristic's range), or the pulses a counter is preset to.
   */
  public double toTerminalValue(BStatusValue value)
  {
    if (value instanceof BStatusBoolean)
      return ((BStatusBoolean)value).getValue() != isInverted() ? 1 : 0;
    // Any value that is not boolean must be a BStatusNumeric, or the cast fails.
    double v = ((BStatusNumeric)value).getValue();
    if (getControlPointType().equals(BOnboardIOControlPointType.counterInput))
      return v / getDouble(PULSE_WEIGHT, 1);
    if (getControlPointType().equals(BOnboardIOControlPointType.analogOutput))
    {
      // Clamped to 0-100 %, so 120 drives the same as 100.
      v = Math.max(0, Math.min(100, v));
      // 50 % gives 6 V on a 2-10 V output and 5 V on a 0-10 V output, the inverse of toPointValue.
      return isLiveZero() ? 2 + v * 0.08 : v * 0.1;
    }
    return v;
  }

  private boolean isLiveZero()
  {
    return getCharacteristic().getOrdinal() == BOnboardIOCharacteristicEnum.VOLTAGE_2_TO_10V;
  }
}
