/* Stand-in for the host framework: only what the project calls. */
package com.tridium.bacnet.services.confirmed;

import com.tridium.bacnet.services.BacnetConfirmedRequest;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.io.RangeReference;

/** ReadRange of an object's list property. */
public class ReadRangeRequest extends BacnetConfirmedRequest implements RangeReference
{
  public ReadRangeRequest(BBacnetObjectIdentifier objectId, int propertyId, int arrayIndex, int rangeType, long referenceIndex, int count)
  {
    this.objectId = objectId;
    this.propertyId = propertyId;
    this.arrayIndex = arrayIndex;
    this.rangeType = rangeType;
    this.referenceIndex = referenceIndex;
    this.count = count;
  }

  public BBacnetObjectIdentifier getObjectId() { return objectId; }
  public int getPropertyId() { return propertyId; }
  public int getPropertyArrayIndex() { return arrayIndex; }
  public int getRangeType() { return rangeType; }
  public long getReferenceIndex() { return referenceIndex; }
  public int getCount() { return count; }

  public String toString() { return objectId + " property " + propertyId + " range type " + rangeType + " from " + referenceIndex + " count " + count; }

  private final BBacnetObjectIdentifier objectId;
  private final int propertyId;
  private final int arrayIndex;
  private final int rangeType;
  private final long referenceIndex;
  private final int count;
}
