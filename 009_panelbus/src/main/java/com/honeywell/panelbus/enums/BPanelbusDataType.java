/*
 * Enumerates the four data areas, ordinals 0 to 3, that a read or write data request can name,
 * with parameter as the default.
 */
package com.honeywell.panelbus.enums;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The data area of a read or write data request.
 */
@NiagaraType
public final class BPanelbusDataType extends BFrozenEnum {

    public static final BPanelbusDataType parameter = new BPanelbusDataType(0);
    public static final BPanelbusDataType calibration = new BPanelbusDataType(1);
    public static final BPanelbusDataType display = new BPanelbusDataType(2);
    public static final BPanelbusDataType user = new BPanelbusDataType(3);

    public static final BPanelbusDataType DEFAULT = parameter;

    /**
     * Looks the constant up in the range shared by all constants of this enum; make(2) gives
     * display, and ordinals outside 0..3 have no constant.
     */
    public static BPanelbusDataType make(int ordinal) {
        return (BPanelbusDataType) DEFAULT.getRange().get(ordinal);
    }

    private BPanelbusDataType(int ordinal) {
        super(ordinal);
    }

    @Override
    public Type getType() {
        return TYPE;
    }

    public static final Type TYPE = Sys.loadType(BPanelbusDataType.class);
}
