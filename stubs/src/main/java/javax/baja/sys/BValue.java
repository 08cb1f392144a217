/* Stand-in for the host framework: only what the project calls. */
package javax.baja.sys;

/** An object that can be stored in a property. */
public abstract class BValue extends BObject
{
  public BValue newCopy() { return newCopy(false); }

  /**
   * This stub gives back the same object for every value, complexes included, while the framework
   * gives back a fresh copy of a complex.
   */
  public BValue newCopy(boolean exact) { return this; }

  public boolean equivalent(Object o) { return equals(o); }

  public static final Type TYPE = Sys.loadType(BValue.class);
}
