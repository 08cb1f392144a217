/* Stand-in for the host framework: only what the project calls. */
package com.tridium.bacnet.asn;

import javax.baja.bacnet.io.ErrorType;
import javax.baja.bacnet.io.PropertyValue;

/** The answer to a ReadProperty: the encoded value, or an error. */
public class NReadPropertyResult implements PropertyValue
{
  public NReadPropertyResult(int propertyId, int arrayIndex, byte[] value)
  {
    this.propertyId = propertyId;
    this.arrayIndex = arrayIndex;
    this.value = value;
    this.error = null;
  }

  public NReadPropertyResult(int propertyId, int arrayIndex, ErrorType error)
  {
    this.propertyId = propertyId;
    this.arrayIndex = arrayIndex;
    this.value = null;
    this.error = error;
  }

  public int getPropertyId() { return propertyId; }
  public int getPropertyArrayIndex() { return arrayIndex; }
  public byte[] getPropertyValue() { return value; }
  public int getPriority() { return -1; }
  public boolean isError() { return error != null; }
  public ErrorType getError() { return error; }

  public String toString() { return "property " + propertyId + "[" + arrayIndex + "]" + (error != null ? " " + error : ""); }

  private final int propertyId;
  private final int arrayIndex;
  private final byte[] value;
  private final ErrorType error;
}
