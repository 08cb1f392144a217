/*
 * Reacts to HMI notifications in the workbench shell. When the active view is a property sheet and
 * the notification carries a "refresh" property, it runs the shell's refresh command; any other
 * HMI notification falls through to the default handler.
 */
package com.honeywell.honplantcontroller.hmi.ui.helper;

import com.honeywell.honplantcontroller.hmi.helper.BHMINotification;
import com.tridium.workbench.propsheet.BPropertySheet;

import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BNotification;
import javax.baja.workbench.BWbShell;
import javax.baja.workbench.util.BNotificationHandler;
import javax.baja.workbench.view.BWbView;

/**
 * Handles HMI notifications in the workbench by refreshing an open property sheet.
 */
@NiagaraType
(
    agent = @AgentOn(types="honPlantControllerHMI:HMINotification",
    requiredPermissions = "ri")
)
public class BHMINotificationHandler
    extends BNotificationHandler
{
    /////////////////////////////////////////////////////////////////
// BObject
/////////////////////////////////////////////////////////////////

    //region 1 Type
    @Override
    public Type getType()
    {
        return TYPE;
    }

    // Type registered with the runtime; the agent annotation binds this handler to the
    // HMINotification type for users holding the "ri" permissions.
    public static final Type TYPE = Sys.loadType(BHMINotificationHandler.class);
    //endregion


    /////////////////////////////////////////////////////////////////
// Methods
/////////////////////////////////////////////////////////////////

    @Override
    public void handle(BWbShell shell, BNotification notify, Context cx)
    {
        // Other notification types are ignored here, not passed to the default handler.
        if (!(notify instanceof BHMINotification))
        {
            return;
        }

        BWbView activeView = shell.getActiveView();
        // With no view open there is nothing to refresh, so the notification is dropped.
        if (activeView == null)
        {
            return;
        }

        Property prop = notify.getProperty("refresh");
        // The refresh is only triggered for property sheets, and only when the notification has a
        // "refresh" property.
        if (activeView instanceof BPropertySheet && prop != null && prop.equals(notify.getProperty("refresh")))
        {
            shell.getRefreshCommand().invoke();
        }
        else
        {
            // Any other view or notification gets the base class's default handling.
            super.handle(shell, notify, cx);
        }
    }
}
