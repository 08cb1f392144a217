/*
 * Writes one device status to a module. The writeDeviceStatus enum picks which status, and the
 * inherited data bytes carry the value.
 */
package com.honeywell.panelbus.comm;

import com.honeywell.panelbus.enums.BPanelbusWriteDeviceStatus;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Writes a device status of a module: challenge data, configuration version, display configuration or lost comm configuration.
 */
@NiagaraType
public class BPanelbusWriteDeviceStatusRequest extends BPanelbusDeviceRequest
{
  /**
   * Defaults to BPanelbusWriteDeviceStatus.DEFAULT, so a request that was never set writes that
   * status.
   */
  public static final Property writeDeviceStatus = newProperty(0, BPanelbusWriteDeviceStatus.DEFAULT, null);
  public BPanelbusWriteDeviceStatus getWriteDeviceStatus() { return (BPanelbusWriteDeviceStatus) get(writeDeviceStatus); }
  public void setWriteDeviceStatus(BPanelbusWriteDeviceStatus v) { set(writeDeviceStatus, v, null); }
  @Override
  public Type getType() { return TYPE; }

  public static final Type TYPE = Sys.loadType(BPanelbusWriteDeviceStatusRequest.class);
}
