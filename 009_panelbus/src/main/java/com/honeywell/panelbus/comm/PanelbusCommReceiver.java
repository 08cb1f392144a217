package com.honeywell.panelbus.comm;

import com.honeywell.panelbus.messages.PanelbusMessage;
import com.tridium.basicdriver.comm.CommReceiver;
import com.tridium.basicdriver.message.Message;

import java.io.InputStream;

/**
 * Reads panelbus frames from the serial port; frames with a wrong checksum are dropped.
 */
public class PanelbusCommReceiver
  extends CommReceiver
{
  void setInputStream(InputStream in)
  {
    // started sets this before the receiver reads from it.
    this.in = in;
  }

  @Override
  protected Message receive()
    throws Exception
  {
    return PanelbusMessage.readFrame(in);
  }

  /**
   * Volatile, so the receiving thread sees the stream that started sets.
   */
  private volatile InputStream in;
}
