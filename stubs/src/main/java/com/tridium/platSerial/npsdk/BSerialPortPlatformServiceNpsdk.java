/* Stand-in for the host framework: only what the project calls. */
package com.tridium.platSerial.npsdk;

import com.tridium.platform.BPlatformService;
import java.io.IOException;
import javax.baja.serial.BISerialPort;
import javax.baja.serial.BISerialService;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** The serial port service of the platform: its BSerialPortNpsdk children are the ports. */
public class BSerialPortPlatformServiceNpsdk extends BPlatformService implements BISerialService
{
  public String[] getPortNames()
  {
    BSerialPortNpsdk[] ports = getChildren(BSerialPortNpsdk.class);
    String[] names = new String[ports.length];
    for (int i = 0; i < ports.length; i++) names[i] = ports[i].getName();
    return names;
  }

  public BISerialPort openPort(String portName, String owner) throws Exception
  {
    if (portName == null || !(get(portName) instanceof BSerialPortNpsdk)) throw new IOException("no serial port " + portName);
    return ((BSerialPortNpsdk)get(portName)).open(owner);
  }

  public Type[] getServiceTypes() { return new Type[] { BISerialService.TYPE }; }
  public void serviceStarted() { }
  public void serviceStopped() { }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BSerialPortPlatformServiceNpsdk.class);
}
