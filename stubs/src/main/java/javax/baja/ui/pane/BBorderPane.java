/* Stand-in for the host framework (workbench UI): only what the project calls; nothing is drawn. */
package javax.baja.ui.pane;

import javax.baja.gx.BInsets;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BBorder;
import javax.baja.ui.BWidget;

public class BBorderPane extends BWidget
{
  public BBorderPane(BWidget content) { setChild("content", content); }

  public void setBorder(BBorder border) { this.border = border; }
  public void setMargin(BInsets margin) { this.margin = margin; }
  public void setPadding(BInsets padding) { this.padding = padding; }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBorderPane.class);

  private BBorder border;
  private BInsets margin, padding;
}
