/*
 * A reference point for a boolean value: it carries only a read-only out slot, shown in summaries,
 * that holds a status boolean.
 */
package com.honeywell.iocreation.point;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A reference to a boolean point: out shows the point's out.
 */
public class BRefBooleanPoint
    extends BReferencePoint
{
    /**
     * Defaults to false with the null status; READONLY keeps users from writing it directly.
     */
    public static final Property out = newProperty(Flags.READONLY | Flags.SUMMARY, new BStatusBoolean(false, BStatus.nullStatus), null);
    public BStatusBoolean getOut() { return (BStatusBoolean)get(out); }

    @Override
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BRefBooleanPoint.class);
}
