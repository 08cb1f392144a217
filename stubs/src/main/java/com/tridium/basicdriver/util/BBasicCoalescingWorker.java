/* Stand-in for the host framework: only what the project calls. */
package com.tridium.basicdriver.util;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.CoalesceQueue;
import javax.baja.util.Queue;

/** A worker whose queue drops work equal to work already waiting. */
public class BBasicCoalescingWorker extends BBasicWorker
{
  public BBasicCoalescingWorker() { }

  public BBasicCoalescingWorker(int maxQueueSize) { super(maxQueueSize); }

  protected Queue makeQueue(int size) { return new CoalesceQueue(size); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBasicCoalescingWorker.class);
}
