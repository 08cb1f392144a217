/* Stand-in for the host framework (workbench UI): only what the project calls; nothing is drawn. */
package javax.baja.ui;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A menu: its items are its child slots. */
public class BMenu extends BWidget
{
  public BMenuItem[] getMenuItems() { return getChildren(BMenuItem.class); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BMenu.class);
}
