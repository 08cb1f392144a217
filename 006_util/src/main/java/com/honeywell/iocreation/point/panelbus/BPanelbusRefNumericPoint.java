/*
 * BRefNumericPoint subtype that adds nothing but its TYPE. That type lets code tell a numeric
 * panelbus reference apart from an on-board I/O one.
 */
package com.honeywell.iocreation.point.panelbus;

import com.honeywell.iocreation.point.BRefNumericPoint;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A reference to a panelbus point (BPanelbusNumericPoint).
 */
public class BPanelbusRefNumericPoint
    extends BRefNumericPoint
{
    @Override
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BPanelbusRefNumericPoint.class);
}
