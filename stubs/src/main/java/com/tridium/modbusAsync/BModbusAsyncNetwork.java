/* Stand-in for the host framework: only what the project calls. */
package com.tridium.modbusAsync;

import javax.baja.driver.BDeviceFolder;
import javax.baja.driver.BDeviceNetwork;
import javax.baja.license.Feature;
import javax.baja.serial.BISerialPort;
import javax.baja.serial.BISerialService;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A Modbus serial network: at start it opens its port (a port name of the serial port service)
 * in its own name, unless its licence feature is refused (then the network is fatal and only
 * startComm opens it).
 */
public class BModbusAsyncNetwork extends BDeviceNetwork
{
  public static final Property portName = newProperty(0, "", null);

  public String getPortName() { return getString(portName); }
  public void setPortName(String v) { setString(portName, v, null); }

  public Type getDeviceType() { return BModbusAsyncDevice.TYPE; }
  public Type getDeviceFolderType() { return BDeviceFolder.TYPE; }

  public Feature getLicenseFeature() { return Sys.getLicenseManager().getFeature("host", "modbusAsync"); }

  public void serviceStarted() throws Exception
  {
    super.serviceStarted();
    if (!isFatalFault() && getEnabled()) startComm();
  }

  public void serviceStopped() { stopComm(); }

  /** Opens the port in the network's name. */
  public synchronized void startComm() throws Exception
  {
    stopComm();
    port = ((BISerialService)Sys.getService(BISerialService.TYPE)).openPort(getPortName(), getName());
  }

  public synchronized void stopComm()
  {
    if (port != null) port.close();
    port = null;
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BModbusAsyncNetwork.class);

  private BISerialPort port;
}
