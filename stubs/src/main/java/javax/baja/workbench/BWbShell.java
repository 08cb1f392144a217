/* Stand-in for the host framework (workbench): only what the project calls; nothing is drawn. */
package javax.baja.workbench;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;
import javax.baja.ui.Command;
import javax.baja.ui.CommandArtifact;
import javax.baja.ui.CommandEvent;
import javax.baja.workbench.view.BWbView;

/** The workbench window: it shows one active view; its refresh command reloads that view's value. */
public class BWbShell extends BWidget
{
  public BWbView getActiveView() { return activeView; }
  public void setActiveView(BWbView view) { activeView = view; }

  public Command getRefreshCommand() { return refresh; }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BWbShell.class);

  private BWbView activeView;
  private final Command refresh = new Command(this, "Refresh")
  {
    public CommandArtifact doInvoke(CommandEvent event)
    {
      if (activeView != null) activeView.loadValue(activeView.getCurrentValue());
      return null;
    }
  };
}
