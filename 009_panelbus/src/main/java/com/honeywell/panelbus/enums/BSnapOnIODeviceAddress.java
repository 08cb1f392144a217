/*
 * Maps the sixteen rotary switch positions of a snap-on module to frozen enum constants, plus a
 * marker for a module without a bus address. It has the same ordinals as BPanelbusDeviceAddress
 * but is a separate type, so a value of one cannot be stored where the other is expected.
 */
package com.honeywell.panelbus.enums;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The address of a snap-on I/O module, set on its rotary switch. The ordinal is the bus address 0..15 (shown 1..16); undefined (255) is not on the bus.
 */
@NiagaraType
public final class BSnapOnIODeviceAddress extends BFrozenEnum {

    /**
     * The ordinal is one less than the number in the name: address1 is bus address 0 and address16
     * is 15.
     */
    public static final BSnapOnIODeviceAddress address1 = new BSnapOnIODeviceAddress(0);
    public static final BSnapOnIODeviceAddress address2 = new BSnapOnIODeviceAddress(1);
    public static final BSnapOnIODeviceAddress address3 = new BSnapOnIODeviceAddress(2);
    public static final BSnapOnIODeviceAddress address4 = new BSnapOnIODeviceAddress(3);
    public static final BSnapOnIODeviceAddress address5 = new BSnapOnIODeviceAddress(4);
    public static final BSnapOnIODeviceAddress address6 = new BSnapOnIODeviceAddress(5);
    public static final BSnapOnIODeviceAddress address7 = new BSnapOnIODeviceAddress(6);
    public static final BSnapOnIODeviceAddress address8 = new BSnapOnIODeviceAddress(7);
    public static final BSnapOnIODeviceAddress address9 = new BSnapOnIODeviceAddress(8);
    public static final BSnapOnIODeviceAddress address10 = new BSnapOnIODeviceAddress(9);
    public static final BSnapOnIODeviceAddress address11 = new BSnapOnIODeviceAddress(10);
    public static final BSnapOnIODeviceAddress address12 = new BSnapOnIODeviceAddress(11);
    public static final BSnapOnIODeviceAddress address13 = new BSnapOnIODeviceAddress(12);
    public static final BSnapOnIODeviceAddress address14 = new BSnapOnIODeviceAddress(13);
    public static final BSnapOnIODeviceAddress address15 = new BSnapOnIODeviceAddress(14);
    public static final BSnapOnIODeviceAddress address16 = new BSnapOnIODeviceAddress(15);
    /**
     * 255 lies outside the switch range; ordinals 16 to 254 have no constant.
     */
    public static final BSnapOnIODeviceAddress undefined = new BSnapOnIODeviceAddress(255);

    /**
     * DEFAULT is undefined, so a default value names no module.
     */
    public static final BSnapOnIODeviceAddress DEFAULT = undefined;

    /**
     * Looks up by bus address: make(9) gives address10 and make(255) gives undefined.
     */
    public static BSnapOnIODeviceAddress make(int ordinal) {
        return (BSnapOnIODeviceAddress) DEFAULT.getRange().get(ordinal);
    }

    private BSnapOnIODeviceAddress(int ordinal) {
        super(ordinal);
    }

    @Override
    public Type getType() {
        return TYPE;
    }

    public static final Type TYPE = Sys.loadType(BSnapOnIODeviceAddress.class);
}
