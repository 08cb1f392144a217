/*
 * A frozen enum of the four terminal hardware types. Its tag does three jobs. make(String) reads
 * it from the first word of a config file line. It forms the terminal identifier together with the
 * address, so universalInput and 1 give "universalInput_1". The proxy passes it to the board
 * driver on each read and write.
 */
package com.honeywell.onboardio.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The hardware type of an on-board terminal. The tags are the names the hardware I/O config file
 * uses.
 */
public final class BOnboardIOHwIOType
  extends BFrozenEnum
{
  public static final int UNIVERSAL_INPUT = 0;
  public static final int BINARY_INPUT = 1;
  public static final int BINARY_OUTPUT = 2;
  public static final int ANALOG_OUTPUT = 3;

  public static final BOnboardIOHwIOType universalInput = new BOnboardIOHwIOType(UNIVERSAL_INPUT);
  public static final BOnboardIOHwIOType binaryInput = new BOnboardIOHwIOType(BINARY_INPUT);
  public static final BOnboardIOHwIOType binaryOutput = new BOnboardIOHwIOType(BINARY_OUTPUT);
  public static final BOnboardIOHwIOType analogOutput = new BOnboardIOHwIOType(ANALOG_OUTPUT);

  public static BOnboardIOHwIOType make(int ordinal)
  {
    return (BOnboardIOHwIOType)universalInput.getRange().get(ordinal, false);
  }

  public static BOnboardIOHwIOType make(String tag)
  {
    return (BOnboardIOHwIOType)universalInput.getRange().get(tag);
  }

  private BOnboardIOHwIOType(int ordinal)
  {
    super(ordinal);
  }

  /**
   * universalInput (0) is the default of the ioType properties of the config entry, the learned
   * point entry and the proxy.
   */
  public static final BOnboardIOHwIOType DEFAULT = universalInput;

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BOnboardIOHwIOType.class);
}
