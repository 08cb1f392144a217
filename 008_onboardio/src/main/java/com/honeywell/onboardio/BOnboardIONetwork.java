package com.honeywell.onboardio;

import com.honeywell.onboardio.learn.BOnboardIOLearnDevicesJob;

import javax.baja.driver.BDeviceNetwork;
import javax.baja.naming.BOrd;
import javax.baja.sys.Action;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The network of the controller's on-board I/O: it holds the on-board I/O device, polls its
 * points and discovers the board.
 */
public class BOnboardIONetwork
  extends BDeviceNetwork
{
  /**
   * Polls the points of this network's devices; see BOnboardIOPollScheduler.
   */
  public static final Property pollScheduler = newProperty(0, new BOnboardIOPollScheduler(), null);
  public BOnboardIOPollScheduler getPollScheduler() { return (BOnboardIOPollScheduler)get(pollScheduler); }

  /** Submit a job to discover the on-board I/O board; returns the ORD of the job. */
  public static final Action submitDeviceDiscoveryJob = newAction(Flags.HIDDEN, null);
  public BOrd submitDeviceDiscoveryJob() { return (BOrd)invoke(submitDeviceDiscoveryJob, null, null); }

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BOnboardIONetwork.class);

  @Override
  public Type getDeviceType() { return BOnboardIODevice.TYPE; }

  @Override
  public Type getDeviceFolderType() { return BOnboardIODeviceFolder.TYPE; }

  /**
   * The returned ORD lets the caller follow the job.
   */
  public BOrd doSubmitDeviceDiscoveryJob(Context cx)
  {
    return new BOnboardIOLearnDevicesJob(this).submit(cx);
  }
}
