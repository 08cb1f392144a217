/* Stand-in for the host framework: only what the project calls. */
package javax.baja.bacnet.io;

import com.tridium.bacnet.asn.NPropertyReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.baja.bacnet.BBacnetNetwork;
import javax.baja.bacnet.BacnetException;
import javax.baja.bacnet.datatypes.BBacnetAddress;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.export.BIBacnetExportObject;
import javax.baja.driver.BDeviceNetwork;
import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The comm layer of the BACnet network. It is open only while its network runs without fault.
 * The simulated network holds no device but the station's own local device, so requests are
 * answered by the local device's objects. Incoming PrivateTransfer requests go to the listeners
 * registered under the service index (0x12 confirmed, 0x1E unconfirmed) for their vendor.
 */
public abstract class BBacnetComm extends BComponent
{
  public static final int CONFIRMED_PRIVATE_TRANSFER = 0x12;
  public static final int UNCONFIRMED_PRIVATE_TRANSFER = 0x1E;

  public boolean isOpen() { return getParent() instanceof BDeviceNetwork && ((BDeviceNetwork)getParent()).isOperational(); }

  /**
   * The address is ignored here and the object is looked up in the local device; the framework's
   * comm sends a ReadProperty request to the device at that address.
   */
  public byte[] readProperty(BBacnetAddress address, BBacnetObjectIdentifier objectId, int propertyId) throws BacnetException
  {
    PropertyValue v = lookup(objectId).readProperty(new NPropertyReference(propertyId, -1));
    if (v.isError()) throw new BacnetException(v.getError().toString());
    return v.getPropertyValue();
  }

  protected BIBacnetExportObject lookup(BBacnetObjectIdentifier objectId) throws BacnetException
  {
    if (!isOpen()) throw new BacnetException("BACnet comm is not open");
    BIBacnetExportObject o = BBacnetNetwork.localDevice().lookupBacnetObject(objectId);
    if (o == null) throw new BacnetException("no object " + objectId);
    return o;
  }

  public void registerBacnetListener(PrivateTransferListener l, int serviceIndex)
  {
    synchronized (listeners)
    {
      List<PrivateTransferListener> l2 = listeners.computeIfAbsent(serviceIndex, k -> new ArrayList<>());
      if (!l2.contains(l)) l2.add(l);
    }
  }

  public void unregisterBacnetListener(PrivateTransferListener l, int serviceIndex)
  {
    synchronized (listeners)
    {
      List<PrivateTransferListener> l2 = listeners.get(serviceIndex);
      if (l2 != null) l2.remove(l);
    }
  }

  /**
   * A PrivateTransfer request as it comes in from the network: handed to the listeners of its
   * vendor. A confirmed request answers the first non-empty response (empty if none); a request
   * no listener takes is refused.
   */
  public byte[] receivePrivateTransfer(boolean confirmed, long vendorId, long serviceId, byte[] data, BBacnetAddress from)
    throws BacnetException
  {
    List<PrivateTransferListener> found = new ArrayList<>();
    synchronized (listeners)
    {
      for (PrivateTransferListener l : listeners.getOrDefault(confirmed ? CONFIRMED_PRIVATE_TRANSFER : UNCONFIRMED_PRIVATE_TRANSFER, new ArrayList<>()))
        if (l.getVendorId() == vendorId) found.add(l);
    }
    if (found.isEmpty()) throw new BacnetException("no listener for vendor " + vendorId);
    for (PrivateTransferListener l : found)
    {
      if (!confirmed) { l.receiveUnconfirmedPrivateTransfer(vendorId, serviceId, data, from); continue; }
      byte[] r = l.receiveConfirmedPrivateTransfer(vendorId, serviceId, data, from);
      if (r != null && r.length > 0) return r;
    }
    return new byte[0];
  }

  public static final Type TYPE = Sys.loadType(BBacnetComm.class);

  private final Map<Integer, List<PrivateTransferListener>> listeners = new HashMap<>();
}
