/* Stand-in for the host framework: only what the project calls. */
package javax.baja.driver;

import java.util.ArrayList;
import java.util.List;
import javax.baja.agent.AgentList;
import javax.baja.driver.point.BTuningPolicyMap;
import javax.baja.driver.util.BPingMonitor;
import javax.baja.license.Feature;
import javax.baja.status.BStatus;
import javax.baja.sys.Action;
import javax.baja.sys.BAbstractService;
import javax.baja.sys.BComponent;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A network of devices: status from enabled, config fault and fatal fault; a ping monitor that
 * pings the devices; at start the licence feature it names is checked (a refusal is fatal).
 */
public abstract class BDeviceNetwork extends BAbstractService implements BIDeviceFolder
{
  public static final Property monitor = newProperty(0, new BPingMonitor(), null);
  public static final Property tuningPolicies = newProperty(0, new BTuningPolicyMap(), null);
  public static final Action ping = newAction(0, null);
  public static final Action upload = newAction(0, null);
  public static final Action download = newAction(0, null);

  public BPingMonitor getMonitor() { return (BPingMonitor)get("monitor"); }
  public BTuningPolicyMap getTuningPolicies() { return (BTuningPolicyMap)get("tuningPolicies"); }
  public void ping() { invoke(ping, null, null); }

  public abstract Type getDeviceType();
  public abstract Type getDeviceFolderType();

  /** The licence feature the network needs, or null. */
  public Feature getLicenseFeature() { return null; }

  public BDeviceNetwork getNetwork() { return this; }

  /** The devices below this network, also those in device folders. */
  public BDevice[] getDevices()
  {
    List<BDevice> l = new ArrayList<>();
    collect(this, l);
    return l.toArray(new BDevice[0]);
  }

  private static void collect(BComponent folder, List<BDevice> l)
  {
    for (BComponent c : folder.getChildComponents())
    {
      if (c instanceof BDevice) l.add((BDevice)c);
      else if (c instanceof BIDeviceFolder) collect(c, l);
    }
  }

  /** Pings the enabled devices the monitor wants pinged. */
  public void doPing() throws Exception
  {
    if (isDisabled() || isFatalFault()) return;
    for (BDevice d : getDevices())
      if (d.getEnabled() && getMonitor().isPingNeeded(d)) d.doPing();
  }

  public void doUpload() { }
  public void doDownload() { }

  /**
   * This stub always returns an empty list, unlike the real framework, which returns the agents,
   * such as views, registered for the component's type.
   */
  public AgentList getAgents(Context cx) { return new AgentList(); }

  public void serviceStarted() throws Exception
  {
    updateStatus();
    Feature f = getLicenseFeature();
    if (f != null)
    {
      try { f.check(); }
      catch (Exception e) { configFatal("not licensed: " + e.getMessage()); }
    }
  }

  public void changed(Property p, Context cx)
  {
    if (isRunning() && p == enabled) updateStatus();
  }

////////////////////////////////////////////////////////////////
// Status
////////////////////////////////////////////////////////////////

  public void configOk()
  {
    configFault = false;
    fatalFault = false;
    setFaultCause("");
    updateStatus();
  }

  public void configFail(String cause)
  {
    configFault = true;
    setFaultCause(cause);
    updateStatus();
  }

  public void configFatal(String cause)
  {
    fatalFault = true;
    setFaultCause(cause);
    updateStatus();
  }

  public boolean isFatalFault() { return fatalFault; }

  /** Licensed and started without fault. */
  public boolean isOperational() { return isRunning() && !getStatus().isFault(); }
  public boolean isDisabled() { return !getEnabled(); }
  public boolean isDown() { return getStatus().isDown(); }
  public boolean isFault() { return getStatus().isFault(); }

  public void updateStatus()
  {
    int bits = 0;
    if (!getEnabled()) bits |= BStatus.DISABLED;
    if (configFault || fatalFault) bits |= BStatus.FAULT;
    setStatus(BStatus.make(bits));
  }

  public static final Type TYPE = Sys.loadType(BDeviceNetwork.class);

  private volatile boolean configFault;
  private volatile boolean fatalFault;
}
