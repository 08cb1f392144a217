/*
 * A reference point for a boolean writable: a read-only status boolean out plus sixteen writable
 * status boolean inputs named in1 to in16. Every slot starts as false with the null status. The
 * class is only slot and type declarations, so it works only through the links made to it and from
 * it.
 */
package com.honeywell.iocreation.point;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A reference to a boolean writable point: out shows the point's out; in1..in16 are passed on to
 * the same inputs of the point through the links Helper.createLinkToPoint makes.
 */
public class BRefBooleanWritable
    extends BReferencePoint
{
    /**
     * Read-only and a summary slot, unlike the inputs, so only the linked point's out should
     * change it.
     */
    public static final Property out = newProperty(Flags.READONLY | Flags.SUMMARY, new BStatusBoolean(false, BStatus.nullStatus), null);
    public BStatusBoolean getOut() { return (BStatusBoolean)get(out); }

    /**
     * Flags 0 leaves each input writable and out of summaries. Each one matches the input of the
     * same number on the point, as the class comment says, so the slot names must not change.
     */
    public static final Property in1 = newProperty(0, new BStatusBoolean(false, BStatus.nullStatus), null);
    public static final Property in2 = newProperty(0, new BStatusBoolean(false, BStatus.nullStatus), null);
    public static final Property in3 = newProperty(0, new BStatusBoolean(false, BStatus.nullStatus), null);
    public static final Property in4 = newProperty(0, new BStatusBoolean(false, BStatus.nullStatus), null);
    public static final Property in5 = newProperty(0, new BStatusBoolean(false, BStatus.nullStatus), null);
    public static final Property in6 = newProperty(0, new BStatusBoolean(false, BStatus.nullStatus), null);
    public static final Property in7 = newProperty(0, new BStatusBoolean(false, BStatus.nullStatus), null);
    public static final Property in8 = newProperty(0, new BStatusBoolean(false, BStatus.nullStatus), null);
    public static final Property in9 = newProperty(0, new BStatusBoolean(false, BStatus.nullStatus), null);
    public static final Property in10 = newProperty(0, new BStatusBoolean(false, BStatus.nullStatus), null);
    public static final Property in11 = newProperty(0, new BStatusBoolean(false, BStatus.nullStatus), null);
    public static final Property in12 = newProperty(0, new BStatusBoolean(false, BStatus.nullStatus), null);
    public static final Property in13 = newProperty(0, new BStatusBoolean(false, BStatus.nullStatus), null);
    public static final Property in14 = newProperty(0, new BStatusBoolean(false, BStatus.nullStatus), null);
    public static final Property in15 = newProperty(0, new BStatusBoolean(false, BStatus.nullStatus), null);
    public static final Property in16 = newProperty(0, new BStatusBoolean(false, BStatus.nullStatus), null);

    @Override
    public Type getType() { return TYPE; }
    /**
     * Each of the seventeen slots is declared as a static Property, so Sys.loadType registers them
     * all as frozen slots of this type.
     */
    public static final Type TYPE = Sys.loadType(BRefBooleanWritable.class);
}
