/*
 * Requests one device status from a module. The readDeviceStatus enum picks which status, on top
 * of the inherited model, address and data.
 */
package com.honeywell.panelbus.comm;

import com.honeywell.panelbus.enums.BPanelbusReadDeviceStatus;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Reads a device status of a module: signature, configuration version, display configuration or lost comm configuration.
 */
@NiagaraType
public class BPanelbusReadDeviceStatusRequest extends BPanelbusDeviceRequest
{
  /**
   * Defaults to BPanelbusReadDeviceStatus.DEFAULT, so a request that was never set reads that
   * status.
   */
  public static final Property readDeviceStatus = newProperty(0, BPanelbusReadDeviceStatus.DEFAULT, null);
  public BPanelbusReadDeviceStatus getReadDeviceStatus() { return (BPanelbusReadDeviceStatus) get(readDeviceStatus); }
  public void setReadDeviceStatus(BPanelbusReadDeviceStatus v) { set(readDeviceStatus, v, null); }
  @Override
  public Type getType() { return TYPE; }

  public static final Type TYPE = Sys.loadType(BPanelbusReadDeviceStatusRequest.class);
}
