/* Stand-in for the host framework: only what the project calls. */
package javax.baja.bacnet.io;

/** A property's encoded value, or the error that stood in its place. */
public interface PropertyValue extends PropertyReference
{
  byte[] getPropertyValue();

  int getPriority();

  boolean isError();

  ErrorType getError();
}
