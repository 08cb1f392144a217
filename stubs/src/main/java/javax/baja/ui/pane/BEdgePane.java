/* Stand-in for the host framework (workbench UI): only what the project calls; nothing is drawn. */
package javax.baja.ui.pane;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;

public class BEdgePane extends BWidget
{
  public void setTop(BWidget w) { setChild("top", w); }
  public void setCenter(BWidget w) { setChild("center", w); }
  public void setBottom(BWidget w) { setChild("bottom", w); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BEdgePane.class);
}
