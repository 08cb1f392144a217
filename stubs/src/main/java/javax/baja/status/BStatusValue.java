/* Stand-in for the host framework: only what the project calls. */
package javax.baja.status;

import javax.baja.sys.BStruct;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A value with a status; subclasses add the "value" property. */
public abstract class BStatusValue extends BStruct
{
  public static final Property status = newProperty(0, BStatus.ok, null);

  public BStatus getStatus() { return (BStatus)get(status); }
  public void setStatus(BStatus v) { set(status, v, null); }
  public void setStatus(BStatus v, Context cx) { set(status, v, cx); }

  public boolean isNull() { return getStatus().isNull(); }

  public void setStatusNull(boolean v) { setStatus(BStatus.makeNull(getStatus(), v)); }
  public void setStatusOverridden(boolean v) { setStatus(BStatus.makeOverridden(getStatus(), v)); }

  public abstract Property getValueProperty();

  public BValue getValueValue() { return get(getValueProperty()); }

  public void setValueValue(BValue v) { set(getValueProperty(), v, null); }

  /** Copies value and status from another status value of the same kind. */
  public void setValue(BStatusValue v)
  {
    setValueValue(v.getValueValue());
    setStatus(v.getStatus());
  }

  public String valueToString(Context cx) { return String.valueOf(getValueValue()); }

  public String toString(Context cx) { return valueToString(cx) + " " + getStatus(); }

  public String toString() { return toString(null); }

  public static final Type TYPE = Sys.loadType(BStatusValue.class);
}
