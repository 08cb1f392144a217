/*
 * Exports a Niagara boolean writable point as a prioritized BACnet binary value object. Like the
 * non-prioritized descriptor, it adds read-only point mode and point in FAL properties and a
 * relinquish default backed by the fallback. When there is no alarm extension, it answers event
 * state and reliability from the proxied device. It also keeps a copy of a point status value in
 * niagaraOverrideValueSave, and four overrides of the custom descriptor interface store, read and
 * supply BStatusBoolean values for that copy. statusChanged passes the point and this descriptor
 * to a shared writable-descriptor helper, then refreshes the point mode.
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
import javax.baja.bacnet.export.BBacnetBinaryValuePrioritizedDescriptor;
import javax.baja.bacnet.export.BLocalBacnetDevice;
import javax.baja.bacnet.io.BBacnetComm;
import javax.baja.bacnet.io.ErrorType;
import javax.baja.bacnet.io.PropertyValue;
import javax.baja.bacnet.point.BBacnetProxyExt;
import javax.baja.control.BBooleanPoint;
import javax.baja.control.BBooleanWritable;
import javax.baja.control.BControlPoint;
import javax.baja.driver.point.BProxyExt;
import javax.baja.naming.SlotPath;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.Lexicon;

/**
 * A {@link BBacnetBinaryValuePrioritizedDescriptor} that adds the point mode
 * and point-in-FAL properties and keeps a local copy of the Niagara
 * override value of the exported point.
 */
@NiagaraType
(
        agent = @AgentOn
                (
                        types = { "control:BooleanWritable" },
                        requiredPermissions = "w"
                )
)
@NiagaraProperties
({
        // The Property slots further down repeat these names, defaults and flags, so a change here
        // has to be made there as well.
        @NiagaraProperty
                (
                        name     = "pointMode",
                        type     = "BHonPointMode",
                        defaultValue = "BHonPointMode.DEFAULT",
                        flags    = 1
                ),
        @NiagaraProperty
                (
                        name = "pointInFAL",
                        type = "BBoolean",
                        defaultValue = "BBoolean.make(false)",
                        flags = 1
                ),
        @NiagaraProperty
                (
                        name = "niagaraOverrideValueSave",
                        type = "baja:StatusBoolean",
                        defaultValue = "new BStatusBoolean(false, BStatus.nullStatus)",
                        flags = 5
                )
})
public class BHonBacnetBinaryValuePrioritizedDescriptor
        extends BBacnetBinaryValuePrioritizedDescriptor
        implements BIHonBacnetCustomDescriptor
{

////////////////////////////////////////////////////////////////
// Property "pointMode"
////////////////////////////////////////////////////////////////

/**
 * Slot for the {@code pointMode} property.
 */
public static final Property pointMode = newProperty(1, BHonPointMode.DEFAULT, null);

/**
 * Get the {@code pointMode} property.
 */
public BHonPointMode getPointMode() { return (BHonPointMode)get(pointMode); }

/**
 * Set the {@code pointMode} property.
 */
@Override
public void setPointMode(BHonPointMode v) { set(pointMode, v, null); }

////////////////////////////////////////////////////////////////
// Property "pointInFAL"
////////////////////////////////////////////////////////////////

/**
 * Slot for the {@code pointInFAL} property.
 */
public static final Property pointInFAL = newProperty(1, BBoolean.make(false).getBoolean(), null);

/**
 * Get the {@code pointInFAL} property.
 */
public boolean getPointInFAL() { return getBoolean(pointInFAL); }

/**
 * Set the {@code pointInFAL} property.
 */
@Override
public void setPointInFAL(boolean v) { setBoolean(pointInFAL, v, null); }

////////////////////////////////////////////////////////////////
// Property "niagaraOverrideValueSave"
////////////////////////////////////////////////////////////////

/**
 * Slot for the {@code niagaraOverrideValueSave} property.
 */
public static final Property niagaraOverrideValueSave = newProperty(5, new BStatusBoolean(false, BStatus.nullStatus), null);

/**
 * Get the {@code niagaraOverrideValueSave} property.
 */
public BStatusBoolean getNiagaraOverrideValueSave() { return (BStatusBoolean)get(niagaraOverrideValueSave); }

/**
 * Set the {@code niagaraOverrideValueSave} property.
 */
public void setNiagaraOverrideValueSave(BStatusBoolean v) { set(niagaraOverrideValueSave, v, null); }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

@Override
public Type getType() { return TYPE; }

// getType returns this, so the framework treats instances as this subclass and not the base
// prioritized descriptor.
public static final Type TYPE = Sys.loadType(BHonBacnetBinaryValuePrioritizedDescriptor.class);

   @Override
   public void started() throws Exception {
      // The description update sits in finally, so it still runs when the superclass start throws;
      // the exception then propagates.
      try{
         super.started();
      } finally {
         HonBacnetUtil.getInstance().updateDescriptionSlot(this, description, (BControlPoint) getPoint());
      }
   }


   @Override
   protected void addOptionalProps(Vector set) {
      super.addOptionalProps(set);
      // This advertises the extra IDs; the two numeric ones match the point mode and point in FAL
      // cases read below.
      set.add(BDynamicEnum.make(1105));
      set.add(BBacnetPropertyIdentifier.relinquishDefault);
      set.add(BDynamicEnum.make(713));
      set.add(BBacnetPropertyIdentifier.outOfService);
   }

   @Override
   protected PropertyValue readOptionalProperty(int propId, int arrayIndex) {
      switch(propId) {
         case 713: // point in FAL
            return new NReadPropertyResult(propId, arrayIndex, AsnUtil.toAsnBoolean(getPointInFAL()));
         case 1105: // point mode
            // Point mode encoding is left to the point mode utility.
            return HonBacnetPointModeUtil.getInstance().readPointMode(propId, arrayIndex, getPointMode());
         // Returns the fallback of a writable point as the relinquish default, otherwise the
         // point's current out value; the cast assumes a BBooleanPoint.
         case 104: { // relinquish default
            // A writable point with fallback false and out true answers false from the fallback. A
            // plain boolean point answers its out value.
            BBooleanPoint pt = (BBooleanPoint)getPoint();
            if (pt instanceof BBooleanWritable)
               return new NReadPropertyResult(propId, arrayIndex,AsnUtil.toAsnEnumerated(((BBooleanWritable)pt).getFallback().getValue()));
            return new NReadPropertyResult(propId, arrayIndex,AsnUtil.toAsnEnumerated(pt.getOut().getValue()));
         }
         default:
            return super.readOptionalProperty(propId, arrayIndex);
      }
   }

   @Override
   protected ErrorType writeOptionalProperty(int propId, int arrayIndex, byte[] asnPv, int asnSize)
            throws BacnetException {
      // Writes to point mode and point in FAL are always refused with the same error.
      switch(propId){
         case 1105:
            return new NErrorType(2, 85);
         case 713:
            return new NErrorType(2, 85);
         case 104: {
            if (getPoint() instanceof BBooleanWritable) {
               BBooleanWritable pt = (BBooleanWritable)getPoint();
               BStatusBoolean fb = pt.getFallback();
               // The written value goes into the fallback under the BACnet context, and then its
               // null status is cleared so it counts as a set value.
               fb.setBoolean(BStatusBoolean.value, AsnUtil.fromOnlyBinaryPv(asnPv), BLocalBacnetDevice.getBacnetContext());
               fb.setStatusNull(false);
               return null;
            } else  if (getPoint() instanceof BBooleanPoint) {
               // A non-writable boolean point has no fallback, so the value is stored on the
               // out-of-service extension instead.
               getOosExt().setPresentValue(BBoolean.make(AsnUtil.fromOnlyBinaryPv(asnPv)));
               return null;
            }
         }
         // A relinquish default write to a point of neither type also lands here, because case 104
         // has no break.
         default:
            return super.writeOptionalProperty(propId, arrayIndex, asnPv, asnSize);
      }
   }

   // Encodes the number as an ASN.1 real, not as a binary enumerated value.
   public byte[] convertToAsn(double val) {
      return AsnUtil.toAsnReal(val);
   }

   @Override
   public void statusChanged(){
      // The point is read before super.statusChanged runs. After that come a FINEST log entry, the
      // shared writable-descriptor handling, and finally the point mode refresh.
      final BControlPoint sourcePoint = (BControlPoint)getPoint();
      super.statusChanged();
      if(null != sourcePoint) {
         // The lexicon key pointStatusChanged is filled with the unescaped point name, the out
         // value, the out status and whether the station has started. The casts assume the point's
         // out is a BStatusBoolean.
         HonBacnetUtil.LOG.log(Level.FINEST, lex.getText("pointStatusChanged",
                 new Object[]{SlotPath.unescape(sourcePoint.getName()), ((BStatusBoolean) sourcePoint.getOutStatusValue()).getValue(), ((BStatusBoolean) sourcePoint.getOutStatusValue()).getStatus(), Sys.isStationStarted()}));
         HonBacnetUtil.getInstance().handleStatusChangedForWritableDescriptors(sourcePoint, this);
         // The mode is derived from the out status with NOHOA, and the slot is written only when
         // it differs from the stored mode.
         final BHonPointMode currentMode = HonBacnetPointModeUtil.getInstance().getPointModeBasedOnSourcePoint(sourcePoint.getOutStatusValue(), NOHOA);
         if(!getPointMode().equals(currentMode))
            HonBacnetPointModeUtil.getInstance().updatePointModeOnCustomDescriptor(this, pointMode, sourcePoint.getOutStatusValue(),
                    getObjectId(), NOHOA);
      }
   }

   @Override
   public void updateStatusValueLocalCopyAndLog(BStatusValue status, BControlPoint sourcePoint)
   {
      // The cast needs a BStatusBoolean, so any other status value type throws ClassCastException.
      setNiagaraOverrideValueSave((BStatusBoolean) status);
      HonBacnetUtil.LOG.log(Level.FINEST, lex.getText("localCopyUpdated",
              new Object[]{SlotPath.unescape(getName()), SlotPath.unescape(sourcePoint.getName()), getNiagaraOverrideValueSave()}));
   }

   @Override
   public BStatusValue getBacnetValueInSlot(String currentSlotOfHoA)
   {
      // Looks up the slot by name on this descriptor. The name must refer to a BStatusBoolean
      // slot, or the cast fails.
      return (BStatusBoolean) get(currentSlotOfHoA);
   }

   @Override
   /**
    * Method to get a default null StatusValue
    */
   public BStatusValue getNullStatusValueToBeUpdated()
   {
      // Each call builds a new instance: false with null status, the same as the saved slot's
      // default.
      return new BStatusBoolean(false, BStatus.nullStatus);
   }

   @Override
   /**
    * Method to get the backed up StatusValue from station
    */
   public BStatusValue getBackedUpValueFromStation()
   {
      // Returns the copy last stored by updateStatusValueLocalCopyAndLog, or the null-status
      // default if none has been stored.
      return getNiagaraOverrideValueSave();
   }

   @Override
   public void changed(Property property, Context context)
   {
      super.changed(property, context);
      // A point mode refresh happens only on a bacnetStatusFlags change, and only when the derived
      // mode differs from the stored one.
      if(property.equals(bacnetStatusFlags)) {
         final BControlPoint sourcePoint = (BControlPoint)getPoint();
         if(null != sourcePoint) {
            final BHonPointMode currentMode = HonBacnetPointModeUtil.getInstance().getPointModeBasedOnSourcePoint(sourcePoint.getOutStatusValue(), NOHOA);
            if(!getPointMode().equals(currentMode))
               HonBacnetPointModeUtil.getInstance().updatePointModeOnCustomDescriptor(this, pointMode, sourcePoint.getOutStatusValue(),
                       getObjectId(), NOHOA);
         }
      }
   }

   @Override
   protected PropertyValue readProperty(int propId, int arrayIndex) {
      // Event state comes from, in order: fault status on the out, the alarm extension, then a
      // live read through a BACnet proxy. Every path that does not return falls to
      // super.readProperty.
      if(propId == 36) { // event state
         final BStatusBoolean sn = ((BBooleanPoint)getPoint()).getOut();
         BStatus s = sn.getStatus();
         if (s.isFault()) {
            // A fault status answers the fixed enumerated value 1 without consulting the alarm
            // extension.
            return new NReadPropertyResult(propId, arrayIndex, AsnUtil.toAsnEnumerated(1));
         } else {
            final BAlarmSourceExt almExt = getAlarmExt();
            if(almExt != null) {
               return new NReadPropertyResult(propId, arrayIndex, AsnUtil.toAsnEnumerated(BBacnetEventState.fromBAlarmState(almExt.getAlarmState())));
            } else if(getPoint().getProxyExt() instanceof BProxyExt) {
               BProxyExt ext = (BProxyExt)getPoint().getProxyExt();
               if(ext instanceof BBacnetProxyExt) {
                  BBacnetProxyExt bExt = (BBacnetProxyExt)ext;
                  BBacnetComm comm =((BBacnetNetwork)bExt.getNetwork()).getBacnetComm();
                  try
                  {
                     final AsnInputStream asnIn = new AsnInputStream();
                     asnIn.reset();
                     // This blocking read goes to the proxied device's address, and its single
                     // enumerated reply is passed through unchanged.
                     byte[] data = (comm.readProperty(((BBacnetDevice)bExt.getDevice()).getAddress(), bExt.getObjectId(), BBacnetPropertyIdentifier.EVENT_STATE));
                     asnIn.setBuffer(data);
                     int eventState = asnIn.readEnumerated();
                     return new NReadPropertyResult(propId, arrayIndex,
                             AsnUtil.toAsnEnumerated(eventState));
                  }
                  catch (BacnetException e)
                  {
                     // After the trace is printed, the answer comes from the superclass read
                     // below.
                     e.printStackTrace();
                  }
               }
            }
         }
      }else if(propId == 103) { // reliability

         // Without an alarm extension, a BACnet proxy's reliability is fetched and stored with
         // setReliability. Whether or not that happens or succeeds, the stored slot is encoded and
         // returned.
         BAlarmSourceExt almExt = getAlarmExt();
         if(almExt == null && getPoint() != null)
         {
            if(getPoint().getProxyExt() instanceof BBacnetProxyExt)
            {
               BBacnetProxyExt bExt = (BBacnetProxyExt)getPoint().getProxyExt();
               BBacnetComm comm = ((BBacnetNetwork)bExt.getNetwork()).getBacnetComm();
               try
               {
                  final AsnInputStream asnInput = new AsnInputStream();
                  asnInput.reset();
                  byte[] data = (comm.readProperty(((BBacnetDevice)bExt.getDevice()).getAddress(), bExt.getObjectId(),
                          BBacnetPropertyIdentifier.RELIABILITY));
                  asnInput.setBuffer(data);
                  int reliability =  asnInput.readEnumerated();
                  setReliability(BBacnetReliability.make(reliability));
               }
               catch (BacnetException e)
               {
                  e.printStackTrace();
               }
            }
         }
         return new NReadPropertyResult(propId, arrayIndex,AsnUtil.toAsnEnumerated(getReliability()));
      }
      return super.readProperty(propId, arrayIndex);

   }

   // Source of the pointStatusChanged and localCopyUpdated log texts.
   private static final Lexicon lex = Lexicon.make(BHonBacnetBinaryValuePrioritizedDescriptor.class);
   // Passed as the HOA argument to every point mode lookup in this class.
   private static final int NOHOA = 0;

}
