/* Stand-in for the host framework: only what the project calls. */
package javax.baja.bacnet.datatypes;

import javax.baja.sys.BStruct;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** An object in a device: device identifier (may be left unconfigured) and object identifier. */
public class BBacnetDeviceObjectReference extends BStruct
{
  public static final Property deviceId = newProperty(0, BBacnetObjectIdentifier.DEFAULT, null);
  public static final Property objectId = newProperty(0, BBacnetObjectIdentifier.DEFAULT, null);

  public BBacnetDeviceObjectReference() { }

  public BBacnetDeviceObjectReference(BBacnetObjectIdentifier deviceId, BBacnetObjectIdentifier objectId)
  {
    set(BBacnetDeviceObjectReference.deviceId, deviceId);
    set(BBacnetDeviceObjectReference.objectId, objectId);
  }

  public BBacnetObjectIdentifier getDeviceId() { return (BBacnetObjectIdentifier)get(deviceId); }
  public BBacnetObjectIdentifier getObjectId() { return (BBacnetObjectIdentifier)get(objectId); }

  public String toString() { return getDeviceId() + "/" + getObjectId(); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBacnetDeviceObjectReference.class);
}
