/*
 * A frozen enum of board models. The learned device entry compares models only by ordinal.
 */
package com.honeywell.onboardio.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The model of an on-board I/O board; the ordinal is the model number the hardware reports.
 */
public final class BOnboardIODeviceModel
  extends BFrozenEnum
{
  /**
   * UNKNOWN (0) is also DEFAULT, and it is the ordinal a new learned device entry starts with.
   */
  public static final int UNKNOWN = 0;
  public static final int ONBOARD_IO_8 = 1;

  public static final BOnboardIODeviceModel unknown = new BOnboardIODeviceModel(UNKNOWN);
  public static final BOnboardIODeviceModel onboardIO8 = new BOnboardIODeviceModel(ONBOARD_IO_8);

  /**
   * Ordinal lookup through the range that both constants share.
   */
  public static BOnboardIODeviceModel make(int ordinal)
  {
    return (BOnboardIODeviceModel)unknown.getRange().get(ordinal, false);
  }

  private BOnboardIODeviceModel(int ordinal)
  {
    super(ordinal);
  }

  public static final BOnboardIODeviceModel DEFAULT = unknown;

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BOnboardIODeviceModel.class);
}
