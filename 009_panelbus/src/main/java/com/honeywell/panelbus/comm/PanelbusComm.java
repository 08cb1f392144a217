package com.honeywell.panelbus.comm;

import com.honeywell.panelbus.BPanelbusNetwork;
import com.honeywell.panelbus.messages.PanelbusResponse;
import com.tridium.basicdriver.comm.Comm;
import com.tridium.basicdriver.message.Message;

/**
 * The comm of a panelbus network: opens the port for the network, hands what the receiver reads
 * to the pending request or, when it answers none, to the unsolicited receive handler.
 */
public class PanelbusComm
  extends Comm
{
  /**
   * The network names the port owner, and it supplies the handler for frames that answer no
   * request.
   */
  public PanelbusComm(BPanelbusNetwork network, PanelbusCommReceiver receiver, PanelbusCommTransmitter transmitter)
  {
    super(network, receiver, transmitter);
    this.network = network;
    this.receiver = receiver;
    this.transmitter = transmitter;
  }

  @Override
  protected void started()
    throws Exception
  {
    // The port has to be open before the receiver can take its input stream, since getPort is null
    // until open succeeds.
    transmitter.open(network.getName());
    receiver.setInputStream(transmitter.getPort().getInputStream());
  }

  @Override
  protected void stopped()
  {
    // Closing releases the port so the network can open it again on the next start.
    transmitter.close();
  }

  @Override
  protected void unsolicited(Message msg)
  {
    // The cast holds only while the receiver yields PanelbusResponse frames; any other message
    // type throws here.
    network.getUnsolicitedReceiveHandler().received((PanelbusResponse) msg);
  }

  private final BPanelbusNetwork network;
  private final PanelbusCommReceiver receiver;
  private final PanelbusCommTransmitter transmitter;
}
