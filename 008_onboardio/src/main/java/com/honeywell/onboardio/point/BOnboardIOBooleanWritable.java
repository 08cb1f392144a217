package com.honeywell.onboardio.point;

import javax.baja.control.BBooleanWritable;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A point on an on-board I/O terminal; its BOnboardIOProxyExt reads or writes the terminal.
 */
public class BOnboardIOBooleanWritable
  extends BBooleanWritable
{
  @Override
  public Type getType() { return TYPE; }
  /**
   * Created for a binary output; the value it writes goes to the terminal.
   */
  public static final Type TYPE = Sys.loadType(BOnboardIOBooleanWritable.class);
}
