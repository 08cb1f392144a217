/* Stand-in for the host framework (workbench UI): only what the project calls; nothing is drawn. */
package javax.baja.ui.pane;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BScrollBarPolicy;

public class BScrollPane extends BWidget
{
  public BScrollPane(BWidget content) { setChild("content", content); }

  public void setHpolicy(BScrollBarPolicy policy) { hpolicy = policy; }
  public void setVpolicy(BScrollBarPolicy policy) { vpolicy = policy; }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BScrollPane.class);

  private BScrollBarPolicy hpolicy, vpolicy;
}
