/* Stand-in for the host framework: only what the project calls. */
package javax.baja.driver;

import javax.baja.status.BStatus;
import javax.baja.sys.Action;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A device of a network: enabled, status (disabled, fault, down) and fault cause; ping. */
public abstract class BDevice extends BComponent
{
  public static final Property status = newProperty(Flags.READONLY | Flags.TRANSIENT, BStatus.ok, null);
  public static final Property faultCause = newProperty(Flags.READONLY | Flags.TRANSIENT, "", null);
  public static final Property enabled = newProperty(0, true, null);
  /** The outcome of the last ping: "ok" or "fail: cause". */
  public static final Property health = newProperty(Flags.READONLY | Flags.TRANSIENT, "", null);
  public static final Action ping = newAction(0, null);

  public BStatus getStatus() { return (BStatus)get(status); }
  public void setStatus(BStatus v) { set(status, v, null); }
  public String getFaultCause() { return getString(faultCause); }
  public void setFaultCause(String v) { setString(faultCause, v, null); }
  public boolean getEnabled() { return getBoolean(enabled); }
  public void setEnabled(boolean v) { setBoolean(enabled, v, null); }
  public void ping() { invoke(ping, null, null); }

  /** Asks the device whether it is there; calls pingOk or pingFail. */
  public abstract void doPing();

  public BDeviceNetwork getNetwork()
  {
    for (BComplex c = getParent(); c != null; c = c.getParent())
      if (c instanceof BDeviceNetwork) return (BDeviceNetwork)c;
    return null;
  }

  public void pingOk()
  {
    down = false;
    // In this stub health is a plain string that each ping result overwrites; in Niagara it is a
    // struct of ping results with the last success and failure times and the last fail cause.
    setString(health, "ok", null);
    updateStatus();
  }

  public void pingFail(String cause)
  {
    down = true;
    setString(health, "fail: " + cause, null);
    updateStatus();
  }

  public void configOk()
  {
    configFault = false;
    setFaultCause("");
    updateStatus();
  }

  public void configFail(String cause)
  {
    configFault = true;
    setFaultCause(cause);
    updateStatus();
  }

  public boolean isDown() { return getStatus().isDown(); }
  public boolean isFault() { return getStatus().isFault(); }
  public boolean isDisabled() { return getStatus().isDisabled(); }

  public void updateStatus()
  {
    BDeviceNetwork n = getNetwork();
    int bits = 0;
    if (!getEnabled() || (n != null && n.isDisabled())) bits |= BStatus.DISABLED;
    if (configFault) bits |= BStatus.FAULT;
    if (down) bits |= BStatus.DOWN;
    setStatus(BStatus.make(bits));
  }

  public void started() throws Exception { updateStatus(); }

  public void changed(Property p, Context cx)
  {
    if (isRunning() && p == enabled) updateStatus();
  }

  public static final Type TYPE = Sys.loadType(BDevice.class);

  private volatile boolean down;
  private volatile boolean configFault;
}
