/* Stand-in for the host framework: only what the project calls. */
package javax.baja.agent;

import java.util.ArrayList;
import java.util.List;

/** The views (agents) of an object by type spec, the default first. */
public class AgentList
{
  public void add(String agent) { if (!list.contains(agent)) list.add(agent); }

  /** Puts the agent first. */
  public void toTop(String agent)
  {
    list.remove(agent);
    list.add(0, agent);
  }

  public int size() { return list.size(); }
  public String get(int i) { return list.get(i); }

  private final List<String> list = new ArrayList<>();
}
