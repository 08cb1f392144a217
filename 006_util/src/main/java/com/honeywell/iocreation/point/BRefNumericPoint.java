/*
 * Numeric reference point: it adds a single read-only, summary out slot of type BStatusNumeric to
 * BReferencePoint and registers its own TYPE.
 */
package com.honeywell.iocreation.point;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A reference to a numeric point: out shows the point's out.
 */
public class BRefNumericPoint
    extends BReferencePoint
{
    /**
     * READONLY stops users from editing out while a link can still write it. Until a value
     * arrives, the default of 0.0 carries null status, so it does not read as a real reading.
     */
    public static final Property out = newProperty(Flags.READONLY | Flags.SUMMARY, new BStatusNumeric(0.0, BStatus.nullStatus), null);
    public BStatusNumeric getOut() { return (BStatusNumeric)get(out); }

    @Override
    public Type getType() { return TYPE; }
    /**
     * Sys.loadType registers the class with the type system. getType must return this TYPE, or the
     * component would report a parent type.
     */
    public static final Type TYPE = Sys.loadType(BRefNumericPoint.class);
}
