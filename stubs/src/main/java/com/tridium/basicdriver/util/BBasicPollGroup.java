/* Stand-in for the host framework: only what the project calls. */
package com.tridium.basicdriver.util;

import com.tridium.basicdriver.BBasicNetwork;
import com.tridium.basicdriver.point.BBasicProxyExt;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.baja.driver.util.BIPollable;
import javax.baja.driver.util.BPollFrequency;
import javax.baja.driver.util.BPollScheduler;
import javax.baja.sys.BComponent;
import javax.baja.sys.BValue;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The proxies of one poll group code (for example one device), read together by one poll. A
 * network keeps one group per poll group type and code; the group is with the poll scheduler
 * while it has proxies.
 */
public abstract class BBasicPollGroup extends BComponent implements BIPollable
{
  /** The group of the proxy's poll group type and code, on the network's poll scheduler. */
  public static BBasicPollGroup getPollGroup(BBasicProxyExt proxy)
  {
    BBasicNetwork n = (BBasicNetwork)proxy.getNetwork();
    return getPollGroup(proxy, proxy.getPollGroupType(), n.getPollScheduler());
  }

  protected static BBasicPollGroup getPollGroup(BBasicProxyExt proxy, Type type, BPollScheduler scheduler)
  {
    BBasicNetwork n = (BBasicNetwork)proxy.getNetwork();
    Object code = proxy.getPollGroupCode();
    String key = type + "|" + System.identityHashCode(code);
    synchronized (n.pollGroups)
    {
      BBasicPollGroup g = (BBasicPollGroup)n.pollGroups.get(key);
      if (g == null)
      {
        g = (BBasicPollGroup)type.getInstance();
        g.network = n;
        g.code = code;
        g.scheduler = scheduler;
        n.pollGroups.put(key, g);
      }
      return g;
    }
  }

  public BBasicNetwork getNetwork() { return network; }
  public Object getPollGroupCode() { return code; }
  public BBasicProxyExt[] getProxies() { return proxies.toArray(new BBasicProxyExt[0]); }

  public void registerProxy(BBasicProxyExt proxy)
  {
    if (!proxies.contains(proxy)) proxies.add(proxy);
    scheduler.subscribe(this);
  }

  public void unregisterProxy(BBasicProxyExt proxy)
  {
    proxies.remove(proxy);
    if (proxies.isEmpty()) scheduler.unsubscribe(this);
  }

  /** Reads the group soon, on the network's worker, for a proxy just subscribed. */
  public void readSubscribed(BBasicProxyExt proxy) throws Exception
  {
    network.postAsync(this::poll);
  }

  /** The fastest frequency of the proxies (their "pollFrequency" slot), else normal. */
  public BPollFrequency getPollFrequency()
  {
    BPollFrequency f = BPollFrequency.slow;
    for (BBasicProxyExt p : proxies)
    {
      BValue v = p.get("pollFrequency");
      BPollFrequency pf = v instanceof BPollFrequency ? (BPollFrequency)v : BPollFrequency.normal;
      if (pf.getOrdinal() < f.getOrdinal()) f = pf;
    }
    return proxies.isEmpty() ? BPollFrequency.normal : f;
  }

  /** Reads the values of the subscribed proxies. */
  public void poll()
  {
    synchronized (this) { doPoll(); }
  }

  protected abstract void doPoll();

  public static final Type TYPE = Sys.loadType(BBasicPollGroup.class);

  private BBasicNetwork network;
  private Object code;
  private BPollScheduler scheduler;
  private final List<BBasicProxyExt> proxies = new CopyOnWriteArrayList<>();
}
