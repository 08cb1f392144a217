/*
 * Holds one module's firmware update state: a mode code, the version text and the last download
 * status. The setters are package-private, so only the firmware package changes it. A new instance
 * starts with MODE_NONE, an empty version and status 0.
 */
package com.honeywell.panelbus.firmware;

/**
 * What the firmware update knows of one module: its mode, firmware version and the status of its
 * last download.
 */
public class PanelbusFwModuleProps
{
  /**
   * Each mode code is its index in MODE_TAGS, so the codes and the tag array must stay in the same
   * order.
   */
  public static final int MODE_NONE = 0;
  public static final int MODE_DISCOVERED = 1;
  public static final int MODE_UP_TO_DATE = 2;
  public static final int MODE_UPDATE_NEEDED = 3;
  public static final int MODE_DOWNLOAD_FAILED = 4;
  public static final int MODE_DOWNLOADED = 5;
  public static final int MODE_VERIFY_FAILED = 6;
  public static final int MODE_FW_VERIFIED = 7;

  private static final String[] MODE_TAGS = {"none", "discovered", "upToDate", "updateNeeded", "downloadFailed",
    "downloaded", "verifyFailed", "fwVerified"};

  public static String getModeTag(int mode)
  {
    // A code outside the table gives "mode" plus the number instead of throwing. For example, 9
    // gives "mode9" and -1 gives "mode-1".
    return mode >= 0 && mode < MODE_TAGS.length ? MODE_TAGS[mode] : "mode" + mode;
  }

  public int getMode() { return mode; }
  void setMode(int mode) { this.mode = mode; }
  public String modeString() { return getModeTag(mode); }
  public String getFwVersion() { return fwVersion; }
  void setFwVersion(String fwVersion) { this.fwVersion = fwVersion; }
  public int getDownloadStatus() { return downloadStatus; }
  void setDownloadStatus(int downloadStatus) { this.downloadStatus = downloadStatus; }

  private int mode = MODE_NONE;
  private String fwVersion = "";
  private int downloadStatus = 0;
}
