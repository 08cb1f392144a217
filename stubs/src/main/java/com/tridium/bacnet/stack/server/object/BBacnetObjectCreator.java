/* Stand-in for the host framework: only what the project calls. */
package com.tridium.bacnet.stack.server.object;

import com.tridium.bacnet.stack.server.BBacnetExportTable;
import javax.baja.bacnet.BacnetException;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.export.BIBacnetExportObject;
import javax.baja.bacnet.io.ErrorType;
import javax.baja.bacnet.io.PropertyValue;
import javax.baja.nre.util.Array;
import javax.baja.sys.BComponent;
import javax.baja.sys.BValue;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** Creates the objects of a CreateObject request for the object types it supports. */
public abstract class BBacnetObjectCreator extends BComponent
{
  public abstract boolean isObjectTypeSupported(int objectType);

  /** The new object with its initial values written, or null when it can't be made. */
  public abstract BIBacnetExportObject createObject(BBacnetObjectIdentifier id, Array<PropertyValue> initialValues);

  /** Puts the new object into the export table; null when done. */
  public ErrorType exportObject(BBacnetExportTable table, BIBacnetExportObject o)
  {
    table.add(o.getObjectId().toString(BIBacnetExportObject.nameContext), (BValue)o);
    postProcess(o);
    return null;
  }

  public void postProcess(BIBacnetExportObject o) { }

  protected abstract int[] getSupportedInitialValue();

  protected abstract int[] getSupportedProperty();

  public ErrorType writeInitialValue(BIBacnetExportObject o, PropertyValue v) throws BacnetException { return o.writeProperty(v); }

  protected boolean checkProperties(int propertyId) { return contains(getSupportedProperty(), propertyId); }

  protected boolean isInitialValueSupported(int propertyId) { return contains(getSupportedInitialValue(), propertyId); }

  private static boolean contains(int[] a, int v)
  {
    for (int x : a) if (x == v) return true;
    return false;
  }

  public static final Type TYPE = Sys.loadType(BBacnetObjectCreator.class);
}
