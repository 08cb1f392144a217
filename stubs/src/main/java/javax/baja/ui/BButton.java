/* Stand-in for the host framework (workbench UI): only what the project calls; nothing is drawn. */
package javax.baja.ui;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BButton extends BAbstractButton
{
  public BButton() { }

  public BButton(String text) { setText(text); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BButton.class);
}
