/* Stand-in for the host framework: only what the project calls. */
package javax.baja.bacnet;

import com.tridium.bacnet.stack.BBacnetStack;
import javax.baja.bacnet.export.BLocalBacnetDevice;
import javax.baja.bacnet.io.BBacnetComm;
import javax.baja.driver.BDeviceNetwork;
import javax.baja.license.Feature;
import javax.baja.sys.BIService;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The station's one BACnet network (a service): the local device with its exported objects and
 * the comm stack. Its licence feature is checked at start; refused, the network is in fault and
 * its comm stays closed, while the local device's objects still answer in-process requests.
 */
public class BBacnetNetwork extends BDeviceNetwork implements BIService
{
  public static final Property localDevice = newProperty(0, new BLocalBacnetDevice(), null);
  public static final Property bacnetComm = newProperty(0, new BBacnetStack(), null);

  public BLocalBacnetDevice getLocalDevice() { return (BLocalBacnetDevice)get(localDevice); }
  public BBacnetComm getBacnetComm() { return (BBacnetComm)get(bacnetComm); }

  /** The station's BACnet network. */
  public static BBacnetNetwork bacnet() { return (BBacnetNetwork)Sys.getService(TYPE); }

  /** The local device of the station's BACnet network. */
  public static BLocalBacnetDevice localDevice() { return bacnet().getLocalDevice(); }

  public Type[] getServiceTypes() { return new Type[] { TYPE }; }
  public Type getDeviceType() { return BBacnetDevice.TYPE; }
  public Type getDeviceFolderType() { return javax.baja.driver.BDeviceFolder.TYPE; }

  public Feature getLicenseFeature() { return Sys.getLicenseManager().getFeature("host", "bacnet"); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBacnetNetwork.class);
}
