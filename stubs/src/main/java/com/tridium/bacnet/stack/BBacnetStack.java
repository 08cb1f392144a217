/* Stand-in for the host framework: only what the project calls. */
package com.tridium.bacnet.stack;

import com.tridium.bacnet.services.confirmed.ReadRangeAck;
import com.tridium.bacnet.services.confirmed.ReadRangeRequest;
import javax.baja.bacnet.BacnetException;
import javax.baja.bacnet.datatypes.BBacnetAddress;
import javax.baja.bacnet.datatypes.BBacnetDateTime;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.io.BBacnetComm;
import javax.baja.bacnet.io.RangeData;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** The BACnet stack: the comm layer with a client for requests to devices. */
public class BBacnetStack extends BBacnetComm
{
  public Client getClient() { return client; }

  /** Sends requests; see BBacnetComm for where they go. */
  public class Client
  {
    /** A ReadRange by position (1), time (2, from the time given) or sequence number (3). */
    public ReadRangeAck readRange(BBacnetAddress address, BBacnetObjectIdentifier objectId, int propertyId, int arrayIndex,
      int rangeType, long referenceIndex, BBacnetDateTime time, int count) throws BacnetException
    {
      // Time is ignored in this stub; the real client sends it for a by-time read (type 2).
      RangeData d = lookup(objectId).readRange(new ReadRangeRequest(objectId, propertyId, arrayIndex, rangeType, referenceIndex, count));
      if (d.isError()) throw new BacnetException("error class " + d.getErrorClass() + ", code " + d.getErrorCode());
      return d instanceof ReadRangeAck ? (ReadRangeAck)d
        : new ReadRangeAck(objectId, propertyId, d.getResultFlags(), d.getItemCount(), d.getFirstSequenceNumber(), d.getItemData());
    }
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBacnetStack.class);

  private final Client client = new Client();
}
