package com.honeywell.honbacnethelper.export;

import javax.baja.alarm.BAlarmRecord;
import javax.baja.alarm.BSourceState;
import javax.baja.bacnet.BBacnetNetwork;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.datatypes.BIBacnetDataType;
import javax.baja.bacnet.enums.BBacnetEventState;
import javax.baja.bacnet.enums.BBacnetObjectType;
import javax.baja.bacnet.io.AsnException;
import javax.baja.bacnet.io.AsnInput;
import javax.baja.bacnet.io.AsnOutput;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BStruct;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A record of the BACnet event log: a station alarm as a BACnetEventLogRecord,
 * timestamp [0] and log datum [1], the datum being the notification [1] of the
 * alarm as a ConfirmedEventNotification-Request.
 */
@NiagaraType
public class BHonBacnetEventLogRecord
  extends BStruct
  implements BIBacnetDataType {

    //region /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
    //@formatter:off

    /*+ sequenceNumber property +*/
    public static final Property sequenceNumber = newProperty(0, 0L, null);
    public long getSequenceNumber() { return getLong(sequenceNumber); }
    public void setSequenceNumber(long v) { setLong(sequenceNumber, v, null); }

    /*+ timestamp property +*/
    public static final Property timestamp = newProperty(0, BAbsTime.NULL, null);
    public BAbsTime getTimestamp() { return (BAbsTime) get(timestamp); }
    public void setTimestamp(BAbsTime v) { set(timestamp, v, null); }

    /*+ initiatingDeviceId property +*/
    public static final Property initiatingDeviceId = newProperty(0, BBacnetObjectIdentifier.DEFAULT, null);
    public BBacnetObjectIdentifier getInitiatingDeviceId() { return (BBacnetObjectIdentifier) get(initiatingDeviceId); }
    public void setInitiatingDeviceId(BBacnetObjectIdentifier v) { set(initiatingDeviceId, v, null); }

    /*+ eventObjectId property +*/
    public static final Property eventObjectId = newProperty(0, BBacnetObjectIdentifier.DEFAULT, null);
    public BBacnetObjectIdentifier getEventObjectId() { return (BBacnetObjectIdentifier) get(eventObjectId); }
    public void setEventObjectId(BBacnetObjectIdentifier v) { set(eventObjectId, v, null); }

    /*+ priority property +*/
    public static final Property priority = newProperty(0, 255, null);
    public int getPriority() { return getInt(priority); }
    public void setPriority(int v) { setInt(priority, v, null); }

    /*+ eventType property +*/
    public static final Property eventType = newProperty(0, 0, null);
    public int getEventType() { return getInt(eventType); }
    public void setEventType(int v) { setInt(eventType, v, null); }

    /*+ messageText property +*/
    public static final Property messageText = newProperty(0, "", null);
    public String getMessageText() { return getString(messageText); }
    public void setMessageText(String v) { setString(messageText, v, null); }

    /*+ ackRequired property +*/
    public static final Property ackRequired = newProperty(0, false, null);
    public boolean getAckRequired() { return getBoolean(ackRequired); }
    public void setAckRequired(boolean v) { setBoolean(ackRequired, v, null); }

    /*+ toState property +*/
    public static final Property toState = newProperty(0, 0, null);
    public int getToState() { return getInt(toState); }
    public void setToState(int v) { setInt(toState, v, null); }

    //@formatter:on
    //endregion /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

    @Override public Type getType() { return TYPE; }

    public static final Type TYPE = Sys.loadType(BHonBacnetEventLogRecord.class);

    /**
     * Fills the record from a station alarm: its time, priority, message text
     * (alarm data "msgText") and acknowledgement, the exported object of its
     * source and the event state its source went to.
     */
    public void initializeNiagaraRecord(BAlarmRecord alarmRecord, long seqNum)
    {
        setSequenceNumber(seqNum);
        setTimestamp(alarmRecord.getTimestamp());
        setInitiatingDeviceId(BBacnetNetwork.localDevice().getObjectId());
        BBacnetObjectIdentifier objectId = HonBacnetEventLogUtil.getEventObjectId(alarmRecord);
        // A source that is not exported gets DEFAULT, so getEventObjectId never returns null.
        setEventObjectId(objectId == null ? BBacnetObjectIdentifier.DEFAULT : objectId);
        setPriority(alarmRecord.getPriority());
        // analog objects report out-of-range, the others change-of-state
        setEventType(getEventObjectId().getObjectType() <= BBacnetObjectType.ANALOG_VALUE ? OUT_OF_RANGE : CHANGE_OF_STATE);
        // An alarm without "msgText" gets an empty text, which writeAsn then leaves out.
        setMessageText(alarmRecord.getAlarmData().gets("msgText", ""));
        setAckRequired(alarmRecord.getAckRequired());
        BSourceState state = alarmRecord.getSourceState();
        // Any source state other than normal and fault is sent as offnormal; only the ordinal is
        // kept.
        setToState((state == BSourceState.normal ? BBacnetEventState.normal
                : state == BSourceState.fault ? BBacnetEventState.fault : BBacnetEventState.offnormal).getOrdinal());
    }

    /**
     * A record of an alarm whose source is exported and that has a time.
     */
    public boolean isValid()
    {
        return getEventObjectId().isValid() && !getTimestamp().isNull();
    }

    @Override
    public void writeAsn(AsnOutput out)
    {
        // Tag [0] holds the record time as a BACnet date and time.
        out.writeOpeningTag(0);
        out.writeDate(getTimestamp());
        out.writeTime(getTimestamp());
        out.writeClosingTag(0);
        out.writeOpeningTag(1);
        out.writeOpeningTag(1);  // notification
        // The process identifier and the notification class are always 0 here, and readAsn skips
        // them.
        out.writeUnsignedInteger(0, 0);  // process identifier
        out.writeObjectIdentifier(1, getInitiatingDeviceId());
        out.writeObjectIdentifier(2, getEventObjectId());
        // The notification's time stamp uses the dateTime choice [2] and repeats the record time.
        out.writeOpeningTag(3);  // time stamp: date and time
        out.writeOpeningTag(2);
        out.writeDate(getTimestamp());
        out.writeTime(getTimestamp());
        out.writeClosingTag(2);
        out.writeClosingTag(3);
        out.writeUnsignedInteger(4, 0);  // notification class
        out.writeUnsignedInteger(5, getPriority());
        out.writeEnumerated(6, getEventType());
        // The message text is optional; readAsn peeks for tag 7 to match.
        if (!getMessageText().isEmpty())
            out.writeCharacterString(7, getMessageText());
        // an alarm to acknowledge is notified as alarm (0), else as event (1)
        out.writeEnumerated(8, getAckRequired() ? 0 : 1);
        out.writeBoolean(9, getAckRequired());
        // a return to normal comes from offnormal, every other state from normal
        out.writeEnumerated(10, getToState() == 0 ? BBacnetEventState.offnormal.getOrdinal() : 0);
        out.writeEnumerated(11, getToState());
        out.writeClosingTag(1);
        out.writeClosingTag(1);
    }

    /**
     * Reads in exactly the order writeAsn writes, so a change to one must be made to the other.
     * The process identifier, second time stamp, notification class, notify type and from-state
     * are read and dropped. The sequence number is not in the encoding and stays as it was.
     */
    @Override
    public void readAsn(AsnInput in) throws AsnException
    {
        in.readOpeningTag(0);
        setTimestamp(in.readDateTime());
        in.readClosingTag(0);
        in.readOpeningTag(1);
        in.readOpeningTag(1);
        in.readUnsignedInteger(0);
        setInitiatingDeviceId(in.readObjectIdentifier(1));
        setEventObjectId(in.readObjectIdentifier(2));
        in.readOpeningTag(3);
        in.readOpeningTag(2);
        in.readDateTime();
        in.readClosingTag(2);
        in.readClosingTag(3);
        in.readUnsignedInteger(4);
        // The unsigned value is narrowed to int; BACnet priorities fit in 0 to 255.
        setPriority((int) in.readUnsignedInteger(5));
        setEventType(in.readEnumerated(6));
        setMessageText(in.peekContextTag(7) ? in.readCharacterString(7) : "");
        in.readEnumerated(8);
        setAckRequired(in.readBoolean(9));
        in.readEnumerated(10);
        setToState(in.readEnumerated(11));
        in.readClosingTag(1);
        in.readClosingTag(1);
    }

    @Override
    public String toString()
    {
        return "#" + getSequenceNumber() + " " + getTimestamp() + " " + getEventObjectId() + " to state " + getToState()
                + (getMessageText().isEmpty() ? "" : " \"" + getMessageText() + "\"");
    }

    /**
     * BACnetEventType values: change-of-state is 1, out-of-range is 5.
     */
    private static final int CHANGE_OF_STATE = 1;
    private static final int OUT_OF_RANGE = 5;
}
