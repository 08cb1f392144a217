/* Stand-in for the host framework: only what the project calls. */
package javax.baja.bacnet.export;

import javax.baja.control.BControlPoint;
import javax.baja.control.BPointExtension;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Out_Of_Service of an exported point. While out of service, a point that is not commandable
 * shows the present value written here instead of its own; a change re-executes the point and
 * tells the export descriptor.
 */
public class BOutOfServiceExt extends BPointExtension
{
  public static final Property outOfService = newProperty(0, false, null);
  public static final Property presentValue = newProperty(0, (BValue)null, null);
  public static final Property commandable = newProperty(Flags.READONLY, false, null);

  public boolean getOutOfService() { return getBoolean(outOfService); }
  public void setOutOfService(boolean v) { setBoolean(outOfService, v); }
  public BValue getPresentValue() { return get(presentValue); }
  public void setPresentValue(BValue v) { set(presentValue, v); }
  public boolean getCommandable() { return getBoolean(commandable); }
  public void setCommandable(boolean v) { setBoolean(commandable, v); }

  public BBacnetPointDescriptor getExport() { return export; }
  public void setExport(BBacnetPointDescriptor v) { export = v; }

  public void changed(Property p, Context cx)
  {
    if (!isRunning() || (p != outOfService && p != presentValue)) return;
    BControlPoint point = getParentPoint();
    if (point != null) point.execute();
    if (export != null && p == outOfService) export.statusChanged();
  }

  public void onExecute(BStatusValue out, Context cx)
  {
    BValue pv = getPresentValue();
    if (getOutOfService() && !getCommandable() && pv != null && pv.getClass() == out.getValueValue().getClass())
      out.setValueValue(pv);
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BOutOfServiceExt.class);

  private BBacnetPointDescriptor export;
}
