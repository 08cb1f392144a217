/*
 * Maps the sixteen switch positions of a legacy module to frozen enum constants, plus a marker for
 * a module without a bus address. The ordinal of each constant is the value used on the bus, which
 * is one less than the number in its name, so address1 is 0 and address16 is 15.
 */
package com.honeywell.panelbus.enums;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The address of a legacy panelbus module, set on its address switch. The ordinal is the bus address 0..15 (shown 1..16); undefined (255) is not on the bus.
 */
@NiagaraType
public final class BPanelbusDeviceAddress extends BFrozenEnum {

    public static final BPanelbusDeviceAddress address1 = new BPanelbusDeviceAddress(0);
    public static final BPanelbusDeviceAddress address2 = new BPanelbusDeviceAddress(1);
    public static final BPanelbusDeviceAddress address3 = new BPanelbusDeviceAddress(2);
    public static final BPanelbusDeviceAddress address4 = new BPanelbusDeviceAddress(3);
    public static final BPanelbusDeviceAddress address5 = new BPanelbusDeviceAddress(4);
    public static final BPanelbusDeviceAddress address6 = new BPanelbusDeviceAddress(5);
    public static final BPanelbusDeviceAddress address7 = new BPanelbusDeviceAddress(6);
    public static final BPanelbusDeviceAddress address8 = new BPanelbusDeviceAddress(7);
    public static final BPanelbusDeviceAddress address9 = new BPanelbusDeviceAddress(8);
    public static final BPanelbusDeviceAddress address10 = new BPanelbusDeviceAddress(9);
    public static final BPanelbusDeviceAddress address11 = new BPanelbusDeviceAddress(10);
    public static final BPanelbusDeviceAddress address12 = new BPanelbusDeviceAddress(11);
    public static final BPanelbusDeviceAddress address13 = new BPanelbusDeviceAddress(12);
    public static final BPanelbusDeviceAddress address14 = new BPanelbusDeviceAddress(13);
    public static final BPanelbusDeviceAddress address15 = new BPanelbusDeviceAddress(14);
    public static final BPanelbusDeviceAddress address16 = new BPanelbusDeviceAddress(15);
    /**
     * 255 lies far outside 0..15, so it can never match a real address; ordinals 16 to 254 have no
     * constant.
     */
    public static final BPanelbusDeviceAddress undefined = new BPanelbusDeviceAddress(255);

    /**
     * DEFAULT is undefined rather than address1, so a default value never points at a module that
     * may really sit at bus address 0.
     */
    public static final BPanelbusDeviceAddress DEFAULT = undefined;

    /**
     * Looks up by bus address, not by the number shown: make(4) gives address5 and make(255) gives
     * undefined.
     */
    public static BPanelbusDeviceAddress make(int ordinal) {
        return (BPanelbusDeviceAddress) DEFAULT.getRange().get(ordinal);
    }

    private BPanelbusDeviceAddress(int ordinal) {
        super(ordinal);
    }

    @Override
    public Type getType() {
        return TYPE;
    }

    public static final Type TYPE = Sys.loadType(BPanelbusDeviceAddress.class);
}
