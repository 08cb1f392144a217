/* Stand-in for the host framework: only what the project calls. */
package javax.baja.data;

import javax.baja.sys.BIObject;

/** A value that a tag can carry (strings, markers, ...). */
public interface BIDataValue extends BIObject
{
}
