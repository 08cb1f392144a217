/* Stand-in for the host framework: only what the project calls. */
package javax.baja.sys;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.baja.units.BUnit;

/** An immutable set of named values describing a slot (units, min, max, precision...). */
public final class BFacets extends BSimple
{
  public static final String UNITS = "units";
  public static final String MIN = "min";
  public static final String MAX = "max";
  public static final String PRECISION = "precision";
  public static final String FIELD_WIDTH = "fieldWidth";
  public static final String FIELD_EDITOR = "fieldEditor";
  public static final String MULTI_LINE = "multiLine";
  public static final String SHOW_MILLISECONDS = "showMilliseconds";
  public static final String TRUE_TEXT = "trueText";
  public static final String FALSE_TEXT = "falseText";
  public static final String RANGE = "range";

  public static final BFacets NULL = new BFacets(Collections.<String, BObject>emptyMap());
  public static final BFacets DEFAULT = NULL;

  public static BFacets make(String name, BObject value)
  {
    Map<String, BObject> m = new LinkedHashMap<>();
    m.put(name, value);
    return new BFacets(m);
  }

  public static BFacets make(String name, int value) { return make(name, BInteger.make(value)); }
  public static BFacets make(String name, long value) { return make(name, BLong.make(value)); }
  public static BFacets make(String name, double value) { return make(name, BDouble.make(value)); }
  public static BFacets make(String name, boolean value) { return make(name, BBoolean.make(value)); }
  public static BFacets make(String name, String value) { return make(name, BString.make(value)); }

  public static BFacets make(String n1, BObject v1, String n2, BObject v2)
  {
    return make(new String[] { n1, n2 }, new BObject[] { v1, v2 });
  }

  public static BFacets make(String n1, BObject v1, String n2, BObject v2, String n3, BObject v3)
  {
    return make(new String[] { n1, n2, n3 }, new BObject[] { v1, v2, v3 });
  }

  public static BFacets make(String[] names, BObject[] values)
  {
    Map<String, BObject> m = new LinkedHashMap<>();
    for (int i = 0; i < names.length; i++) m.put(names[i], values[i]);
    return new BFacets(m);
  }

  /** The union of two facets; b wins where both hold a name. */
  public static BFacets make(BFacets a, BFacets b)
  {
    Map<String, BObject> m = new LinkedHashMap<>();
    if (a != null) m.putAll(a.map);
    if (b != null) m.putAll(b.map);
    return new BFacets(m);
  }

  public static BFacets make(BUnit unit) { return make(UNITS, unit); }

  public static BFacets makeInt(int min, int max)
  {
    return make(new String[] { MIN, MAX }, new BObject[] { BInteger.make(min), BInteger.make(max) });
  }

  public static BFacets makeBoolean(String trueText, String falseText)
  {
    return make(new String[] { TRUE_TEXT, FALSE_TEXT }, new BObject[] { BString.make(trueText), BString.make(falseText) });
  }

  public static BFacets makeNumeric(BUnit unit, int precision, double min, double max)
  {
    Map<String, BObject> m = new LinkedHashMap<>();
    if (unit != null) m.put(UNITS, unit);
    m.put(PRECISION, BInteger.make(precision));
    m.put(MIN, BDouble.make(min));
    m.put(MAX, BDouble.make(max));
    return new BFacets(m);
  }

  public static BFacets makeNumeric(BUnit unit, int precision) { return make(make(UNITS, unit), make(PRECISION, precision)); }

  private BFacets(Map<String, BObject> map) { this.map = Collections.unmodifiableMap(map); }

  public BObject get(String name) { return map.get(name); }

  public BObject get(String name, BObject def)
  {
    BObject v = map.get(name);
    return v == null ? def : v;
  }

  public BObject getFacet(String name) { return map.get(name); }

  public String gets(String name, String def)
  {
    BObject v = map.get(name);
    return v == null ? def : v.toString();
  }

  public int geti(String name, int def)
  {
    BObject v = map.get(name);
    return v instanceof BNumber ? ((BNumber)v).getInt() : def;
  }

  public double getd(String name, double def)
  {
    BObject v = map.get(name);
    return v instanceof BNumber ? ((BNumber)v).getDouble() : def;
  }

  public boolean getb(String name, boolean def)
  {
    BObject v = map.get(name);
    return v instanceof BBoolean ? ((BBoolean)v).getBoolean() : def;
  }

  public String[] list() { return map.keySet().toArray(new String[0]); }

  public boolean isNull() { return map.isEmpty(); }

  public BUnit getUnits()
  {
    BObject u = map.get(UNITS);
    return u instanceof BUnit ? (BUnit)u : null;
  }

  public boolean equals(Object o) { return o instanceof BFacets && ((BFacets)o).map.equals(map); }
  public int hashCode() { return map.hashCode(); }

  public String toString()
  {
    StringBuilder sb = new StringBuilder();
    for (Map.Entry<String, BObject> e : map.entrySet())
      sb.append(sb.length() == 0 ? "" : ",").append(e.getKey()).append('=').append(e.getValue());
    return sb.toString();
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BFacets.class);

  private final Map<String, BObject> map;
}
