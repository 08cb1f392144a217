package com.honeywell.panelbus.point;

import com.honeywell.panelbus.enums.BPanelbusPointType;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The proxy of a universal terminal of a snap-on module used as a 0-10 V output.
 */
@NiagaraType
public class BPBSnaponIOVoltageOutputProxyExt extends BPanelbusProxyExt {

    public BPBSnaponIOVoltageOutputProxyExt() {
        getPointInfo().setPointType(BPanelbusPointType.universalInputOutput);
    }

    /**
     * Voltage outputs are polled in the normal group only.
     */
    public Type getPollGroupType() {
        return BPanelbusPollGroup.TYPE;
    }

    /**
     * This is always null, so voltage outputs never join the alarm poll group.
     */
    public Type getAlarmPollGroupType() {
        return null;
    }

    @Override
    public Type getType() { return TYPE; }

    public static final Type TYPE = Sys.loadType(BPBSnaponIOVoltageOutputProxyExt.class);
}
