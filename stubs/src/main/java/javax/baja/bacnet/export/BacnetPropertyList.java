/* Stand-in for the host framework: only what the project calls. */
package javax.baja.bacnet.export;

import java.util.LinkedHashSet;
import java.util.Set;

/** Builds Property_List values. */
public final class BacnetPropertyList
{
  /** The required then the optional properties, each once, without object identifier, name, type and the property list itself. */
  public static int[] makePropertyList(int[] required, int[] optional)
  {
    Set<Integer> s = new LinkedHashSet<>();
    for (int p : required) s.add(p);
    for (int p : optional) s.add(p);
    s.remove(75);
    s.remove(77);
    s.remove(79);
    s.remove(371);
    int[] r = new int[s.size()];
    int i = 0;
    for (int p : s) r[i++] = p;
    return r;
  }

  private BacnetPropertyList() { }
}
