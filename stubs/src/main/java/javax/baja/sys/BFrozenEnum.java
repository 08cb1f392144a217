/* Stand-in for the host framework: only what the project calls. */
package javax.baja.sys;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** An enum whose members are the static fields of its class; the field name is the tag. */
public abstract class BFrozenEnum extends BEnum
{
  protected BFrozenEnum(int ordinal) { this.ordinal = ordinal; }

  public int getOrdinal() { return ordinal; }

  public String getTag() { return getRange().getTag(ordinal); }

  public BEnumRange getRange()
  {
    BEnumRange r = RANGES.get(getClass());
    if (r != null) return r;
    List<Integer> ords = new ArrayList<>();
    List<String> tags = new ArrayList<>();
    List<BEnum> members = new ArrayList<>();
    for (Field f : getClass().getDeclaredFields())
    {
      if (!Modifier.isStatic(f.getModifiers()) || f.getType() != getClass() || f.getName().equals("DEFAULT")) continue;
      try
      {
        f.setAccessible(true);
        BFrozenEnum e = (BFrozenEnum)f.get(null);
        if (e == null) return new BEnumRange(new int[] { ordinal }, new String[] { String.valueOf(ordinal) }, null, getType(), null);
        if (ords.contains(e.ordinal)) continue;
        ords.add(e.ordinal);
        tags.add(f.getName());
        members.add(e);
      }
      catch (IllegalAccessException ex) { throw new BajaRuntimeException(ex.toString()); }
    }
    int[] o = new int[ords.size()];
    for (int i = 0; i < o.length; i++) o[i] = ords.get(i);
    r = new BEnumRange(o, tags.toArray(new String[0]), members.toArray(new BEnum[0]), getType(), null);
    RANGES.put(getClass(), r);
    return r;
  }

  public boolean equals(Object o) { return o != null && o.getClass() == getClass() && ((BFrozenEnum)o).ordinal == ordinal; }
  public int hashCode() { return ordinal; }

  public static final Type TYPE = Sys.loadType(BFrozenEnum.class);

  private final int ordinal;
  private static final Map<Class<?>, BEnumRange> RANGES = new ConcurrentHashMap<>();
}
