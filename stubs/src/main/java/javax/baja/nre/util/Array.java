/* Stand-in for the host framework: only what the project calls. */
package javax.baja.nre.util;

import java.util.ArrayList;

/** A growable array. */
public class Array<T> extends ArrayList<T>
{
  public Array() { }
}
