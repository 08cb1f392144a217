package com.honeywell.panelbus.comm;

import com.honeywell.panelbus.enums.BPanelbusMessageType;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A frame to send as given: message type, model, address and data (command byte, status byte, payload).
 */
@NiagaraType
public class BPanelbusDebugRequest extends BPanelbusDeviceRequest
{
  public static final Property messageType = newProperty(0, BPanelbusMessageType.DEFAULT, null);
  public BPanelbusMessageType getMessageType() { return (BPanelbusMessageType) get(messageType); }
  public void setMessageType(BPanelbusMessageType v) { set(messageType, v, null); }
  @Override
  public Type getType() { return TYPE; }

  public static final Type TYPE = Sys.loadType(BPanelbusDebugRequest.class);
}
