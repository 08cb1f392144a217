/* Device stand-in: reads back the controller's bus-status LEDs from the simulated LED library. */
package device;

/**
 * The six bus-status LEDs as the LED library (npsdkjni, built from src/main/c into
 * target/native, which must be on java.library.path) was last told to set them.
 */
public final class LedPanel
{
  static { System.loadLibrary("npsdkjni"); }

  public static final int GREEN = 1, RED = 2, YELLOW = 3, OFF = 4;

  /** The last colour set on the LED: GREEN, RED, YELLOW or OFF; 0 if never set. */
  public static native int color(int index);

  /** The last mode set on the LED: 1 static, 2 blinking; 0 if never set. */
  public static native int mode(int index);

  /** All six, e.g. "LED0 off, LED1 green, ...". */
  public static String show()
  {
    String[] names = { "unset", "green", "red", "yellow", "off" };
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < 6; i++)
      sb.append(i > 0 ? ", " : "").append("LED").append(i).append(' ').append(names[color(i)]).append(mode(i) == 2 ? " blinking" : "");
    return sb.toString();
  }

  private LedPanel() { }
}
