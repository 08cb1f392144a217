/* Stand-in for the host framework: only what the project calls. */
package javax.baja.bacnet;

/** A BACnet failure: a decoding error, an error reply or no reply. */
public class BacnetException extends Exception
{
  public BacnetException(String msg) { super(msg); }
}
