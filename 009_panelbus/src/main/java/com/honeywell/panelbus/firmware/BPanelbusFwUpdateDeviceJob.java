/*
 * Flashes firmware onto the modules of device types that were already checked, as a job. It first
 * disables each enabled device of the network. It then updates each type with verification, using
 * the image and index that its last needFwUpdate recorded. Finally it enables again only the
 * devices it disabled, even on an exception.
 */
package com.honeywell.panelbus.firmware;

import com.honeywell.panelbus.BPanelbusDevice;
import com.honeywell.panelbus.BPanelbusNetwork;

import java.util.ArrayList;
import java.util.List;

import javax.baja.job.BSimpleJob;
import javax.baja.naming.BOrd;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Context;
import javax.baja.sys.LocalizableException;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Updates the modules of the device types that were found to need it. The devices of the network
 * are disabled meanwhile, so that polling leaves the modules alone, and enabled again after.
 */
@NiagaraType
public class BPanelbusFwUpdateDeviceJob
  extends BSimpleJob
{
  public BPanelbusFwUpdateDeviceJob()
  {
  }

  public BPanelbusFwUpdateDeviceJob(BPanelbusNetwork network, List<PanelbusFwDeviceType> deviceTypes)
  {
    this.network = network;
    // Copies the list, so later changes to the caller's list do not change which types the job
    // updates.
    this.deviceTypes = new ArrayList<>(deviceTypes);
  }

  @Override
  public void run(Context cx)
    throws Exception
  {
    String logMsgPrefix = TYPE.getTypeName() + ".run()";
    List<BOrd> disabled = new ArrayList<>();
    for (BOrd ord : network.getListOfDevices())
    {
      BPanelbusDevice device = (BPanelbusDevice) ord.resolve().get();
      if (device.getEnabled())
      {
        device.setEnabled(false);
        disabled.add(ord);
      }
    }
    int error = 0;
    try
    {
      for (PanelbusFwDeviceType deviceType : deviceTypes)
      {
        int status = deviceType.fwUpdate(deviceType.checkedImage, deviceType.checkedIndex, deviceType.isSnapon(),
          this, true, BPanelbusFwUpdateJob.LOG_USER_MSG_PREFIX);
        if (status != 0)
        {
          log().failed(deviceType.fwUpdateErrorToString(status));
        }
        // One failing type does not stop the rest; with a download failure (0x01) on one type and
        // a verify failure (0x04) on another, error is 5 and the message shows "5".
        error |= status;
      }
    }
    finally
    {
      network.reenableDevices(logMsgPrefix, disabled);
    }
    if (error != 0)
    {
      // Thrown after the devices are enabled again, so progress reaches 100 only when every type
      // returned 0.
      throw new LocalizableException("clPanelBus", "PanelbusFwUpdate.error.update",
        new Object[]{Integer.toString(error, 16), "update failed"});
    }
    progress(100);
  }

  @Override
  public Type getType()
  {
    return TYPE;
  }

  public static final Type TYPE = Sys.loadType(BPanelbusFwUpdateDeviceJob.class);

  private BPanelbusNetwork network;
  private List<PanelbusFwDeviceType> deviceTypes;
}
