/* Stand-in for the host framework: only what the project calls. */
package javax.baja.bacnet.datatypes;

import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A device's address: network number and MAC address. */
public final class BBacnetAddress extends BSimple
{
  public static final BBacnetAddress DEFAULT = new BBacnetAddress(0, "");

  public static BBacnetAddress make(int networkNumber, String mac) { return new BBacnetAddress(networkNumber, mac); }

  private BBacnetAddress(int networkNumber, String mac)
  {
    this.networkNumber = networkNumber;
    this.mac = mac;
  }

  public int getNetworkNumber() { return networkNumber; }
  public String getMacAddress() { return mac; }

  public boolean equals(Object o)
  {
    return o instanceof BBacnetAddress && ((BBacnetAddress)o).networkNumber == networkNumber && ((BBacnetAddress)o).mac.equals(mac);
  }

  public int hashCode() { return networkNumber * 31 + mac.hashCode(); }
  public String toString() { return networkNumber + ":" + mac; }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBacnetAddress.class);

  private final int networkNumber;
  private final String mac;
}
