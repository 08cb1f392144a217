/* Stand-in for the host framework: only what the project calls. */
package com.tridium.bacnet.services.confirmed;

import com.tridium.bacnet.services.BacnetConfirmedRequest;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;

/** DeleteObject: the id of the object to delete. */
public class DeleteObjectRequest extends BacnetConfirmedRequest
{
  public DeleteObjectRequest(BBacnetObjectIdentifier objectId) { this.objectId = objectId; }

  public BBacnetObjectIdentifier getObjectId() { return objectId; }

  private final BBacnetObjectIdentifier objectId;
}
