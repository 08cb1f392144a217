package com.honeywell.panelbus.point;

import com.honeywell.panelbus.BPanelbusDevice;

import javax.baja.driver.point.BPointFolder;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A folder of panelbus points.
 */
@NiagaraType
public class BPanelbusPointFolder extends BPointFolder {

    /** A point was removed from a folder of the running module: the pin list follows. */
    @Override
    public void removed(Property p, BValue oldValue, Context cx) {
        // The superclass handles the removal first. Folders not under a panelbus device change
        // nothing more.
        super.removed(p, oldValue, cx);
        if (getDevice() instanceof BPanelbusDevice) {
            ((BPanelbusDevice) getDevice()).updatePinList();
        }
    }

    @Override
    public Type getType() { return TYPE; }

    public static final Type TYPE = Sys.loadType(BPanelbusPointFolder.class);
}
