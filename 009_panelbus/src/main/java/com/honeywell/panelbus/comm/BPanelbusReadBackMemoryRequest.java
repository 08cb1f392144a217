package com.honeywell.panelbus.comm;


import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Reads back memory of a module: the data are the start address and, optionally, the count.
 */
@NiagaraType
public class BPanelbusReadBackMemoryRequest extends BPanelbusDeviceRequest
{
  @Override
  public Type getType() { return TYPE; }

  public static final Type TYPE = Sys.loadType(BPanelbusReadBackMemoryRequest.class);
}
