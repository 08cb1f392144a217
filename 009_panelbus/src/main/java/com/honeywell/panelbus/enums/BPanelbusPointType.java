/*
 * Lists the kinds of terminal a point can have, with ordinals 0 to 10 in three bands: undefined at
 * 0, the fixed kinds of legacy modules from 1 to 4, and the universal kinds of snap-on modules
 * from 5 to 10.
 */
package com.honeywell.panelbus.enums;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The kind of a terminal: fixed on legacy modules, universal on snap-on modules where the proxy picks the kind.
 */
@NiagaraType
public final class BPanelbusPointType extends BFrozenEnum {

    public static final BPanelbusPointType undefined = new BPanelbusPointType(0);
    public static final BPanelbusPointType analogInput = new BPanelbusPointType(1);
    public static final BPanelbusPointType analogOutput = new BPanelbusPointType(2);
    public static final BPanelbusPointType digitalInput = new BPanelbusPointType(3);
    public static final BPanelbusPointType relayOutput = new BPanelbusPointType(4);
    /**
     * universalInput and universalInputOutput describe what a snap-on terminal can do. The
     * universalIO_ constants from 7 to 10 record which fixed kind it has been set to act as, in
     * the same order as 1 to 4.
     */
    public static final BPanelbusPointType universalInput = new BPanelbusPointType(5);
    public static final BPanelbusPointType universalInputOutput = new BPanelbusPointType(6);
    public static final BPanelbusPointType universalIO_analogInput = new BPanelbusPointType(7);
    public static final BPanelbusPointType universalIO_analogOutput = new BPanelbusPointType(8);
    public static final BPanelbusPointType universalIO_digitalInput = new BPanelbusPointType(9);
    public static final BPanelbusPointType universalIO_relayOutput = new BPanelbusPointType(10);

    public static final BPanelbusPointType DEFAULT = undefined;

    public static BPanelbusPointType make(int ordinal) {
        return (BPanelbusPointType) DEFAULT.getRange().get(ordinal);
    }

    private BPanelbusPointType(int ordinal) {
        super(ordinal);
    }

    @Override
    public Type getType() {
        return TYPE;
    }

    public static final Type TYPE = Sys.loadType(BPanelbusPointType.class);
}
