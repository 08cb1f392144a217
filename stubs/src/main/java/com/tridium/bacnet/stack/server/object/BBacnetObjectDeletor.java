/* Stand-in for the host framework: only what the project calls. */
package com.tridium.bacnet.stack.server.object;

import com.tridium.bacnet.asn.NErrorType;
import com.tridium.bacnet.stack.server.BBacnetExportTable;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.export.BIBacnetExportObject;
import javax.baja.bacnet.io.ErrorType;
import javax.baja.naming.BOrd;
import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** Deletes the objects of a DeleteObject request for the object types it supports. */
public abstract class BBacnetObjectDeletor extends BComponent
{
  public abstract boolean isObjectTypeSupported(int objectType);

  /** What else to delete with the object (e.g. a remote extension), or the null ord. */
  public BOrd getRemoteExtensionToDelete(BIBacnetExportObject o) { return BOrd.NULL; }

  /** Removes the object from the table; null when done, else object / unknown-object. */
  public ErrorType deleteObject(BBacnetObjectIdentifier id, BBacnetExportTable table)
  {
    BIBacnetExportObject o = table.byObjectId(id);
    if (o == null) return new NErrorType(1, 31);
    BComponent c = (BComponent)o;
    ((BComponent)c.getParent()).remove(c);
    return null;
  }

  public static final Type TYPE = Sys.loadType(BBacnetObjectDeletor.class);
}
