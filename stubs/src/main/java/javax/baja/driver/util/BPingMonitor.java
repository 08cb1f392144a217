/* Stand-in for the host framework: only what the project calls. */
package javax.baja.driver.util;

import javax.baja.driver.BDevice;
import javax.baja.driver.BDeviceNetwork;
import javax.baja.sys.BComponent;
import javax.baja.sys.BRelTime;
import javax.baja.sys.Clock;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** While running, invokes its network's ping action every ping frequency. */
public class BPingMonitor extends BComponent
{
  public static final Property pingEnabled = newProperty(0, true, null);
  public static final Property pingFrequency = newProperty(0, BRelTime.makeMinutes(5), null);

  public boolean getPingEnabled() { return getBoolean(pingEnabled); }
  public void setPingEnabled(boolean v) { setBoolean(pingEnabled, v, null); }
  public BRelTime getPingFrequency() { return (BRelTime)get(pingFrequency); }
  public void setPingFrequency(BRelTime v) { set(pingFrequency, v, null); }

  /** Whether the network's ping should ask this device. */
  public boolean isPingNeeded(BDevice device) { return true; }

  public void started() throws Exception
  {
    if (getPingEnabled() && getParent() instanceof BDeviceNetwork)
      ticket = Clock.schedulePeriodically((BComponent)getParent(), getPingFrequency(), BDeviceNetwork.ping, null);
  }

  public void stopped() throws Exception
  {
    if (ticket != null) ticket.cancel();
    ticket = null;
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BPingMonitor.class);

  private Clock.Ticket ticket;
}
