/* Stand-in for the host framework: only what the project calls. */
package javax.baja.bacnet.export;

import com.tridium.bacnet.stack.server.BBacnetExportTable;
import javax.baja.bacnet.BBacnetNetwork;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;

public final class BacnetDescriptorUtil
{
  /** The export table of the station's local device. */
  public static BBacnetExportTable exportTable() { return BBacnetNetwork.localDevice().getExportTable(); }

  /** The lowest instance number from 1 up that no exported object of the type uses. */
  public static BBacnetObjectIdentifier nextObjectIdentifier(int objectType)
  {
    BBacnetExportTable t = exportTable();
    for (int i = 1; ; i++)
    {
      BBacnetObjectIdentifier id = BBacnetObjectIdentifier.make(objectType, i);
      if (t.byObjectId(id) == null) return id;
    }
  }

  private BacnetDescriptorUtil() { }
}
