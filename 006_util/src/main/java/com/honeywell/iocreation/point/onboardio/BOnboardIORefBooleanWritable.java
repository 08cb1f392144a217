/*
 * BRefBooleanWritable subtype with no slots of its own. Its registered TYPE is all that marks a
 * writable boolean reference as pointing at on-board I/O.
 */
package com.honeywell.iocreation.point.onboardio;

import com.honeywell.iocreation.point.BRefBooleanWritable;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A reference to an on-board I/O point (BOnboardIOBooleanWritable).
 */
public class BOnboardIORefBooleanWritable
    extends BRefBooleanWritable
{
    @Override
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BOnboardIORefBooleanWritable.class);
}
