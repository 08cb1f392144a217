/* Stand-in for the host framework: only what the project calls. */
package javax.baja.bacnet.io;

import javax.baja.bacnet.BacnetException;
import javax.baja.bacnet.datatypes.BBacnetAddress;

/** Receives the PrivateTransfer requests of one vendor. */
public interface PrivateTransferListener
{
  int getVendorId();

  byte[] receiveConfirmedPrivateTransfer(long vendorId, long serviceId, byte[] data, BBacnetAddress from)
    throws BacnetException;

  void receiveUnconfirmedPrivateTransfer(long vendorId, long serviceId, byte[] data, BBacnetAddress from)
    throws BacnetException;
}
