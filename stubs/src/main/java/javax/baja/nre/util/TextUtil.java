/* Stand-in for the host framework: only what the project calls. */
package javax.baja.nre.util;

/** Text helpers. */
public final class TextUtil
{
  /** The low byte as two lower case hex digits. */
  public static String byteToHexString(int b) { return String.format("%02x", b & 0xFF); }

  private TextUtil() { }
}
