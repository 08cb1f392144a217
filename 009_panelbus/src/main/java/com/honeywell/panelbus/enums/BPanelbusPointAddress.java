/*
 * Names the terminals of a module as IO1 to IO16, with undefined at ordinal 0 for a point that has
 * no terminal yet. The ordinal is the printed terminal number. getPointAddress turns it into the
 * zero-based number used on the bus, and isNull tells the unaddressed case apart before that
 * conversion.
 */
package com.honeywell.panelbus.enums;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The terminal of a point on its module: IO1..IO16; undefined (0) means the point has no address
 * and is not polled.
 */
@NiagaraType
public final class BPanelbusPointAddress extends BFrozenEnum {

    public static final BPanelbusPointAddress undefined = new BPanelbusPointAddress(0);
    public static final BPanelbusPointAddress IO1 = new BPanelbusPointAddress(1);
    public static final BPanelbusPointAddress IO2 = new BPanelbusPointAddress(2);
    public static final BPanelbusPointAddress IO3 = new BPanelbusPointAddress(3);
    public static final BPanelbusPointAddress IO4 = new BPanelbusPointAddress(4);
    public static final BPanelbusPointAddress IO5 = new BPanelbusPointAddress(5);
    public static final BPanelbusPointAddress IO6 = new BPanelbusPointAddress(6);
    public static final BPanelbusPointAddress IO7 = new BPanelbusPointAddress(7);
    public static final BPanelbusPointAddress IO8 = new BPanelbusPointAddress(8);
    public static final BPanelbusPointAddress IO9 = new BPanelbusPointAddress(9);
    public static final BPanelbusPointAddress IO10 = new BPanelbusPointAddress(10);
    public static final BPanelbusPointAddress IO11 = new BPanelbusPointAddress(11);
    public static final BPanelbusPointAddress IO12 = new BPanelbusPointAddress(12);
    public static final BPanelbusPointAddress IO13 = new BPanelbusPointAddress(13);
    public static final BPanelbusPointAddress IO14 = new BPanelbusPointAddress(14);
    public static final BPanelbusPointAddress IO15 = new BPanelbusPointAddress(15);
    public static final BPanelbusPointAddress IO16 = new BPanelbusPointAddress(16);

    public static final BPanelbusPointAddress DEFAULT = undefined;

    /**
     * Takes the printed terminal number, not the bus number: make(3) gives IO3, whose bus point
     * number is 2, and make(0) gives undefined.
     */
    public static BPanelbusPointAddress make(int ordinal) {
        return (BPanelbusPointAddress) DEFAULT.getRange().get(ordinal);
    }

    /**
     * True only for undefined; check this before calling getPointAddress, which would give -1 for
     * it.
     */
    public boolean isNull() {
        return getOrdinal() == 0;
    }

    /** The point number on the bus, 0 for IO1. */
    public int getPointAddress() {
        // Subtracts one from the printed number: IO1 gives 0, IO16 gives 15 and undefined gives
        // -1.
        return getOrdinal() - 1;
    }

    private BPanelbusPointAddress(int ordinal) {
        super(ordinal);
    }

    @Override
    public Type getType() {
        return TYPE;
    }

    public static final Type TYPE = Sys.loadType(BPanelbusPointAddress.class);
}
