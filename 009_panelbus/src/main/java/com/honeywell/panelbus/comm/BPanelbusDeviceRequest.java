/*
 * Holds the fields that every module request subtype shares: the module model, its address and the
 * raw data bytes. Subclasses add their own properties and their own type. The class is abstract,
 * so only those subtypes are made.
 */
package com.honeywell.panelbus.comm;

import com.honeywell.panelbus.enums.BPanelbusDeviceModel;

import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BBlob;
import javax.baja.sys.BFacets;
import javax.baja.sys.BStruct;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The arguments of a request to one module: its model, its address (1..16, as on the module) and
 * the data bytes.
 */
@NiagaraType
@NiagaraProperty(name = "deviceModel", type = "BPanelbusDeviceModel", defaultValue = "BPanelbusDeviceModel.DEFAULT")
@NiagaraProperty(name = "deviceAddress", type = "int", defaultValue = "1")
@NiagaraProperty(name = "data", type = "BBlob", defaultValue = "BBlob.DEFAULT")
public abstract class BPanelbusDeviceRequest extends BStruct
{
  public static final Property deviceModel = newProperty(0, BPanelbusDeviceModel.DEFAULT, null);
  public BPanelbusDeviceModel getDeviceModel() { return (BPanelbusDeviceModel) get(deviceModel); }
  public void setDeviceModel(BPanelbusDeviceModel v) { set(deviceModel, v, null); }

  /**
   * The facets give editors the range 1 to 16 and the default is 1. setDeviceAddress itself does
   * not check the range.
   */
  public static final Property deviceAddress = newProperty(0, 1, BFacets.makeInt(1, 16));
  public int getDeviceAddress() { return getInt(deviceAddress); }
  public void setDeviceAddress(int v) { setInt(deviceAddress, v, null); }

  /**
   * Raw bytes whose meaning depends on the subtype, such as a count for a read data request or a
   * start address for a read back memory request.
   */
  public static final Property data = newProperty(0, BBlob.DEFAULT, null);
  public BBlob getData() { return (BBlob) get(data); }
  public void setData(BBlob v) { set(data, v, null); }

  public static final Type TYPE = Sys.loadType(BPanelbusDeviceRequest.class);
}
