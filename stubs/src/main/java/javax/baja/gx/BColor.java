/* Stand-in for the host framework: only what the project calls. */
package javax.baja.gx;

import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** An RGB colour; nothing is drawn. */
public final class BColor extends BSimple
{
  public static final BColor white = new BColor(0xFFFFFF);
  public static final BColor lightGray = new BColor(0xC0C0C0);
  public static final BColor darkGray = new BColor(0x404040);

  private BColor(int rgb) { this.rgb = rgb; }

  public String toString() { return String.format("#%06x", rgb); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BColor.class);

  private final int rgb;
}
