package com.honeywell.onboardio.point;

import javax.baja.control.BNumericPoint;
import javax.baja.sys.Action;
import javax.baja.sys.BDouble;
import javax.baja.sys.Flags;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A numeric input on an on-board I/O terminal. As a counter input its set action is shown: it
 * presets the counter on the terminal.
 */
public class BOnboardIONumericPoint
  extends BNumericPoint
{
  /** Presets the counter of a counter input. */
  public static final Action set = newAction(Flags.HIDDEN, BDouble.DEFAULT, null);
  public void set(BDouble v) { invoke(set, v, null); }

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BOnboardIONumericPoint.class);

  /**
   * Clears only the HIDDEN bit and keeps the action's other flags.
   */
  public void unhideSetActionForCounterInput()
  {
    setFlags(set, getFlags(set) & ~Flags.HIDDEN);
  }

  public void doSet(BDouble v)
  {
    // A point without an on-board I/O proxy ignores the preset.
    if (getProxyExt() instanceof BOnboardIOProxyExt)
      ((BOnboardIOProxyExt)getProxyExt()).preset(v.getDouble());
  }
}
