package com.honeywell.honplantcontroller.hmi.helper;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BNotification;

/**
 * A notification of the HMI service to the workbench. One that carries a "refresh" slot asks the
 * open property sheet to show the service's new values.
 */
public class BHMINotification
    extends BNotification
{
    @Override
    public Type getType() { return TYPE; }
    /**
     * raiseRefresh adds the "refresh" slot before raising; that slot is what asks for a refresh.
     */
    public static final Type TYPE = Sys.loadType(BHMINotification.class);
}
