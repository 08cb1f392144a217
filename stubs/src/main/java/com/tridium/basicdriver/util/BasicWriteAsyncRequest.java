/* Stand-in for the host framework: only what the project calls. */
package com.tridium.basicdriver.util;

import com.tridium.basicdriver.point.BBasicProxyExt;
import javax.baja.status.BStatusValue;

/** A queued write: runs the proxy's doWrite with the value. */
public class BasicWriteAsyncRequest implements Runnable
{
  public BasicWriteAsyncRequest(BBasicProxyExt proxy, BStatusValue value)
  {
    this.proxy = proxy;
    this.value = (BStatusValue)value.newCopy(true);
  }

  public void run() { proxy.doWrite(value); }

  public boolean equals(Object o)
  {
    return o instanceof BasicWriteAsyncRequest && ((BasicWriteAsyncRequest)o).proxy == proxy
      && ((BasicWriteAsyncRequest)o).value.equivalent(value);
  }

  public int hashCode() { return System.identityHashCode(proxy); }

  private final BBasicProxyExt proxy;
  private final BStatusValue value;
}
