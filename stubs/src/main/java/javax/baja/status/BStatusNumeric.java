/* Stand-in for the host framework: only what the project calls. */
package javax.baja.status;

import javax.baja.sys.BDouble;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BStatusNumeric extends BStatusValue
{
  public static final Property value = newProperty(0, 0.0, null);

  public BStatusNumeric() { }
  public BStatusNumeric(double v) { setValue(v); }
  public BStatusNumeric(double v, BStatus s) { setValue(v); setStatus(s); }

  public double getValue() { return getDouble(value); }
  public void setValue(double v) { setDouble(value, v, null); }
  public double getNumeric() { return getValue(); }

  public Property getValueProperty() { return value; }

  /**
   * Ignores cx, so precision and units facets have no effect, unlike the framework's version,
   * which formats with them.
   */
  public String valueToString(javax.baja.sys.Context cx) { return BDouble.make(getValue()).toString(); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BStatusNumeric.class);
}
