/*
 * Workbench handler for honIOBase notifications that acts on their notifyType string. "refresh"
 * runs the shell's refresh command, and "error" goes through the default BNotificationHandler
 * handling. Any other type, any notification that is not a BHonNotification, and a null shell are
 * ignored silently.
 */
package com.honeywell.ui;

import com.honeywell.iobase.util.BHonNotification;

import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BString;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BNotification;
import javax.baja.workbench.BWbShell;
import javax.baja.workbench.util.BNotificationHandler;

/**
 * This is a honIOBase specific BNotificationHandler handler
 * Allows to differenciate between refresh and other types of notification.
 */
@NiagaraType(
   agent = @AgentOn(
      types = {"honIOBase:HonNotification"},
      requiredPermissions = {"ri"}
   )
)
public class BHonNotificationHandler extends BNotificationHandler {
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BHonNotificationHandler.class);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
    @Override
    public void handle(BWbShell shell, BNotification notify, Context cx) {
        // Other notification classes are dropped here rather than passed to the default handler.
        if (!(notify instanceof BHonNotification)) {
                return;
        }

        if (shell == null) {
                return;
        }

        // The notifyType slot is read as a BString, and the checks below compare it with exact,
        // case-sensitive strings.
        BString notifyType = (BString) notify.get("notifyType");

        if (notifyType.getString().equals("refresh")) {
            // A refresh does not call super.handle, so the default handling does not run for it.
            shell.getRefreshCommand().invoke();
        }
        else {
            if (notifyType.getString().equals("error")) {
                super.handle(shell, notify, cx);
            }
        }
    }
}
