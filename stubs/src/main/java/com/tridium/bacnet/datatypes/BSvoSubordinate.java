/* Stand-in for the host framework: only what the project calls. */
package com.tridium.bacnet.datatypes;

import javax.baja.bacnet.datatypes.BBacnetDeviceObjectReference;
import javax.baja.sys.BStruct;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** One subordinate of a structured view: the object reference and its annotation. */
public class BSvoSubordinate extends BStruct
{
  public static final Property reference = newProperty(0, new BBacnetDeviceObjectReference(), null);
  public static final Property annotation = newProperty(0, "", null);

  public BSvoSubordinate() { }

  public BSvoSubordinate(BBacnetDeviceObjectReference ref, String annotation)
  {
    set(reference, ref);
    setString(BSvoSubordinate.annotation, annotation);
  }

  public BBacnetDeviceObjectReference getReference() { return (BBacnetDeviceObjectReference)get(reference); }
  public String getAnnotation() { return getString(annotation); }

  public String toString() { return String.valueOf(getReference()); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BSvoSubordinate.class);
}
