/* Stand-in for the host framework: only what the project calls. */
package com.tridium.basicdriver.comm;

import com.tridium.basicdriver.message.Message;

/** Puts messages on the wire. */
public abstract class CommTransmitter
{
  public abstract void transmit(Message msg) throws Exception;

  public Comm getComm() { return comm; }

  void setComm(Comm comm) { this.comm = comm; }

  private Comm comm;
}
