/*
 * Names the four status command bytes, 0x20 to 0x23, of a write device status frame, with the
 * ordinal equal to the byte sent.
 */
package com.honeywell.panelbus.enums;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The device status to write (the command byte of the write device status frame).
 */
@NiagaraType
public final class BPanelbusWriteDeviceStatus extends BFrozenEnum {

    public static final BPanelbusWriteDeviceStatus challengeData = new BPanelbusWriteDeviceStatus(0x20);
    public static final BPanelbusWriteDeviceStatus configVersion = new BPanelbusWriteDeviceStatus(0x21);
    public static final BPanelbusWriteDeviceStatus displayConfig = new BPanelbusWriteDeviceStatus(0x22);
    public static final BPanelbusWriteDeviceStatus lostCommConfig = new BPanelbusWriteDeviceStatus(0x23);

    /**
     * challengeData at 0x20 is the default, in the same place as signature on the read side.
     */
    public static final BPanelbusWriteDeviceStatus DEFAULT = challengeData;

    /**
     * Takes the raw command byte: make(0x22) gives displayConfig, while bytes below 0x20 or above
     * 0x23 have no constant.
     */
    public static BPanelbusWriteDeviceStatus make(int ordinal) {
        return (BPanelbusWriteDeviceStatus) DEFAULT.getRange().get(ordinal);
    }

    private BPanelbusWriteDeviceStatus(int ordinal) {
        super(ordinal);
    }

    @Override
    public Type getType() {
        return TYPE;
    }

    public static final Type TYPE = Sys.loadType(BPanelbusWriteDeviceStatus.class);
}
