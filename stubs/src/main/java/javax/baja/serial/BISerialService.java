/* Stand-in for the host framework: only what the project calls. */
package javax.baja.serial;

import javax.baja.sys.BIService;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** The serial ports of the host by name. */
public interface BISerialService extends BIService
{
  String[] getPortNames();

  /** Opens the named port for the owner; fails when there is no such port or it is in use. */
  BISerialPort openPort(String portName, String owner) throws Exception;

  Type TYPE = Sys.loadType(BISerialService.class);
}
