/* Stand-in for the host framework: only what the project calls. */
package javax.baja.bacnet.datatypes;

import javax.baja.bacnet.enums.BBacnetObjectType;
import javax.baja.bacnet.export.BIBacnetExportObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** Object type (10 bits) and instance number (22 bits). */
public final class BBacnetObjectIdentifier extends BSimple
{
  public static final int UNCONFIGURED_INSTANCE_NUMBER = 4194303;
  public static final BBacnetObjectIdentifier DEFAULT = new BBacnetObjectIdentifier(0, UNCONFIGURED_INSTANCE_NUMBER);

  public static BBacnetObjectIdentifier make(int objectType, int instance) { return new BBacnetObjectIdentifier(objectType, instance); }

  /** From the encoded 32 bit form. */
  public static BBacnetObjectIdentifier make(int id) { return new BBacnetObjectIdentifier(id >>> 22, id & 0x3FFFFF); }

  private BBacnetObjectIdentifier(int objectType, int instance)
  {
    this.objectType = objectType;
    this.instance = instance;
  }

  public int getObjectType() { return objectType; }
  public int getInstanceNumber() { return instance; }
  public int getId() { return (objectType << 22) | (instance & 0x3FFFFF); }

  /** A known type and a configured instance (0 to 4194302). */
  public boolean isValid() { return objectType >= 0 && objectType < 1024 && instance >= 0 && instance < UNCONFIGURED_INSTANCE_NUMBER; }

  public boolean equals(Object o)
  {
    return o instanceof BBacnetObjectIdentifier && ((BBacnetObjectIdentifier)o).objectType == objectType
      && ((BBacnetObjectIdentifier)o).instance == instance;
  }

  public int hashCode() { return getId(); }

  public String toString() { return BBacnetObjectType.tag(objectType) + ":" + instance; }

  /** With the name context, a form usable as a slot name ("eventLog_500"). */
  public String toString(Context cx)
  {
    return cx == BIBacnetExportObject.nameContext ? BBacnetObjectType.tag(objectType) + "_" + instance : toString();
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBacnetObjectIdentifier.class);

  private final int objectType;
  private final int instance;
}
