/* Stand-in for the host framework: only what the project calls. */
package javax.baja.sys;

public abstract class BNumber extends BSimple
{
  public abstract double getDouble();
  public int getInt() { return (int)getDouble(); }
  public long getLong() { return (long)getDouble(); }
  public float getFloat() { return (float)getDouble(); }
  public double getNumeric() { return getDouble(); }

  /** The same kind of number holding v; used by link conversion. */
  abstract BNumber sameKind(double v);

  public static final Type TYPE = Sys.loadType(BNumber.class);
}
