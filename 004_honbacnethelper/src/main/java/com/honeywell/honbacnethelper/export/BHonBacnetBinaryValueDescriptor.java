/*
 * Exports a Niagara boolean point as a BACnet binary value object. It adds two read-only
 * properties (point mode and point in FAL), a relinquish default tied to the point's fallback, and
 * out-of-service control through an out-of-service extension that is found on the point or added
 * to it. BACnet reads arrive at readOptionalProperty and readProperty, and writes arrive at
 * writeOptionalProperty and writeProperty; each handles its own property IDs and passes the rest
 * to the superclass. The point mode slot is recomputed from the point's out status whenever
 * bacnetStatusFlags changes or statusChanged fires.
 */
package com.honeywell.honbacnethelper.export;

import com.honeywell.honbacnethelper.export.enums.BHonPointMode;
import com.honeywell.honbacnethelper.util.BHonOutOfServiceExt;
import com.honeywell.honbacnethelper.util.HonBacnetPointModeUtil;
import com.honeywell.honbacnethelper.util.HonBacnetUtil;
import com.tridium.bacnet.asn.AsnInputStream;
import com.tridium.bacnet.asn.AsnUtil;
import com.tridium.bacnet.asn.NErrorType;
import com.tridium.bacnet.asn.NReadPropertyResult;

import java.util.Vector;

import javax.baja.alarm.ext.BAlarmSourceExt;
import javax.baja.bacnet.BBacnetDevice;
import javax.baja.bacnet.BBacnetNetwork;
import javax.baja.bacnet.BacnetException;
import javax.baja.bacnet.enums.BBacnetEventState;
import javax.baja.bacnet.enums.BBacnetPropertyIdentifier;
import javax.baja.bacnet.enums.BBacnetReliability;
import javax.baja.bacnet.export.BBacnetBinaryValueDescriptor;
import javax.baja.bacnet.export.BLocalBacnetDevice;
import javax.baja.bacnet.export.BOutOfServiceExt;
import javax.baja.bacnet.io.AsnException;
import javax.baja.bacnet.io.BBacnetComm;
import javax.baja.bacnet.io.ErrorType;
import javax.baja.bacnet.io.PropertyValue;
import javax.baja.bacnet.point.BBacnetProxyExt;
import javax.baja.control.BBooleanPoint;
import javax.baja.control.BBooleanWritable;
import javax.baja.control.BControlPoint;
import javax.baja.driver.point.BProxyExt;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.security.PermissionException;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.SlotCursor;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A {@link BBacnetBinaryValueDescriptor} that adds the point mode and
 * point-in-FAL properties and handles out-of-service writes through
 * a {@link BHonOutOfServiceExt} on the exported point.
 */
@NiagaraType
(
        agent = @AgentOn
                (
                        types = { "control:BooleanPoint" },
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
                )
})
public class BHonBacnetBinaryValueDescriptor
        extends BBacnetBinaryValueDescriptor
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
// Type
////////////////////////////////////////////////////////////////

@Override
public Type getType() { return TYPE; }

// getType returns this, so the framework treats instances as this subclass rather than as the base
// binary value descriptor.
public static final Type TYPE = Sys.loadType(BHonBacnetBinaryValueDescriptor.class);

   @Override
   public void started() throws Exception {
      // The description slot is updated in finally, so it runs even when the superclass start
      // throws; that exception still propagates after the update.
      try{
         super.started();
      } finally {
         HonBacnetUtil.getInstance().updateDescriptionSlot(this, description, (BControlPoint) getPoint());
      }
   }

   @Override
   protected void addOptionalProps(Vector set) {
      super.addOptionalProps(set);
      // These four entries add the extra IDs to the optional property list. The two numeric IDs
      // match the point mode and point in FAL cases of readOptionalProperty.
      set.add(BDynamicEnum.make(1105));
      set.add(BBacnetPropertyIdentifier.relinquishDefault);
      set.add(BDynamicEnum.make(713));
      set.add(BBacnetPropertyIdentifier.outOfService);
   }

   @Override
   protected PropertyValue readOptionalProperty(int propId, int arrayIndex) {
      // Only the three added IDs are answered here. Out of service and every other ID go to the
      // superclass.
      switch(propId) {
         case 713: // point in FAL
            return new NReadPropertyResult(propId, arrayIndex, AsnUtil.toAsnBoolean(getPointInFAL()));
         case 1105: // point mode
            // The point mode utility encodes the enum, so this class never touches its numeric
            // form.
            return HonBacnetPointModeUtil.getInstance().readPointMode(propId, arrayIndex, getPointMode());
         // Relinquish default is answered with the fallback value of a writable point, otherwise
         // with the point's current out value; the cast assumes the exported point is a BBooleanPoint.
         case 104: { // relinquish default
            BBooleanPoint pt = (BBooleanPoint)getPoint();
            // Take a writable point with fallback true and out false: the read answers true from
            // the fallback. The out value is used only when the point is not a BBooleanWritable.
            boolean rd = (pt instanceof BBooleanWritable) ? ((BBooleanWritable)pt).getFallback().getValue() : pt.getOut().getValue();
            return new NReadPropertyResult(propId, arrayIndex,AsnUtil.toAsnEnumerated(rd));
         }
         default:
            return super.readOptionalProperty(propId, arrayIndex);
      }
   }

   @Override
   protected ErrorType writeOptionalProperty(int propId, int arrayIndex, byte[] asnPv, int asnSize)
            throws BacnetException {
      // Point mode and point in FAL refuse every write with the same error, so they are read-only
      // over BACnet.
      switch(propId){
         case 1105:
            return new NErrorType(2, 85);
         case 713:
            return new NErrorType(2, 85);
         case 104: {
            if (getPoint() instanceof BBooleanWritable) {
               BBooleanWritable pt = (BBooleanWritable)getPoint();
               BStatusBoolean fb = pt.getFallback();
               // The value is decoded from the binary present-value encoding and set under the
               // BACnet context.
               fb.setBoolean(BStatusBoolean.value, AsnUtil.fromOnlyBinaryPv(asnPv), BLocalBacnetDevice.getBacnetContext());
               // Clearing the null status makes the written fallback a non-null value even if it
               // was null before.
               fb.setStatusNull(false);
               return null;
            } else  if (getPoint() instanceof BBooleanPoint) {
               // A point that is not writable has no fallback here, so the value is stored as the
               // out-of-service extension's present value instead.
               getOosExt().setPresentValue(BBoolean.make(AsnUtil.fromOnlyBinaryPv(asnPv)));
               return null;
            }
         }
         // A relinquish default write on a point that is neither type also ends up here, because
         // case 104 has no break after its if-chain.
         default:
            return super.writeOptionalProperty(propId, arrayIndex, asnPv, asnSize);
      }
   }


   // Encodes the number as an ASN.1 real, not as a binary enumerated value.
   public byte[] convertToAsn(double val) {
      return AsnUtil.toAsnReal(val);
   }

   @Override
   public void changed(Property property, Context context)
   {
      super.changed(property, context);
      // Only a bacnetStatusFlags change leads to a point mode refresh. The mode is derived from
      // the point's out status with NOHOA, and the slot is written only when the result differs
      // from the stored mode.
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
   public void statusChanged(){
      // The superclass handling runs first. The same mode refresh as in changed follows, and it is
      // skipped when getPoint returns null.
      super.statusChanged();
      final BControlPoint sourcePoint = (BControlPoint)getPoint();
      if(null != sourcePoint) {
         final BHonPointMode currentMode = HonBacnetPointModeUtil.getInstance().getPointModeBasedOnSourcePoint(sourcePoint.getOutStatusValue(), NOHOA);
         if(!getPointMode().equals(currentMode))
            HonBacnetPointModeUtil.getInstance().updatePointModeOnCustomDescriptor(this, pointMode, sourcePoint.getOutStatusValue(),
                    getObjectId(), NOHOA);
      }
   }

   @Override
   protected PropertyValue readProperty(int propId, int arrayIndex) {
      // Event state checks run in this order: fault status on the point's out, then a local alarm
      // extension, then a live read from the remote device when the point is a BACnet proxy. If
      // none applies, or the remote read throws, control drops to super.readProperty at the end.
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
               // The Niagara alarm state is converted to the matching BACnet event state.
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
                     // This is a blocking ReadProperty to the proxied device's address for the
                     // proxy's object ID. The reply bytes are decoded as one enumerated value and
                     // returned unchanged.
                     byte[] data = (comm.readProperty(((BBacnetDevice)bExt.getDevice()).getAddress(), bExt.getObjectId(), BBacnetPropertyIdentifier.EVENT_STATE));
                     asnIn.setBuffer(data);
                     int eventState = asnIn.readEnumerated();
                     return new NReadPropertyResult(propId, arrayIndex,
                             AsnUtil.toAsnEnumerated(eventState));
                  }
                  catch (BacnetException e)
                  {
                     // After the trace is printed, the method falls through to the superclass
                     // read.
                     e.printStackTrace();
                  }
               }
            }
         }
      }else if(propId == 103) { // reliability

         // With no alarm extension and a BACnet proxy point, reliability is fetched from the
         // remote device and stored before the answer is built. In every other case, including a
         // failed fetch, the stored reliability slot is returned as it is.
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
                  // The fetched value replaces the local reliability slot, which the return below
                  // then encodes.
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


   @Override
   protected ErrorType writeProperty(int propId, int arrayIndex, byte[] asnValue, int size)
         throws BacnetException
   {
      try
      {
         // Only present value is handled here. An enumerated 0 or 1 puts the point out of service
         // with FALSE or TRUE, a null clears out of service, and any other enumerated value is
         // refused. Other IDs go to the superclass.
         switch(propId)
         {
            case 85: // present value
               NErrorType type;
               // asnIn is the static stream declared at the end of the class and is shared by
               // every instance.
               asnIn.setBuffer(asnValue);
               // For example, value bytes holding enumerated 1 set out of service and the
               // extension value TRUE. A null only clears out of service and leaves the
               // extension's present value as it was.
               int tag = asnIn.peekTag();
               // A null value takes the point out of the out-of-service state
               if(tag != 0){
                  int pv = asnIn.readEnumerated();
                  if(pv == 0)
                  {
                     // Out of service is set first, and then the extension value is written under
                     // the BACnet context.
                     getOosExt().setOutOfService(true);
                     //Setting VALUE component of the Out-of-Service plugin to False, when OOS is set to TRUE
                     getOosExt().set(BOutOfServiceExt.presentValue, BBoolean.FALSE, BLocalBacnetDevice.getBacnetContext());
                     return null;
                  }
                  else if(pv == 1)
                  {
                     //Setting VALUE component of the Out-of-Service plugin to True, when OOS is set to TRUE
                     getOosExt().setOutOfService(true);
                     getOosExt().set(BOutOfServiceExt.presentValue, BBoolean.TRUE, BLocalBacnetDevice.getBacnetContext());
                     return null;
                  }
                  // Enumerated values other than 0 and 1 change nothing and return an error.
                  type = new NErrorType(2, 37);
                  return type;
               }
               getOosExt().setOutOfService(false);
               return null;
         }

      }
      catch(AsnException ex)
      {
         // An AsnException from peeking or reading the value becomes an error result instead of
         // propagating.
         return new NErrorType(2, 9);
      }
      catch(PermissionException ex)
      {
         return new NErrorType(2, 40);
      }
      return super.writeProperty(propId, arrayIndex, asnValue, size);
   }

   // Returns null when there is no point. Otherwise it finds the first BHonOutOfServiceExt on the
   // point, or creates and adds one, then links it to this descriptor and copies the current
   // commandable flag before returning it.
   public BOutOfServiceExt getOosExt() {
      BControlPoint point = getPoint(false);
      if (point == null) {
         return null;
      }

      BOutOfServiceExt outOfServiceExt = null;
      SlotCursor<Property> c = point.getProperties();
      // The cursor matches only BHonOutOfServiceExt, so a plain BOutOfServiceExt of another class
      // on the point is not reused.
      if (c.next(BHonOutOfServiceExt.class)) {
         outOfServiceExt = (BHonOutOfServiceExt) c.get();
      }
      if (outOfServiceExt == null) {
         outOfServiceExt = new BHonOutOfServiceExt();
         point.add("outOfServiceExt?", outOfServiceExt);
      }

      // This runs on every call, so the extension's export link and commandable flag are refreshed
      // each time, not only at creation.
      outOfServiceExt.setExport(this);
      outOfServiceExt.setCommandable(isCommandable());
      return outOfServiceExt;
   }


   // Used only by writeProperty; readProperty builds its own local streams.
   private static final AsnInputStream asnIn = new AsnInputStream();
   // Passed as the HOA argument to every point mode lookup in this class.
   private static final int NOHOA = 0;
}
