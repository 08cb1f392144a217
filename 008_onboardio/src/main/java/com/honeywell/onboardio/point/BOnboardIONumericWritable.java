package com.honeywell.onboardio.point;

import javax.baja.control.BNumericWritable;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A point on an on-board I/O terminal; its BOnboardIOProxyExt reads or writes the terminal.
 */
public class BOnboardIONumericWritable
  extends BNumericWritable
{
  @Override
  public Type getType() { return TYPE; }
  /**
   * Created for an analog output; the config converts its value before the terminal gets it.
   */
  public static final Type TYPE = Sys.loadType(BOnboardIONumericWritable.class);
}
