package com.honeywell.onboardio;

import com.honeywell.onboardio.config.BHwIOConfigFileEntry;
import com.honeywell.onboardio.enums.BOnboardIODeviceModel;
import com.honeywell.onboardio.learn.BOnboardIOLearnPointsJob;
import com.honeywell.onboardio.point.BOnboardIOPointDeviceExt;
import com.honeywell.onboardio.point.BOnboardIOProxyExt;
import com.honeywell.onboardio.util.BOnboardIOErrorNotification;

import device.OnboardIo;

import java.util.ArrayList;
import java.util.List;

import javax.baja.driver.BDevice;
import javax.baja.naming.BOrd;
import javax.baja.sys.Action;
import javax.baja.sys.BComponent;
import javax.baja.sys.BString;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The controller's on-board I/O board. At start it reads the board's hardware I/O config file:
 * one entry per terminal, kept under the terminal's identifier, telling which point types the
 * terminal takes. A board that does not answer or is not of the device's model is a config fault
 * of the device and is reported to the workbench.
 */
public class BOnboardIODevice
  extends BDevice
{
  /**
   * Must equal the model ordinal the board reports, or loading the config becomes a config fault.
   */
  public static final Property model = newProperty(0, BOnboardIODeviceModel.DEFAULT, null);
  public BOnboardIODeviceModel getModel() { return (BOnboardIODeviceModel)get(model); }
  public void setModel(BOnboardIODeviceModel v) { set(model, v, null); }

  public static final Property points = newProperty(0, new BOnboardIOPointDeviceExt(), null);
  public BOnboardIOPointDeviceExt getPoints() { return (BOnboardIOPointDeviceExt)get(points); }

  /** The entries of the hardware I/O config file, by terminal identifier. */
  public static final Property hwIOConfig = newProperty(Flags.READONLY | Flags.TRANSIENT | Flags.HIDDEN, new BComponent(), null);
  public BComponent getHwIOConfig() { return (BComponent)get(hwIOConfig); }

  /** Submit a job to discover the terminals; returns the ORD of the job. */
  public static final Action submitPointDiscoveryJob = newAction(Flags.HIDDEN, null);
  public BOrd submitPointDiscoveryJob() { return (BOrd)invoke(submitPointDiscoveryJob, null, null); }

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BOnboardIODevice.class);

  public BOrd doSubmitPointDiscoveryJob(Context cx)
  {
    return new BOnboardIOLearnPointsJob(this).submit(cx);
  }

  @Override
  public void started() throws Exception
  {
    super.started();
    loadHwIOConfig();
  }

  @Override
  public void changed(Property p, Context cx)
  {
    super.changed(p, cx);
    // A model change only reloads while running, so a mismatch is reported or cleared at once.
    if (isRunning() && p == model)
      loadHwIOConfig();
  }

  @Override
  public void doPing()
  {
    try
    {
      // Only checks that the board answers. The model is not compared here, so a mismatching model
      // still pings ok.
      OnboardIo.INSTANCE.getModel();
      pingOk();
    }
    catch (Exception e)
    {
      pingFail(e.getMessage());
    }
  }

  /**
   * Reads the terminals from the board's hardware I/O config file.
   *
   * @throws Exception when the board does not answer or is not of the device's model
   */
  public BHwIOConfigFileEntry[] readHwIOConfigFile() throws Exception
  {
    int hwModel = OnboardIo.INSTANCE.getModel();
    if (hwModel != getModel().getOrdinal())
      throw new Exception("model " + getModel() + " does not match the on-board I/O (" + BOnboardIODeviceModel.make(hwModel) + ")");
    List<BHwIOConfigFileEntry> entries = new ArrayList<BHwIOConfigFileEntry>();
    // Lines for which make returns null are skipped: blank lines, comments and lines with fewer
    // than three fields.
    for (String line : OnboardIo.INSTANCE.getConfigFile().split("\n"))
    {
      BHwIOConfigFileEntry entry = BHwIOConfigFileEntry.make(line);
      if (entry != null)
        entries.add(entry);
    }
    return entries.toArray(new BHwIOConfigFileEntry[entries.size()]);
  }

  /**
   * Replaces the kept entries with those of the board.
   */
  public void loadHwIOConfig()
  {
    BComponent folder = getHwIOConfig();
    // Old entries are removed before reading, so after a failure the folder is empty rather than
    // holding stale terminals.
    Property[] old = folder.getDynamicPropertiesArray();
    for (int i = 0; i < old.length; i++)
      folder.remove(old[i]);
    try
    {
      BHwIOConfigFileEntry[] entries = readHwIOConfigFile();
      for (int i = 0; i < entries.length; i++)
        folder.add(entries[i].getIdentifier(), entries[i]);
      configOk();
    }
    catch (Exception e)
    {
      // Every failure lands here, including a bad address field that make cannot parse.
      configFail(e.getMessage());
      BOnboardIOErrorNotification.raise(this, getName() + ": " + e.getMessage());
    }
  }

  public BHwIOConfigFileEntry getHwIOConfigFileEntry(BString identifier)
  {
    // Null when no terminal has the identifier.
    BValue entry = getHwIOConfig().get(identifier.getString());
    return entry instanceof BHwIOConfigFileEntry ? (BHwIOConfigFileEntry)entry : null;
  }

  /**
   * Whether the terminal takes the proxy's point: the terminal exists and allows the control point
   * type of the proxy's config.
   */
  public boolean isPointConfigValidOnTerminal(BOnboardIOProxyExt ext, String identifier)
  {
    BHwIOConfigFileEntry entry = getHwIOConfigFileEntry(BString.make(identifier));
    // Unknown terminals never take a point.
    return entry != null && entry.isControlPointTypeAllowed(ext.getConfig().getControlPointType());
  }
}
