/* Stand-in for the host framework: only what the project calls. */
package com.tridium.bacnet.services;

/** A confirmed request; the answer must fit the client's maximum APDU length. */
public abstract class BacnetConfirmedRequest extends BacnetServicePrimitive
{
  public int getMaxDataLength() { return maxDataLength; }
  public void setMaxDataLength(int v) { maxDataLength = v; }

  private int maxDataLength = 1476;
}
