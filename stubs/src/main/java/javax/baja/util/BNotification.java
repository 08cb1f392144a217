/* Stand-in for the host framework: only what the project calls. */
package javax.baja.util;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A message from the station to the workbench. raise() prints it and hands it to the
 * registered workbench handlers.
 */
public class BNotification extends BComponent
{
  /** Hands the notification to every handler; the flag asks for it to reach every client. */
  public void raise(boolean all)
  {
    System.out.println("Notification " + getType() + ": " + describe());
    for (Consumer<BNotification> h : HANDLERS) h.accept(this);
  }

  private String describe()
  {
    StringBuilder sb = new StringBuilder();
    for (javax.baja.sys.Property p : getPropertiesArray())
      sb.append(sb.length() == 0 ? "" : ", ").append(p.getName()).append('=').append(get(p));
    return sb.toString();
  }

  /** Where the workbench side listens; a stand-in for the host's notification routing. */
  public static final List<Consumer<BNotification>> HANDLERS = new CopyOnWriteArrayList<>();

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BNotification.class);
}
