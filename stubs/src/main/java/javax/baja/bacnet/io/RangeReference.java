/* Stand-in for the host framework: only what the project calls. */
package javax.baja.bacnet.io;

/** A ReadRange request: the property, the range type (-1 none, 1 by position, 2 by time, 3 by sequence number), where to start and how many items. */
public interface RangeReference extends PropertyReference
{
  int getRangeType();

  long getReferenceIndex();

  int getCount();
}
