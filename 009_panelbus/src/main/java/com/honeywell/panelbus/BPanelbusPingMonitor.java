package com.honeywell.panelbus;

import javax.baja.driver.BDevice;
import javax.baja.driver.util.BPingMonitor;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Clock;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The ping monitor of a panelbus network. With "polling as ping" a module that answered a poll
 * within the last ping period is not pinged again.
 */
@NiagaraType
public class BPanelbusPingMonitor extends BPingMonitor {

    @Override
    public boolean isPingNeeded(BDevice device) {
        if (getParent() instanceof BPanelbusNetwork && ((BPanelbusNetwork) getParent()).getPollingAsPing()
                && device instanceof BPanelbusDevice) {
            long last = ((BPanelbusDevice) device).getLastOkTicks();
            return last == 0 || Clock.ticks() - last >= getPingFrequency().getMillis();
        }
        return true;
    }

    @Override
    public Type getType() { return TYPE; }

    public static final Type TYPE = Sys.loadType(BPanelbusPingMonitor.class);
}
