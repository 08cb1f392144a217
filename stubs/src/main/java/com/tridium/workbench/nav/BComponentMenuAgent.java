/* Stand-in for the host framework (workbench): only what the project calls; nothing is drawn. */
package com.tridium.workbench.nav;

import javax.baja.space.BComponentSpace;
import javax.baja.sys.Action;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BMenu;
import javax.baja.ui.BMenuItem;
import javax.baja.ui.BWidget;
import javax.baja.ui.Command;
import javax.baja.ui.CommandArtifact;
import javax.baja.ui.CommandEvent;

/**
 * The popup menu of a component: an item "actions" holding a submenu with one item per visible
 * action, whose command invokes the action with its default argument.
 */
public class BComponentMenuAgent extends BObject
{
  public BMenu makeMenu(BWidget owner, BObject target, Context cx) { return doMakeMenu(owner, target, cx); }

  protected BMenu doMakeMenu(BWidget owner, BObject target, Context cx)
  {
    BMenu menu = new BMenu();
    BComponent comp = target instanceof BComponentSpace ? ((BComponentSpace)target).getRootComponent() : (BComponent)target;
    BMenu actions = new BMenu();
    for (Action a : comp.getActionsArray())
    {
      if (!Flags.isHidden(comp, a)) actions.add(null, new BMenuItem(new Command(owner, comp.getDisplayName(a, cx))
      {
        public CommandArtifact doInvoke(CommandEvent event)
        {
          comp.invoke(a, null, cx);
          return null;
        }
      }));
    }
    if (actions.getMenuItems().length > 0)
    {
      BMenuItem item = new BMenuItem("Actions");
      item.add("menu", actions);
      menu.add("actions", item);
    }
    return menu;
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BComponentMenuAgent.class);
}
