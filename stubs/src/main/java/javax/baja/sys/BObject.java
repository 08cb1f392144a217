/* Stand-in for the host framework: only what the project calls. */
package javax.baja.sys;

/** Root of all framework objects. */
public abstract class BObject implements BIObject
{
  public Type getType() { return Sys.loadType(getClass()); }

  public BIcon getIcon() { return BIcon.std("object.png"); }

  public String toString(Context cx) { return toString(); }

  public boolean isComponent() { return false; }
  public BComponent asComponent() { return (BComponent)this; }
  public BComplex asComplex() { return (BComplex)this; }
  public boolean isSimple() { return false; }
  public boolean isComplex() { return false; }

  public static final Type TYPE = Sys.loadType(BObject.class);
}
