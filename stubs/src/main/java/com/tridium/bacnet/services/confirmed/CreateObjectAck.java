/* Stand-in for the host framework: only what the project calls. */
package com.tridium.bacnet.services.confirmed;

import com.tridium.bacnet.services.BacnetServicePrimitive;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;

/** The acknowledgement of CreateObject: the new object's id. */
public class CreateObjectAck extends BacnetServicePrimitive
{
  public CreateObjectAck(BBacnetObjectIdentifier objectId) { this.objectId = objectId; }

  public BBacnetObjectIdentifier getObjectId() { return objectId; }

  private final BBacnetObjectIdentifier objectId;
}
