/* Stand-in for the host framework: only what the project calls. */
package com.tridium.bacnet.asn;

import javax.baja.bacnet.io.ErrorType;
import javax.baja.bacnet.io.PropertyValue;

/** A property value as carried by a WriteProperty or CreateObject request. */
public class NBacnetPropertyValue implements PropertyValue
{
  public NBacnetPropertyValue(int propertyId, byte[] value) { this(propertyId, -1, value, -1); }

  public NBacnetPropertyValue(int propertyId, int arrayIndex, byte[] value, int priority)
  {
    this.propertyId = propertyId;
    this.arrayIndex = arrayIndex;
    this.value = value;
    this.priority = priority;
  }

  public int getPropertyId() { return propertyId; }
  public int getPropertyArrayIndex() { return arrayIndex; }
  public byte[] getPropertyValue() { return value; }
  public int getPriority() { return priority; }
  public boolean isError() { return false; }
  public ErrorType getError() { return null; }

  public String toString() { return "property " + propertyId + "[" + arrayIndex + "] priority " + priority; }

  private final int propertyId;
  private final int arrayIndex;
  private final byte[] value;
  private final int priority;
}
