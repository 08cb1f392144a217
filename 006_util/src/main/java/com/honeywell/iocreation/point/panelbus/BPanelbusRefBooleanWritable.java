/*
 * BRefBooleanWritable subtype with no slots of its own. Its registered TYPE alone marks a writable
 * boolean reference as pointing at a panelbus point.
 */
package com.honeywell.iocreation.point.panelbus;

import com.honeywell.iocreation.point.BRefBooleanWritable;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A reference to a panelbus point (BPanelbusBooleanWritable).
 */
public class BPanelbusRefBooleanWritable
    extends BRefBooleanWritable
{
    @Override
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BPanelbusRefBooleanWritable.class);
}
