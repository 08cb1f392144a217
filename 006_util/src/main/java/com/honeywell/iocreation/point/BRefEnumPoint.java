/*
 * A reference point for an enum value: it carries only a read-only out slot, shown in summaries,
 * that holds a status enum.
 */
package com.honeywell.iocreation.point;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusEnum;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A reference to an enum point: out shows the point's out.
 */
public class BRefEnumPoint
    extends BReferencePoint
{
    /**
     * Starts with BDynamicEnum.DEFAULT and the null status; READONLY keeps users from writing it
     * directly.
     */
    public static final Property out = newProperty(Flags.READONLY | Flags.SUMMARY, new BStatusEnum(BDynamicEnum.DEFAULT, BStatus.nullStatus), null);
    public BStatusEnum getOut() { return (BStatusEnum)get(out); }

    @Override
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BRefEnumPoint.class);
}
