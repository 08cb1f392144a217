/* Stand-in for the host framework: only what the project calls. */
package javax.baja.driver.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.baja.sys.BComponent;
import javax.baja.sys.BRelTime;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** While running, polls each subscribed pollable on its own thread at the rate of its frequency. */
public abstract class BPollScheduler extends BComponent
{
  public static final Property fastRate = newProperty(0, BRelTime.makeSeconds(1), null);
  public static final Property normalRate = newProperty(0, BRelTime.makeSeconds(5), null);
  public static final Property slowRate = newProperty(0, BRelTime.makeSeconds(30), null);

  public BRelTime getFastRate() { return (BRelTime)get(fastRate); }
  public void setFastRate(BRelTime v) { set(fastRate, v, null); }
  public BRelTime getNormalRate() { return (BRelTime)get(normalRate); }
  public void setNormalRate(BRelTime v) { set(normalRate, v, null); }
  public BRelTime getSlowRate() { return (BRelTime)get(slowRate); }
  public void setSlowRate(BRelTime v) { set(slowRate, v, null); }

  public void subscribe(BIPollable p) { due.putIfAbsent(p, 0L); }
  public void unsubscribe(BIPollable p) { due.remove(p); }

  /** Polls one pollable now. */
  public abstract void doPoll(BIPollable p) throws Exception;

  public BRelTime getRate(BPollFrequency f)
  {
    return f == BPollFrequency.fast ? getFastRate() : f == BPollFrequency.slow ? getSlowRate() : getNormalRate();
  }

  public void started() throws Exception
  {
    final Thread t = new Thread(this::run, "PollScheduler:" + getParent().getName());
    t.setDaemon(true);
    thread = t;
    t.start();
  }

  public void stopped() throws Exception { thread = null; }

  private void run()
  {
    Thread me = Thread.currentThread();
    while (thread == me)
    {
      long now = System.currentTimeMillis();
      for (Map.Entry<BIPollable, Long> e : due.entrySet())
      {
        if (e.getValue() > now || thread != me) continue;
        e.setValue(now + getRate(e.getKey().getPollFrequency()).getMillis());
        try { doPoll(e.getKey()); }
        catch (Exception ex) { System.err.println("[" + getName() + "] poll: " + ex); }
      }
      try { Thread.sleep(50); } catch (InterruptedException ex) { return; }
    }
  }

  public static final Type TYPE = Sys.loadType(BPollScheduler.class);

  private final Map<BIPollable, Long> due = new ConcurrentHashMap<>();
  private volatile Thread thread;
}
