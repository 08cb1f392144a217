/*
 * A one-step discovery job. It asks the board driver for its model number and wraps the number as
 * a dynamic enum over the device model range. It stores the result as a single entry named
 * "OnboardIO" under learnedDevices.
 */
package com.honeywell.onboardio.learn;

import com.honeywell.onboardio.BOnboardIONetwork;
import com.honeywell.onboardio.enums.BOnboardIODeviceModel;

import device.OnboardIo;

import javax.baja.job.BSimpleJob;
import javax.baja.sys.BComponent;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Discovers the controller's on-board I/O board: it fails when there is none, else it learns one
 * device entry with the board's model.
 */
public class BOnboardIOLearnDevicesJob
  extends BSimpleJob
{
  /**
   * A transient container, so the learned entries are not saved with the job.
   */
  public static final Property learnedDevices = newProperty(Flags.READONLY | Flags.TRANSIENT, new BComponent(), null);
  public BComponent getLearnedDevices() { return (BComponent)get(learnedDevices); }

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BOnboardIOLearnDevicesJob.class);

  public BOnboardIOLearnDevicesJob(BOnboardIONetwork network)
  {
    this.network = network;
  }

  @Override
  public void run(Context cx) throws Exception
  {
    log().message("Discovering the on-board I/O of " + network.getName());
    // An exception from the driver ends run here, before any entry is added.
    int model = OnboardIo.INSTANCE.getModel();
    BOnboardIOLearnDeviceEntry entry = new BOnboardIOLearnDeviceEntry();
    entry.setModel(BDynamicEnum.make(model, BEnumRange.make(BOnboardIODeviceModel.TYPE)));
    getLearnedDevices().add("OnboardIO", entry);
    log().message("Found on-board I/O model " + entry.getModel().getTag());
    // Progress goes straight to 100 because there is only one step.
    progress(100);
  }

  /**
   * Used only for its name in the log.
   */
  private final BOnboardIONetwork network;
}
