/* Stand-in for the host framework: only what the project calls. */
package javax.baja.util;

import java.util.LinkedHashMap;
import java.util.Map;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** Names to display formats (a component's "displayNames"). */
public final class BNameMap extends BSimple
{
  public static final BNameMap NULL = new BNameMap(new LinkedHashMap<>());
  public static final BNameMap DEFAULT = NULL;

  public static BNameMap make(BNameMap map, String name, BFormat format)
  {
    Map<String, BFormat> m = new LinkedHashMap<>(map.map);
    m.put(name, format);
    return new BNameMap(m);
  }

  public static BNameMap remove(BNameMap map, String name)
  {
    Map<String, BFormat> m = new LinkedHashMap<>(map.map);
    m.remove(name);
    return new BNameMap(m);
  }

  public BFormat get(String name) { return map.get(name); }

  private BNameMap(Map<String, BFormat> map) { this.map = map; }

  public boolean equals(Object o) { return o instanceof BNameMap && ((BNameMap)o).map.equals(map); }
  public int hashCode() { return map.hashCode(); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BNameMap.class);

  private final Map<String, BFormat> map;
}
