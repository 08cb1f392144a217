/* Stand-in for the host framework: only what the project calls. */
package javax.baja.gx;

import javax.baja.sys.BIcon;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** An image, known by its icon; nothing is drawn. */
public final class BImage extends BSimple
{
  public static BImage make(BIcon icon) { return new BImage(icon); }

  public static BImage make(String ord) { return new BImage(BIcon.make(ord)); }

  private BImage(BIcon icon) { this.icon = icon; }

  public String toString() { return String.valueOf(icon); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BImage.class);

  private final BIcon icon;
}
