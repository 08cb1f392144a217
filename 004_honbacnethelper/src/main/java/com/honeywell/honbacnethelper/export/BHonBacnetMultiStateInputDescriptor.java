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
import javax.baja.bacnet.enums.BBacnetReliability;
import javax.baja.bacnet.export.BBacnetMultiStateInputDescriptor;
import javax.baja.bacnet.export.BOutOfServiceExt;
import javax.baja.bacnet.io.BBacnetComm;
import javax.baja.bacnet.io.ErrorType;
import javax.baja.bacnet.io.PropertyValue;
import javax.baja.bacnet.point.BBacnetProxyExt;
import javax.baja.control.BControlPoint;
import javax.baja.control.BEnumPoint;
import javax.baja.driver.point.BProxyExt;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusEnum;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.SlotCursor;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Custom Export Descriptor BHonBacnetMultiStateInputDescriptor
 */
@NiagaraType(agent = @AgentOn(types = "control:EnumPoint", requiredPermissions = "w"))
@NiagaraProperties({ @NiagaraProperty(name = "pointMode", type = "BHonPointMode", defaultValue = "BHonPointMode.DEFAULT", flags = Flags.READONLY), @NiagaraProperty(name = "pointInFAL", type = "BBoolean", defaultValue = "BBoolean.make(false)", flags = Flags.READONLY) })
public class BHonBacnetMultiStateInputDescriptor extends BBacnetMultiStateInputDescriptor implements BIHonBacnetCustomDescriptor {
 /*+ ------------ BEGIN BajaScript GENERATED CODE ------------ +*/
 // !begin properties 07D9BD673C35F028EB6C2A3713C2C9AA
 /**
  * Slot for the {@code pointMode} property.
  * 
  */
 public static final Property pointMode = newProperty(Flags.READONLY, BHonPointMode.DEFAULT, null);

 /**
  * Get the {@code pointMode} property.
  * 
  */
 public BHonPointMode getPointMode() {
  return (BHonPointMode) get(pointMode);
 }

 /**
  * Set the {@code pointMode} property.
  * 
  */
 @Override
 public void setPointMode(BHonPointMode v) {
  set(pointMode, v, null);
 }

 // !end properties 07D9BD673C35F028EB6C2A3713C2C9AA
 // !begin properties B06F10AA7AB3E6BE178A1E1D0DAECDC1
 /**
  * Slot for the {@code pointInFAL} property.
  * 
  *
@see #getPointInFAL
  * @see #setPointInFAL
  */
 public static final Property pointInFAL = newProperty(Flags.READONLY, BBoolean.make(false).getBoolean(), null);

 /**
  * Get the {@code pointInFAL} property.
  * 
  *
@see #pointInFAL
  */
 public boolean getPointInFAL() {
  return getBoolean(pointInFAL);
 }

 /**
  * Set the {@code pointInFAL} property.
  * 
  * @see #pointInFAL
  */
 @Override
 public void setPointInFAL(boolean v) {
  setBoolean(pointInFAL, v, null);
 }

 // !end properties B06F10AA7AB3E6BE178A1E1D0DAECDC1
 // !begin type 80972E2E76DD1A7E143A0FE945A1877F
 @Override
 public Type getType() {
  return TYPE;
 }

 public static final Type TYPE = Sys.loadType(BHonBacnetMultiStateInputDescriptor.class);
 // !end type 80972E2E76DD1A7E143A0FE945A1877F
 /*+ ------------ END BAJASCRIPT GENERATED CODE -------------- +*/

 /**
  * Starts the descriptor, then updates the description slot from the
  * exported point.
  */
 @Override
 public void started() throws Exception {
  try {
   super.started();
  } finally {
   // Placed in finally so the description slot is still updated when super.started() throws; the
   // exception still propagates afterwards.
   HonBacnetUtil.getInstance().updateDescriptionSlot(this, description, getPoint());
  }
 }

 // //////////////////////////////////////////////////////////////
 // Property Value r/w support
 // //////////////////////////////////////////////////////////////

 /**
  * Add optional properties relevant to this object.
  * 
  * @see javax.baja.bacnet.export.BBacnetExportDescriptor#addOptionalProps(java.util.Vector)
  */
 @Override
 protected void addOptionalProps(final Vector v) {
  // The base optional properties are added first, then 1105 and 713 are appended so clients can
  // discover them through the property list.
  super.addOptionalProps(v);
  v.add(BDynamicEnum.make(1105)); // point mode
  v.add(BDynamicEnum.make(713)); // point in FAL
 }

 /**
  * Read optional properties for this object type.
  * 
  * @see javax.baja.bacnet.export.BBacnetExportDescriptor#readOptionalProperty(int,
  *      int)
  */
 @Override
 protected PropertyValue readOptionalProperty(final int pId, final int ndx) {
  switch (pId) {
  case 713: // point in FAL
   return new NReadPropertyResult(pId, ndx, AsnUtil.toAsnBoolean(getPointInFAL()));
  case 1105: // point mode
   return HonBacnetPointModeUtil.getInstance().readPointMode(pId, ndx, getPointMode());
  default:
   return super.readOptionalProperty(pId, ndx);
  }
 }

 /**
  * Write custom optional properties
  * 
  * @see javax.baja.bacnet.export.BBacnetExportDescriptor#writeOptionalProperty(int,
  *      int, byte[], int)
  */
 @Override
 protected ErrorType writeOptionalProperty(final int pId, final int ndx, final byte[] val, final int pri) throws BacnetException {
  switch (pId) {
  case 713: // point in FAL
   // Point in FAL and point mode are read-only over BACnet; writes always get class 2 code 85.
   return new NErrorType(2, 85);
  case 1105: // point mode
   return new NErrorType(2, 85);
  default:
   return super.writeOptionalProperty(pId, ndx, val, pri);
  }
 }

 /**
  * Provides access to the supported property values.
  * 
  * @see javax.baja.bacnet.export.BBacnetExportDescriptor#readProperty(int,
  *      int)
  */
 @Override
 protected PropertyValue readProperty(final int pId, final int ndx) {
  // The state-text workaround runs ahead of all other handling; any non-null result it returns
  // wins over the logic below.
  final PropertyValue value = HonBacnetUtil.readPropertyStateTextWorkaround(pId, ndx, getPoint());
  if (value != null) {
   return value;
  }

  if (pId == 36) { // event state
   // The cast assumes the exported point is a BEnumPoint; any other point type throws
   // ClassCastException here.
   final BStatusEnum sn = ((BEnumPoint) getPoint()).getOut();
   final BStatus s = sn.getStatus();
   // A fault status takes priority over any alarm extension and is reported as event state 1.
   if (s.isFault()) {
    return new NReadPropertyResult(pId, ndx, AsnUtil.toAsnEnumerated(1));
   }
   final BAlarmSourceExt almExt = getAlarmExt();
   if (almExt != null) {
    // A local alarm extension is preferred over asking the remote device.
    return new NReadPropertyResult(pId, ndx, AsnUtil.toAsnEnumerated(BBacnetEventState.fromBAlarmState(almExt.getAlarmState())));
   }
   if (getPoint().getProxyExt() instanceof BProxyExt) {
    final BProxyExt ext = (BProxyExt) getPoint().getProxyExt();
    if (ext instanceof BBacnetProxyExt) {
     final BBacnetProxyExt bExt = (BBacnetProxyExt) ext;
     final BBacnetComm comm = ((BBacnetNetwork) bExt.getNetwork()).getBacnetComm();
     try {

      {
       // The event state is read synchronously from the remote BACnet device, so this read waits
       // on the network round trip.
       final AsnInputStream asnIn = new AsnInputStream();
       asnIn.reset();
       final byte[] data = comm.readProperty(((BBacnetDevice) bExt.getDevice()).getAddress(), bExt.getObjectId(), 36);
       asnIn.setBuffer(data);
       final int eventState = asnIn.readEnumerated();
       // The remote enumerated value is already a BACnet event state and is returned as read.
       return new NReadPropertyResult(pId, ndx, AsnUtil.toAsnEnumerated(eventState));
      }
     } catch (final BacnetException e) {
      // If the remote read fails, the exception is printed and the read falls through to
      // super.readProperty.
      e.printStackTrace();
     }
    }
   }
  } else if (pId == 103) { // reliability
   final BAlarmSourceExt almExt = getAlarmExt();
   // Reliability is fetched remotely only when there is no alarm extension; otherwise the stored
   // value is returned unchanged.
   if (almExt == null && getPoint() != null) {
    // no alarm ext - check if a bacnet proxy, if yes, get the reliability from the real network
    if (getPoint().getProxyExt() instanceof BBacnetProxyExt) {
     final BBacnetProxyExt bExt = (BBacnetProxyExt) getPoint().getProxyExt();
     final BBacnetComm comm = ((BBacnetNetwork) bExt.getNetwork()).getBacnetComm();
     try {
      final AsnInputStream asnInput = new AsnInputStream();
      asnInput.reset();
      final byte[] data = comm.readProperty(((BBacnetDevice) bExt.getDevice()).getAddress(), bExt.getObjectId(), 103);
      asnInput.setBuffer(data);
      final int reliability = asnInput.readEnumerated();
      // The remote reliability is written into the local property, so later reads return it even
      // when they make no remote call.
      setReliability(BBacnetReliability.make(reliability));
     } catch (final BacnetException e) {
      e.printStackTrace();
     }
    }
   }
   // This return is reached even when the remote read fails, in which case the previously stored
   // reliability is sent.
   return new NReadPropertyResult(pId, ndx, AsnUtil.toAsnEnumerated(getReliability()));
  }
  return super.readProperty(pId, ndx);
 }

 private static final int NOHOA = 0; // Flag indicating that source is NOT from the
 // HOA

 /**
  * Property change handler.
  */
 @Override
 public void changed(final Property property, final Context context) {
  super.changed(property, context);
  if (property.equals(bacnetStatusFlags)) {
   final BControlPoint sourcePoint = getPoint();
   // The point mode is updated only when it differs from the mode derived from the source status,
   // which avoids redundant sets and change events.
   if (null != sourcePoint && !getPointMode().equals(HonBacnetPointModeUtil.getInstance().getPointModeBasedOnSourcePoint(sourcePoint.getOutStatusValue(), NOHOA))) {
    HonBacnetPointModeUtil.getInstance().updatePointModeOnCustomDescriptor(this, pointMode, sourcePoint.getOutStatusValue(), getObjectId(), NOHOA);
   }
  }
 }

 /**
  * Updates the point mode when the status of the source point changes.
  */
 @Override
 public void statusChanged() {
  super.statusChanged();
  final BControlPoint sourcePoint = getPoint();
  // statusChanged applies the same check so the point mode follows status changes that come from
  // the source point rather than from bacnetStatusFlags.
  if (null != sourcePoint && !getPointMode().equals(HonBacnetPointModeUtil.getInstance().getPointModeBasedOnSourcePoint(sourcePoint.getOutStatusValue(), NOHOA))) {
   HonBacnetPointModeUtil.getInstance().updatePointModeOnCustomDescriptor(this, pointMode, sourcePoint.getOutStatusValue(), getObjectId(), NOHOA);
  }
 }

 /**
  * Get the BACnet out-of-service extension for this export.
  */
 public BOutOfServiceExt getOosExt() {
  final BControlPoint point = getPoint(false);
  if (point == null) {
   return null;
  }

  BOutOfServiceExt outOfServiceExt = null;
  final SlotCursor<Property> c = point.getProperties();
  // Only the first BHonOutOfServiceExt child is used; a plain BOutOfServiceExt on the point is not
  // matched.
  if (c.next(BHonOutOfServiceExt.class)) {
   outOfServiceExt = (BHonOutOfServiceExt) c.get();
  }
  if (outOfServiceExt == null) {
   outOfServiceExt = new BHonOutOfServiceExt();
   // When none exists, one is created and added to the point; the "?" suffix in the name asks
   // Niagara for a unique slot name if the name is already in use.
   point.add("outOfServiceExt?", outOfServiceExt);
  }
  // The export and commandable flag are set again on every call, so an existing extension always
  // reflects this descriptor's current state.
  outOfServiceExt.setExport(this);
  outOfServiceExt.setCommandable(isCommandable());

  return outOfServiceExt;
 }

}
