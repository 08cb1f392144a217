package com.honeywell.panelbus.point;

import javax.baja.control.BBooleanWritable;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BBoolean;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A panelbus output point. Level 1 (emergency) also shows a manual override on the module: the
 * driver sets it to the module's value (setEmergency) and clears it when the override ends
 * (resetEmergency). The operator's own emergency value is kept in emergencyOverrideValue, so that
 * it comes back after a manual override on the module.
 */
@NiagaraType
@NiagaraProperty(name = "emergencyOverrideValue", type = "BStatusBoolean", defaultValue = "new BStatusBoolean(false, BStatus.nullStatus)", flags = Flags.READONLY)
public class BPanelbusBooleanWritable extends BBooleanWritable {

    public static final Property emergencyOverrideValue = newProperty(Flags.READONLY, new BStatusBoolean(false, BStatus.nullStatus), null);

    public BStatusValue getEmergencyOverrideValue() { return (BStatusValue) get(emergencyOverrideValue); }

    public BStatusBoolean getIn1() { return (BStatusBoolean) get(in1); }

    /**
     * The operator's value is recorded with status ok. While no operator emergency is active, the
     * record has null status.
     */
    @Override
    public void doEmergencyOverride(BBoolean v) {
        set(emergencyOverrideValue, new BStatusBoolean(v.getBoolean(), BStatus.ok));
        super.doEmergencyOverride(v);
    }

    @Override
    public void doEmergencyAuto() {
        set(emergencyOverrideValue, new BStatusBoolean(false, BStatus.nullStatus));
        super.doEmergencyAuto();
    }

    /** Shows the module's value at level 1. */
    public void setEmergency(boolean value) {
        // This calls the superclass directly, so the module's value never overwrites the
        // operator's recorded emergency value.
        super.doEmergencyOverride(BBoolean.make(value));
    }

    /** Clears level 1. */
    public void resetEmergency() {
        // This also skips the record, so the operator's emergency value survives the module's
        // override ending.
        super.doEmergencyAuto();
    }

    @Override
    public Type getType() { return TYPE; }

    public static final Type TYPE = Sys.loadType(BPanelbusBooleanWritable.class);
}
