/* Stand-in for the host framework: only what the project calls. */
package com.tridium.bacnet.asn;

import javax.baja.bacnet.io.PropertyReference;

/** A property reference as carried by a ReadProperty request. */
public class NPropertyReference implements PropertyReference
{
  public NPropertyReference(int propertyId, int arrayIndex)
  {
    this.propertyId = propertyId;
    this.arrayIndex = arrayIndex;
  }

  public int getPropertyId() { return propertyId; }
  public int getPropertyArrayIndex() { return arrayIndex; }

  public String toString() { return "property " + propertyId + "[" + arrayIndex + "]"; }

  private final int propertyId;
  private final int arrayIndex;
}
