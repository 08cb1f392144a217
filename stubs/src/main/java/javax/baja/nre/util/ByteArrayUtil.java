/* Stand-in for the host framework: only what the project calls. */
package javax.baja.nre.util;

public final class ByteArrayUtil
{
  public static String toHexString(byte[] b)
  {
    StringBuilder sb = new StringBuilder();
    for (byte x : b) sb.append(String.format("%02x", x & 0xFF));
    return sb.toString();
  }

  private ByteArrayUtil() { }
}
