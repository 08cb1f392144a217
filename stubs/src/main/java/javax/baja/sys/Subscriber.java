/* Stand-in for the host framework: only what the project calls. */
package javax.baja.sys;

import java.util.ArrayList;
import java.util.List;

/** Receives the events of the components it subscribes to. */
public class Subscriber
{
  public void subscribe(BComponent c)
  {
    if (!comps.contains(c)) comps.add(c);
    c.subscribe(this);
  }

  public void subscribe(BComponent[] cs) { for (BComponent c : cs) subscribe(c); }

  public void unsubscribe(BComponent c)
  {
    comps.remove(c);
    c.unsubscribe(this);
  }

  public void unsubscribeAll()
  {
    for (BComponent c : new ArrayList<>(comps)) unsubscribe(c);
  }

  public int getSubscriptionCount() { return comps.size(); }

  public BComponent[] getSubscriptions() { return comps.toArray(new BComponent[0]); }

  public void event(BComponentEvent event) { }

  private final List<BComponent> comps = new ArrayList<>();
}
