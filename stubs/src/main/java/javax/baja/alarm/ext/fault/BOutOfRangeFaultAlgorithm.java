/* Stand-in for the host framework: only what the project calls. */
package javax.baja.alarm.ext.fault;

import javax.baja.alarm.ext.BFaultAlgorithm;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** Fault when the value leaves low limit .. high limit. */
public class BOutOfRangeFaultAlgorithm extends BFaultAlgorithm
{
  public static final Property lowLimit = newProperty(0, 0.0, null);
  public static final Property highLimit = newProperty(0, 100.0, null);

  public double getLowLimit() { return getDouble(lowLimit); }
  public void setLowLimit(double v) { setDouble(lowLimit, v); }
  public double getHighLimit() { return getDouble(highLimit); }
  public void setHighLimit(double v) { setDouble(highLimit, v); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BOutOfRangeFaultAlgorithm.class);
}
