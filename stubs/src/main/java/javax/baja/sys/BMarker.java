/* Stand-in for the host framework: only what the project calls. */
package javax.baja.sys;

/** A value that only marks that something is there. */
public final class BMarker extends BSimple implements javax.baja.data.BIDataValue
{
  public static final BMarker MARKER = new BMarker();
  public static final BMarker DEFAULT = MARKER;

  private BMarker() { }

  public String toString() { return "marker"; }
  public String encodeToString() { return toString(); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BMarker.class);
}
