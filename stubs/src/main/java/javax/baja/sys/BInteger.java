/* Stand-in for the host framework: only what the project calls. */
package javax.baja.sys;

public final class BInteger extends BNumber
{
  public static BInteger make(int v) { return new BInteger(v); }

  public static BInteger make(String s) { return new BInteger(Integer.parseInt(s.trim())); }

  private BInteger(int v) { this.v = v; }

  public int getInt() { return v; }
  public double getDouble() { return v; }

  BNumber sameKind(double d) { return new BInteger((int)d); }

  public boolean equals(Object o) { return o instanceof BInteger && Integer.valueOf(((BInteger)o).v).equals(v); }
  public int hashCode() { return Integer.hashCode(v); }
  public String toString() { return String.valueOf(v); }
  public String toString(Context cx) { return String.valueOf(v); }
  public BObject decodeFromString(String s) { return make(s); }

  public static final BInteger MAX_VALUE = new BInteger(Integer.MAX_VALUE);
  public static final BInteger MIN_VALUE = new BInteger(Integer.MIN_VALUE);
  public static final BInteger DEFAULT = new BInteger(0);

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BInteger.class);

  private final int v;
}
