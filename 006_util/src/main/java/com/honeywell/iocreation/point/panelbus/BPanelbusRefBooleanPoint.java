/*
 * BRefBooleanPoint subtype that adds no slots. Its own registered TYPE is what separates a
 * panelbus boolean reference from the on-board I/O one.
 */
package com.honeywell.iocreation.point.panelbus;

import com.honeywell.iocreation.point.BRefBooleanPoint;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A reference to a panelbus point (BPanelbusBooleanPoint).
 */
public class BPanelbusRefBooleanPoint
    extends BRefBooleanPoint
{
    @Override
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BPanelbusRefBooleanPoint.class);
}
