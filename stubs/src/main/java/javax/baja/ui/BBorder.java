/* Stand-in for the host framework (workbench UI): only what the project calls; nothing is drawn. */
package javax.baja.ui;

import javax.baja.gx.BBrush;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BBorder extends BSimple
{
  public static final BBorder none = new BBorder("none");

  /** A border of four edges (top, right, bottom, left), each a width, style and brush. */
  public static BBorder make(double topWidth, int topStyle, BBrush topBrush, double rightWidth, int rightStyle, BBrush rightBrush,
                             double bottomWidth, int bottomStyle, BBrush bottomBrush, double leftWidth, int leftStyle, BBrush leftBrush)
  {
    return new BBorder(topWidth + " " + topStyle + " " + topBrush + "," + rightWidth + " " + rightStyle + " " + rightBrush + ","
                       + bottomWidth + " " + bottomStyle + " " + bottomBrush + "," + leftWidth + " " + leftStyle + " " + leftBrush);
  }

  private BBorder(String spec) { this.spec = spec; }

  public String toString() { return spec; }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBorder.class);

  private final String spec;
}
