/* Stand-in for the host framework: only what the project calls. */
package javax.baja.units;

import java.util.LinkedHashMap;
import java.util.Map;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A unit of measure from a small database: name, symbol, dimension and the linear conversion
 * to the dimension's base unit (base = value * scale + offset).
 */
public final class BUnit extends BSimple
{
  public static final BUnit NULL = new BUnit("null", "", "", 1, 0);
  public static final BUnit DEFAULT = NULL;

  private static final Map<String, BUnit> UNITS = new LinkedHashMap<>();

  private static void def(String name, String symbol, String dim, double scale, double offset)
  {
    UNITS.put(name, new BUnit(name, symbol, dim, scale, offset));
  }

  /**
   * Only these twenty units exist in this stub, and getUnit throws for any other name; the
   * framework's unit database holds many more.
   */
  static
  {
    def("celsius", "°C", "temperature", 1, 273.15);
    def("kelvin", "K", "temperature", 1, 0);
    def("fahrenheit", "°F", "temperature", 5.0 / 9.0, 273.15 - 32 * 5.0 / 9.0);
    def("degrees kelvin per minute", "K/min", "temperatureRate", 1, 0);
    def("percent", "%", "ratio", 1, 0);
    def("millisecond", "ms", "time", 0.001, 0);
    def("second", "s", "time", 1, 0);
    def("minute", "min", "time", 60, 0);
    def("hour", "h", "time", 3600, 0);
    def("kilowatt", "kW", "power", 1000, 0);
    def("watt", "W", "power", 1, 0);
    def("millibar", "mbar", "pressure", 100, 0);
    def("pascal", "Pa", "pressure", 1, 0);
    def("grams of water per kilogram dry air", "g/kg", "humidityRatio", 1, 0);
    def("kilojoule per kilogram", "kJ/kg", "enthalpy", 1000, 0);
    def("volt", "V", "voltage", 1, 0);
    def("millivolt", "mV", "voltage", 0.001, 0);
    def("milliampere", "mA", "current", 0.001, 0);
    def("ohm", "Ω", "resistance", 1, 0);
    def("kilohm", "kΩ", "resistance", 1000, 0);
  }

  public static BUnit getUnit(String name)
  {
    BUnit u = UNITS.get(name);
    if (u == null) throw new UnitException("Unknown unit " + name);
    return u;
  }

  private BUnit(String name, String symbol, String dim, double scale, double offset)
  {
    this.name = name;
    this.symbol = symbol;
    this.dim = dim;
    this.scale = scale;
    this.offset = offset;
  }

  public String getUnitName() { return name; }
  public String getSymbol() { return symbol; }
  public boolean isNull() { return this == NULL; }

  public boolean isConvertible(BUnit to) { return dim.equals(to.dim); }

  public double convertTo(BUnit to, double v)
  {
    if (!isConvertible(to)) throw new UnitException(name + " to " + to.name);
    return (v * scale + offset - to.offset) / to.scale;
  }

  public String toString() { return name; }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BUnit.class);

  private final String name;
  private final String symbol;
  private final String dim;
  private final double scale;
  private final double offset;
}
