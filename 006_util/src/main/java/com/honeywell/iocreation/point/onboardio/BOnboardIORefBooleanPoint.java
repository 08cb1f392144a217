/*
 * BRefBooleanPoint subtype that adds no slots. Its own registered TYPE is what sets an on-board
 * I/O boolean reference apart from other boolean references.
 */
package com.honeywell.iocreation.point.onboardio;

import com.honeywell.iocreation.point.BRefBooleanPoint;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A reference to an on-board I/O point (BOnboardIOBooleanPoint).
 */
public class BOnboardIORefBooleanPoint
    extends BRefBooleanPoint
{
    @Override
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BOnboardIORefBooleanPoint.class);
}
