package com.honeywell.panelbus.point;

import com.honeywell.panelbus.BPanelbusDevice;

import javax.baja.control.BControlPoint;
import javax.baja.driver.point.BPointDeviceExt;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The points of a panelbus module.
 */
@NiagaraType
public class BPanelbusPointDeviceExt extends BPointDeviceExt {

    /**
     * This cast throws when the extension is not under a BPanelbusDevice.
     */
    public BPanelbusDevice getPanelbusDevice() {
        return (BPanelbusDevice) getDevice();
    }

    /** A point was added, enabled, disabled or moved: its technical address and the pin list follow. */
    public void handlePointChanged(BControlPoint point) {
        // A null point, a proxy of another kind or a device of another kind is ignored. The
        // technical address is updated before the pin list.
        if (point != null && point.getProxyExt() instanceof BPanelbusProxyExt && getDevice() instanceof BPanelbusDevice) {
            ((BPanelbusProxyExt) point.getProxyExt()).updateTechnicalAddress(getPanelbusDevice());
            getPanelbusDevice().updatePinList();
        }
    }

    /** A point was removed from the running module: the pin list follows. */
    @Override
    public void removed(Property p, BValue oldValue, Context cx) {
        // The superclass handles the removal first; the pin list is rebuilt after it.
        super.removed(p, oldValue, cx);
        if (getDevice() instanceof BPanelbusDevice) {
            getPanelbusDevice().updatePinList();
        }
    }

    @Override
    public Type getType() { return TYPE; }

    public static final Type TYPE = Sys.loadType(BPanelbusPointDeviceExt.class);
}
