package com.honeywell.panelbus.point;

import com.honeywell.honbacnethelper.export.enums.BHonPointHoaMode;

import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A relay output on a snap-on module; hoa shows its hand-off-auto state (hand while the module is in manual override).
 */
@NiagaraType
@NiagaraProperty(name = "hoa", type = "BHonPointHoaMode", defaultValue = "BHonPointHoaMode.auto", flags = Flags.READONLY)
public class BSnaponIOPanelbusBooleanWritable extends BPanelbusBooleanWritable implements ISnaponIOPoint {

    /**
     * Read-only through its flags; it starts at auto and changes only through setHOA.
     */
    public static final Property hoa = newProperty(Flags.READONLY, BHonPointHoaMode.auto, null);

    public BHonPointHoaMode getHOA() { return (BHonPointHoaMode) get(hoa); }

    /**
     * Set without a context, like any plain property write.
     */
    public void setHOA(BHonPointHoaMode mode) { set(hoa, mode, null); }

    @Override
    public Type getType() { return TYPE; }

    public static final Type TYPE = Sys.loadType(BSnaponIOPanelbusBooleanWritable.class);
}
