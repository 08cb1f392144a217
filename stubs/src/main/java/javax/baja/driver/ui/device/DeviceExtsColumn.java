/* Stand-in for the host framework (driver manager views): only what the project calls; nothing is drawn. */
package javax.baja.driver.ui.device;

import javax.baja.driver.BDevice;
import javax.baja.driver.point.BPointDeviceExt;
import javax.baja.sys.BComponent;
import javax.baja.sys.BString;
import javax.baja.workbench.mgr.MgrColumn;

/** The names of a device's extensions (those of the given prototype device). */
public class DeviceExtsColumn extends MgrColumn
{
  public DeviceExtsColumn(BDevice prototype)
  {
    super("Exts", 0);
    this.prototype = prototype;
  }

  public Object get(Object row)
  {
    StringBuilder sb = new StringBuilder();
    for (BComponent c : ((BComponent)getRowBase(row)).getChildComponents())
      if (c instanceof BPointDeviceExt) sb.append(sb.length() == 0 ? "" : ", ").append(c.getName());
    return BString.make(sb.toString());
  }

  public BDevice getPrototype() { return prototype; }

  private final BDevice prototype;
}
