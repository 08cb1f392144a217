/*
 * Publishes a BACnet Event Log object on the station's local BACnet device. Its log buffer and
 * record counts are not kept in the component: they are computed on each request from the alarm
 * database, either through the configured BQL ORD or from the alarm service directly. Lifecycle
 * callbacks (started, changed, stopped) export and unexport the object through the local device
 * and keep the last exported id and name in oldId and oldName, so unexport can find the
 * registration after the properties change. BACnet ReadProperty, ReadPropertyMultiple, ReadRange
 * and WriteProperty requests are dispatched by numeric property id into switch statements that
 * return encoded values or error results rather than throwing.
 */
package com.honeywell.honbacnethelper.export;

import com.tridium.bacnet.BacUtil;
import com.tridium.bacnet.asn.AsnInputStream;
import com.tridium.bacnet.asn.AsnOutputStream;
import com.tridium.bacnet.asn.AsnUtil;
import com.tridium.bacnet.asn.NErrorType;
import com.tridium.bacnet.asn.NReadPropertyResult;
import com.tridium.bacnet.services.BacnetConfirmedRequest;
import com.tridium.bacnet.services.confirmed.ReadRangeAck;
import com.tridium.bacnet.services.error.NChangeListError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.logging.Logger;

import javax.baja.alarm.AlarmDbConnection;
import javax.baja.alarm.BAlarmService;
import javax.baja.bacnet.BBacnetNetwork;
import javax.baja.bacnet.BacnetException;
import javax.baja.bacnet.datatypes.BBacnetArray;
import javax.baja.bacnet.datatypes.BBacnetBitString;
import javax.baja.bacnet.datatypes.BBacnetClientCov;
import javax.baja.bacnet.datatypes.BBacnetDeviceObjectPropertyReference;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.datatypes.BBacnetUnsigned;
import javax.baja.bacnet.enums.BBacnetObjectType;
import javax.baja.bacnet.enums.BBacnetReliability;
import javax.baja.bacnet.export.BIBacnetExportObject;
import javax.baja.bacnet.export.BLocalBacnetDevice;
import javax.baja.bacnet.export.BacnetPropertyList;
import javax.baja.bacnet.export.BacnetPropertyListProvider;
import javax.baja.bacnet.io.AsnException;
import javax.baja.bacnet.io.ChangeListError;
import javax.baja.bacnet.io.ErrorType;
import javax.baja.bacnet.io.PropertyReference;
import javax.baja.bacnet.io.PropertyValue;
import javax.baja.bacnet.io.RangeData;
import javax.baja.bacnet.io.RangeReference;
import javax.baja.bacnet.io.RejectException;
import javax.baja.bacnet.util.BacnetBitStringUtil;
import javax.baja.naming.BOrd;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.security.PermissionException;
import javax.baja.spy.SpyWriter;
import javax.baja.status.BStatus;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BIcon;
import javax.baja.sys.BObject;
import javax.baja.sys.BString;
import javax.baja.sys.Context;
import javax.baja.sys.DuplicateSlotException;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Slot;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A Bacnet Event Log used to log HMI specific events
 */
@NiagaraType

@NiagaraProperties(
 {
     // Each property declared here has a generated slot, getter and setter in the block below;
     // most are flagged read-only for users and change only from code or through BACnet writes
     // handled in writeProperty.
     @NiagaraProperty (
             name = "status",
             type = "BStatus",
             defaultValue = "BStatus.ok",
             flags = Flags.READONLY
     ),
     @NiagaraProperty (
             name = "faultCause",
             type = "BString",
             defaultValue = "BString.DEFAULT",
             flags = Flags.READONLY
     ),
     @NiagaraProperty (
             name = "enabled",
             type = "BBoolean",
             defaultValue = "BBoolean.DEFAULT",
             flags = Flags.READONLY | Flags.OPERATOR
     ),
     @NiagaraProperty (
             name = "bqlQuery",
             type = "BOrd",
             defaultValue = "BOrd.make(\"alarm:|bql:select * order by lastUpdate ASC\")",
             flags = Flags.READONLY
     ),
     @NiagaraProperty (
             name = "objectId",
             type = "BBacnetObjectIdentifier",
             defaultValue = "BBacnetObjectIdentifier.make(BBacnetObjectType.EVENT_LOG, 500)",
             flags = Flags.READONLY
     ),
     @NiagaraProperty (
             name = "objectName",
             type = "String",
             defaultValue = "eventLog_500",
             flags = Flags.READONLY
     ),
     @NiagaraProperty (
             name = "description",
             type = "String",
             defaultValue = "Acme/HMI specific Bacnet Event Log",
             flags = Flags.READONLY
     ),
     @NiagaraProperty (
             name = "statusFlags",
             type = "BBacnetBitString",
             defaultValue = "BBacnetBitString.emptyBitString(BacnetBitStringUtil.getBitStringLength(\"BacnetStatusFlags\"))",
             flags = Flags.READONLY
     ),
     @NiagaraProperty (
             name = "objectPropertyReference",
             type = "BBacnetDeviceObjectPropertyReference",
             defaultValue = "new BBacnetDeviceObjectPropertyReference()",
             flags = Flags.READONLY | Flags.HIDDEN
     ),
     @NiagaraProperty (
             name = "reliability",
             type = "BBacnetReliability",
             defaultValue = "BBacnetReliability.noFaultDetected",
             flags = Flags.READONLY | Flags.TRANSIENT
     ),
     @NiagaraProperty (
             name = "stopWhenFull",
             type = "BBoolean",
             defaultValue = "BBoolean.DEFAULT",
             flags = Flags.READONLY
     ),
     @NiagaraProperty (
             name = "bufferSize",
             type = "BBacnetUnsigned",
             defaultValue = "BBacnetUnsigned.make(500)",
             flags = Flags.READONLY
     ),
     @NiagaraProperty (
             name = "logBuffer",
             type = "BBacnetArray",
             defaultValue = "new BBacnetArray(BHonBacnetEventLogRecord.TYPE)",
             flags = Flags.READONLY
     ),
     @NiagaraProperty (
             name = "recordCount",
             type = "BBacnetUnsigned",
             defaultValue = "BBacnetUnsigned.make(0)",
             flags = Flags.READONLY
     ),
     @NiagaraProperty (
             name = "totalRecordCount",
             type = "BBacnetUnsigned",
             defaultValue = "BBacnetUnsigned.make(0)",
             flags = Flags.READONLY
     ),
     @NiagaraProperty (
             name = "notificationThreshold",
             type = "BBacnetUnsigned",
             defaultValue = "BBacnetUnsigned.make(10)",
             flags = Flags.READONLY | Flags.OPERATOR
     ),
     @NiagaraProperty (
             name = "recordsSinceNotification",
             type = "BBacnetUnsigned",
             defaultValue = "BBacnetUnsigned.make(0)",
             flags = Flags.READONLY | Flags.OPERATOR
     ),
     @NiagaraProperty (
             name = "lastNotifyRecord",
             type = "BBacnetUnsigned",
             defaultValue = "BBacnetUnsigned.make(0)",
             flags = Flags.READONLY | Flags.OPERATOR
     ),
     @NiagaraProperty (
             name = "notificationClassId",
             type = "BBacnetUnsigned",
             defaultValue = "BBacnetUnsigned.make(BBacnetObjectIdentifier.UNCONFIGURED_INSTANCE_NUMBER)",
             flags = Flags.READONLY
     ),
     @NiagaraProperty (
             name = "clientCovIncrement",
             type = "BBacnetClientCov",
             defaultValue = "new BBacnetClientCov()",
             flags = Flags.OPERATOR
     ),
     @NiagaraProperty (
             name = "profileName",
             type = "String",
             defaultValue = "",
             flags = Flags.READONLY | Flags.OPERATOR
     )
 })
public class BHonBacnetEventLogDescriptor
  extends BComponent
  implements BIBacnetExportObject, BacnetPropertyListProvider {

    //region /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
    //@formatter:off

    /*+ status property +*/
    public static final Property status = newProperty(Flags.READONLY, BStatus.ok, null);
    // Any status that is not ok counts as a fatal fault in isFatalFault, and property 111 (status
    // flags) is encoded from this status, not from statusFlags.
    public BStatus getStatus() { return (BStatus) get(status); }
    public void setStatus(BStatus v) { set(status, v, null); }

    /*+ faultCause property +*/
    public static final Property faultCause = newProperty(Flags.READONLY, BString.DEFAULT, null);
    // Holds the reason for the last configuration failure, either "Invalid Object ID" or the error
    // text returned by the local device's export; checkConfiguration clears it once configuration
    // succeeds.
    public String getFaultCause() { return getString(faultCause); }
    public void setFaultCause(String v) { setString(faultCause, v, null); }

    /*+ enabled property +*/
    public static final Property enabled = newProperty(Flags.READONLY | Flags.OPERATOR, BBoolean.DEFAULT.getBoolean(), null);
    // Reported as property 133 (enable) and the only boolean that a BACnet client can change,
    // through writeProperty.
    public boolean getEnabled() { return getBoolean(enabled); }
    public void setEnabled(boolean v) { setBoolean(enabled, v, null); }

    /*+ bqlQuery property +*/
    public static final Property bqlQuery = newProperty(Flags.READONLY, BOrd.make("alarm:|bql:select * order by lastUpdate ASC"), null);
    // Passed to HonBacnetEventLogUtil both to count records (property 141) and to encode ReadRange
    // results; the default selects every alarm ordered by lastUpdate ascending, so records come
    // out oldest first.
    public BOrd getBqlQuery() { return (BOrd) get(bqlQuery); }
    public void setBqlQuery(BOrd v) { set(bqlQuery, v, null); }

    /*+ objectId property +*/
    public BBacnetObjectIdentifier getObjectId() { return (BBacnetObjectIdentifier)get(objectId); }
    // Editing this while running triggers changed, which unexports the old id, re-exports under
    // the new one and renames the slot in its parent.
    public static final Property objectId = newProperty(Flags.READONLY, BBacnetObjectIdentifier.make(BBacnetObjectType.EVENT_LOG, 500), null);
    @Override public void setObjectId(BBacnetObjectIdentifier v) { set(objectId, v, null); }

    /*+ objectName property +*/
    @Override public String getObjectName() { return getString(objectName); }
    // Editing this while running triggers an unexport and re-export in changed; a BACnet write to
    // property 77 goes through BacUtil.setObjectName.
    public static final Property objectName = newProperty(Flags.READONLY, "eventLog_500", null);
    @Override public void setObjectName(String v) { setString(objectName, v, null); }

    /*+ description property +*/
    public String getDescription() { return getString(description); }
    // The only optional BACnet property (28); BACnet clients can write it through
    // writeOptionalProperty.
    public static final Property description = newProperty(Flags.READONLY, "Acme/HMI specific Bacnet Event Log", null);
    public void setDescription(String v) { setString(description, v, null); }

    /*+ statusFlags property +*/
    public static final Property statusFlags = newProperty(Flags.READONLY, BBacnetBitString.emptyBitString(BacnetBitStringUtil.getBitStringLength("BacnetStatusFlags")), null);
    // Property 111 is encoded from getStatus, so the value stored here is not what BACnet clients
    // read.
    public BBacnetBitString getStatusFlags() { return (BBacnetBitString) get(statusFlags); }
    public void setStatusFlags(BBacnetBitString v) { set(statusFlags, v, null); }

    /*+ objectPropertyReference property +*/
    public static final Property objectPropertyReference = newProperty(Flags.READONLY | Flags.HIDDEN, new BBacnetDeviceObjectPropertyReference(), null);
    public BBacnetDeviceObjectPropertyReference getObjectPropertyReference() { return (BBacnetDeviceObjectPropertyReference) get(objectPropertyReference); }
    public void setObjectPropertyReference(BBacnetDeviceObjectPropertyReference v) { set(objectPropertyReference, v, null); }

    /*+ reliability property +*/
    public static final Property reliability = newProperty(Flags.READONLY | Flags.TRANSIENT, BBacnetReliability.noFaultDetected, null);
    public BBacnetReliability getReliability() { return (BBacnetReliability) get(reliability); }
    public void setReliability(BBacnetReliability v) { set(reliability, v, null); }

    /*+ stopWhenFull property +*/
    public static final Property stopWhenFull = newProperty(Flags.READONLY, BBoolean.DEFAULT.getBoolean(), null);
    public boolean getStopWhenFull() { return getBoolean(stopWhenFull); }
    public void setStopWhenFull(boolean v) { setBoolean(stopWhenFull, v, null); }

    /*+ bufferSize property +*/
    public static final Property bufferSize = newProperty(Flags.READONLY, BBacnetUnsigned.make(500L), null);
    // Reported as property 126 (buffer size) exactly as stored.
    public BBacnetUnsigned getBufferSize() { return (BBacnetUnsigned) get(bufferSize); }
    public void setBufferSize(BBacnetUnsigned v) { set(bufferSize, v, null); }

    /*+ logBuffer property +*/
    public static final Property logBuffer = newProperty(Flags.READONLY, new BBacnetArray(BHonBacnetEventLogRecord.TYPE), null);
    // Property 131 is not served from this array; readProperty rejects it and readRange builds the
    // records from the BQL query.
    public BBacnetArray getLogBuffer() { return (BBacnetArray) get(logBuffer); }
    public void setLogBuffer(BBacnetArray v) { set(logBuffer, v, null); }

    /*+ recordCount property +*/
    public static final Property recordCount = newProperty(Flags.READONLY, BBacnetUnsigned.make(0L), null);
    // Overwritten with a freshly computed count each time property 141 is read, so between reads
    // it only holds the last value returned.
    public BBacnetUnsigned getRecordCount() { return (BBacnetUnsigned) get(recordCount); }
    public void setRecordCount(BBacnetUnsigned v) { set(recordCount, v, null); }

    /*+ totalRecordCount property +*/
    public static final Property totalRecordCount = newProperty(Flags.READONLY, BBacnetUnsigned.make(0L), null);
    // Overwritten from the alarm database's full record count each time property 145 is read.
    public BBacnetUnsigned getTotalRecordCount() { return (BBacnetUnsigned) get(totalRecordCount); }
    public void setTotalRecordCount(BBacnetUnsigned v) { set(totalRecordCount, v, null); }

    /*+ notificationThreshold property +*/
    public static final Property notificationThreshold = newProperty(Flags.READONLY | Flags.OPERATOR, BBacnetUnsigned.make(10L), null);
    public BBacnetUnsigned getNotificationThreshold() { return (BBacnetUnsigned) get(notificationThreshold); }
    public void setNotificationThreshold(BBacnetUnsigned v) { set(notificationThreshold, v, null); }

    /*+ recordsSinceNotification property +*/
    public static final Property recordsSinceNotification = newProperty(Flags.READONLY | Flags.OPERATOR, BBacnetUnsigned.make(0L), null);
    public BBacnetUnsigned getRecordsSinceNotification() { return (BBacnetUnsigned) get(recordsSinceNotification); }
    public void setRecordsSinceNotification(BBacnetUnsigned v) { set(recordsSinceNotification, v, null); }

    /*+ lastNotifyRecord property +*/
    public static final Property lastNotifyRecord = newProperty(Flags.READONLY | Flags.OPERATOR, BBacnetUnsigned.make(0L), null);
    public BBacnetUnsigned getLastNotifyRecord() { return (BBacnetUnsigned) get(lastNotifyRecord); }
    public void setLastNotifyRecord(BBacnetUnsigned v) { set(lastNotifyRecord, v, null); }

    /*+ notificationClassId property +*/
    public static final Property notificationClassId = newProperty(Flags.READONLY, BBacnetUnsigned.make(BBacnetObjectIdentifier.UNCONFIGURED_INSTANCE_NUMBER), null);
    public BBacnetUnsigned getNotificationClassId() { return (BBacnetUnsigned) get(notificationClassId); }
    public void setNotificationClassId(BBacnetUnsigned v) { set(notificationClassId, v, null); }

    /*+ clientCovIncrement property +*/
    public static final Property clientCovIncrement = newProperty(Flags.OPERATOR, new BBacnetClientCov(), null);
    public BBacnetClientCov getClientCovIncrement() { return (BBacnetClientCov) get(clientCovIncrement); }
    public void setClientCovIncrement(BBacnetClientCov v) { set(clientCovIncrement, v, null); }

    /*+ profileName property +*/
    public static final Property profileName = newProperty(Flags.READONLY | Flags.OPERATOR, "", null);
    public String getProfileName() { return getString(profileName); }
    public void setProfileName(String v) { setString(profileName, v, null); }

    //@formatter:on
    //endregion /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

    //region Types


    @Override public Type getType() { return TYPE; }

    // Registers the class with the Niagara type system; getType returns this constant.
    public static final Type TYPE = Sys.loadType(BHonBacnetEventLogDescriptor.class);


    //endregion Types

    //region Services

    @Override public final void started()
      throws Exception
    {
        // The superclass start runs first so the component counts as running before changed starts
        // reacting to property edits.
        super.started();
        // The id and name are remembered before export so stopped and changed can unexport exactly
        // what was registered, even after the properties are edited.
        oldId = getObjectId();
        oldName = getObjectName();
        // Exports the object to the local device and sets or clears the fault bit on status.
        checkConfiguration();

        // The database revision is raised only when the station is already up, so objects started
        // during station boot do not each bump it.
        if (Sys.isStationStarted())
            BBacnetNetwork.localDevice().incrementDatabaseRevision();
    }

    @Override public final void stopped() throws Exception
    {
        super.stopped();

        // Unexport uses the remembered oldId and oldName rather than the current properties, which
        // match what export registered.
        final BLocalBacnetDevice local = BBacnetNetwork.localDevice();
        local.unexport(oldId, oldName, this);
        // Clearing these marks the object as no longer exported until the next start.
        oldId   = null;
        oldName = null;

        // The revision is bumped only while the local device is running; during device shutdown it
        // is left alone.
        if (local.isRunning())
            local.incrementDatabaseRevision();
    }

    // Reacts only to objectId and objectName edits; both re-run the export, but only an id change
    // renames the slot.
    @Override public final void changed(Property p, Context cx)
    {
        super.changed(p, cx);

        // Edits made before start or after stop are ignored, because oldId and oldName are only
        // valid while running.
        if (!isRunning())
            return;

        if (p.equals(objectId))
        {
            // Unexports the registration made under the previous id before re-exporting under the
            // new one.
            BBacnetNetwork.localDevice().unexport(oldId, oldName, this);
            // Clears the fault bit first; without this, a fault left from an earlier attempt would
            // make checkConfiguration return early and never try the new id.
            setStatus(BStatus.makeFault(getStatus(), false));
            checkConfiguration();
            // Only the id is refreshed here; oldName still holds the exported name.
            oldId = getObjectId();
            // Renames the component's slot to the id's text form; if a sibling already uses that
            // name, the exception is swallowed and the old slot name stays.
            try { ((BComponent)getParent()).rename(getPropertyInParent(), getObjectId().toString(nameContext)); }
            catch (DuplicateSlotException e) { }

            // The revision is raised only if the re-export succeeded and status is ok.
            if (getStatus().isOk())
                BBacnetNetwork.localDevice().incrementDatabaseRevision();
        }
        else if (p.equals(objectName))
        {
            // Same sequence as an id change: unexport under the old values, clear the fault,
            // re-export, then record the new name.
            BBacnetNetwork.localDevice().unexport(oldId, oldName, this);
            setStatus(BStatus.makeFault(getStatus(), false));
            checkConfiguration();
            // The new name is stored even if export failed, so the next unexport uses the name
            // that was attempted.
            oldName = getObjectName();

            if (getStatus().isOk())
                BBacnetNetwork.localDevice().incrementDatabaseRevision();
        }
    }

    @Override public final BFacets getSlotFacets(Slot s)
    {
        // Limits the object-id editor to the EVENT_LOG object type so users cannot pick another
        // type.
        if (s.equals(objectId))  return BBacnetObjectType.getObjectIdFacets(BBacnetObjectType.EVENT_LOG);
        return super.getSlotFacets(s);
    }

    public final BObject getObject()
    {
        // The descriptor is itself the exported BACnet object, so no separate target component is
        // looked up.
        return this;
    }

    public final BOrd getObjectOrd()
    {
        // The object is located by its own ORD in the session; setObjectOrd cannot retarget it.
        return getOrdInSession();
    }

    public final void setObjectOrd(BOrd objectOrd, Context cx)
    {
        // The exported object is always this component, so changing its ORD is rejected.
        throw new UnsupportedOperationException("UnsupportedOperationException.setObjectOrd");
    }

    //endregion

    //region Checking configuration
    public boolean isFatalFault()
    {
        // Any status other than ok, not only the fault bit, makes checkConfiguration skip export.
        return !getStatus().isOk();
    }

    // Validates the object id, exports to the local device and sets the fault bit from the
    // outcome; callers that want a retry must clear the fault first, as changed does.
    public void checkConfiguration()
    {
        // An already faulted object is not exported again; the fault bit is set again and
        // faultCause is left as it was.
        if (isFatalFault())
        {
            setStatus(BStatus.makeFault(getStatus(), true));
            return;
        }

        boolean configOk = true;

        // An invalid id skips export entirely and leaves the object unregistered.
        if (!getObjectId().isValid())
        {
            setFaultCause("Invalid Object ID");
            configOk = false;
        }

        if (configOk)
        {
            // Export returns null on success or an error message, for example when another object
            // already holds the id or name; that message becomes faultCause.
            String err = BBacnetNetwork.localDevice().export(this);
            if (err != null)
            {
                // Recorded only for diagnostics; spy displays it.
                duplicate = true;
                setFaultCause(err);
                configOk = false;
            }
            else
            {
                duplicate = false;
            }
        }

        if (configOk)
        {
            setFaultCause("");
        }

        // Example: a valid id exported without error leaves configOk true, so the fault bit is
        // cleared; a rejected export sets it.
        setStatus(BStatus.makeFault(getStatus(), !configOk));
    }

    // Shared by all instances; most messages are at finest or fine level, so they cost little
    // unless enabled.
    private static final Logger logger = Logger.getLogger("honBacnetEventLog");


    //endregion Checking configuration

    //region BacnetObject Implementation

    public final PropertyValue readProperty(PropertyReference ref)
      throws RejectException
    {
    	logger.finest(() -> "[BHonBacnetEventLogDescriptor.readRange] readProperty = " + ref.toString());
        // Unpacks the reference and delegates to the int-based readProperty, which reports errors
        // inside the result instead of throwing.
        return readProperty(ref.getPropertyId(), ref.getPropertyArrayIndex());
    }

    public final PropertyValue[] readPropertyMultiple(PropertyReference[] refs)
      throws RejectException
    {
    	// Expands the special ids 8, 105 and 80 into one read per listed property with index -1
    	// (whole value); any other id is read as requested, and results keep the order of the
    	// references.
    	logger.finest(() -> "[BHonBacnetEventLogDescriptor.readPropertyMultiple] refs = " + Arrays.toString(refs));
        // Empty array used only to give toArray its element type.
        PropertyValue[] readResults = new PropertyValue[0];
        // Sized to the reference count as a hint; expanded groups can grow it past that.
        ArrayList<PropertyValue> results = new ArrayList<>(refs.length);

        for (int i = 0; i < refs.length; i++)
        {
            switch (refs[i].getPropertyId())
            {
                // Example: a single reference with id 8 yields 13 results, the 12 required
                // properties followed by description; the log buffer entry among them is an error
                // result, since it can only be read by range.
                case 8:    // all
                    int[] props = REQUIRED_PROPS;
                    for (int j = 0; j < props.length; j++)
                        results.add(readProperty(props[j], -1));

                    props = getOptionalProps();
                    for (int j = 0; j < props.length; j++)
                        results.add(readProperty(props[j], -1));
                    break;

                case 105:  // required
                    // Example: id 105 alone yields 12 results in REQUIRED_PROPS order.
                    props = REQUIRED_PROPS;
                    for (int j = 0; j < props.length; j++)
                        results.add(readProperty(props[j], -1));
                    break;

                case 80:   // optional
                    props = getOptionalProps();
                    for (int j = 0; j < props.length; j++)
                        results.add(readProperty(props[j], -1));
                    break;

                default:
                    // Unknown ids still add an entry, an error result from readOptionalProperty,
                    // so no reference is dropped.
                    results.add(readProperty(refs[i].getPropertyId(), refs[i].getPropertyArrayIndex()));
                    break;
            }
        }

        return results.toArray(readResults);
    }

    // Serves ReadRange only for the log buffer, with range types -1 and 3; every other case
    // becomes an error acknowledgement.
    public final RangeData readRange(RangeReference rangeReference)
      throws RejectException
    {
    	logger.finest(() -> "[BHonBacnetEventLogDescriptor.readRange] rangeReference = " + rangeReference.toString());
        // An array index on a property that is not an array is rejected before any work.
        if ((rangeReference.getPropertyArrayIndex() >= 0) && !isArray(rangeReference.getPropertyId()))
            return new ReadRangeAck(2, 50);   // property, property is not an array
        int pId = rangeReference.getPropertyId();

        // Only the log buffer is read by range; other ids fall through to the property-list checks
        // below.
        if (pId == 131)   // log buffer
        {
            // Stays -1 when the request is not a confirmed request carrying a maximum data length.
            int maxDataSize = -1;
            if (rangeReference instanceof BacnetConfirmedRequest)
            {
                maxDataSize = ((BacnetConfirmedRequest)rangeReference).getMaxDataLength();
                // Example: a maximum data length of 480 leaves 463 bytes for encoded records.
                maxDataSize -= 17;  // Leave room for the ack header fields
            }

            // Reference index and count come straight from the request and are passed unchanged to
            // readRangeAll.
            long index = rangeReference.getReferenceIndex();
            int count = rangeReference.getCount();

            int rangeType = rangeReference.getRangeType();

            logger.fine(() -> "[BHonBacnetEventLogDescriptor.readRange] BBacnetPropertyIdentifier.LOG_BUFFER rangeType = " + rangeReference.getRangeType());
            logger.fine(() -> "[BHonBacnetEventLogDescriptor.readRange] BBacnetPropertyIdentifier.LOG_BUFFER count = " + count);
            logger.fine(() -> "[BHonBacnetEventLogDescriptor.readRange] BBacnetPropertyIdentifier.LOG_BUFFER index = " + index);
            logger.fine("[BHonBacnetEventLogDescriptor.readRange] BBacnetPropertyIdentifier.LOG_BUFFER maxDataSize = " + maxDataSize);

			try
			{
				switch (rangeType)
				{
					// Both these range types go through the same query-based encoder; any other
					// type breaks out and is answered as "not a list" below, because the log
					// buffer id is in REQUIRED_PROPS.
					case -1:
					case 3:
					{
						// A fresh local stream is made per request so concurrent reads never
						// share or append to bytes from another answer.
						AsnOutputStream asnOut = new AsnOutputStream();
						// Runs the BQL query, writes the selected records into asnOut within
						// maxDataSize, and returns how many records it wrote.
						int itemCount = HonBacnetEventLogUtil.readRangeAll(getBqlQuery(), index, count, maxDataSize, asnOut);
						byte[] bytes = asnOut.toByteArray();
						// The acknowledgement carries the encoded bytes and the item count
						// returned by readRangeAll.
						return new ReadRangeAck(getObjectId(), pId, BBacnetBitString.make(new boolean[]{false, true, false}), itemCount, -1L, bytes);

					}

					default:
                        break;
				}
			} catch (Exception e)
			{
				// Any failure while querying or encoding is logged and turned into an error
				// acknowledgement, so the request gets an answer instead of an exception.
				logger.warning(() -> "[BHonBacnetEventLogDescriptor.readRange] readRange = " + e);
                e.printStackTrace();
				return new ReadRangeAck(5, 0);   // services, other
			}
		}

        // Known properties that can't be read by range, including the log buffer with an unsupported range type
        for (int i = 0; i < REQUIRED_PROPS.length; i++)
            if (pId == REQUIRED_PROPS[i])
                return new ReadRangeAck(5, 22);   // services, property is not a list

        // Description is also a known property that is not a list, so it gets the same error
        // rather than "unknown property".
        int[] props = getOptionalProps();
        for (int i = 0; i < props.length; i++)
            if (pId == props[i])
                return new ReadRangeAck(5, 22);   // services, property is not a list

        // Reached only for ids in neither property list.
        return new ReadRangeAck(2, 32);   // property, unknown property
    }

    @Override public final ErrorType writeProperty(PropertyValue val)
      throws BacnetException
    {
    	logger.finest(() -> "[BHonBacnetEventLogDescriptor.readRange] writeProperty = " + val.toString());
        // Unpacks the value and delegates to the int-based writeProperty, which returns null on
        // success or an error type.
        return writeProperty(val.getPropertyId(), val.getPropertyArrayIndex(), val.getPropertyValue(), val.getPriority());
    }

    public final ChangeListError addListElements(PropertyValue propertyValue)
      throws BacnetException
    {
    	// Every add request is refused with write access denied, whatever property it targets.
    	logger.finest(() -> "[BHonBacnetEventLogDescriptor.readRange] addListElements = " + propertyValue.toString());
        // NOT IMPLEMENTED

        return new NChangeListError(
            8,                         // addListElement service
            new NErrorType(2, 40),     // property, write access denied
            0L);
    }

    public final ChangeListError removeListElements(PropertyValue propertyValue)
      throws BacnetException
    {
    	// Every remove request is refused the same way as additions.
    	logger.finest(() -> "[BHonBacnetEventLogDescriptor.readRange] removeListElements = " + propertyValue.toString());
        // NOT IMPLEMENTED

        return new NChangeListError(
            9,                         // removeListElement service
            new NErrorType(2, 40),     // property, write access denied
            0L);
    }

    public int[] getPropertyList()
    {
        // Combines the required and optional id arrays into the list reported for property 371.
        return BacnetPropertyList.makePropertyList(REQUIRED_PROPS, getOptionalProps());
    }

    //endregion BacnetObject Implementation

    //region Property Read/Write

    boolean isArray(int propertyId)
    {
        // Only the property list and the log buffer accept an array index; reads and writes reject
        // an index on any other id.
        if (propertyId == 371) return true;   // property list
        if (propertyId == 131) return true;   // log buffer
        else
            return false;
    }

    // Maps a property id to its encoded value, or to an error result, for single reads and for
    // each entry of a multiple read.
    protected PropertyValue readProperty(int pId, int ndx)
    {
    	logger.finest(() -> "[BHonBacnetEventLogDescriptor.readProperty] pId = " + pId + "; ndx = " + ndx);

        // An index of -1 means the whole value; any index of 0 or more on a non-array property is
        // an error.
        if (ndx >= 0 && !isArray(pId))
            return new NReadPropertyResult(pId, ndx, new NErrorType(2, 50));   // property, property is not an array

        switch (pId)
        {
            case 28:   /* description */           return new NReadPropertyResult(pId, ndx, AsnUtil.toAsnCharacterString(getDescription()));
            // Event state is always reported as enumeration value 0, independent of status.
            case 36:   /* event state */           return new NReadPropertyResult(pId, ndx, AsnUtil.toAsnEnumerated(0));
            case 75:   /* object identifier */     return new NReadPropertyResult(pId, ndx, AsnUtil.toAsnObjectId(getObjectId()));
            case 77:   /* object name */           return new NReadPropertyResult(pId, ndx, AsnUtil.toAsnCharacterString(getObjectName()));
            case 79:   /* object type */           return new NReadPropertyResult(pId, ndx, AsnUtil.toAsnEnumerated(getObjectId().getObjectType()));
            // Status flags are derived from the component status, so a configuration fault appears
            // in them.
            case 111:  /* status flags */          return new NReadPropertyResult(pId, ndx, AsnUtil.statusToAsnStatusFlags(getStatus()));
            case 126:  /* buffer size */           return new NReadPropertyResult(pId, ndx, AsnUtil.toAsnUnsigned(getBufferSize()));
            // The log buffer can only be read through ReadRange; a plain read returns this error.
            case 131:  /* log buffer */            return new NReadPropertyResult(pId, ndx, new NErrorType(2, 27)); // Require use of ReadRange to get these
            case 133:  /* enable */                return new NReadPropertyResult(pId, ndx, AsnUtil.toAsnBoolean(getEnabled()));
            case 141:  /* record count */
            {
                // Re-runs the BQL count on every read, stores it, then encodes the stored value,
                // so each read reflects the current alarm database.
                setRecordCount(HonBacnetEventLogUtil.getRecordCount(getBqlQuery()));
                return new NReadPropertyResult(pId, ndx, AsnUtil.toAsnUnsigned(getRecordCount()));
            }
            case 144:  /* stop when full */        return new NReadPropertyResult(pId, ndx, AsnUtil.toAsnBoolean(getStopWhenFull()));

			case 145:  /* total record count */
			{
			    // Looks up the alarm service and casts it; the connection opened below is closed
			    // by try-with-resources even if counting throws.
			    BObject base = Sys.getService(BAlarmService.TYPE);
                try (AlarmDbConnection conn = ((BAlarmService)base).getAlarmDb().getDbConnection(null))
                {
                    // Counts every record in the alarm database, not just those matched by
                    // bqlQuery, so this can exceed record count.
                    setTotalRecordCount(BBacnetUnsigned.make(conn.getRecordCount()));
                }
				return new NReadPropertyResult(pId, ndx, AsnUtil.toAsnUnsigned(getTotalRecordCount()));
			}

            // Logging type is always reported as enumeration value 0.
            case 197:  /* logging type */          return new NReadPropertyResult(pId, ndx, AsnUtil.toAsnEnumerated(0));
            // The property list is the other array property, so the requested index is passed
            // through.
            case 371:  /* property list */         return readPropertyList(ndx);

            default:
                // Every id not listed above, including ids never defined for this object, goes to
                // readOptionalProperty.
                return readOptionalProperty(pId, ndx);
        }
    }

    protected PropertyValue readOptionalProperty(int pId, int ndx)
    {
    	logger.finest(() -> "[BHonBacnetEventLogDescriptor.readOptionalProperty] pId = " + pId + "; ndx = " + ndx);
        // Always answers unknown property; description is already handled in readProperty, so
        // nothing reaches here that this object supports.
        return new NReadPropertyResult(pId, ndx, new NErrorType(2, 32));   // property, unknown property
    }

    protected ErrorType writeProperty(int pId, int ndx, byte[] val, int pri)
      throws BacnetException
    {
    	logger.finest(() -> "[BHonBacnetEventLogDescriptor.writeProperty] pId = " + pId + "; ndx = " + ndx);

        // Locks on a static stream, so writes from every descriptor instance run one at a time.
        synchronized (asnIn)
        {
            // Indexed writes to non-array properties are rejected before the id is examined.
            if ((ndx >= 0) && (!isArray(pId)))
                return new NErrorType(2, 50);   // property, property is not an array

            try
            {
                switch (pId)
                {
                    // ReadOnly properties
                    case 36:   // event state
                    // These ids are refused even though some can be read, so only object name,
                    // enable and description can be written.
                    case 75:   // object identifier
                    case 79:   // object type
                    case 111:  // status flags
                    case 126:  // buffer size
                    case 131:  // log buffer
                    case 132:  // log device object property
                    case 141:  // record count
                    case 144:  // stop when full
                    case 145:  // total record count
                    case 197:  // logging type
                    case 371:  // property list
                        return new NErrorType(2, 40);   // property, write access denied

                    // Object name writes are decoded and applied by BacUtil, which returns the
                    // error type to report; a successful change then triggers changed and a
                    // re-export.
                    case 77:   /* object name */   return BacUtil.setObjectName(this, objectName, val);
                    // Returning null signals success; malformed encoding throws AsnException,
                    // caught below.
                    case 133:  /* enable */        setEnabled(AsnUtil.fromAsnBoolean(val)); return null;

                    // Ids not handled here, including description, go to writeOptionalProperty.
                    default: return writeOptionalProperty(pId, ndx, val, pri);
                }
            }
            catch (AsnException e)
            {
                logger.finest("AsnException writing property " + pId + " in object " + getObjectId() + ":" + e);
                // A value that does not decode as the expected type becomes an invalid data type
                // error.
                return new NErrorType(2, 9);    // property, invalid data type
            }
            catch (PermissionException e)
            {
                logger.finest("PermissionException writing property " + pId + " in object " + getObjectId() + ":" + e);
                // A write refused by permission checks is reported as write access denied instead
                // of propagating.
                return new NErrorType(2, 40);   // property, write access denied
            }
        }
    }

    protected ErrorType writeOptionalProperty(int pId, int ndx, byte[] val, int pri)
      throws BacnetException
    {
    	// Handles writes to the optional properties, of which description is the only one.
    	logger.finest(() -> "[BHonBacnetEventLogDescriptor.writeOptionalProperty] pId = " + pId + "; ndx = " + ndx);
        try
        {
            switch (pId)
            {
                // Decodes a character string and stores it with the local device's BACnet context;
                // null means success.
                case 28: /* description */ setString(description, AsnUtil.fromAsnCharacterString(val), BLocalBacnetDevice.getBacnetContext());  return null;

                default:
                {
                    // Any other id is unknown to this object.
                    return new NErrorType(2, 32);   // property, unknown property
                }
            }
        }
        catch (AsnException e)
        {
            // Decoding failures map to invalid data type, as in writeProperty.
            logger.finest(() -> "AsnException writing property " + pId + " in object " + getObjectId() + ":" + e);
            return new NErrorType(2, 9);    // property, invalid data type
        }
        catch (PermissionException e)
        {
            logger.finest(() -> "PermissionException writing property " + pId + " in object " + getObjectId() + ":" + e);
            return new NErrorType(2, 40);   // property, write access denied
        }
    }

    //endregion Property Read/Write

    //region Property lists
    private static final int[] optionalProps =
      {
        28    // description
      };

    // Defines the order of results for ids 8 and 105 in readPropertyMultiple and the required part
    // of the property list; the log buffer is listed even though only ReadRange can read it.
    private static final int[] REQUIRED_PROPS =
      {
            75,   // object identifier
            77,   // object name
            79,   // object type
            133,  // enable
            144,  // stop when full
            126,  // buffer size
            131,  // log buffer
            141,  // record count
            145,  // total record count
            36,   // event state
            197,  // logging type
            111   // status flags
      };

    // Returns the shared static array itself, so callers must not modify it.
    private int[] getOptionalProps()
    {
    	logger.finest(() -> "[BHonBacnetEventLogDescriptor.getOptionalProps]");
        return optionalProps;
    }
    //endregion Property lists

    private BBacnetObjectIdentifier oldId       = null;
    // Name registered by the last export, used to unexport; null while stopped.
    private String                  oldName     = null;
    // True when the last export attempt returned an error; only displayed by spy.
    private boolean                 duplicate   = false;

    // Static and shared by all instances; in this class it serves as the lock in writeProperty.
    private static AsnInputStream asnIn = new AsnInputStream();


    public String toString(Context c)
    {
        // Shows the BACnet name followed by the object id in brackets.
        return getObjectName() + " [" + getObjectId() + "]";
    }

    @Override public void spy(SpyWriter out) throws Exception
    {
        // Adds the remembered export id and name and the duplicate flag to the component's spy
        // diagnostics page.
        super.spy(out);
        out.startProps();
        out.trTitle("HonBacnetEventLogDescriptor", 2);
        out.prop("oldId", oldId);
        out.prop("oldName", oldName);
        out.prop("duplicate", duplicate);
        out.endProps();
    }

    //region Icon
    public BIcon getIcon() { return icon; }
    // Built once and shared: a standard history icon with an export badge.
    private static final BIcon icon = BIcon.make(BIcon.std("history.png"), BIcon.std("badges/export.png"));
    //endregion Icon
}
