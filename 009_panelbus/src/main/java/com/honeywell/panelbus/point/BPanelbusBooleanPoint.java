/*
 * Gives a panelbus boolean input an operator override and lets the driver set and clear its fault.
 * doOverride stores the value in overrideValue and writes it to out, both with overridden status.
 * doAuto clears overrideValue, drops the overridden bit from out and has the proxy poll at once,
 * so out gets a fresh reading. raiseFault and resetFault change only out.
 */
package com.honeywell.panelbus.point;

import javax.baja.control.BBooleanPoint;
import javax.baja.nre.annotations.NiagaraAction;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusValue;
import javax.baja.sys.Action;
import javax.baja.sys.BBoolean;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A panelbus input point. The operator may override its value (override/auto); while
 * overridden, polling does not change it or fault it.
 */
@NiagaraType
@NiagaraProperty(name = "overrideValue", type = "BStatusBoolean", defaultValue = "new BStatusBoolean(false, BStatus.nullStatus)", flags = Flags.READONLY)
@NiagaraAction(name = "override", parameterType = "BBoolean", defaultValue = "BBoolean.DEFAULT")
@NiagaraAction(name = "auto")
public class BPanelbusBooleanPoint extends BBooleanPoint implements BIPanelbusControlPoint {

    /**
     * Holds the active override with overridden status, or false with null status when none is
     * active; read-only, so only the actions change it.
     */
    public static final Property overrideValue = newProperty(Flags.READONLY, new BStatusBoolean(false, BStatus.nullStatus), null);

    public BStatusValue getOverrideValue() { return (BStatusValue) get(overrideValue); }

    public static final Action override = newAction(0, BBoolean.DEFAULT, null);
    public static final Action auto = newAction(0, null);

    public void override(BBoolean v) { invoke(override, v, null); }
    public void auto() { invoke(auto, null, null); }

    /**
     * For example, override(true) leaves both overrideValue and out at true {overridden}.
     */
    public void doOverride(BBoolean v) {
        set(overrideValue, new BStatusBoolean(v.getBoolean(), BStatus.overridden));
        setOut(new BStatusBoolean(v.getBoolean(), BStatus.overridden));
    }

    public void doAuto() {
        set(overrideValue, new BStatusBoolean(false, BStatus.nullStatus));
        // Keeps the current value and clears only the overridden bit, so other bits such as fault
        // stay set until the next poll.
        setOut(new BStatusBoolean(getOut().getValue(), BStatus.makeOverridden(getOut().getStatus(), false)));
        // Only a panelbus proxy offers poll(); with any other proxy, out keeps the old value until
        // its next read.
        if (getProxyExt() instanceof BPanelbusProxyExt) {
            ((BPanelbusProxyExt) getProxyExt()).poll();
        }
    }

    /**
     * The new status is fault alone, replacing any other bits. A boolean value replaces the output
     * value; any other value keeps the last one. cause is not used here.
     */
    public void raiseFault(BStatusValue value, String cause) {
        BStatusBoolean v = new BStatusBoolean(getOut().getValue(), BStatus.fault);
        if (value instanceof BStatusBoolean) {
            v.setValue(((BStatusBoolean) value).getValue());
        }
        setOut(v);
    }

    public void resetFault() {
        // Clears only the fault bit and leaves the value and other bits as they are.
        setOut(new BStatusBoolean(getOut().getValue(), BStatus.makeFault(getOut().getStatus(), false)));
    }

    @Override
    public Type getType() { return TYPE; }

    public static final Type TYPE = Sys.loadType(BPanelbusBooleanPoint.class);
}
