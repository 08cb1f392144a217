/* Stand-in for the host framework: only what the project calls. */
package javax.baja.sys;

/** An icon, known by its ord; nothing is drawn. */
public final class BIcon extends BSimple
{
  public static final BIcon DEFAULT = new BIcon("");

  public static BIcon make(String ord) { return new BIcon(ord); }

  /** An icon with a badge drawn on it. */
  public static BIcon make(BIcon base, BIcon badge) { return new BIcon(base.ord + "|" + badge.ord); }

  public static BIcon std(String name) { return new BIcon("module://icons/x16/" + name); }

  private BIcon(String ord) { this.ord = ord; }

  public String toString() { return ord; }
  public boolean equals(Object o) { return o instanceof BIcon && ((BIcon)o).ord.equals(ord); }
  public int hashCode() { return ord.hashCode(); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BIcon.class);

  private final String ord;
}
