/* Stand-in for the host framework: only what the project calls. */
package com.tridium.modbusAsync;

import javax.baja.driver.BDevice;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A device of a Modbus network. */
public class BModbusAsyncDevice extends BDevice
{
  /** No Modbus device is simulated on the line: a ping gets no answer. */
  public void doPing() { pingFail("no answer"); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BModbusAsyncDevice.class);
}
