/* Stand-in for the host framework: only what the project calls. */
package com.tridium.platSerial.npsdk;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import javax.baja.serial.BISerialPort;
import javax.baja.sys.BComponent;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import sim.SerialDevice;
import sim.SerialLine;

/** One serial port of the host, named by its slot; a (simulated) device may be attached to its line. */
public class BSerialPortNpsdk extends BComponent implements BISerialPort
{
  public static final Property osPortName = newProperty(Flags.READONLY, "", null);
  public static final Property owner = newProperty(Flags.READONLY | Flags.TRANSIENT, "none", null);

  public String getOsPortName() { return getString(osPortName); }
  public void setOsPortName(String v) { setString(osPortName, v, null); }
  public String getOwner() { return getString(owner); }

  /** Puts a device on the port's line. */
  public void attach(SerialDevice device) { this.device = device; }

  public String getPortName() { return getName(); }

  synchronized BISerialPort open(String newOwner) throws IOException
  {
    if (line != null) throw new IOException("port " + getName() + " in use by " + getOwner());
    line = new SerialLine(device);
    setString(owner, newOwner, null);
    return this;
  }

  public InputStream getInputStream() { return line.getInputStream(); }
  public OutputStream getOutputStream() { return line.getOutputStream(); }

  public synchronized void close()
  {
    if (line != null) line.close();
    line = null;
    setString(owner, "none", null);
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BSerialPortNpsdk.class);

  private SerialDevice device;
  private SerialLine line;
}
