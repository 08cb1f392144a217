/* Stand-in for the host framework (workbench UI): only what the project calls; nothing is drawn. */
package javax.baja.ui;

import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BBorder extends BSimple
{
  public static final BBorder none = new BBorder("none");

  private BBorder(String spec) { this.spec = spec; }

  public String toString() { return spec; }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBorder.class);

  private final String spec;
}
