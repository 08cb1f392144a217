package com.honeywell.onboardio.config;

import com.honeywell.onboardio.enums.BOnboardIOCharacteristicEnum;
import com.honeywell.onboardio.enums.BOnboardIOControlPointType;

import javax.baja.sys.BComponent;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * One point type a terminal takes, with the characteristics the terminal supports for it, as the
 * hardware I/O config file lists them ("analogInput:ntc20k,pt1000").
 */
public class BControlPointTypeSelectionEntry
  extends BComponent
{
  public static final Property controlPointType = newProperty(Flags.READONLY, BOnboardIOControlPointType.DEFAULT, null);
  public BOnboardIOControlPointType getControlPointType() { return (BOnboardIOControlPointType)get(controlPointType); }
  public void setControlPointType(BOnboardIOControlPointType v) { set(controlPointType, v, null); }

  /** The tags of the supported characteristics, comma separated; empty when the type has none. */
  public static final Property characteristics = newProperty(Flags.READONLY, "", null);
  public String getCharacteristics() { return getString(characteristics); }
  public void setCharacteristics(String v) { setString(characteristics, v, null); }

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BControlPointTypeSelectionEntry.class);

  /**
   * No-argument constructor for the framework; the characteristics stay empty.
   */
  public BControlPointTypeSelectionEntry()
  {
  }

  /**
   * Makes the entry from its text in the config file: the point type tag, then optionally a colon
   * and the characteristic tags.
   */
  public BControlPointTypeSelectionEntry(String text)
  {
    // Splits at the first colon. "analogInput" gives no characteristics;
    // "analogInput:ntc20k,pt1000" gives "ntc20k,pt1000".
    int colon = text.indexOf(':');
    setControlPointType(BOnboardIOControlPointType.make(colon < 0 ? text : text.substring(0, colon)));
    setCharacteristics(colon < 0 ? "" : text.substring(colon + 1));
  }

  public BOnboardIOCharacteristicEnum[] getCharacteristicEnums()
  {
    // Needed because splitting an empty string yields one empty tag, not an empty array.
    if (getCharacteristics().isEmpty())
      return new BOnboardIOCharacteristicEnum[0];
    String[] tags = getCharacteristics().split(",");
    BOnboardIOCharacteristicEnum[] result = new BOnboardIOCharacteristicEnum[tags.length];
    for (int i = 0; i < tags.length; i++)
      result[i] = BOnboardIOCharacteristicEnum.make(tags[i].trim());
    return result;
  }
}
