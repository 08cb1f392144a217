/* Stand-in for the host framework: only what the project calls. */
package com.tridium.basicdriver;

import com.tridium.basicdriver.comm.Comm;
import com.tridium.basicdriver.message.Message;
import com.tridium.basicdriver.util.BBasicCoalescingWorker;
import com.tridium.basicdriver.util.BBasicPollScheduler;
import com.tridium.basicdriver.util.BBasicWorker;
import com.tridium.basicdriver.util.BasicWriteAsyncRequest;
import java.util.HashMap;
import java.util.Map;
import javax.baja.driver.BDeviceNetwork;
import javax.baja.driver.util.BPollScheduler;
import javax.baja.log.Log;
import javax.baja.sys.BRelTime;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A network with one comm (made by makeComm, started with the service unless the network is
 * disabled or fatal), synchronous transactions with timeout and retries, a write queue, a worker
 * for other work and a poll scheduler.
 */
public abstract class BBasicNetwork extends BDeviceNetwork
{
  public static final Property retryCount = newProperty(0, 1, null);
  public static final Property responseTimeout = newProperty(0, BRelTime.makeSeconds(1), null);
  public static final Property pollScheduler = newProperty(0, new BBasicPollScheduler(), null);
  public static final Property dispatcher = newProperty(0, new BBasicWorker(), null);
  public static final Property worker = newProperty(0, new BBasicWorker(), null);
  public static final Property writeWorker = newProperty(0, new BBasicCoalescingWorker(), null);

  public int getRetryCount() { return getInt(retryCount); }
  public void setRetryCount(int v) { setInt(retryCount, v, null); }
  public BRelTime getResponseTimeout() { return (BRelTime)get(responseTimeout); }
  public void setResponseTimeout(BRelTime v) { set(responseTimeout, v, null); }
  public BPollScheduler getPollScheduler() { return (BPollScheduler)get("pollScheduler"); }
  public BBasicWorker getDispatcher() { return (BBasicWorker)get("dispatcher"); }
  public BBasicWorker getWorker() { return (BBasicWorker)get("worker"); }
  public BBasicWorker getWriteWorker() { return (BBasicWorker)get("writeWorker"); }

  public Log getLog() { return Log.getLog(getName()); }

  protected abstract Comm makeComm();

  public Comm getComm() { return comm; }

  public void startComm() throws Exception
  {
    if (comm != null) stopComm();
    Comm c = makeComm();
    c.start();
    comm = c;
  }

  public void stopComm() throws Exception
  {
    Comm c = comm;
    comm = null;
    if (c != null) c.stop();
  }

  public Message sendSync(Message msg) { return sendSync(msg, getResponseTimeout(), getRetryCount()); }

  /** Sends the message and waits for its answer; null when none came or comm is not started. */
  public Message sendSync(Message msg, BRelTime responseTimeout, int retryCount)
  {
    Comm c = comm;
    if (c == null)
    {
      getLog().trace("sendSync: comm not started");
      return null;
    }
    try
    {
      return c.transmit(msg, responseTimeout, retryCount);
    }
    catch (Exception e)
    {
      getLog().error("sendSync failed", e);
      return null;
    }
  }

  /** Queues a write; the write worker runs it. */
  public void postWrite(BasicWriteAsyncRequest req) throws Exception { getWriteWorker().postWork(req); }

  /** Queues other work for the worker. */
  public void postAsync(Runnable r) { getWorker().postWork(r); }

  public void serviceStarted() throws Exception
  {
    super.serviceStarted();
    if (!isFatalFault() && getEnabled())
    {
      try { startComm(); }
      catch (Exception e) { getLog().error("could not start comm", e); }
    }
  }

  public void serviceStopped() throws Exception
  {
    stopComm();
  }

  public void changed(Property p, Context cx)
  {
    super.changed(p, cx);
    if (!isRunning() || p != enabled) return;
    try
    {
      if (getEnabled() && !isFatalFault()) startComm();
      else stopComm();
    }
    catch (Exception e) { getLog().error("comm", e); }
  }

  /** The poll groups of this network by poll group type and code. */
  public final Map<String, Object> pollGroups = new HashMap<>();

  public static final Type TYPE = Sys.loadType(BBasicNetwork.class);

  private volatile Comm comm;
}
