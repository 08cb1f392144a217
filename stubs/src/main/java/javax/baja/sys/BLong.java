/* Stand-in for the host framework: only what the project calls. */
package javax.baja.sys;

public final class BLong extends BNumber
{
  public static BLong make(long v) { return new BLong(v); }

  public static BLong make(String s) { return new BLong(Long.parseLong(s.trim())); }

  private BLong(long v) { this.v = v; }

  public long getLong() { return v; }
  public double getDouble() { return v; }

  BNumber sameKind(double d) { return new BLong((long)d); }

  public boolean equals(Object o) { return o instanceof BLong && Long.valueOf(((BLong)o).v).equals(v); }
  public int hashCode() { return Long.hashCode(v); }
  public String toString() { return String.valueOf(v); }
  public String toString(Context cx) { return String.valueOf(v); }
  public BObject decodeFromString(String s) { return make(s); }

  public static final BLong DEFAULT = new BLong((long)0);

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BLong.class);

  private final long v;
}
