/* Stand-in for the host framework: only what the project calls. */
package com.tridium.basicdriver.comm;

import com.tridium.basicdriver.BBasicNetwork;
import com.tridium.basicdriver.message.Message;
import javax.baja.sys.BRelTime;

/**
 * A network's link: one transaction at a time (send, then wait for the message that answers it,
 * resending up to the retry count when none comes within the timeout); received messages that
 * answer no request go to unsolicited().
 */
public abstract class Comm
{
  protected Comm(BBasicNetwork network, CommReceiver receiver, CommTransmitter transmitter)
  {
    this.network = network;
    this.receiver = receiver;
    this.transmitter = transmitter;
    transmitter.setComm(this);
  }

  public BBasicNetwork getNetwork() { return network; }
  public CommReceiver getCommReceiver() { return receiver; }
  public CommTransmitter getCommTransmitter() { return transmitter; }

  public void start() throws Exception
  {
    started();
    receiver.start(this);
  }

  public void stop()
  {
    receiver.stop();
    try { stopped(); }
    catch (Exception e) { network.getLog().error("stop failed", e); }
  }

  /** Opens the link; called before the receiver starts. */
  protected void started() throws Exception { }

  /** Closes the link. */
  protected void stopped() throws Exception { }

  /** Sends the request and returns its answer, or null when none came. */
  public Message transmit(Message req, BRelTime timeout, int retryCount) throws Exception
  {
    synchronized (txLock)
    {
      for (int i = 0; i <= retryCount; i++)
      {
        synchronized (rxLock)
        {
          pending = req;
          response = null;
        }
        transmitter.transmit(req);
        if (!req.expectsResponse()) return null;
        long end = System.currentTimeMillis() + timeout.getMillis();
        synchronized (rxLock)
        {
          for (long left = timeout.getMillis(); response == null && left > 0; left = end - System.currentTimeMillis())
            rxLock.wait(left);
          Message rsp = response;
          pending = null;
          if (rsp != null) return req.toResponse(rsp);
        }
      }
      return null;
    }
  }

  /** Called by the receiver for each message read. */
  public void received(Message msg)
  {
    synchronized (rxLock)
    {
      if (pending != null && response == null && pending.isResponse(msg))
      {
        response = msg;
        rxLock.notifyAll();
        return;
      }
    }
    unsolicited(msg);
  }

  /** A received message that answers no request. */
  protected void unsolicited(Message msg) { }

  private final BBasicNetwork network;
  private final CommReceiver receiver;
  private final CommTransmitter transmitter;
  private final Object txLock = new Object();
  private final Object rxLock = new Object();
  private Message pending;
  private Message response;
}
