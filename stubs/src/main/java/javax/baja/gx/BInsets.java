/* Stand-in for the host framework: only what the project calls. */
package javax.baja.gx;

import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** Top, right, bottom and left spacing. */
public final class BInsets extends BSimple
{
  public static BInsets make(double top, double right, double bottom, double left) { return new BInsets(top + "," + right + "," + bottom + "," + left); }

  public static BInsets make(double all) { return make(all, all, all, all); }

  private BInsets(String spec) { this.spec = spec; }

  public String toString() { return spec; }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BInsets.class);

  private final String spec;
}
