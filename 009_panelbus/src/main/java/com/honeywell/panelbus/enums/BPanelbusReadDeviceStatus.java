/*
 * Names the four status command bytes, 0x20 to 0x23, that a read device status frame can ask for;
 * the ordinal is the byte itself.
 */
package com.honeywell.panelbus.enums;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The device status to read (the command byte of the read device status frame).
 */
@NiagaraType
public final class BPanelbusReadDeviceStatus extends BFrozenEnum {

    /**
     * Only the first command differs from the write side: reading 0x20 gives signature, while
     * writing 0x20 is challengeData; 0x21 to 0x23 are the same three settings in both enums.
     */
    public static final BPanelbusReadDeviceStatus signature = new BPanelbusReadDeviceStatus(0x20);
    public static final BPanelbusReadDeviceStatus configVersion = new BPanelbusReadDeviceStatus(0x21);
    public static final BPanelbusReadDeviceStatus displayConfig = new BPanelbusReadDeviceStatus(0x22);
    public static final BPanelbusReadDeviceStatus lostCommConfig = new BPanelbusReadDeviceStatus(0x23);

    public static final BPanelbusReadDeviceStatus DEFAULT = signature;

    public static BPanelbusReadDeviceStatus make(int ordinal) {
        return (BPanelbusReadDeviceStatus) DEFAULT.getRange().get(ordinal);
    }

    private BPanelbusReadDeviceStatus(int ordinal) {
        super(ordinal);
    }

    @Override
    public Type getType() {
        return TYPE;
    }

    public static final Type TYPE = Sys.loadType(BPanelbusReadDeviceStatus.class);
}
