/* Stand-in for the host framework (workbench): only what the project calls; nothing is drawn. */
package javax.baja.workbench.util;

import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BDialog;
import javax.baja.util.BNotification;
import javax.baja.workbench.BWbShell;

/** Shows a notification from the station in the workbench; the standard handling is a message dialog. */
public class BNotificationHandler extends BObject
{
  public void handle(BWbShell shell, BNotification notify, Context cx)
  {
    StringBuilder sb = new StringBuilder(String.valueOf(notify.getType()));
    for (Property p : notify.getPropertiesArray()) sb.append(' ').append(p.getName()).append('=').append(notify.get(p));
    BDialog.message(shell, sb.toString());
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BNotificationHandler.class);
}
