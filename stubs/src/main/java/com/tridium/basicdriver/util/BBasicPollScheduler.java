/* Stand-in for the host framework: only what the project calls. */
package com.tridium.basicdriver.util;

import javax.baja.driver.util.BIPollable;
import javax.baja.driver.util.BPollScheduler;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** Polls basic poll groups while their network's status is valid. */
public class BBasicPollScheduler extends BPollScheduler
{
  public void doPoll(BIPollable p) throws Exception
  {
    BBasicPollGroup g = (BBasicPollGroup)p;
    if (g.getNetwork().getStatus().isValid()) g.poll();
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBasicPollScheduler.class);
}
