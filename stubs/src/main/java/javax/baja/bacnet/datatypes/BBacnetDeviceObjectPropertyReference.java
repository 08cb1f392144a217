/* Stand-in for the host framework: only what the project calls. */
package javax.baja.bacnet.datatypes;

import javax.baja.sys.BStruct;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A property of an object in a device. */
public class BBacnetDeviceObjectPropertyReference extends BStruct
{
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBacnetDeviceObjectPropertyReference.class);
}
