/* Stand-in for the host framework: only what the project calls. */
package javax.baja.bacnet.enums;

import java.util.HashMap;
import java.util.Map;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;

/** BACnet engineering units for the units of the stand-in's unit database. */
public final class BBacnetEngineeringUnits extends BFrozenEnum
{
  /**
   * BACnet defines far more engineering units than the twenty listed here, so make(int) has only
   * these ordinals to look up, and make(BUnit) maps any unit not named in BY_UNIT to noUnits.
   */
  public static final BBacnetEngineeringUnits milliamperes = new BBacnetEngineeringUnits(2);
  public static final BBacnetEngineeringUnits ohms = new BBacnetEngineeringUnits(4);
  public static final BBacnetEngineeringUnits volts = new BBacnetEngineeringUnits(5);
  public static final BBacnetEngineeringUnits gramsOfWaterPerKilogramDryAir = new BBacnetEngineeringUnits(28);
  public static final BBacnetEngineeringUnits watts = new BBacnetEngineeringUnits(47);
  public static final BBacnetEngineeringUnits kilowatts = new BBacnetEngineeringUnits(48);
  public static final BBacnetEngineeringUnits pascals = new BBacnetEngineeringUnits(53);
  public static final BBacnetEngineeringUnits degreesCelsius = new BBacnetEngineeringUnits(62);
  public static final BBacnetEngineeringUnits degreesKelvin = new BBacnetEngineeringUnits(63);
  public static final BBacnetEngineeringUnits degreesFahrenheit = new BBacnetEngineeringUnits(64);
  public static final BBacnetEngineeringUnits hours = new BBacnetEngineeringUnits(71);
  public static final BBacnetEngineeringUnits minutes = new BBacnetEngineeringUnits(72);
  public static final BBacnetEngineeringUnits seconds = new BBacnetEngineeringUnits(73);
  public static final BBacnetEngineeringUnits noUnits = new BBacnetEngineeringUnits(95);
  public static final BBacnetEngineeringUnits percent = new BBacnetEngineeringUnits(98);
  public static final BBacnetEngineeringUnits kilohms = new BBacnetEngineeringUnits(122);
  public static final BBacnetEngineeringUnits millivolts = new BBacnetEngineeringUnits(124);
  public static final BBacnetEngineeringUnits kilojoulesPerKilogram = new BBacnetEngineeringUnits(125);
  public static final BBacnetEngineeringUnits millibars = new BBacnetEngineeringUnits(134);
  public static final BBacnetEngineeringUnits milliseconds = new BBacnetEngineeringUnits(159);
  public static final BBacnetEngineeringUnits DEFAULT = noUnits;

  private static final Map<String, BBacnetEngineeringUnits> BY_UNIT = new HashMap<>();
  static
  {
    BY_UNIT.put("milliampere", milliamperes); BY_UNIT.put("ohm", ohms); BY_UNIT.put("volt", volts);
    BY_UNIT.put("grams of water per kilogram dry air", gramsOfWaterPerKilogramDryAir); BY_UNIT.put("watt", watts);
    BY_UNIT.put("kilowatt", kilowatts); BY_UNIT.put("pascal", pascals); BY_UNIT.put("celsius", degreesCelsius);
    BY_UNIT.put("kelvin", degreesKelvin); BY_UNIT.put("fahrenheit", degreesFahrenheit); BY_UNIT.put("hour", hours);
    BY_UNIT.put("minute", minutes); BY_UNIT.put("second", seconds); BY_UNIT.put("percent", percent);
    BY_UNIT.put("kilohm", kilohms); BY_UNIT.put("millivolt", millivolts); BY_UNIT.put("kilojoule per kilogram", kilojoulesPerKilogram);
    BY_UNIT.put("millibar", millibars); BY_UNIT.put("millisecond", milliseconds);
  }

  /** The BACnet unit of a unit, noUnits where there is none. */
  public static BBacnetEngineeringUnits make(BUnit unit)
  {
    BBacnetEngineeringUnits u = unit == null ? null : BY_UNIT.get(unit.getUnitName());
    return u == null ? noUnits : u;
  }

  public static BBacnetEngineeringUnits make(int ordinal) { return (BBacnetEngineeringUnits)noUnits.getRange().get(ordinal); }

  private BBacnetEngineeringUnits(int ordinal) { super(ordinal); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBacnetEngineeringUnits.class);
}
