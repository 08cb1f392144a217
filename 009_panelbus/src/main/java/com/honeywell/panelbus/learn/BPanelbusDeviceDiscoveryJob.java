package com.honeywell.panelbus.learn;

import com.honeywell.panelbus.BPanelbusDevice;
import com.honeywell.panelbus.BPanelbusNetwork;
import com.honeywell.panelbus.enums.BPanelbusDeviceModel;
import com.honeywell.panelbus.messages.PanelbusMessageConst;
import com.honeywell.panelbus.messages.PanelbusPingRequest;
import com.honeywell.panelbus.messages.PanelbusResponse;

import javax.baja.job.BSimpleJob;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Finds the modules on the bus: each address 0..15 is pinged for any model, within the network's
 * discovery timeout. Each module that answers is added to the job as a device of its model and
 * address, ready to be added to the network.
 */
@NiagaraType
public class BPanelbusDeviceDiscoveryJob
  extends BSimpleJob
{
  public BPanelbusDeviceDiscoveryJob()
  {
  }

  public BPanelbusDeviceDiscoveryJob(BPanelbusNetwork network)
  {
    this.network = network;
  }

  @Override
  public void run(Context cx)
    throws Exception
  {
    for (int addr = 0; addr < 16; addr++)
    {
      // ANY_MODEL so a module of every model answers; the discovery timeout bounds the wait at
      // each empty address.
      PanelbusResponse rsp = (PanelbusResponse) network.sendSync(
        new PanelbusPingRequest(PanelbusMessageConst.ANY_MODEL, addr), network.getDiscoveryTimeout(), 0);
      // Progress rises per address whether or not one answers: address 0 gives 6, address 15 gives
      // 100.
      progress((addr + 1) * 100 / 16);
      if (rsp == null || !rsp.getSuccessfulResponse())
      {
        continue;
      }
      // A model byte outside the model range still yields a device, of the default model.
      BPanelbusDeviceModel model = BPanelbusDeviceModel.DEFAULT.getRange().isOrdinal(rsp.getModel())
        ? BPanelbusDeviceModel.make(rsp.getModel()) : BPanelbusDeviceModel.DEFAULT;
      // Named by tag and displayed address, e.g. a module at address 0 gets the suffix "_1".
      add(model.getTag() + "_" + (addr + 1), new BPanelbusDevice(model, addr));
      log().message(model.getDisplayModel(null) + " at address " + (addr + 1));
    }
  }

  /** The modules found. */
  public BPanelbusDevice[] getDiscovered()
  {
    return getChildren(BPanelbusDevice.class);
  }

  @Override
  public Type getType()
  {
    return TYPE;
  }

  public static final Type TYPE = Sys.loadType(BPanelbusDeviceDiscoveryJob.class);

  private BPanelbusNetwork network;
}
