/*
 * Sends frames over the serial port chosen in the port settings. open looks up the serial service
 * and opens the port named by the setting's tag. transmit writes the toFrame bytes of each message
 * and flushes them, and close releases the port. transmit is only valid between open and close.
 */
package com.honeywell.panelbus.comm;

import com.honeywell.panelbus.messages.PanelbusMessage;
import com.tridium.basicdriver.comm.CommTransmitter;
import com.tridium.basicdriver.message.Message;

import java.io.OutputStream;

import javax.baja.serial.BISerialPort;
import javax.baja.serial.BISerialService;
import javax.baja.sys.Sys;

/**
 * Writes panelbus frames to the serial port of the port settings.
 */
public class PanelbusCommTransmitter
  extends CommTransmitter
{
  public PanelbusCommTransmitter(BPanelbusHelper portConfig)
  {
    this.portConfig = portConfig;
  }

  /** Opens the port of the settings for the owner. */
  void open(String owner)
    throws Exception
  {
    BISerialService service = (BISerialService) Sys.getService(BISerialService.TYPE);
    port = service.openPort(portConfig.getPanelbusPort().getTag(), owner);
  }

  BISerialPort getPort()
  {
    return port;
  }

  void close()
  {
    if (port != null)
    {
      port.close();
    }
    // Clearing the field lets close be called again without closing the same port twice.
    port = null;
  }

  @Override
  public void transmit(Message msg)
    throws Exception
  {
    // Requires an open port: before open or after close the field is null.
    OutputStream out = port.getOutputStream();
    out.write(((PanelbusMessage) msg).toFrame());
    out.flush();
  }

  private final BPanelbusHelper portConfig;
  /**
   * Volatile, so a port set or cleared by open or close is seen by the thread that calls transmit.
   */
  private volatile BISerialPort port;
}
