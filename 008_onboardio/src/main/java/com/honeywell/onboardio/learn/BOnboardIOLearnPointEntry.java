/*
 * Holds one terminal found in the config file. The points job copies it field by field from a
 * config file entry and keys it by the terminal identifier. is() links the entry to an existing
 * point by comparing that point's proxy terminal with this one.
 */
package com.honeywell.onboardio.learn;

import com.honeywell.onboardio.enums.BOnboardIOHwIOType;
import com.honeywell.onboardio.point.BOnboardIOProxyExt;

import javax.baja.control.BControlPoint;
import javax.baja.sys.BComponent;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A terminal found by the point discovery.
 */
public class BOnboardIOLearnPointEntry
  extends BComponent
{
  public static final Property ioType = newProperty(Flags.READONLY, BOnboardIOHwIOType.DEFAULT, null);
  public BOnboardIOHwIOType getIoType() { return (BOnboardIOHwIOType)get(ioType); }
  public void setIoType(BOnboardIOHwIOType v) { set(ioType, v, null); }

  public static final Property address = newProperty(Flags.READONLY, 0, null);
  public int getAddress() { return getInt(address); }
  public void setAddress(int v) { setInt(address, v, null); }

  public static final Property terminalInfo = newProperty(Flags.READONLY, "", null);
  public String getTerminalInfo() { return getString(terminalInfo); }
  public void setTerminalInfo(String v) { setString(terminalInfo, v, null); }

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BOnboardIOLearnPointEntry.class);

  /**
   * The component is a point on this terminal.
   */
  public boolean is(BComponent database)
  {
    // Both checks come before the cast on the next line, so a component of any other kind gives
    // false.
    if (!(database instanceof BControlPoint) || !(((BControlPoint)database).getProxyExt() instanceof BOnboardIOProxyExt))
      return false;
    BOnboardIOProxyExt ext = (BOnboardIOProxyExt)((BControlPoint)database).getProxyExt();
    // Only the hardware type and address are compared; the config and the point kind are ignored.
    // So a binary input point on universalInput 1 still matches the universalInput 1 entry.
    return ext.getIoType().equals(getIoType()) && ext.getAddress() == getAddress();
  }
}
