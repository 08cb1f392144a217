/*
 * Fixed enumeration with three modes and ordinals starting at 1: auto is 1, off is 2, hand is 3,
 * and ordinal 0 is not in the range. Both factories look up a shared range through the auto
 * instance. DEFAULT is auto.
 */
package com.honeywell.honbacnethelper.export.enums;

import javax.baja.nre.annotations.NiagaraEnum;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.annotations.Range;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BHonPointHoaMode is a Fix Enumeration class for HonPointHoaMode
 *
 */
@SuppressWarnings("WeakerAccess")
@NiagaraType
@NiagaraEnum(
        range = {
                @Range(value = "auto", ordinal = BHonPointHoaMode.AUTO),
                @Range(value = "off", ordinal = BHonPointHoaMode.OFF),
                @Range(value = "hand", ordinal = BHonPointHoaMode.HAND)
        }
)

public final class BHonPointHoaMode extends BFrozenEnum {

    public static final int AUTO = 1;
    public static final int OFF = 2;
    public static final int HAND = 3;

    public static final BHonPointHoaMode auto = new BHonPointHoaMode(AUTO);
    public static final BHonPointHoaMode off = new BHonPointHoaMode(OFF);
    public static final BHonPointHoaMode hand = new BHonPointHoaMode(HAND);

    public static BHonPointHoaMode make(int ordinal) {
        // Looks up the ordinal in the range shared by all three instances, so make(2) yields off.
        return (BHonPointHoaMode) auto.getRange().get(ordinal, false);
    }

    public static BHonPointHoaMode make(String tag) {
        // Looks up by tag, so make("hand") yields the instance with ordinal 3.
        return (BHonPointHoaMode) auto.getRange().get(tag);
    }

    @Override
    public Type getType() {
        return TYPE;
    }

    private BHonPointHoaMode(int ordinal) {
        super(ordinal);
    }

    public static final Type TYPE = Sys.loadType(BHonPointHoaMode.class);
    public static final BHonPointHoaMode DEFAULT = auto;
}
