/* Stand-in for the host framework: only what the project calls. */
package javax.baja.sys;

public final class BDouble extends BNumber
{
  public static BDouble make(double v) { return new BDouble(v); }

  /**
   * Parsing is Double.parseDouble after a trim, so the framework's encoded forms "nan", "+inf" and
   * "-inf" throw NumberFormatException here rather than giving NaN or an infinity.
   */
  public static BDouble make(String s) { return new BDouble(Double.parseDouble(s.trim())); }

  private BDouble(double v) { this.v = v; }

  public double getDouble() { return v; }

  BNumber sameKind(double d) { return new BDouble(d); }

  public boolean equals(Object o) { return o instanceof BDouble && Double.valueOf(((BDouble)o).v).equals(v); }
  public int hashCode() { return Double.hashCode(v); }
  public String toString() { return String.valueOf(v); }
  public String toString(Context cx) { return String.valueOf(v); }
  public BObject decodeFromString(String s) { return make(s); }

  public static final BDouble NaN = new BDouble(Double.NaN);
  public static final BDouble POSITIVE_INFINITY = new BDouble(Double.POSITIVE_INFINITY);
  public static final BDouble NEGATIVE_INFINITY = new BDouble(Double.NEGATIVE_INFINITY);
  public static final BDouble DEFAULT = new BDouble((double)0);

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BDouble.class);

  private final double v;
}
