/*
 * Publishes a Niagara numeric schedule as a BACnet schedule object that also carries a schedule
 * type and an FAL flag. Reads and writes first fail when no numeric schedule is attached or when
 * an index is given for a non-array property. Schedule type is answered here as an unsigned
 * ordinal and refuses writes, and every other property goes to the parent. Exceptions thrown by
 * the parent's write are logged and mapped to BACnet error codes instead of propagating.
 */
package com.honeywell.honbacnethelper.export;

import com.honeywell.honbacnethelper.export.enums.BHonScheduleType;
import com.honeywell.honbacnethelper.util.HonBacnetPointModeUtil;
import com.honeywell.honbacnethelper.util.HonBacnetScheduleUtil;
import com.tridium.bacnet.asn.AsnUtil;
import com.tridium.bacnet.asn.NErrorType;
import com.tridium.bacnet.asn.NReadPropertyResult;

import java.util.logging.Level;

import javax.baja.bacnet.BacnetException;
import javax.baja.bacnet.export.BBacnetNumericScheduleDescriptor;
import javax.baja.bacnet.io.AsnException;
import javax.baja.bacnet.io.ErrorType;
import javax.baja.bacnet.io.PropertyValue;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.schedule.BNumericSchedule;
import javax.baja.security.PermissionException;
import javax.baja.sys.BBoolean;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
@NiagaraProperties({
    // Defaults to numericSchedule, matching the Property constant below.
    @NiagaraProperty(name="scheduleType", type="BHonScheduleType", defaultValue="BHonScheduleType.numericSchedule", flags = 1),
    @NiagaraProperty(name="pointInFAL", type="BBoolean", defaultValue="BBoolean.make(false)", flags = 1)
})
public class BHonBacnetNumericScheduleDescriptor extends BBacnetNumericScheduleDescriptor
                                implements BIHonBacnetCustomDescriptor
{
    public BHonScheduleType getScheduleType()
    {
        return (BHonScheduleType)get(scheduleType);
    }
    
    public void setScheduleType(BHonScheduleType value)
    {
        set(scheduleType, value, null);
    }
    
    public static final Property scheduleType = newProperty(1, BHonScheduleType.numericSchedule, null);
    
    public boolean getPointInFAL()
    {
        return getBoolean(pointInFAL);
    }
    
    @Override
    public void setPointInFAL(boolean value)
    {
        setBoolean(pointInFAL, value, null);
    }
    
    // Defaults to false.
    public static final Property pointInFAL = newProperty(1, BBoolean.make(false).getBoolean(), null);
    
    @Override
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BHonBacnetNumericScheduleDescriptor.class);
    
    @Override
    protected PropertyValue readProperty(int pId, int ndx)
    {
        // The attached schedule is cast to BNumericSchedule and used only for the null check,
        // which answers (1, 1000) before anything else.
        BNumericSchedule sched = (BNumericSchedule)getSchedule();
        if (sched == null) {
            return new NReadPropertyResult(pId,
                                           ndx,
                                           new NErrorType(1,
                                                          1000));
        }

        // A negative ndx counts as no index. Any ndx of 0 or more is allowed only for properties
        // that HonBacnetScheduleUtil.isBacnetArray accepts, otherwise (2, 50) is returned.
        if ((ndx >= 0) && (!(HonBacnetScheduleUtil.isBacnetArray(pId)))) {
            return new NReadPropertyResult(pId,
                                           ndx,
                                           new NErrorType(2,
                                                          50));
        }

        switch (pId) {
        
        case HonBacnetScheduleUtil.SCHEDULE_TYPE:  // Schedule type is served here rather than by the parent
            // The stored enum's ordinal is encoded as an ASN unsigned value.
            return new NReadPropertyResult(pId, ndx, AsnUtil.toAsnUnsigned(getScheduleType().getOrdinal()));

        default:
            return super.readProperty(pId, ndx);
        }

    }
    
    @Override
    protected ErrorType writeProperty(int pId, int ndx, byte[] val, int pri)
        throws BacnetException
    {
        // Writes run the same two guards as reads, in the same order, but return bare error types.
        BNumericSchedule sched = (BNumericSchedule)getSchedule();
        if (sched == null) {
            return new NErrorType(1, 1000);
        }

        if ((ndx >= 0) && (!(HonBacnetScheduleUtil.isBacnetArray(pId)))) {
            return new NErrorType(2, 50);
        }
        
        try {
            switch (pId) {
            
            // Schedule type is read-only over BACnet and returns (2, 85).
            case HonBacnetScheduleUtil.SCHEDULE_TYPE:
                return new NErrorType(2, 
                            85);

            default:
                // Exceptions from the parent's write are caught below, and the specific catches
                // must stay ahead of the general Exception catch.
                return super.writeProperty(pId, ndx, val, pri);
            }
        }
        catch (AsnException e) {
            // A decoding failure is logged at info and answered with (2, 9).
            HonBacnetPointModeUtil.logger.info("[BHonBacnetNumericScheduleDescriptor.writeProperty] " +
                "AsnException writing property " + pId + " in object " + getObjectId() + ":" + e);
            return new NErrorType(2, 9);
        }
        catch (PermissionException e) {
            // A permission failure is logged and answered with (2, 40).
            HonBacnetPointModeUtil.logger.info("[BHonBacnetNumericScheduleDescriptor.writeProperty] " +
                "PermissionException writing property " + pId + " in object " + getObjectId() + ":" + e);
            return new NErrorType(2, 40);
        }
        catch (Exception e) {
            // Any other exception is logged with its stack trace and answered with (2, 0).
            HonBacnetPointModeUtil.logger.log(Level.INFO,
                "[BHonBacnetNumericScheduleDescriptor.writeProperty] " +
                "Exception writing property " + pId + " in object " + getObjectId(), e);
            return new NErrorType(2, 0);
        }
    }

}
