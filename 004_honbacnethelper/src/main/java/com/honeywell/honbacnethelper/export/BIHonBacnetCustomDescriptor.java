package com.honeywell.honbacnethelper.export;

import com.honeywell.honbacnethelper.export.enums.BHonPointMode;

import javax.baja.control.BControlPoint;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BInterface;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BIHonBacnetCustomDescriptor is an interface for custom descriptors exported over BACnet
 *
  */
@NiagaraType
public interface BIHonBacnetCustomDescriptor extends BInterface
{
    /**
     * Only setPointInFAL must be implemented; the other methods have no-op or null-returning
     * defaults, so callers must handle null results.
     */
    public static final Type TYPE = Sys.loadType(BIHonBacnetCustomDescriptor.class);

    
    /** Used by descriptor to communicate whether the point is present in the FAL or not. */
    public void setPointInFAL(boolean pointInFAL);
    
    /** Used by descriptor to set the point mode. */
    default void setPointMode(BHonPointMode pointMode) {}

    /** Used by descriptor to communicate the point's precision. */
    default void setPointPrecision(int pPrecision) {}

    /** Used by descriptor to update the local copy of the value and log this change. */
    default void updateStatusValueLocalCopyAndLog(BStatusValue pNewStatusValue, BControlPoint controlPoint) {}
    
    /** Returns the local copy of the value */
    default BStatusValue getBackedUpValueFromStation() { return null; }
    
    /** Returns the status value held in the given BACnet slot. */
    default BStatusValue getBacnetValueInSlot(String slotName) { return null; }

    /** Returns the null status value to be updated */
    default BStatusValue getNullStatusValueToBeUpdated() { return null; }
    
}
