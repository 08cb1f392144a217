package com.honeywell.honplantcontroller.hmi.view;

import com.honeywell.honplantcontroller.hmi.enums.BHMISyncStatus;
import com.honeywell.honplantcontroller.hmi.limitations.HonHMILimitations;

import javax.baja.status.BStatusValue;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.BVector;
import javax.baja.sys.Flags;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A fast access list of the HMI panel: the points of the station the panel shows on one page, in
 * the order of the assignments in the objects list. Every change makes the list out of sync with
 * the panel.
 */
public class BFastAccessList
    extends BComponent
{
    //region 1 Properties
    /** The assigned points, one BFalAssignment each. */
    public static final Property objectsList = newProperty(0, new BVector(), null);
    /**
     * There is no setter. The list is changed only through addObject, removeObject and
     * syncObjectList, which each set outOfSync.
     */
    public BVector getObjectsList() { return (BVector)get(objectsList); }

    /**
     * In this class only addObject, removeObject and syncObjectList set this, and always to
     * outOfSync.
     */
    public static final Property syncStatus = newProperty(Flags.READONLY, BHMISyncStatus.DEFAULT, null);
    public BHMISyncStatus getSyncStatus() { return (BHMISyncStatus)get(syncStatus); }
    public void setSyncStatus(BHMISyncStatus v) { set(syncStatus, v, null); }
    //endregion

    //region 2 Type
    @Override
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BFastAccessList.class);
    //endregion

    /**
     * A point may be assigned when it is a point (a component whose out slot holds a status value:
     * control and reference points) of this list's station and not assigned yet.
     */
    public boolean isValidToAssign(BObject obj)
    {
        // Null and non-component objects are refused here.
        if (!(obj instanceof BComponent))
        {
            return false;
        }
        BComponent comp = (BComponent)obj;
        // The explicit null check refuses unmounted components. Otherwise two components without a
        // space would compare equal. findAssignment refuses a point that is already assigned.
        return comp.get("out") instanceof BStatusValue
            && comp.getComponentSpace() != null
            && comp.getComponentSpace() == getComponentSpace()
            && findAssignment(comp) == null;
    }

    /** True when the list holds as many points as the panel shows on one list. */
    public boolean hasPointLimitExceeded()
    {
        // This uses >=, so it is already true at exactly 20 points, and addObject refuses the
        // 21st.
        return getObjectsList().getChildren(BFalAssignment.class).length
            >= HonHMILimitations.getMaxNumberOfPointsPerFastAccessList();
    }

    /** Assigns the point at the end of the list; a full list or a point not valid to assign is refused. */
    public void addObject(BComponent comp)
    {
        // The limit is checked before validity, so a full list reports the limit even for an
        // invalid point.
        if (hasPointLimitExceeded())
        {
            throw new LocalizableRuntimeException("honPlantControllerHMI", "hmi.limitations.exceeded.fal.max.number.pointsPerList",
                new Object[]{HonHMILimitations.getMaxNumberOfPointsPerFastAccessList()});
        }
        if (!isValidToAssign(comp))
        {
            throw new LocalizableRuntimeException("honPlantControllerHMI", "hmi.fal.object.not.valid", new Object[]{comp.getSlotPath()});
        }
        BFalAssignment assignment = new BFalAssignment();
        assignment.setObjectOrd(comp.getNavOrd());
        // A null name lets the vector choose a unique slot name; new points go last.
        getObjectsList().add(null, assignment);
        setSyncStatus(BHMISyncStatus.outOfSync);
    }

    /** Removes the point's assignment, if it has one. */
    public void removeObject(BComponent comp)
    {
        BFalAssignment assignment = findAssignment(comp);
        if (assignment != null)
        {
            getObjectsList().remove(assignment.getPropertyInParent());
            setSyncStatus(BHMISyncStatus.outOfSync);
        }
    }

    /** Drops the assignments whose point is gone from the station. */
    public void syncObjectList()
    {
        // getChildren returns an array, so removing from the vector inside this loop does not
        // disturb the iteration.
        for (BFalAssignment assignment : getObjectsList().getChildren(BFalAssignment.class))
        {
            if (resolve(assignment) == null)
            {
                getObjectsList().remove(assignment.getPropertyInParent());
                setSyncStatus(BHMISyncStatus.outOfSync);
            }
        }
    }

    /** The point's display name, cut to what fits on the panel's display. */
    public String makeHmiDisplayName(BComponent comp)
    {
        String name = comp.getDisplayName(null);
        int max = HonHMILimitations.getMaxLengthOfDisplayName();
        // Example: a 30-character name is cut to its first 24 characters.
        return name.length() > max ? name.substring(0, max) : name;
    }

    private BFalAssignment findAssignment(BComponent comp)
    {
        for (BFalAssignment assignment : getObjectsList().getChildren(BFalAssignment.class))
        {
            // This is an identity comparison, so only the same component instance matches.
            if (resolve(assignment) == comp)
            {
                return assignment;
            }
        }
        return null;
    }

    private BObject resolve(BFalAssignment assignment)
    {
        try
        {
            // The ord is resolved relative to the objects list. Any failure counts as a point that
            // is gone.
            return assignment.getObjectOrd().get(getObjectsList());
        }
        catch (Exception e)
        {
            return null;
        }
    }
}
