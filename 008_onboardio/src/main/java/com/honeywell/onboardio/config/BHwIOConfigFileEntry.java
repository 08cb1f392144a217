package com.honeywell.onboardio.config;

import com.honeywell.onboardio.enums.BOnboardIOControlPointType;
import com.honeywell.onboardio.enums.BOnboardIOHwIOType;

import javax.baja.sys.BComponent;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * One terminal of the hardware I/O config file: its hardware type, address and label, and as
 * children the point types it takes. A device keeps its entries under their identifiers.
 */
public class BHwIOConfigFileEntry
  extends BComponent
{
  public static final Property ioType = newProperty(Flags.READONLY, BOnboardIOHwIOType.DEFAULT, null);
  public BOnboardIOHwIOType getIoType() { return (BOnboardIOHwIOType)get(ioType); }
  public void setIoType(BOnboardIOHwIOType v) { set(ioType, v, null); }

  public static final Property address = newProperty(Flags.READONLY, 0, null);
  public int getAddress() { return getInt(address); }
  public void setAddress(int v) { setInt(address, v, null); }

  /** The terminal label printed on the controller. */
  public static final Property terminalInfo = newProperty(Flags.READONLY, "", null);
  public String getTerminalInfo() { return getString(terminalInfo); }
  public void setTerminalInfo(String v) { setString(terminalInfo, v, null); }

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BHwIOConfigFileEntry.class);

  /**
   * The identifier of a terminal, e.g. "universalInput_1"; it is also the entry's slot name.
   */
  public static String makeIdentifier(BOnboardIOHwIOType ioType, int address)
  {
    // Uses the same type tag and address as a config file line, so identifiers made elsewhere find
    // the loaded entries.
    return ioType.getTag() + '_' + address;
  }

  /**
   * Makes the entry of one line of the config file ("universalInput 1 T1/T2 analogInput:ntc20k
   * binaryInput"); null for a blank or comment line.
   */
  public static BHwIOConfigFileEntry make(String line)
  {
    // Trimming first keeps leading blanks from giving an empty first field. A blank line yields a
    // single empty field and returns null.
    String[] parts = line.trim().split("\\s+");
    // Only the first field is checked for the comment mark.
    if (parts.length < 3 || parts[0].startsWith("#"))
      return null;
    BHwIOConfigFileEntry entry = new BHwIOConfigFileEntry();
    entry.setIoType(BOnboardIOHwIOType.make(parts[0]));
    // A non-numeric address throws NumberFormatException, which propagates to the caller.
    entry.setAddress(Integer.parseInt(parts[1]));
    entry.setTerminalInfo(parts[2]);
    for (int i = 3; i < parts.length; i++)
      entry.add(null, new BControlPointTypeSelectionEntry(parts[i]));
    return entry;
  }

  public String getIdentifier()
  {
    return makeIdentifier(getIoType(), getAddress());
  }

  public BControlPointTypeSelectionEntry[] getControlPointTypeSelectionEntries()
  {
    return getChildren(BControlPointTypeSelectionEntry.class);
  }

  /**
   * Whether the terminal takes points of the type.
   */
  public boolean isControlPointTypeAllowed(BOnboardIOControlPointType type)
  {
    BControlPointTypeSelectionEntry[] entries = getControlPointTypeSelectionEntries();
    for (int i = 0; i < entries.length; i++)
    {
      if (entries[i].getControlPointType().equals(type))
        return true;
    }
    return false;
  }
}
