/*
 * Runs a full firmware update as a job. It hands its network, itself and a log prefix to the
 * network's legacy update method and then to its snap-on one, reading the downgrade setting for
 * each call.
 */
package com.honeywell.panelbus.firmware;

import com.honeywell.panelbus.BPanelbusNetwork;

import javax.baja.job.BSimpleJob;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Checks the firmware of all modules on the bus, legacy modules then snap-on modules, and updates
 * those that need it.
 */
@NiagaraType
public class BPanelbusFwUpdateJob
  extends BSimpleJob
{
  public BPanelbusFwUpdateJob()
  {
  }

  public BPanelbusFwUpdateJob(BPanelbusNetwork network)
  {
    this.network = network;
  }

  @Override
  public void run(Context cx)
    throws Exception
  {
    String logMsgPrefix = TYPE.getTypeName() + ".run()";
    network.runUpdateFirmwareLegacy(logMsgPrefix, this, LOG_USER_MSG_PREFIX, network.getAllowFwDowngrade());
    network.runUpdateFirmwareSnapon(logMsgPrefix, this, LOG_USER_MSG_PREFIX, network.getAllowFwDowngrade());
    // Reached only when neither update call threw.
    progress(100);
  }

  @Override
  public Type getType()
  {
    return TYPE;
  }

  public static final Type TYPE = Sys.loadType(BPanelbusFwUpdateJob.class);

  /**
   * Package visible, so BPanelbusFwUpdateDeviceJob logs user messages with the same prefix.
   */
  static final String LOG_USER_MSG_PREFIX = "Firmware Update:";

  private BPanelbusNetwork network;
}
