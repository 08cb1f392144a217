/* Stand-in for the host framework: only what the project calls. */
package com.tridium.bacnet.stack.network;

import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A port of the BACnet network layer (a child of the network's comm): the BACnet network number
 * it reaches, and its link layer as the child "link".
 */
public class BNetworkPort extends BComponent
{
  public static final Property networkNumber = newProperty(0, 0, null);

  public BNetworkPort() { }

  public BNetworkPort(int networkNumber, BComponent link)
  {
    setNetworkNumber(networkNumber);
    add("link", link);
  }

  public int getNetworkNumber() { return getInt(networkNumber); }
  public void setNetworkNumber(int v) { setInt(networkNumber, v, null); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BNetworkPort.class);
}
