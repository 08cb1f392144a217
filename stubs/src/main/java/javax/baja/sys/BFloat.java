/* Stand-in for the host framework: only what the project calls. */
package javax.baja.sys;

public final class BFloat extends BNumber
{
  public static BFloat make(float v) { return new BFloat(v); }

  /**
   * As in BDouble, the framework's encoded forms "nan", "+inf" and "-inf" throw
   * NumberFormatException here.
   */
  public static BFloat make(String s) { return new BFloat(Float.parseFloat(s.trim())); }

  private BFloat(float v) { this.v = v; }

  public float getFloat() { return v; }
  public double getDouble() { return v; }

  BNumber sameKind(double d) { return new BFloat((float)d); }

  public boolean equals(Object o) { return o instanceof BFloat && Float.valueOf(((BFloat)o).v).equals(v); }
  public int hashCode() { return Float.hashCode(v); }
  public String toString() { return String.valueOf(v); }
  public String toString(Context cx) { return String.valueOf(v); }
  public BObject decodeFromString(String s) { return make(s); }

  public static final BFloat NaN = new BFloat(Float.NaN);
  public static final BFloat DEFAULT = new BFloat((float)0);

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BFloat.class);

  private final float v;
}
