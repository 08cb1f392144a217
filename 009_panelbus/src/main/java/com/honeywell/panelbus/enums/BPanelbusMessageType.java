/*
 * Names the message id bytes of the panelbus frames so a debug request can pick a frame by name,
 * with each ordinal equal to the id byte itself. The ids fall into three groups: ping and poll,
 * then configuration, status and data access from 0x04 to 0x0C, then firmware discovery, download
 * and activation from 0x10 to 0x12.
 */
package com.honeywell.panelbus.enums;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The message ids of the panelbus frames, for the debug request.
 */
@NiagaraType
public final class BPanelbusMessageType extends BFrozenEnum {

    public static final BPanelbusMessageType ping = new BPanelbusMessageType(0x01);
    public static final BPanelbusMessageType poll = new BPanelbusMessageType(0x02);
    public static final BPanelbusMessageType writeConfig = new BPanelbusMessageType(0x04);
    public static final BPanelbusMessageType writeConfigExtended = new BPanelbusMessageType(0x05);
    /**
     * The read and write device status ids are a pair, 0x06 and 0x07; the command byte inside
     * those frames is named by BPanelbusReadDeviceStatus and BPanelbusWriteDeviceStatus.
     */
    public static final BPanelbusMessageType readDeviceStatus = new BPanelbusMessageType(0x06);
    public static final BPanelbusMessageType writeDeviceStatus = new BPanelbusMessageType(0x07);
    public static final BPanelbusMessageType writeSerialNumber = new BPanelbusMessageType(0x08);
    public static final BPanelbusMessageType writeOsNumber = new BPanelbusMessageType(0x09);
    public static final BPanelbusMessageType readBackMemory = new BPanelbusMessageType(0x0A);
    public static final BPanelbusMessageType readData = new BPanelbusMessageType(0x0B);
    public static final BPanelbusMessageType writeData = new BPanelbusMessageType(0x0C);
    public static final BPanelbusMessageType fwDiscover = new BPanelbusMessageType(0x10);
    public static final BPanelbusMessageType fwDownload = new BPanelbusMessageType(0x11);
    public static final BPanelbusMessageType fwActivate = new BPanelbusMessageType(0x12);

    public static final BPanelbusMessageType DEFAULT = ping;

    /**
     * Takes the raw id byte, e.g. make(0x0B) gives readData; ids 0x03, 0x0D to 0x0F and those
     * above 0x12 have no constant.
     */
    public static BPanelbusMessageType make(int ordinal) {
        return (BPanelbusMessageType) DEFAULT.getRange().get(ordinal);
    }

    private BPanelbusMessageType(int ordinal) {
        super(ordinal);
    }

    @Override
    public Type getType() {
        return TYPE;
    }

    public static final Type TYPE = Sys.loadType(BPanelbusMessageType.class);
}
