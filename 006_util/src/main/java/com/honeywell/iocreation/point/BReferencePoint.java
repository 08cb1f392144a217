package com.honeywell.iocreation.point;

import javax.baja.naming.BOrd;
import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A reference point stands in the control logic for a point elsewhere in the station (an I/O
 * point of a driver), the one its pointOrd names. The logic links to the reference point; the
 * links between the reference point and the point itself are made by Helper: the point's out
 * into the reference point's out, and the inputs of a writable reference point into the same
 * inputs of the point.
 */
public abstract class BReferencePoint
    extends BComponent
{
    /** The point this reference point stands for. */
    public static final Property pointOrd = newProperty(0, BOrd.NULL, null);
    /**
     * Helper links to the point this ord names. An ord naming nothing makes createLinkToPoint
     * throw UnresolvedException, while removeLinkToPoint ignores it.
     */
    public BOrd getPointOrd() { return (BOrd)get(pointOrd); }
    public void setPointOrd(BOrd v) { set(pointOrd, v, null); }

    @Override
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BReferencePoint.class);
}
