/*
 * Exposes a Niagara enum point as a BACnet multi-state value object with three extra slots: a
 * point mode, an FAL membership flag and a saved copy of the point's status value. Reads of
 * optional ids 713, 1105 and 104 are answered here. Writes to 104 change either a writable point's
 * fallback or the out-of-service present value, while 713 and 1105 refuse writes. Event state and
 * reliability reads ask the source BACnet device through the point's proxy when there is no alarm
 * extension. When status flags change or the point's status changes, the point mode is derived
 * again from the source point's out status and pushed through HonBacnetPointModeUtil only when it
 * differs. The final methods store, look up and supply the saved status value and a null-status
 * template.
 */
package com.honeywell.honbacnethelper.export;

import com.honeywell.honbacnethelper.export.enums.BHonPointMode;
import com.honeywell.honbacnethelper.util.HonBacnetPointModeUtil;
import com.honeywell.honbacnethelper.util.HonBacnetUtil;
import com.tridium.bacnet.asn.AsnInputStream;
import com.tridium.bacnet.asn.AsnUtil;
import com.tridium.bacnet.asn.NErrorType;
import com.tridium.bacnet.asn.NReadPropertyResult;

import java.util.Vector;
import java.util.logging.Level;

import javax.baja.alarm.ext.BAlarmSourceExt;
import javax.baja.bacnet.BBacnetDevice;
import javax.baja.bacnet.BBacnetNetwork;
import javax.baja.bacnet.BacnetException;
import javax.baja.bacnet.enums.BBacnetEventState;
import javax.baja.bacnet.enums.BBacnetPropertyIdentifier;
import javax.baja.bacnet.enums.BBacnetReliability;
import javax.baja.bacnet.export.BBacnetMultiStateValuePrioritizedDescriptor;
import javax.baja.bacnet.export.BLocalBacnetDevice;
import javax.baja.bacnet.io.BBacnetComm;
import javax.baja.bacnet.io.ErrorType;
import javax.baja.bacnet.io.PropertyValue;
import javax.baja.bacnet.point.BBacnetProxyExt;
import javax.baja.control.BControlPoint;
import javax.baja.control.BEnumPoint;
import javax.baja.control.BEnumWritable;
import javax.baja.driver.point.BProxyExt;
import javax.baja.naming.SlotPath;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusEnum;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.Lexicon;

@NiagaraType(agent = @AgentOn(types = "control:EnumWritable", requiredPermissions = "w"))
@NiagaraProperties({
    // The hand-written Property constants below use the same defaults and flags as these
    // annotations, so the two must be kept in step.
    @NiagaraProperty(name="pointMode", type="BHonPointMode", defaultValue="BHonPointMode.DEFAULT", flags = 1),
    @NiagaraProperty(name="pointInFAL", type="BBoolean", defaultValue="BBoolean.make(false)", flags = 1),
    @NiagaraProperty(name = "niagaraOverrideValueSave", type = "baja:StatusEnum",
        defaultValue = "new BStatusEnum(BDynamicEnum.DEFAULT, BStatus.nullStatus)", flags = 5)

})
public class BHonBacnetMultiStateValuePrioritizedDescriptor extends BBacnetMultiStateValuePrioritizedDescriptor 
                               implements BIHonBacnetCustomDescriptor {

    // The stored mode is compared in changed and statusChanged with a mode freshly derived from
    // the source point, and it is read out for id 1105.
    public BHonPointMode getPointMode()
    {
        return (BHonPointMode)get(pointMode);
    }
    
    /**
    * Set Point Mode
    */
    @Override
    public void setPointMode(BHonPointMode p)
    {
        set(pointMode, p, null);
    }
    
    public static final Property pointMode = newProperty(1, BHonPointMode.DEFAULT, null);
    
    public boolean getPointInFAL()
    {
        return getBoolean(pointInFAL);
    }
    
    /**
     * Set Point In FAL
     */
    @Override
    public void setPointInFAL(boolean b)
    {
        setBoolean(pointInFAL, b, null);
    }
    
    // Defaults to false and is reported as an ASN boolean when id 713 is read.
    public static final Property pointInFAL = newProperty(1, BBoolean.make(false).getBoolean(), null);
    
    public BStatusEnum getNiagaraOverrideValueSave() { return (BStatusEnum)get(niagaraOverrideValueSave); }
  
  
    public void setNiagaraOverrideValueSave(BStatusEnum v) { set(niagaraOverrideValueSave, v, null); }
  
    // Starts as BDynamicEnum.DEFAULT with null status. It is written by
    // updateStatusValueLocalCopyAndLog and returned by getBackedUpValueFromStation.
    public static final Property niagaraOverrideValueSave = newProperty(
        5, new BStatusEnum(BDynamicEnum.DEFAULT, BStatus.nullStatus), null);
    
    @Override
    public Type getType() { return TYPE; }
    
    public static final Type TYPE = Sys.loadType(BHonBacnetMultiStateValuePrioritizedDescriptor.class);

    @Override
    public void started() throws Exception {
        // The finally block updates the description slot even when super.started throws, and the
        // exception still propagates afterwards.
        try {
            super.started();
        } finally {
            HonBacnetUtil.getInstance().updateDescriptionSlot(this, description, getPoint());
        }
    }



    @Override
    protected void addOptionalProps(Vector list)
    {
        super.addOptionalProps(list);
        
        // Adds 1105, relinquishDefault and 713 to the parent's optional property list, and
        // readOptionalProperty answers 1105 and 713 itself.
        list.add(BDynamicEnum.make(1105));
        list.add(BBacnetPropertyIdentifier.relinquishDefault);
        list.add(BDynamicEnum.make(713));
        
    }
    
    // Ids 713 and 1105 serve FAL membership and point mode, and 104 serves a writable point's
    // fallback, else the point's current output ordinal; every other id goes to the parent.
    @Override
    protected PropertyValue readOptionalProperty(int pId, int ndx)
    {
        switch(pId)
        {
            case 713:
                return new NReadPropertyResult(pId, ndx, 
                            AsnUtil.toAsnBoolean(getPointInFAL()));
                            
            case 1105:
                return HonBacnetPointModeUtil.getInstance().readPointMode(pId, ndx, getPointMode());
                
            case 104:
                {
                    // The point is cast to BEnumPoint. A writable point reports the ordinal of its
                    // fallback value, and any other enum point reports its current out value.
                    BEnumPoint pt = ((BEnumPoint)getPoint());
                    if (pt instanceof BEnumWritable)
                        return new NReadPropertyResult(pId, ndx, AsnUtil.toAsnEnumerated(
                            ((BEnumWritable)pt).getFallback().getValue()));
                    return new NReadPropertyResult(pId, ndx, AsnUtil.toAsnEnumerated(
                        pt.getOut().getValue()));
                }
        }
        return super.readOptionalProperty(pId, ndx);
    }
    
    @Override
    protected ErrorType writeOptionalProperty(int pId, int ndx, byte[] val, int pri)
        throws BacnetException
    {
        switch(pId) 
        {
            case 104:
                
                // BEnumWritable is tested first because it is also a BEnumPoint, and the broader
                // branch below would otherwise take it.
                if(getPoint() instanceof BEnumWritable)
                {
                    BEnumWritable pt = (BEnumWritable)getPoint();
                    // The value is decoded as an unsigned int and checked against the point's
                    // range facet. With ordinals 0, 1 and 2, a write of 5 returns (2, 37) and a
                    // write of 1 passes. Without a range facet, any ordinal is accepted, and the
                    // priority argument is ignored on this path.
                    int writeVal = AsnUtil.fromAsnUnsignedInt(val);
                    BDynamicEnum ms = pt.getFallback().getValue();
                    BEnumRange r = (BEnumRange)pt.getFacets().getFacet("range");
                    if (r != null && !r.isOrdinal(writeVal)) 
                    {
                        return new NErrorType(2, 37);
                    }
                    
                    BStatusEnum fb = pt.getFallback();

                    // Replaces the fallback's value with the new ordinal in the existing
                    // fallback's range, then clears its null status so the fallback counts as set.
                    fb.set(BStatusEnum.value, BDynamicEnum.make(writeVal, ms.getRange()), BLocalBacnetDevice.getBacnetContext());
                    fb.setStatusNull(false);
                    return null;
                }
                else if(getPoint() instanceof BEnumPoint)
                {
                    BEnumPoint pt = (BEnumPoint)getPoint();
                    int writeVal = AsnUtil.fromAsnUnsignedInt(val);
                    BDynamicEnum ms = pt.getOut().getValue();
                    BEnumRange r = (BEnumRange)pt.getFacets().getFacet("range");
                    if (r != null && !r.isOrdinal(writeVal)) 
                    {
                        return new NErrorType(2, 37);
                    }
                    
                    // A non-writable enum point gets the same range check, but the ordinal goes to
                    // the out-of-service extension's present value, built with the out value's
                    // range.
                    getOosExt().setPresentValue(BDynamicEnum.make(writeVal, ms.getRange()));
                    return null;
                }

                // Any other point type leaves the switch and is handled by the parent.
                break;
                
            // Ids 1105 and 713 are read-only here and both return (2, 85).
            case 1105:
                return new NErrorType(2, 85);
                
            case 713:
                return new NErrorType(2, 85);
        }

        return super.writeOptionalProperty(pId, ndx, val, pri);
    }
    
    @Override
    protected PropertyValue readProperty(int pId, int ndx)
    {
        
        // Handle a potential out of spec state text problem
        PropertyValue value = HonBacnetUtil.readPropertyStateTextWorkaround(pId, ndx, getPoint());
        // A non-null result from the state-text helper wins over all other handling below.
        if(value != null) {
            return value;
        }
        
        if(pId == 36)
        {
            // Handle Reading Event State
            BStatusEnum sn = ((BEnumPoint)getPoint()).getOut();
            BStatus s = sn.getStatus();
            // For id 36, a fault on the out status returns 1 at once, without consulting the alarm
            // extension or the source device.
            if(s.isFault())
                return new NReadPropertyResult(pId, ndx,
                    AsnUtil.toAsnEnumerated(1));
            else
            {
                BAlarmSourceExt almExt = (BAlarmSourceExt)getAlarmExt();
                // With an alarm extension present, its alarm state is converted to a BACnet event
                // state.
                if(almExt != null)
                {
                    return new NReadPropertyResult(pId, ndx,
                        AsnUtil.toAsnEnumerated(BBacnetEventState.fromBAlarmState(almExt.getAlarmState())));
                }
                else if (getPoint().getProxyExt() instanceof BProxyExt) 
                {
                    BProxyExt ext = (BProxyExt)getPoint().getProxyExt();
                    if (ext instanceof BBacnetProxyExt) 
                    {
                        // Ask our source device
                        BBacnetProxyExt bExt = (BBacnetProxyExt)ext;
                        // Without an alarm extension but with a BACnet proxy, the event state is
                        // read live from the remote device by its address and object id, and the
                        // decoded value is returned unchanged. Other proxy types fall through to
                        // the parent.
                        BBacnetComm comm = (BBacnetComm)((BBacnetNetwork)bExt.getNetwork()).getBacnetComm();
                        try
                        {
                            AsnInputStream asnIn = new AsnInputStream();
                            asnIn.reset();
                            byte[] data = comm.readProperty((((BBacnetDevice)bExt.getDevice()).getAddress()),
                                        bExt.getObjectId(),
                                        36);
                            asnIn.setBuffer(data);
                            int eventState = asnIn.readEnumerated();
                           
                            return new NReadPropertyResult(pId, ndx,
                                    AsnUtil.toAsnEnumerated(eventState));
                            
                        }
                        catch(BacnetException e)
                        {
                            // After a failed remote read, the trace is printed and control reaches
                            // super.readProperty at the end of the method.
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        else if(pId == 103) {
            // Handle Reading Reliability; ask the source device when there is no alarm extension
            BAlarmSourceExt almExt = (BAlarmSourceExt)getAlarmExt();
            // For id 103, the remote device is asked only when there is no alarm extension. A
            // value it returns is kept through setReliability, so later reads see it. After a
            // failed read, or when no remote read is made, the currently stored reliability is
            // returned.
            if(almExt==null && getPoint() != null) {
                if (getPoint().getProxyExt() instanceof BProxyExt) 
                {
                    BProxyExt ext = (BProxyExt)getPoint().getProxyExt();
                    if (ext instanceof BBacnetProxyExt) 
                    {
                        BBacnetProxyExt bExt = (BBacnetProxyExt)ext;
                        BBacnetComm comm = (BBacnetComm)((BBacnetNetwork)bExt.getNetwork()).getBacnetComm();
                        try
                        {
                            AsnInputStream asnInput = new AsnInputStream();
                            asnInput.reset();
                            byte[] data = comm.readProperty( (((BBacnetDevice)bExt.getDevice()).getAddress()),
                                        bExt.getObjectId(),
                                        103);
                            asnInput.setBuffer(data);
                            int reliability = asnInput.readEnumerated();
                            setReliability(BBacnetReliability.make(reliability));
                        }
                        catch(BacnetException e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
            }
            return new NReadPropertyResult(pId, ndx, AsnUtil.toAsnEnumerated(getReliability()));
        }
        return super.readProperty(pId, ndx);
    }


    @Override
    public void changed(Property property, Context context)
    {
        super.changed(property, context);
        
        // Only changes to bacnetStatusFlags react here. The mode is pushed only when the one
        // derived from the source point's out status with NOHOA differs from the stored one, so an
        // unchanged mode causes no write.
        if(property.equals(bacnetStatusFlags))
        {
            BControlPoint sourcePoint = getPoint();
            if(null != sourcePoint)
            {
                if(!getPointMode().equals(HonBacnetPointModeUtil.getInstance().getPointModeBasedOnSourcePoint(sourcePoint.getOutStatusValue(), NOHOA)))
                {
                    HonBacnetPointModeUtil.getInstance().updatePointModeOnCustomDescriptor(
                        this,
                        BHonBacnetMultiStateValuePrioritizedDescriptor.pointMode,
                        sourcePoint.getOutStatusValue(),
                        getObjectId(),
                        NOHOA);
                }
            }
        }
    }
    
    @Override
    public void statusChanged()
    {
        // The source point is fetched before super.statusChanged runs and is used after it
        // returns.
        BControlPoint sourcePoint = getPoint();
        
        super.statusChanged();
        
        if(null != sourcePoint)
        {
            // The log arguments cast the out status value to BStatusEnum, so the source point must
            // carry an enum status.
            HonBacnetUtil.LOG.log(
                Level.FINEST,
                lex.getText(
                    "pointStatusChanged", 
                    new Object[] {
                        SlotPath.unescape(sourcePoint.getName()),
                        ((BStatusEnum)sourcePoint.getOutStatusValue()).getValue(),
                        ((BStatusEnum)sourcePoint.getOutStatusValue()).getStatus(),
                        Sys.isStationStarted()
                    }));
            
            // Update local copy of descriptor
            HonBacnetUtil.getInstance().handleStatusChangedForWritableDescriptors(sourcePoint, this);
            
            // This is the same comparison as in changed, made after the local copy has been
            // refreshed.
            if(!getPointMode().equals(HonBacnetPointModeUtil.getInstance().getPointModeBasedOnSourcePoint(sourcePoint.getOutStatusValue(), NOHOA)))
            {
                // Update the outbound point mode
                HonBacnetPointModeUtil.getInstance().updatePointModeOnCustomDescriptor(
                    this,
                    BHonBacnetMultiStateValuePrioritizedDescriptor.pointMode,
                    sourcePoint.getOutStatusValue(),
                    getObjectId(),
                    NOHOA);
            }
        }
    }
    
    // Supplies the "pointStatusChanged" and "localCopyUpdated" message templates used in the
    // FINEST logs.
    private static final Lexicon lex = Lexicon.make(BHonBacnetMultiStateValuePrioritizedDescriptor.class);
    
    // Passed unchanged to every HonBacnetPointModeUtil call in changed and statusChanged.
    private static final int NOHOA = 0;

    @Override
    public void updateStatusValueLocalCopyAndLog(BStatusValue status, BControlPoint sourcePoint) {
        // The status must be a BStatusEnum, or the cast throws ClassCastException. The log line
        // reads the stored value back.
        setNiagaraOverrideValueSave((BStatusEnum)status);

        // Log the updated local copy
        HonBacnetUtil.LOG.log(
            Level.FINEST,
            lex.getText(
                "localCopyUpdated", 
                new Object[] {
                    SlotPath.unescape(getName()),
                    SlotPath.unescape(sourcePoint.getName()),
                    getNiagaraOverrideValueSave() 
                }));
    }

    @Override
    public BStatusValue getBacnetValueInSlot(String bacnetSlot) {
        // Looks the slot up by name, and the value found must be a BStatusEnum or the cast throws.
        return (BStatusEnum) get(bacnetSlot);
    }

    @Override
    public BStatusValue getNullStatusValueToBeUpdated() {
        // A new instance is built on each call, so no instance is shared between callers.
        return new BStatusEnum(BDynamicEnum.DEFAULT, BStatus.nullStatus);
    }

    @Override
    public BStatusValue getBackedUpValueFromStation() {
        // Returns the value last stored by updateStatusValueLocalCopyAndLog, or the
        // DEFAULT/null-status default if nothing was stored yet.
        return getNiagaraOverrideValueSave();
    }
}
