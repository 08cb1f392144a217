/* Stand-in for the host framework: only what the project calls. */
package javax.baja.bacnet.io;

/** A property of an object, with an array index (-1: the whole value). */
public interface PropertyReference
{
  int getPropertyId();

  int getPropertyArrayIndex();
}
