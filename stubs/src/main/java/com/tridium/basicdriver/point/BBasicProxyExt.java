/* Stand-in for the host framework: only what the project calls. */
package com.tridium.basicdriver.point;

import javax.baja.driver.point.BProxyExt;
import javax.baja.status.BStatusValue;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A proxy of a basic network: read by a poll group, written through the network's write queue. */
public abstract class BBasicProxyExt extends BProxyExt
{
  /** The proxies with equal code and poll group type are read together; by default those of one device. */
  public Object getPollGroupCode() { return getDevice(); }

  public abstract Type getPollGroupType();

  /** Runs on the write worker for a posted write. */
  public abstract void doWrite(BStatusValue value);

  public static final Type TYPE = Sys.loadType(BBasicProxyExt.class);
}
