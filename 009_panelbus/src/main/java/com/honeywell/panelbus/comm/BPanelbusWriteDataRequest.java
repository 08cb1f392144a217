package com.honeywell.panelbus.comm;

import com.honeywell.panelbus.enums.BPanelbusDataType;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Writes the data bytes into a data area of a module. The area is given by data type and index, the place in it by the offset.
 */
@NiagaraType
public class BPanelbusWriteDataRequest extends BPanelbusDeviceRequest
{
  public static final Property dataType = newProperty(0, BPanelbusDataType.DEFAULT, null);
  public BPanelbusDataType getDataType() { return (BPanelbusDataType) get(dataType); }
  public void setDataType(BPanelbusDataType v) { set(dataType, v, null); }

  public static final Property index = newProperty(0, 0, null);
  public int getIndex() { return getInt(index); }
  public void setIndex(int v) { setInt(index, v, null); }

  public static final Property offset = newProperty(0, 0, null);
  public int getOffset() { return getInt(offset); }
  public void setOffset(int v) { setInt(offset, v, null); }

  @Override
  public Type getType() { return TYPE; }

  public static final Type TYPE = Sys.loadType(BPanelbusWriteDataRequest.class);
}
