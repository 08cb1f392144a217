/* Stand-in for the host framework: only what the project calls. */
package com.tridium.bacnet.stack.server;

import java.util.ArrayList;
import java.util.List;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.export.BIBacnetExportObject;
import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** The folder of the objects the local device serves: every running export object below it, at any depth. */
public class BBacnetExportTable extends BComponent
{
  /** The running export objects below this table, not in fatal fault, in tree order. */
  public List<BIBacnetExportObject> exported()
  {
    List<BIBacnetExportObject> l = new ArrayList<>();
    collect(this, l);
    return l;
  }

  private static void collect(BComponent c, List<BIBacnetExportObject> l)
  {
    for (BComponent k : c.getChildComponents())
    {
      if (k instanceof BIBacnetExportObject && k.isRunning() && !((BIBacnetExportObject)k).isFatalFault()) l.add((BIBacnetExportObject)k);
      collect(k, l);
    }
  }

  public BIBacnetExportObject byObjectId(BBacnetObjectIdentifier id)
  {
    for (BIBacnetExportObject o : exported())
      if (id.equals(o.getObjectId())) return o;
    return null;
  }

  public BIBacnetExportObject byObjectName(String name)
  {
    for (BIBacnetExportObject o : exported())
      if (name.equals(o.getObjectName())) return o;
    return null;
  }

  /** Null when no other served object has the object's id or name, else the clash. */
  public String export(BIBacnetExportObject o)
  {
    for (BIBacnetExportObject other : exported())
    {
      if (other == o) continue;
      if (other.getObjectId().equals(o.getObjectId())) return "Duplicate object id " + o.getObjectId();
      if (other.getObjectName().equals(o.getObjectName())) return "Duplicate object name " + o.getObjectName();
    }
    return null;
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBacnetExportTable.class);
}
