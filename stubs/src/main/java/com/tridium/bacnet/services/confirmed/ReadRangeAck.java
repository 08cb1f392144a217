/* Stand-in for the host framework: only what the project calls. */
package com.tridium.bacnet.services.confirmed;

import com.tridium.bacnet.services.BacnetServicePrimitive;
import javax.baja.bacnet.datatypes.BBacnetBitString;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.io.RangeData;

/** The answer to ReadRange: result flags (first item, last item, more items), the items, or an error. */
public class ReadRangeAck extends BacnetServicePrimitive implements RangeData
{
  public ReadRangeAck(BBacnetObjectIdentifier objectId, int propertyId, BBacnetBitString resultFlags, long itemCount,
    long firstSequenceNumber, byte[] itemData)
  {
    this.objectId = objectId;
    this.propertyId = propertyId;
    this.resultFlags = resultFlags;
    this.itemCount = itemCount;
    this.firstSequenceNumber = firstSequenceNumber;
    this.itemData = itemData;
    this.errorClass = this.errorCode = -1;
  }

  public ReadRangeAck(int errorClass, int errorCode)
  {
    this(null, -1, BBacnetBitString.emptyBitString(3), 0, -1, new byte[0]);
    this.errorClass = errorClass;
    this.errorCode = errorCode;
  }

  public BBacnetObjectIdentifier getObjectId() { return objectId; }
  public int getPropertyId() { return propertyId; }
  public BBacnetBitString getResultFlags() { return resultFlags; }
  public long getItemCount() { return itemCount; }
  public long getFirstSequenceNumber() { return firstSequenceNumber; }
  public byte[] getItemData() { return itemData; }
  public boolean isError() { return errorClass >= 0; }
  public int getErrorClass() { return errorClass; }
  public int getErrorCode() { return errorCode; }

  private final BBacnetObjectIdentifier objectId;
  private final int propertyId;
  private final BBacnetBitString resultFlags;
  private final long itemCount;
  private final long firstSequenceNumber;
  private final byte[] itemData;
  private int errorClass;
  private int errorCode;
}
