/* Stand-in for the host framework: only what the project calls. */
package javax.baja.bacnet.export;

import com.tridium.bacnet.stack.server.BBacnetExportTable;
import com.tridium.bacnet.stack.server.object.BObjectHandler;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.enums.BBacnetObjectType;
import javax.baja.naming.BOrd;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.BasicContext;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The station's own BACnet device: its export table of served objects, the handler of
 * CreateObject requests and the database revision. Exported objects are looked up live in the
 * export table (running ones, not in fatal fault), so exporting checks only for clashes.
 */
public class BLocalBacnetDevice extends BComponent
{
  public static final Property objectId = newProperty(0, BBacnetObjectIdentifier.make(BBacnetObjectType.DEVICE, 1), null);
  public static final Property exportTable = newProperty(0, new BBacnetExportTable(), null);
  public static final Property objectHandler = newProperty(0, new BObjectHandler(), null);
  public static final Property databaseRevision = newProperty(Flags.READONLY, 0, null);

  public BBacnetObjectIdentifier getObjectId() { return (BBacnetObjectIdentifier)get(objectId); }
  public void setObjectId(BBacnetObjectIdentifier v) { set(objectId, v); }
  public BBacnetExportTable getExportTable() { return (BBacnetExportTable)get(exportTable); }
  public BObjectHandler getObjectHandler() { return (BObjectHandler)get(objectHandler); }
  public void setObjectHandler(BObjectHandler v) { set(objectHandler, v); }
  public int getDatabaseRevision() { return getInt(databaseRevision); }

  /** The context of changes made by BACnet requests. */
  public static Context getBacnetContext() { return BACNET_CONTEXT; }

  /** Null when the object may be served, else why not (its id or name is taken). */
  public String export(BIBacnetExportObject o) { return getExportTable().export(o); }

  /** Nothing is held apart from the export table, so there is nothing to drop. */
  public void unexport(BBacnetObjectIdentifier id, String name, BIBacnetExportObject o) { }

  public BIBacnetExportObject lookupBacnetObject(BBacnetObjectIdentifier id) { return getExportTable().byObjectId(id); }

  /** The id of the exported object that serves the component the ord resolves to, or null. */
  public BBacnetObjectIdentifier lookupBacnetObjectId(BOrd ord)
  {
    BObject target = ord.get();
    for (BIBacnetExportObject o : getExportTable().exported())
      if (o.getObject() == target) return o.getObjectId();
    return null;
  }

  public void incrementDatabaseRevision() { setInt(databaseRevision, getDatabaseRevision() + 1); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BLocalBacnetDevice.class);

  private static final Context BACNET_CONTEXT = new BasicContext();
}
