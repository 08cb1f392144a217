package com.honeywell.panelbus.point;

import com.honeywell.honbacnethelper.export.enums.BHonPointHoaMode;

import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * An input on a snap-on module; hoa shows its hand-off-auto state (hand while the module is in manual override).
 */
@NiagaraType
@NiagaraProperty(name = "hoa", type = "BHonPointHoaMode", defaultValue = "BHonPointHoaMode.auto", flags = Flags.READONLY)
public class BSnaponIOPanelbusNumericPoint extends BPanelbusNumericPoint implements ISnaponIOPoint {

    /**
     * Read-only through its flags; it starts at auto and changes only through setHOA.
     */
    public static final Property hoa = newProperty(Flags.READONLY, BHonPointHoaMode.auto, null);

    public BHonPointHoaMode getHOA() { return (BHonPointHoaMode) get(hoa); }

    public void setHOA(BHonPointHoaMode mode) { set(hoa, mode, null); }

    /** Checks the configuration of the point's analog input; the point faults while it is not valid. */
    public void validateConfigurationAndUpdateStatus() {
        // Only an analog input proxy has a configuration to check. With any other proxy the
        // point's status is left as it is.
        if (getProxyExt() instanceof BPBSnaponIOAnalogInputProxyExt) {
            ((BPBSnaponIOAnalogInputProxyExt) getProxyExt()).validateAnalogInputConfiguration();
        }
    }

    @Override
    public Type getType() { return TYPE; }

    public static final Type TYPE = Sys.loadType(BSnaponIOPanelbusNumericPoint.class);
}
