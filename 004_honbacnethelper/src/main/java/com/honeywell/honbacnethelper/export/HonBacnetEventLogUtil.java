package com.honeywell.honbacnethelper.export;

import com.tridium.bacnet.asn.AsnOutputStream;
import com.tridium.bacnet.asn.AsnUtil;
import com.tridium.bacnet.services.confirmed.ReadRangeAck;
import com.tridium.bacnet.stack.BBacnetStack;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.baja.alarm.BAlarmRecord;
import javax.baja.alarm.BAlarmService;
import javax.baja.bacnet.BBacnetDevice;
import javax.baja.bacnet.BBacnetNetwork;
import javax.baja.bacnet.BacnetConst;
import javax.baja.bacnet.datatypes.BBacnetBitString;
import javax.baja.bacnet.datatypes.BBacnetDateTime;
import javax.baja.bacnet.datatypes.BBacnetLogRecord;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.datatypes.BBacnetUnsigned;
import javax.baja.bacnet.io.AsnException;
import javax.baja.bacnet.io.AsnInput;
import javax.baja.bacnet.io.AsnOutput;
import javax.baja.bacnet.io.ErrorType;
import javax.baja.bacnet.io.RangeData;
import javax.baja.collection.BITable;
import javax.baja.control.BControlPoint;
import javax.baja.naming.BOrd;
import javax.baja.nre.util.ByteArrayUtil;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.Cursor;
import javax.baja.sys.Sys;
import javax.baja.util.BTypeSpec;

/**
 * This class provides the utility methods for accessing BACnet Alarm/Event Information based on
 * station alarms.
 *
 * 
 */
public final class HonBacnetEventLogUtil implements BacnetConst
{
    /**
     * Static utility holder; not instantiable.
     */
    private HonBacnetEventLogUtil()
    {
    }

    /**
     * Increment the sequence number using sequence number rules.
     */
    public static final long incrementSequenceNumber(long seqNum)
    {
        // if sequence number is negative value then just return 1
        if ( seqNum < 0 )
        {
            // A negative input restarts the sequence at 1, not 0.
            return 1;
        }

        // increment sequence number and wrap around when > MAX_SEQ_NUM
        seqNum++;
        // Values wrap from 4294967295 back to 1, so 0 is never produced by incrementing.
        if ( (seqNum > MAX_SEQ_NUM) )
        {
            seqNum = 1;
        }
        return seqNum;

    }

    /**
     * Method to fetch currently open alarm records.
     *
     * @param bqlQuery BQL query resolved against the alarm service.
     *
     * @return a cursor of {@link BAlarmRecord} for the matching alarm records.
     */
    protected static Cursor<BAlarmRecord> getOpenAlarms(BOrd bqlQuery)
    {
        BObject base = Sys.getService(BAlarmService.TYPE);
        // The cast assumes the query yields a table of alarm records.
        BITable<BAlarmRecord> table = (BITable<BAlarmRecord>) bqlQuery.resolve(base).get();
        return table.cursor();
    }

    /**
     * Method to count the open alarm records that have an exported BACnet object.
     *
     * @param exportOrd BQL query resolved against the alarm service.
     *
     * @return a unsigned count of the matching alarm records.
     */
    protected static BBacnetUnsigned getRecordCount(BOrd exportOrd)
    {
        Cursor<BAlarmRecord> cur = getOpenAlarms(exportOrd);
        int count = 0;
        try
        {

        while ( cur.next() )
        {
            BAlarmRecord alarmRecord = cur.get();
            if ( alarmRecord == null )
            {
                // A null record ends counting early, whereas readRangeAll skips it and continues.
                break;
            }

            // check to see if this alarmRecord has an exported BACnet object associated with it
            if ( getEventObjectId(alarmRecord) != null )
            {
                // if yes, then count it in the event log count
                count++;
            }
        }
        }
        finally
        {
            cur.close();
        }
        return new BBacnetUnsigned(count);
    }

    /**
     * Method to fetch the event source object associated with the alarm record.
     *
     * @param alarmRecord This is a BAlarmRecord for which the BACnet object is needed.
     *
     * @return the source control point (or the control point parent of the source), or null.
     */
    protected static BComponent getEventObject(BAlarmRecord alarmRecord)
    {
        BComponent eventObject = null;

        BAlarmService base = (BAlarmService) Sys.getService(BAlarmService.TYPE);

        try
        {
            // Only the first source ord is resolved against the alarm service.
            BObject alarmSource = alarmRecord.getSource().get(0).get(base);

            if ( alarmSource instanceof BControlPoint )
            {
                return (BControlPoint)alarmSource;
            }
            else if ( alarmSource instanceof BComponent )
            {
                // For a non-point source, only its direct parent is checked; deeper ancestors are
                // not searched.
                BComponent parent = alarmSource.asComplex().getParent().asComponent();

                if ( parent instanceof BControlPoint )
                {
                    return parent;
                }
            }
        }
        catch (Exception e)
        {
            // Resolution errors are logged and yield null, so the record is treated as having no
            // exported object.
            logger.warning("[getEventObject] can not get event object, because of = " + e);
        }

        return eventObject;
    }

    /**
     * Method to fetch the exported BACnet object identifier associated with the
     * alarm record.
     *
     * @param alarmRecord This is a BAlarmRecord for which the BACnet object identifier is needed.
     *
     * @return the BBacnetObjectIdentifier of the exported event object, or null.
     */
    protected static BBacnetObjectIdentifier getEventObjectId(BAlarmRecord alarmRecord)
    {
        BBacnetObjectIdentifier eventObjectId = null;

        BComponent eventObject = getEventObject(alarmRecord);

        if ( eventObject instanceof BControlPoint )
        {
            BOrd ord = eventObject.getOrdInSession();

            // May still return null when the point is not exported locally.
            eventObjectId = BBacnetNetwork.localDevice().lookupBacnetObjectId(ord);
        }
        logger.finest("[getEventObjectId] eventObjectId = " + eventObjectId);
        return eventObjectId;
    }

    public static BTypeSpec findHistoryTypeByRecords(BBacnetDevice device, BBacnetObjectIdentifier objectId)
            throws Exception
    {
        if ( logger.isLoggable(Level.FINE) )
        {
            logger.fine("findHistoryTypeByRecords for " + objectId);
        }

        BBacnetLogRecord logRecord = new BBacnetLogRecord();
        BTypeSpec recType = null;
        long itemCount = 1;
        int historyIndex = 1;// start reading records from the first one
        // Reads one log-buffer record at a time starting at 1 until a record decodes to a type or
        // the device returns no items; records that fail to decode are skipped.
        while ( (recType == null) && (itemCount > 0) )
        {
            ReadRangeAck ack =
                    ((BBacnetStack) BBacnetNetwork.bacnet().getBacnetComm()).getClient().readRange(
                            device.getAddress(),
                            objectId,
                            131, // log-buffer
                            -1,
                            3,
                            historyIndex++,
                            (BBacnetDateTime) null,
                            1);// only read records one by one
            itemCount = ack.getItemCount();
            if ( itemCount > 0 )
            {
                try
                {
                    AsnUtil.fromAsn(ack.getItemData(), logRecord);
                    recType = logRecord.getNiagaraRecordType();
                }
                catch (AsnException e)
                {
                    logger.finest(
                            "Unable to convert ASN-encoded BACnetLogRecord (" + ByteArrayUtil.toHexString(
                                    ack.getItemData()) + ") for object " + objectId);
                }
            }
        }

        return recType;
    }

    public static int readRangeAll(BOrd bqlQuery,
                                   long index,
                                   int count,
                                   int maxSize,
                                   AsnOutputStream out)
    {
        Cursor<BAlarmRecord> cur = getOpenAlarms(bqlQuery);
        int itemCount = 0;
        long seqNum = 0;
        int i = 0;
        try
        {
        while ( cur.next() )
        {
            BAlarmRecord alarmRecord = cur.get();

            // skip records without an exported BACnet object associated with them
            if ( alarmRecord == null || getEventObjectId(alarmRecord) == null )
            {

                continue;
            }
            i++;
            // index is 1-based over exported records only: with index 3, the first two matching
            // records are skipped.
            if ( i < index )
            {
                if ( logger.isLoggable(Level.FINEST) )
                {
                    logger.finest("[HonBacnetEventLogUtil.readRangeAll] getNext: i = " + i + "; index = " + index);
                }
                continue;
            }
            logger.fine(() -> "[HonBacnetEventLogUtil.readRangeAll] found alarmRecord source = " + alarmRecord.getSource());
            // initialize event record
            BHonBacnetEventLogRecord eventRecord = new BHonBacnetEventLogRecord();
            // Sequence numbers start at 0 relative to the first returned record, not the absolute
            // position, and advance even when the record proves invalid.
            eventRecord.initializeNiagaraRecord(alarmRecord, seqNum++);
            if ( eventRecord.isValid() )
            {
                logger.finest(() -> "[HonBacnetEventLogUtil.readRangeAll] eventRecord = " + eventRecord.toString());

                // A record that would take the answer past maxSize ends it; -1 means no limit.
                AsnOutputStream recordOut = new AsnOutputStream();
                eventRecord.writeAsn(recordOut);
                if ( maxSize >= 0 && out.size() + recordOut.size() > maxSize )
                {
                    break;
                }
                out.write(recordOut.toByteArray(), 0, recordOut.size());
                itemCount++;
            }
            // Checked after each matching record, so count 0 still emits at most one valid record.
            if ( itemCount >= count )
            {
                logger.finest("[HonBacnetEventLogUtil.readRangeAll] itemCount >= count");
                break;
            }
        }
        }
        finally
        {
            cur.close();
        }
        return itemCount;
    }

    /**
     * Makes a valid max length 40 string
     */
    static String formName(String name)
    {
        // Truncates to 40 characters, for example a 45-character name keeps its first 40; a null
        // name throws.
        if ( name.length() > 40 )
        {
            name = name.substring(0, 40);
        }
        return name;
    }

    /**
     * Fixed successful result for a log-buffer range read; the error accessors always report no
     * error, and encode/decode are no-ops.
     */
    static class ReadLogResult implements RangeData
    {

        public BBacnetBitString getResultFlags()
        {
            // Flag order is first item, last item, more items.
            return
                    BBacnetBitString.make(new boolean[]{includeFirst, includeLast, moreItems});
        }

        public boolean includesFirstItem()
        {
            return includeFirst;
        }

        public boolean includesLastItem()
        {
            return includeLast;
        }

        public boolean isMoreItems()
        {
            return moreItems;
        }

        public long getItemCount()
        {
            return itemCount;
        }

        public long getFirstSequenceNumber()
        {
            return firstSequenceNumber;
        }

        public byte[] getItemData()
        {
            return itemData;
        }

        public ErrorType getError()
        {
            return null;
        }

        public int getErrorClass()
        {
            return -1;
        }

        public int getErrorCode()
        {
            return -1;
        }

        public boolean isError()
        {
            return false;
        }

        public int getPropertyId()
        {
            // log-buffer
            return 131;
        }

        public int getPropertyArrayIndex()
        {
            return -1;
        }

        public void writeAsn(AsnOutput out)
        {
        }

        public void readAsn(AsnInput in)
        {
        }

        ReadLogResult(long ic, long fsn, byte[]id, boolean inclFirst, boolean inclLast, boolean more)
        {
            this.itemCount = ic;
            this.firstSequenceNumber = fsn;
            this.itemData = id;
            this.includeFirst = inclFirst;
            this.includeLast = inclLast;
            this.moreItems = more;
        }

        long itemCount;
        long firstSequenceNumber;
        byte[] itemData;
        boolean includeFirst;
        boolean includeLast;
        boolean moreItems;
    }
    
    static class EncodedRecord
    {

        EncodedRecord(BHonBacnetEventLogRecord r, int sz)
        {
            // Stores a copy so later changes to the passed record do not affect it.
            rec = (BHonBacnetEventLogRecord) r.newCopy();
            size = sz;
        }

        BHonBacnetEventLogRecord rec;
        int size;
    }

    /** Logger instance */
    private static final Logger logger = Logger.getLogger("honBacnetEventLog");

    /**
     * Maximum sequence number per BACnet specification.
     */
    public static long MAX_SEQ_NUM = 0xFFFFFFFFL;

}
