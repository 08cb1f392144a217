/* Stand-in for the host framework: only what the project calls. */
package com.tridium.bacnet.services.confirmed;

import com.tridium.bacnet.services.BacnetConfirmedRequest;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.io.PropertyValue;
import javax.baja.nre.util.Array;

/** CreateObject: an object type (object id null) or an object id (type -1), and initial values. */
public class CreateObjectRequest extends BacnetConfirmedRequest
{
  public CreateObjectRequest(int objectType, Array<PropertyValue> initialValues)
  {
    this.objectType = objectType;
    this.objectId = null;
    this.initialValues = initialValues;
  }

  public CreateObjectRequest(BBacnetObjectIdentifier objectId, Array<PropertyValue> initialValues)
  {
    this.objectType = -1;
    this.objectId = objectId;
    this.initialValues = initialValues;
  }

  public int getObjectType() { return objectType; }
  public BBacnetObjectIdentifier getObjectId() { return objectId; }
  public Array<PropertyValue> getListOfInitialValues() { return initialValues; }

  private final int objectType;
  private final BBacnetObjectIdentifier objectId;
  private final Array<PropertyValue> initialValues;
}
