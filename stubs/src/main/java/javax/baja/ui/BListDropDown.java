/* Stand-in for the host framework (workbench UI): only what the project calls; nothing is drawn. */
package javax.baja.ui;

import javax.baja.sys.Sys;
import javax.baja.sys.Topic;
import javax.baja.sys.Type;
import javax.baja.ui.list.BList;

/** A drop-down over a list; a user's choice fires valueModified. */
public class BListDropDown extends BWidget
{
  public static final Topic valueModified = newTopic(0, null);

  public BList getList() { return list; }
  public int getSelectedIndex() { return selectedIndex; }
  public void setSelectedIndex(int index) { selectedIndex = index; }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BListDropDown.class);

  private final BList list = new BList();
  private int selectedIndex = -1;
}
