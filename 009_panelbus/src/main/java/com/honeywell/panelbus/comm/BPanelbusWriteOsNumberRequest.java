package com.honeywell.panelbus.comm;


import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Writes the OS number of a module (the data).
 */
@NiagaraType
public class BPanelbusWriteOsNumberRequest extends BPanelbusDeviceRequest
{
  @Override
  public Type getType() { return TYPE; }

  public static final Type TYPE = Sys.loadType(BPanelbusWriteOsNumberRequest.class);
}
