package com.honeywell.onboardio.learn;

import com.honeywell.onboardio.BOnboardIODevice;
import com.honeywell.onboardio.enums.BOnboardIODeviceModel;

import javax.baja.sys.BComponent;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * An on-board I/O board found by the device discovery: the model number it reports, over the
 * range of the device models.
 */
public class BOnboardIOLearnDeviceEntry
  extends BComponent
{
  /**
   * A BDynamicEnum rather than a BOnboardIODeviceModel, so any number the hardware reports can be
   * held; the range only supplies the tags.
   */
  public static final Property model = newProperty(Flags.READONLY, BDynamicEnum.make(0, BEnumRange.make(BOnboardIODeviceModel.TYPE)), null);
  public BDynamicEnum getModel() { return (BDynamicEnum)get(model); }
  public void setModel(BDynamicEnum v) { set(model, v, null); }

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BOnboardIOLearnDeviceEntry.class);

  /**
   * The board is in the station as a device of its model.
   */
  public boolean isExisting(BComponent database)
  {
    // Compared by ordinal. A device of another model does not count as existing, so the entry
    // stays offered for matching.
    return database instanceof BOnboardIODevice
      && ((BOnboardIODevice)database).getModel().getOrdinal() == getModel().getOrdinal();
  }

  /**
   * Any on-board I/O device may be matched to the board; matching sets its model.
   */
  public boolean isMatchable(BComponent database)
  {
    return database instanceof BOnboardIODevice;
  }
}
