/* Stand-in for the host framework: only what the project calls. */
package javax.baja.collection;

import javax.baja.sys.BIObject;
import javax.baja.sys.BObject;

/** A column of a table: its name and how a row gives its cell. */
public interface Column
{
  String getName();

  BObject get(BIObject row);
}
