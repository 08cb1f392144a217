/*
 * Frozen enum of the serial port for a network, from noPort (ordinal 0, the default) through COM1
 * to COM4 (ordinals 1 to 4). The transmitter opens the port whose name is the selected tag.
 */
package com.honeywell.panelbus.enums;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The serial port of a panelbus network; the tag is the port's name in the serial port service.
 */
@NiagaraType
public final class BPanelbusCommPort extends BFrozenEnum {

    /**
     * The default, so a new network has no port chosen until one is set.
     */
    public static final BPanelbusCommPort noPort = new BPanelbusCommPort(0);
    public static final BPanelbusCommPort COM1 = new BPanelbusCommPort(1);
    public static final BPanelbusCommPort COM2 = new BPanelbusCommPort(2);
    public static final BPanelbusCommPort COM3 = new BPanelbusCommPort(3);
    public static final BPanelbusCommPort COM4 = new BPanelbusCommPort(4);

    public static final BPanelbusCommPort DEFAULT = noPort;

    public static BPanelbusCommPort make(int ordinal) {
        // Looks the ordinal up in the enum's range: make(2) returns COM2.
        return (BPanelbusCommPort) DEFAULT.getRange().get(ordinal);
    }

    private BPanelbusCommPort(int ordinal) {
        super(ordinal);
    }

    @Override
    public Type getType() {
        return TYPE;
    }

    public static final Type TYPE = Sys.loadType(BPanelbusCommPort.class);
}
