/*
 * Gives a panelbus numeric input an operator override and lets the driver set and clear its fault.
 * doOverride stores the value in overrideValue and writes it to out, both with overridden status.
 * doAuto resets overrideValue to 0.0 with null status, drops the overridden bit from out and has
 * the proxy poll at once, so out gets a fresh reading. raiseFault and resetFault change only out.
 */
package com.honeywell.panelbus.point;

import javax.baja.control.BNumericPoint;
import javax.baja.nre.annotations.NiagaraAction;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusNumeric;
import javax.baja.status.BStatusValue;
import javax.baja.sys.Action;
import javax.baja.sys.BDouble;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A panelbus input point. The operator may override its value (override/auto); while
 * overridden, polling does not change it or fault it.
 */
@NiagaraType
@NiagaraProperty(name = "overrideValue", type = "BStatusNumeric", defaultValue = "new BStatusNumeric(0.0, BStatus.nullStatus)", flags = Flags.READONLY)
@NiagaraAction(name = "override", parameterType = "BDouble", defaultValue = "BDouble.DEFAULT")
@NiagaraAction(name = "auto")
public class BPanelbusNumericPoint extends BNumericPoint implements BIPanelbusControlPoint {

    /**
     * Holds the active override with overridden status, or 0.0 with null status when none is
     * active; read-only, so only the actions change it.
     */
    public static final Property overrideValue = newProperty(Flags.READONLY, new BStatusNumeric(0.0, BStatus.nullStatus), null);

    public BStatusValue getOverrideValue() { return (BStatusValue) get(overrideValue); }

    public static final Action override = newAction(0, BDouble.DEFAULT, null);
    public static final Action auto = newAction(0, null);

    public void override(BDouble v) { invoke(override, v, null); }
    public void auto() { invoke(auto, null, null); }

    /**
     * For example, override(21.5) leaves both overrideValue and out at 21.5 {overridden}.
     */
    public void doOverride(BDouble v) {
        set(overrideValue, new BStatusNumeric(v.getDouble(), BStatus.overridden));
        setOut(new BStatusNumeric(v.getDouble(), BStatus.overridden));
    }

    public void doAuto() {
        set(overrideValue, new BStatusNumeric(0.0, BStatus.nullStatus));
        // The old value stays and only the overridden bit goes, so a fault bit survives until the
        // poll replaces the reading.
        setOut(new BStatusNumeric(getOut().getValue(), BStatus.makeOverridden(getOut().getStatus(), false)));
        // Only a panelbus proxy offers poll(); with any other proxy, out keeps the overridden
        // value until its next read.
        if (getProxyExt() instanceof BPanelbusProxyExt) {
            ((BPanelbusProxyExt) getProxyExt()).poll();
        }
    }

    /**
     * The status becomes fault alone. A numeric value replaces the output value; otherwise the
     * last one stays, e.g. 20.0 becomes 20.0 {fault}.
     */
    public void raiseFault(BStatusValue value, String cause) {
        BStatusNumeric v = new BStatusNumeric(getOut().getValue(), BStatus.fault);
        if (value instanceof BStatusNumeric) {
            v.setValue(((BStatusNumeric) value).getValue());
        }
        setOut(v);
    }

    /**
     * Clears only the fault bit and keeps the value.
     */
    public void resetFault() {
        setOut(new BStatusNumeric(getOut().getValue(), BStatus.makeFault(getOut().getStatus(), false)));
    }

    @Override
    public Type getType() { return TYPE; }

    public static final Type TYPE = Sys.loadType(BPanelbusNumericPoint.class);
}
