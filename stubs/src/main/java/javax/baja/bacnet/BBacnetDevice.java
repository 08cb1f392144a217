/* Stand-in for the host framework: only what the project calls. */
package javax.baja.bacnet;

import javax.baja.bacnet.datatypes.BBacnetAddress;
import javax.baja.driver.BDevice;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A remote BACnet device. */
public class BBacnetDevice extends BDevice
{
  public static final Property address = newProperty(0, BBacnetAddress.DEFAULT, null);

  public BBacnetAddress getAddress() { return (BBacnetAddress)get(address); }
  public void setAddress(BBacnetAddress v) { set(address, v); }

  /** The simulated BACnet network holds no remote device: a ping gets no answer. */
  public void doPing() { pingFail("no answer"); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBacnetDevice.class);
}
