/* Stand-in for the host framework: only what the project calls. */
package com.tridium.basicdriver.message;

/** A request or a response that the comm sends or receives. */
public abstract class Message
{
  /** Whether the received message answers this request. */
  public boolean isResponse(Message received) { return false; }

  /** Whether the comm waits for an answer after sending this message. */
  public boolean expectsResponse() { return true; }

  /** The answer to this request in its own kind, made from the received message. */
  public Message toResponse(Message received) { return received; }
}
