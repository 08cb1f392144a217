package com.honeywell.iocreation.util;

import com.honeywell.iobase.util.BHonNotification;

import javax.baja.naming.BOrd;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Tells the workbench to refresh its view after components were created: a BHonNotification of
 * notifyType "refresh" carrying the slot path of the parent component that changed.
 */
public class BRefreshNotification
    extends BHonNotification
{
    /**
     * Slot path of the component to refresh, such as "slot:/Logic". When no parent is passed, the
     * child's own path is used, such as "slot:/Logic/ValveRef".
     */
    public static final Property currentValue = newProperty(0, BOrd.NULL, null);
    public BOrd getCurrentValue() { return (BOrd)get(currentValue); }
    public void setCurrentValue(BOrd v) { set(currentValue, v, null); }

    @Override
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BRefreshNotification.class);
}
