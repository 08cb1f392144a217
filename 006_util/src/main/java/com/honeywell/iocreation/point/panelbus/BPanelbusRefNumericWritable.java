/*
 * BRefNumericWritable subtype that adds no slots. Its own registered TYPE marks the sixteen inputs
 * and out as belonging to a panelbus writable reference.
 */
package com.honeywell.iocreation.point.panelbus;

import com.honeywell.iocreation.point.BRefNumericWritable;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A reference to a panelbus point (BPanelbusNumericWritable).
 */
public class BPanelbusRefNumericWritable
    extends BRefNumericWritable
{
    @Override
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BPanelbusRefNumericWritable.class);
}
