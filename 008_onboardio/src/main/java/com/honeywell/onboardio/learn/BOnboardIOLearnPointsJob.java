package com.honeywell.onboardio.learn;

import com.honeywell.onboardio.BOnboardIODevice;
import com.honeywell.onboardio.config.BHwIOConfigFileEntry;

import javax.baja.job.BSimpleJob;
import javax.baja.sys.BComponent;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Discovers the terminals of a device's on-board I/O board from the board's hardware I/O config
 * file: one point entry per terminal. It fails when the board does not answer or is not of the
 * device's model.
 */
public class BOnboardIOLearnPointsJob
  extends BSimpleJob
{
  public static final Property learnedPoints = newProperty(Flags.READONLY | Flags.TRANSIENT, new BComponent(), null);
  public BComponent getLearnedPoints() { return (BComponent)get(learnedPoints); }

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BOnboardIOLearnPointsJob.class);

  public BOnboardIOLearnPointsJob(BOnboardIODevice device)
  {
    this.device = device;
  }

  @Override
  public void run(Context cx) throws Exception
  {
    log().message("Discovering the terminals of " + device.getName());
    // The job fails here when the board does not answer or is not of the device's model.
    BHwIOConfigFileEntry[] terminals = device.readHwIOConfigFile();
    for (int i = 0; i < terminals.length; i++)
    {
      BOnboardIOLearnPointEntry entry = new BOnboardIOLearnPointEntry();
      entry.setIoType(terminals[i].getIoType());
      entry.setAddress(terminals[i].getAddress());
      entry.setTerminalInfo(terminals[i].getTerminalInfo());
      // Each entry is named by the terminal identifier, e.g. universalInput_1, and names in one
      // container must be unique.
      getLearnedPoints().add(terminals[i].getIdentifier(), entry);
      // Multiply first, because integer division would give 0 on every step before the last.
      // Example: after the 3rd of 8 terminals, 100 * 3 / 8 = 37; the last step gives exactly 100.
      // An empty file never divides.
      progress(100 * (i + 1) / terminals.length);
    }
    log().message("Found " + terminals.length + " terminals");
  }

  private final BOnboardIODevice device;
}
