/*
 * Builds the firmware update frames and sends each one synchronously over the network given at
 * construction. Each public method lays out the data bytes (command 0, status 0, then its payload)
 * and passes the message to send, which picks the timeout and returns the answer.
 */
package com.honeywell.panelbus.firmware;

import com.honeywell.panelbus.BPanelbusNetwork;
import com.honeywell.panelbus.messages.PanelbusMessage;
import com.honeywell.panelbus.messages.PanelbusMessageConst;
import com.honeywell.panelbus.messages.PanelbusResponse;

/**
 * The firmware frames of the network: discover (answer: model, version major, minor), download of
 * a block (payload: offset, bytes) and activate (payload: version, 16 bit sum and length of the
 * firmware).
 */
public class PanelbusFwMessage
  implements PanelbusMessageConst
{
  public PanelbusFwMessage(BPanelbusNetwork network)
  {
    this.network = network;
  }

  public BPanelbusNetwork getNetwork()
  {
    return network;
  }

  public PanelbusResponse discover(int model, int address)
  {
    // Two zero bytes: command 0, status 0 and no payload.
    return send(new PanelbusMessage(MSG_FW_DISCOVER, model, address, new byte[2]), true);
  }

  public PanelbusResponse download(int model, int address, int offset, byte[] block)
  {
    byte[] d = new byte[4 + block.length];
    // The offset goes big-endian into bytes 2 and 3, after the zero command and status bytes. Only
    // its low 16 bits are kept, so 0x1234 gives 0x12, 0x34.
    d[2] = (byte) (offset >> 8);
    d[3] = (byte) offset;
    System.arraycopy(block, 0, d, 4, block.length);
    return send(new PanelbusMessage(MSG_FW_DOWNLOAD, model, address, d), false);
  }

  public PanelbusResponse activate(int model, int address, int major, int minor, int sum, int length)
  {
    // Major and minor take one byte each; sum and length take two big-endian bytes each. A length
    // of 0x12345 would be sent as 0x23, 0x45.
    byte[] d = {0, 0, (byte) major, (byte) minor, (byte) (sum >> 8), (byte) sum, (byte) (length >> 8), (byte) length};
    return send(new PanelbusMessage(MSG_FW_ACTIVATE, model, address, d), false);
  }

  private PanelbusResponse send(PanelbusMessage msg, boolean discovery)
  {
    // Discovery uses the network's discovery timeout with 0 as the third argument. Other frames
    // use the plain sendSync call.
    return discovery
      ? (PanelbusResponse) network.sendSync(msg, network.getDiscoveryTimeout(), 0)
      : (PanelbusResponse) network.sendSync(msg);
  }

  private final BPanelbusNetwork network;
}
