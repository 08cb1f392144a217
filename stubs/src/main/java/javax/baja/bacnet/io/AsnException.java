/* Stand-in for the host framework: only what the project calls. */
package javax.baja.bacnet.io;

import javax.baja.bacnet.BacnetException;

/** Bytes that are not the expected BACnet encoding. */
public class AsnException extends BacnetException
{
  public AsnException(String msg) { super(msg); }
}
