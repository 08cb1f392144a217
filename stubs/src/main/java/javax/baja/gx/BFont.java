/* Stand-in for the host framework: only what the project calls. */
package javax.baja.gx;

import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A font: name, size and style; nothing is drawn. */
public final class BFont extends BSimple
{
  public static BFont make(String name, double size, int style) { return new BFont(name + " " + size + " " + style); }

  private BFont(String spec) { this.spec = spec; }

  public String toString() { return spec; }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BFont.class);

  private final String spec;
}
