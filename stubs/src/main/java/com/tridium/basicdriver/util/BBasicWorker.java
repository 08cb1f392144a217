/* Stand-in for the host framework: only what the project calls. */
package com.tridium.basicdriver.util;

import javax.baja.sys.BComponent;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.Queue;
import javax.baja.util.Worker;

/** A bounded queue of work run on one thread while the component runs. */
public class BBasicWorker extends BComponent
{
  public static final Property maxQueueSize = newProperty(Flags.READONLY, 1000, null);

  public int getMaxQueueSize() { return getInt(maxQueueSize); }
  public void setMaxQueueSize(int v) { setInt(maxQueueSize, v, null); }

  public BBasicWorker() { }

  public BBasicWorker(int maxQueueSize) { setMaxQueueSize(maxQueueSize); }

  protected Queue makeQueue(int size) { return new Queue(size); }

  public synchronized Queue getQueue()
  {
    if (queue == null) queue = makeQueue(getMaxQueueSize());
    return queue;
  }

  /** Queues the work; throws Queue.FullException when the queue is full. */
  public void postWork(Runnable r) { getQueue().enqueue(r); }

  public void started() throws Exception
  {
    worker = new Worker(getQueue());
    worker.start(getParent().getName() + "." + getName());
  }

  public void stopped() throws Exception
  {
    if (worker != null) worker.stop();
    worker = null;
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBasicWorker.class);

  private Queue queue;
  private Worker worker;
}
