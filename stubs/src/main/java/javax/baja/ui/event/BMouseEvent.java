/* Stand-in for the host framework (workbench UI): only what the project calls; nothing is drawn. */
package javax.baja.ui.event;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A mouse event on a widget. */
public class BMouseEvent extends BWidgetEvent
{
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BMouseEvent.class);
}
