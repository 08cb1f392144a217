/* Stand-in for the host framework: only what the project calls. */
package javax.baja.bacnet.io;

/** A BACnet error: error class and error code. */
public interface ErrorType
{
  int getErrorClass();

  int getErrorCode();
}
