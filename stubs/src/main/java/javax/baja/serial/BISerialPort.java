/* Stand-in for the host framework: only what the project calls. */
package javax.baja.serial;

import java.io.InputStream;
import java.io.OutputStream;
import javax.baja.sys.BInterface;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** An open serial port: bytes from the line and to the line. */
public interface BISerialPort extends BInterface
{
  String getPortName();

  InputStream getInputStream();

  OutputStream getOutputStream();

  void close();

  Type TYPE = Sys.loadType(BISerialPort.class);
}
