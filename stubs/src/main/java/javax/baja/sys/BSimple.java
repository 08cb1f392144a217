/* Stand-in for the host framework: only what the project calls. */
package javax.baja.sys;

/** Immutable value. */
public abstract class BSimple extends BValue
{
  public boolean isSimple() { return true; }

  public String encodeToString() throws java.io.IOException { return toString(); }

  public BObject decodeFromString(String s) throws java.io.IOException
  {
    throw new java.io.IOException("cannot decode " + getType());
  }

  public static final Type TYPE = Sys.loadType(BSimple.class);
}
