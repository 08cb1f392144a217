package com.honeywell.onboardio;

import javax.baja.driver.BDeviceFolder;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A folder of on-board I/O devices below the network.
 */
public class BOnboardIODeviceFolder
  extends BDeviceFolder
{
  @Override
  public Type getType() { return TYPE; }
  /**
   * The type BOnboardIONetwork.getDeviceFolderType returns for its folders.
   */
  public static final Type TYPE = Sys.loadType(BOnboardIODeviceFolder.class);
}
