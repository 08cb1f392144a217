/* Stand-in for the host framework: only what the project calls. */
package com.tridium.bacnet.stack.server.object;

import com.tridium.bacnet.services.BacnetServicePrimitive;
import com.tridium.bacnet.services.confirmed.CreateObjectAck;
import com.tridium.bacnet.services.confirmed.CreateObjectRequest;
import com.tridium.bacnet.services.confirmed.DeleteObjectRequest;
import com.tridium.bacnet.services.error.NServiceError;
import javax.baja.bacnet.datatypes.BBacnetAddress;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.enums.BBacnetErrorClass;
import javax.baja.bacnet.enums.BBacnetErrorCode;
import javax.baja.bacnet.export.BIBacnetExportObject;
import javax.baja.bacnet.export.BacnetDescriptorUtil;
import javax.baja.bacnet.io.ErrorType;
import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Handles the object services of the local device. CreateObject (service 10) goes to the child
 * object creator that supports the object type, DeleteObject (service 11) to the child object
 * deletor that supports it (answered null, the simple ack, when done); other services are denied.
 */
public class BObjectHandler extends BComponent
{
  public BacnetServicePrimitive receiveRequest(int serviceChoice, BacnetServicePrimitive request, BBacnetAddress sourceAddress)
  {
    if (serviceChoice == 11) return deleteObject(((DeleteObjectRequest)request).getObjectId());
    if (serviceChoice != 10) return error(BBacnetErrorClass.services, BBacnetErrorCode.serviceRequestDenied, 0);
    CreateObjectRequest r = (CreateObjectRequest)request;
    BBacnetObjectIdentifier id = r.getObjectId();
    int type = id != null ? id.getObjectType() : r.getObjectType();
    BBacnetObjectCreator creator = null;
    for (BBacnetObjectCreator c : getChildren(BBacnetObjectCreator.class))
      if (creator == null && c.isObjectTypeSupported(type)) creator = c;
    if (creator == null) return error(BBacnetErrorClass.object, BBacnetErrorCode.dynamicCreationNotSupported, 0);
    if (id == null) id = BacnetDescriptorUtil.nextObjectIdentifier(type);
    if (BacnetDescriptorUtil.exportTable().byObjectId(id) != null)
      return error(BBacnetErrorClass.object, BBacnetErrorCode.objectIdentifierAlreadyExists, 0);
    BIBacnetExportObject o = creator.createObject(id, r.getListOfInitialValues());
    if (o == null) return error(BBacnetErrorClass.property, BBacnetErrorCode.writeAccessDenied, 0);
    ErrorType err = creator.exportObject(BacnetDescriptorUtil.exportTable(), o);
    return err != null ? error(err, 0) : new CreateObjectAck(id);
  }

  private BacnetServicePrimitive deleteObject(BBacnetObjectIdentifier id)
  {
    if (BacnetDescriptorUtil.exportTable().byObjectId(id) == null) return error(BBacnetErrorClass.object, BBacnetErrorCode.unknownObject, 0);
    for (BBacnetObjectDeletor d : getChildren(BBacnetObjectDeletor.class))
    {
      if (!d.isObjectTypeSupported(id.getObjectType())) continue;
      ErrorType err = d.deleteObject(id, BacnetDescriptorUtil.exportTable());
      return err != null ? error(err, 0) : null;
    }
    return error(BBacnetErrorClass.object, BBacnetErrorCode.objectDeletionNotPermitted, 0);
  }

  public BacnetServicePrimitive error(BBacnetErrorClass errorClass, BBacnetErrorCode errorCode, long firstFailedElement)
  {
    return new NServiceError(errorClass.getOrdinal(), errorCode.getOrdinal(), firstFailedElement);
  }

  public BacnetServicePrimitive error(ErrorType err, long firstFailedElement)
  {
    return new NServiceError(err.getErrorClass(), err.getErrorCode(), firstFailedElement);
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BObjectHandler.class);
}
