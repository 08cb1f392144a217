package com.honeywell.panelbus.firmware;

/**
 * The head of one firmware in an image file: device type, version, name and length.
 */
public class PanelbusFwHead
{
  PanelbusFwHead(int deviceType, int versionMajor, int versionMinor, String fwName, int length)
  {
    // deviceType holds the two byte type from the image; getDeviceType gives only its low byte.
    this.deviceType = deviceType;
    this.versionMajor = versionMajor;
    this.versionMinor = versionMinor;
    this.fwName = fwName;
    this.length = length;
  }

  /** The device type the firmware is for (low byte); 0xFE for snap-on modules. */
  public byte getDeviceType() { return (byte) deviceType; }
  public int getVersionMajor() { return versionMajor; }
  public int getVersionMinor() { return versionMinor; }
  /**
   * "major.minor" in decimal, the same form discover stores, so verify can compare the strings.
   */
  public String getFwVersion() { return versionMajor + "." + versionMinor; }
  public String getFwName() { return fwName; }
  public int getLength() { return length; }

  private final int deviceType;
  private final int versionMajor;
  private final int versionMinor;
  private final String fwName;
  private final int length;
}
