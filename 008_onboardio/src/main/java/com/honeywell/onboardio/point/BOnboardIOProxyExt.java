package com.honeywell.onboardio.point;

import com.honeywell.onboardio.BOnboardIODevice;
import com.honeywell.onboardio.BOnboardIONetwork;
import com.honeywell.onboardio.config.BHwIOConfigFileEntry;
import com.honeywell.onboardio.config.BOnboardIOPointConfig;
import com.honeywell.onboardio.enums.BOnboardIOHwIOType;
import com.honeywell.onboardio.util.BOnboardIOErrorNotification;

import device.OnboardIo;

import javax.baja.driver.point.BProxyExt;
import javax.baja.driver.util.BIPollable;
import javax.baja.driver.util.BPollFrequency;
import javax.baja.status.BStatusNumeric;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BComponent;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The proxy of a point on an on-board I/O terminal. While running it is polled by its network's
 * poll scheduler and reads the terminal; a writable point's value is written to the terminal.
 * The device must accept the point's config on the terminal: a config it refuses puts the proxy
 * in fault and is reported to the workbench.
 */
public class BOnboardIOProxyExt
  extends BProxyExt
  implements BIPollable
{
  /**
   * ioType and address together name the terminal. Changing either one, or the config, re-checks
   * the terminal while running.
   */
  public static final Property ioType = newProperty(0, BOnboardIOHwIOType.DEFAULT, null);
  public BOnboardIOHwIOType getIoType() { return (BOnboardIOHwIOType)get(ioType); }
  public void setIoType(BOnboardIOHwIOType v) { set(ioType, v, null); }

  public static final Property address = newProperty(0, 0, null);
  public int getAddress() { return getInt(address); }
  public void setAddress(int v) { setInt(address, v, null); }

  public static final Property config = newProperty(0, new BOnboardIOPointConfig(), null);
  public BOnboardIOPointConfig getConfig() { return (BOnboardIOPointConfig)get(config); }
  public void setConfig(BOnboardIOPointConfig v) { set(config, v, null); }

  public static final Property pollFrequency = newProperty(0, BPollFrequency.DEFAULT, null);
  public BPollFrequency getPollFrequency() { return (BPollFrequency)get(pollFrequency); }
  public void setPollFrequency(BPollFrequency v) { set(pollFrequency, v, null); }

  public static final Property description = newProperty(0, "", null);
  public String getDescription() { return getString(description); }
  public void setDescription(String v) { setString(description, v, null); }

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BOnboardIOProxyExt.class);

  @Override
  public Type getDeviceExtType() { return BOnboardIOPointDeviceExt.TYPE; }

  public String getTerminalIdentifier()
  {
    // For example, universalInput with address 1 gives universalInput_1.
    return BHwIOConfigFileEntry.makeIdentifier(getIoType(), getAddress());
  }

  @Override
  public void started() throws Exception
  {
    super.started();
    // Checked before subscribing, so a refused config is already in fault when the first poll
    // arrives. While refused, poll returns early.
    checkTerminal();
    if (getNetwork() instanceof BOnboardIONetwork)
      ((BOnboardIONetwork)getNetwork()).getPollScheduler().subscribe(this);
  }

  @Override
  public void stopped() throws Exception
  {
    if (getNetwork() instanceof BOnboardIONetwork)
      ((BOnboardIONetwork)getNetwork()).getPollScheduler().unsubscribe(this);
  }

  @Override
  public void changed(Property p, Context cx)
  {
    // Before start, started() does the check. Poll frequency and description do not affect whether
    // the device accepts the point.
    if (isRunning() && (p == ioType || p == address || p == config))
      checkTerminal();
  }

  /**
   * Whether the device accepts the config on the terminal. The first refusal puts the proxy in
   * fault and raises an error notification; an accepted config ends the fault.
   */
  public boolean checkTerminal()
  {
    BOnboardIODevice device = (BOnboardIODevice)getDevice();
    // With no device, false is returned and the fault state is left as it is.
    if (device == null)
      return false;
    if (device.isPointConfigValidOnTerminal(this, getTerminalIdentifier()))
    {
      // readReset runs only when leaving the refused state. A repeat check of an accepted config
      // keeps whatever status the last poll set.
      if (invalid)
      {
        invalid = false;
        readReset();
      }
      return true;
    }
    // Raised once per refusal. Repeat checks of the same refused config raise nothing more until a
    // config has been accepted again.
    if (!invalid)
    {
      invalid = true;
      String msg = getConfig().getControlPointType() + " not allowed on terminal " + getTerminalIdentifier();
      readFail(msg);
      // The notification names the point rather than its proxy when the proxy sits in a point.
      BComponent source = getParentPoint() != null ? (BComponent)getParentPoint() : this;
      BOnboardIOErrorNotification.raise(source, source.getName() + ": " + msg);
    }
    return false;
  }

  /**
   * Reads the terminal. A reading that is not valid and has no substitute in the config is a read
   * fault.
   */
  public void poll()
  {
    // When disabled, refused or stopped, nothing is read and the status is left unchanged.
    if (!isRunning() || invalid || !getEnabled())
      return;
    BOnboardIODevice device = (BOnboardIODevice)getDevice();
    if (device == null || !device.getStatus().isValid())
    {
      // A missing device or one that is not valid puts the point in fault without touching the
      // hardware.
      readFail("device " + (device == null ? "missing" : device.getStatus().toString()));
      return;
    }
    double raw;
    try
    {
      // The hardware type's tag and the address select the terminal.
      raw = OnboardIo.INSTANCE.read(getIoType().getTag(), getAddress());
    }
    catch (Exception e)
    {
      readFail(e.getMessage());
      return;
    }
    BStatusValue v = getConfig().toPointValue(raw);
    if (v == null)
      readFail(Double.isNaN(raw) ? "sensor fail" : "invalid value");
    else
      readOk(v);
  }

  @Override
  public boolean write(Context cx) throws Exception
  {
    // A refused config writes nothing and reports the write as not done.
    if (invalid)
      return false;
    // The config converts the value for the terminal; e.g. 50 on a 2-10 V terminal is written as
    // 6.0.
    OnboardIo.INSTANCE.write(getIoType().getTag(), getAddress(), getConfig().toTerminalValue(getWriteValue()));
    // Reached only if the hardware write returned without throwing.
    writeOk(getWriteValue());
    return true;
  }

  /**
   * Presets the counter of a counter input and reads it back.
   */
  void preset(double value)
  {
    if (invalid)
      return;
    OnboardIo.INSTANCE.write(getIoType().getTag(), getAddress(), getConfig().toTerminalValue(new BStatusNumeric(value)));
    // Reads back, so the point shows the count the terminal now holds.
    poll();
  }

  /**
   * Volatile: poll and write run on other threads than the property changes that call
   * checkTerminal.
   */
  private volatile boolean invalid;
}
