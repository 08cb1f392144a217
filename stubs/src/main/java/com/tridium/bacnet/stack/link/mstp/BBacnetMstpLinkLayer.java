/* Stand-in for the host framework: only what the project calls. */
package com.tridium.bacnet.stack.link.mstp;

import javax.baja.bacnet.io.BBacnetComm;
import javax.baja.serial.BISerialPort;
import javax.baja.serial.BISerialService;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The MS/TP link layer of a BACnet network port: the serial port it runs on (a port name of the
 * serial port service), opened as owner "BacnetMstp" when it starts while the network's comm is
 * open (an unlicensed network's comm is not: then only open() opens it).
 */
public class BBacnetMstpLinkLayer extends BComponent
{
  public static final String OWNER = "BacnetMstp";

  public static final Property portName = newProperty(0, "", null);

  public String getPortName() { return getString(portName); }
  public void setPortName(String v) { setString(portName, v, null); }

  public void started() throws Exception
  {
    for (BComplex c = getParent(); c != null; c = c.getParent())
    {
      if (!(c instanceof BBacnetComm)) continue;
      if (((BBacnetComm)c).isOpen()) open();
      return;
    }
  }

  public void stopped() { close(); }

  /** Opens the serial port for MS/TP. */
  public synchronized void open() throws Exception
  {
    close();
    port = ((BISerialService)Sys.getService(BISerialService.TYPE)).openPort(getPortName(), OWNER);
  }

  public synchronized void close()
  {
    if (port != null) port.close();
    port = null;
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBacnetMstpLinkLayer.class);

  private BISerialPort port;
}
