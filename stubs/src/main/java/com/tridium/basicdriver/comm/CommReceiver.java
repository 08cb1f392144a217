/* Stand-in for the host framework: only what the project calls. */
package com.tridium.basicdriver.comm;

import com.tridium.basicdriver.message.Message;

/** Reads messages off the wire on its own thread and hands them to the comm. */
public abstract class CommReceiver implements Runnable
{
  /** Blocks until a message is read; null when nothing usable arrived. */
  protected abstract Message receive() throws Exception;

  public Comm getComm() { return comm; }

  public boolean isAlive() { return alive; }

  void start(Comm comm)
  {
    this.comm = comm;
    alive = true;
    Thread t = new Thread(this, "CommReceiver:" + comm.getNetwork().getName());
    t.setDaemon(true);
    t.start();
  }

  void stop() { alive = false; }

  public void run()
  {
    while (alive)
    {
      try
      {
        Message m = receive();
        if (m != null && alive) comm.received(m);
      }
      catch (Exception e)
      {
        if (!alive) return;
        comm.getNetwork().getLog().error("receive failed", e);
        try { Thread.sleep(100); }
        catch (InterruptedException ie) { return; }
      }
    }
  }

  private volatile boolean alive;
  private Comm comm;
}
