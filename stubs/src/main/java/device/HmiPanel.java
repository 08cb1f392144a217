/* Stand-in for the HMI panel device: a simulated operator panel attached to the controller. */
package device;

/**
 * The controller's operator panel. It takes a firmware image or a language file and remembers
 * which one it runs; a detached panel (setPresent(false)) takes nothing.
 */
public final class HmiPanel
{
  public static final HmiPanel INSTANCE = new HmiPanel();

  public boolean isPresent() { return present; }

  public void setPresent(boolean present) { this.present = present; }

  /** Flashes the firmware image; false when no panel is attached or the image is empty. */
  public synchronized boolean updateFirmware(String name, byte[] image)
  {
    if (!present || image.length == 0) return false;
    firmware = name;
    firmwareSize = image.length;
    System.out.println("[HMI panel] firmware " + name + " (" + image.length + " bytes) flashed");
    return true;
  }

  /** Loads the language file; false when no panel is attached or the file is empty. */
  public synchronized boolean loadLanguageFile(String name, byte[] data)
  {
    if (!present || data.length == 0) return false;
    language = name;
    System.out.println("[HMI panel] language file " + name + " (" + data.length + " bytes) loaded");
    return true;
  }

  public synchronized String getFirmware() { return firmware; }

  public synchronized int getFirmwareSize() { return firmwareSize; }

  public synchronized String getLanguageFile() { return language; }

  private volatile boolean present = true;
  private String firmware = "";
  private int firmwareSize;
  private String language = "";
}
