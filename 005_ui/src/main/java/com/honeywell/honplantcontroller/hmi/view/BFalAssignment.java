package com.honeywell.honplantcontroller.hmi.view;

import javax.baja.naming.BOrd;
import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * One point assigned to a fast access list, by the ord of the point.
 */
public class BFalAssignment
    extends BComponent
{
    //region 1 Properties
    public static final Property objectOrd = newProperty(0, BOrd.NULL, null);
    /**
     * Holds the point's nav ord, set by addObject. When the point is gone, the ord no longer
     * resolves and syncObjectList drops this assignment.
     */
    public BOrd getObjectOrd() { return (BOrd)get(objectOrd); }
    public void setObjectOrd(BOrd v) { set(objectOrd, v, null); }
    //endregion

    //region 2 Type
    @Override
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BFalAssignment.class);
    //endregion

    /** The name the HMI shows for the point; filled by the view. */
    public String _displayName;
    /** The kind of point (control or reference point) as the view shows it. */
    public String _type;
}
