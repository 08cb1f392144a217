/*
 * BRefNumericPoint subtype that adds nothing but its TYPE. That type lets code recognise a numeric
 * reference to an on-board I/O point rather than another source.
 */
package com.honeywell.iocreation.point.onboardio;

import com.honeywell.iocreation.point.BRefNumericPoint;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A reference to an on-board I/O point (BOnboardIONumericPoint).
 */
public class BOnboardIORefNumericPoint
    extends BRefNumericPoint
{
    @Override
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BOnboardIORefNumericPoint.class);
}
