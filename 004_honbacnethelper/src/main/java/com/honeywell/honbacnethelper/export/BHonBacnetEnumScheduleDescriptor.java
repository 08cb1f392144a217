package com.honeywell.honbacnethelper.export;

import com.honeywell.honbacnethelper.export.enums.BHonScheduleType;
import com.honeywell.honbacnethelper.util.HonBacnetPointModeUtil;
import com.honeywell.honbacnethelper.util.HonBacnetScheduleUtil;
import com.tridium.bacnet.asn.AsnOutputStream;
import com.tridium.bacnet.asn.AsnUtil;
import com.tridium.bacnet.asn.NErrorType;
import com.tridium.bacnet.asn.NReadPropertyResult;

import java.util.logging.Level;

import javax.baja.bacnet.BacnetException;
import javax.baja.bacnet.datatypes.BBacnetArray;
import javax.baja.bacnet.export.BBacnetEnumScheduleDescriptor;
import javax.baja.bacnet.io.AsnException;
import javax.baja.bacnet.io.ErrorType;
import javax.baja.bacnet.io.PropertyValue;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.schedule.BEnumSchedule;
import javax.baja.security.PermissionException;
import javax.baja.sys.BBoolean;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Custom Export Descriptor BHonBacnetEnumScheduleDescriptor
 */
@NiagaraType
@NiagaraProperties({ @NiagaraProperty(name = "scheduleType", type = "BHonScheduleType", defaultValue = "BHonScheduleType.enumSchedule", flags = Flags.READONLY), @NiagaraProperty(name = "scheduleStateText", type = "BBacnetArray", defaultValue = "new BBacnetArray()", flags = Flags.READONLY), @NiagaraProperty(name = "pointInFAL", type = "BBoolean", defaultValue = "BBoolean.make(false)", flags = Flags.READONLY) })
public class BHonBacnetEnumScheduleDescriptor extends BBacnetEnumScheduleDescriptor implements BIHonBacnetCustomDescriptor {
 /*+ ------------ BEGIN BajaScript GENERATED CODE ------------ +*/
 // !begin properties 4C72566B48DB2BD223DA6EA762A6B994
 /**
  * Slot for the {@code scheduleType} property.
  * 
  *
@see #getScheduleType
  * @see #setScheduleType
  */
 public static final Property scheduleType = newProperty(Flags.READONLY, BHonScheduleType.enumSchedule, null);

 /**
  * Get the {@code scheduleType} property.
  * 
  *
@see #scheduleType
  */
 public BHonScheduleType getScheduleType() {
  return (BHonScheduleType) get(scheduleType);
 }

 /**
  * Set the {@code scheduleType} property.
  * 
  * @see #scheduleType
  */
 public void setScheduleType(BHonScheduleType v) {
  set(scheduleType, v, null);
 }

 // !end properties 4C72566B48DB2BD223DA6EA762A6B994
 /**
  * Slot for the {@code scheduleStateText} property.
  * 
  *
@see #getScheduleStateText
  * @see #setScheduleStateText
  */
 public static final Property scheduleStateText = newProperty(Flags.READONLY, new BBacnetArray(), null);

 /**
  * Get the {@code scheduleStateText} property.
  * 
  *
@see #scheduleStateText
  */
 public BBacnetArray getScheduleStateText() {
  return (BBacnetArray) get(scheduleStateText);
 }

 /**
  * Set the {@code scheduleStateText} property.
  * 
  * @see #scheduleStateText
  */
 public void setScheduleStateText(BBacnetArray v) {
  set(scheduleStateText, v, null);
 }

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
 // !begin type 6E4C0E23AFC2A7C6661E730F6E2BE7A2
 @Override
 public Type getType() {
  return TYPE;
 }

 public static final Type TYPE = Sys.loadType(BHonBacnetEnumScheduleDescriptor.class);
 // !end type 6E4C0E23AFC2A7C6661E730F6E2BE7A2
 /*+ ------------ END BAJASCRIPT GENERATED CODE -------------- +*/

 // //////////////////////////////////////////////////////////////
 // Property Value r/w support
 // //////////////////////////////////////////////////////////////

 /**
  * Provides access to the supported property values.
  * 
  * @see javax.baja.bacnet.export.BBacnetExportDescriptor#readProperty(int,
  *      int)
  */
 @Override
 protected PropertyValue readProperty(final int pId, final int ndx) {
  // The cast fails with ClassCastException if the exported schedule is not a BEnumSchedule; a null
  // schedule passes the cast and is handled below.
  final BEnumSchedule sched = (BEnumSchedule) getSchedule();
  // With no schedule bound, every property read answers error class 1 code 1000 instead of falling
  // through to the base descriptor.
  if (sched == null) {
   return new NReadPropertyResult(pId, ndx, new NErrorType(1, 1000));
  } else if ((ndx >= 0) && !HonBacnetScheduleUtil.isBacnetArray(pId)) {
   // An index (ndx >= 0) is accepted only for properties that HonBacnetScheduleUtil reports as
   // arrays; any other indexed read gets error class 2 code 50.
   return new NReadPropertyResult(pId, ndx, new NErrorType(2, 50));
  }
  switch (pId) {
  case HonBacnetScheduleUtil.SCHEDULE_TYPE: // schedule type
   // Schedule type is sent as the unsigned ordinal of the BHonScheduleType value, so reordering
   // that enum changes what clients read.
   return new NReadPropertyResult(pId, ndx, AsnUtil.toAsnUnsigned(getScheduleType().getOrdinal()));
  case HonBacnetScheduleUtil.SCHEDULE_STATE_TEXT: // schedule state text
   // The shared static asnOut is passed in for encoding, so every instance of this class writes
   // through the same stream.
   return HonBacnetScheduleUtil.readScheduleStateText(getScheduleStateText(), ndx, asnOut);
  default:
   return super.readProperty(pId, ndx);
  }
 }

 /**
  * Writes to properties supported by this object.
  * 
  * @see javax.baja.bacnet.export.BBacnetExportDescriptor#writeProperty(int,
  *      int, byte[], int)
  */
 @Override
 protected ErrorType writeProperty(final int pId, final int ndx, final byte[] val, final int pri) throws BacnetException {
  // The same null and array-index checks as readProperty run first, so a write with no schedule
  // never reaches the base class.
  final BEnumSchedule sched = (BEnumSchedule) getSchedule();
  if (sched == null) {
   return new NErrorType(1, 1000);
  } else if ((ndx >= 0) && !HonBacnetScheduleUtil.isBacnetArray(pId)) {
   return new NErrorType(2, 50);
  }
  try {
   switch (pId) {
   case HonBacnetScheduleUtil.SCHEDULE_TYPE: // schedule type
   case HonBacnetScheduleUtil.SCHEDULE_STATE_TEXT: // schedule state text
    // Both custom properties are read-only over BACnet and always reject writes with class 2 code
    // 85, whatever value is sent.
    return new NErrorType(2, 85);
   default:
    return super.writeProperty(pId, ndx, val, pri);
   }
  } catch (final AsnException asnException) {
   HonBacnetPointModeUtil.logger.info("[BHonBacnetEnumScheduleDescriptor.writeProperty] AsnException writing property " + pId + " in object " + getObjectId() + ":" + asnException);
   return new NErrorType(2, 9);
  } catch (final PermissionException permissionException) {
   HonBacnetPointModeUtil.logger.info("[BHonBacnetEnumScheduleDescriptor.writeProperty] PermissionException writing property " + pId + " in object " + getObjectId() + ":" + permissionException);
   return new NErrorType(2, 40);
  } catch (final Exception exception) {
   HonBacnetPointModeUtil.logger.log(Level.INFO, "[BHonBacnetEnumScheduleDescriptor.writeProperty] Exception writing property " + pId + " in object " + getObjectId(), exception);
   return new NErrorType(2, 0);
  }
 }

 // These are static, so one instance is shared by all descriptors of this type and is created when
 // the class loads.
 static final HonBacnetScheduleUtil bacnetScheduleUtil = new HonBacnetScheduleUtil();
 static final AsnOutputStream asnOut = new AsnOutputStream();
}
