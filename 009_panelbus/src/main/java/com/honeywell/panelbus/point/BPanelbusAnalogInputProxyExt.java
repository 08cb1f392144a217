package com.honeywell.panelbus.point;

import com.honeywell.panelbus.config.BPanelbusAnalogInputConfig;

import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The proxy of an analog input of a legacy module; the offset is added to its readings.
 */
@NiagaraType
@NiagaraProperty(name = "offset", type = "double", defaultValue = "0.0")
public class BPanelbusAnalogInputProxyExt extends BPanelbusProxyExt {

    /**
     * The offset is stored on the proxy, and the class comment says it is added to each reading.
     */
    public static final Property offset = newProperty(0, 0.0, null);
    public double getOffset() { return getDouble(offset); }
    public void setOffset(double v) { setDouble(offset, v, null); }

    /**
     * Subclasses may replace this config in their own constructors.
     */
    public BPanelbusAnalogInputProxyExt() {
        setConfig(new BPanelbusAnalogInputConfig());
    }

    public Type getPollGroupType() {
        return BPanelbusPollGroup.TYPE;
    }

    /** Inputs with an alarm extension are polled for alarms as well. */
    public Type getAlarmPollGroupType() {
        // A proxy not yet under a point, or a point without an alarm extension, gets no alarm poll
        // group.
        return getParentPoint() != null && getAlarmExtension() != null ? BPanelbusAlarmPollGroup.TYPE : null;
    }

    @Override
    public Type getType() { return TYPE; }

    public static final Type TYPE = Sys.loadType(BPanelbusAnalogInputProxyExt.class);
}
