/* Stand-in for the host framework: only what the project calls. */
package javax.baja.gx;

import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A paint: a solid colour or none; nothing is drawn. */
public final class BBrush extends BSimple
{
  public static final BBrush NULL = new BBrush(null);

  public static BBrush makeSolid(BColor color) { return new BBrush(color); }

  private BBrush(BColor color) { this.color = color; }

  public String toString() { return color == null ? "null" : color.toString(); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBrush.class);

  private final BColor color;
}
