package com.honeywell.onboardio.point;

import javax.baja.driver.point.BPointDeviceExt;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The points of an on-board I/O device; the point manager works on it.
 */
public class BOnboardIOPointDeviceExt
  extends BPointDeviceExt
{
  @Override
  public Type getType() { return TYPE; }
  /**
   * BOnboardIOProxyExt names this type as its device extension, so its points live here.
   */
  public static final Type TYPE = Sys.loadType(BOnboardIOPointDeviceExt.class);
}
