/*
 * BRefNumericWritable subtype that adds no slots. Helper.isBaseReferencePoint returns false for it
 * in the test, while it returns true for a plain BRefNumericPoint.
 */
package com.honeywell.iocreation.point.onboardio;

import com.honeywell.iocreation.point.BRefNumericWritable;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A reference to an on-board I/O point (BOnboardIONumericWritable).
 */
public class BOnboardIORefNumericWritable
    extends BRefNumericWritable
{
    @Override
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BOnboardIORefNumericWritable.class);
}
