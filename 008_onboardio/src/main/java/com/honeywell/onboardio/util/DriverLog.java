package com.honeywell.onboardio.util;

import javax.baja.log.Log;

/**
 * The log of the on-board I/O driver.
 */
public final class DriverLog
{
  /**
   * Every class of the driver logs under the one name onboardIO.
   */
  public static final Log LOG = Log.getLog("onboardIO");

  public static void error(String msg)
  {
    LOG.error(msg);
  }

  public static void message(String msg)
  {
    LOG.message(msg);
  }

  private DriverLog()
  {
  }
}
