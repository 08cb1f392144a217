/* Stand-in for the host framework: only what the project calls. */
package javax.baja.util;

import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A text pattern; here it formats to itself. */
public final class BFormat extends BSimple
{
  public static final BFormat DEFAULT = new BFormat("");

  public static BFormat make(String pattern) { return new BFormat(pattern); }

  private BFormat(String pattern) { this.pattern = pattern; }

  /**
   * Ignores base and context and gives back the pattern as it stands; the framework's BFormat
   * fills the pattern's %...% fields from the base object.
   */
  public String format(BObject base, Context cx) { return pattern; }

  public String getFormat() { return pattern; }

  public String toString() { return pattern; }

  public boolean equals(Object o) { return o instanceof BFormat && ((BFormat)o).pattern.equals(pattern); }
  public int hashCode() { return pattern.hashCode(); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BFormat.class);

  private final String pattern;
}
