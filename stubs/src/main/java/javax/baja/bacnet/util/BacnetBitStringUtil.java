/* Stand-in for the host framework: only what the project calls. */
package javax.baja.bacnet.util;

/** Sizes of the named BACnet bit strings. */
public final class BacnetBitStringUtil
{
  public static int getBitStringLength(String name)
  {
    switch (name)
    {
      case "BacnetStatusFlags": return 4;
      case "BacnetResultFlags": return 3;
      default: throw new IllegalArgumentException("unknown bit string " + name);
    }
  }

  private BacnetBitStringUtil() { }
}
