/*
 * JUnit tests of the LED service's pass, doTestBql, which sets one LED for each serial port from
 * the device statuses of the network that owns the port. start builds four serial ports and
 * attaches a simulated panelbus to COM1. It then adds a BACnet network whose MS/TP link runs on
 * RS485_2 with two devices, a panelbus network with devices at addresses 0 and 5, and a Modbus
 * network on RS485_3 with one meter. Each test drives pings, removals, a port release or a rename,
 * then runs the pass and checks the LED colours.
 */
package com.honeywell.npsdkJniled;

import static org.junit.Assert.assertEquals;

import com.honeywell.panelbus.BPanelbusDevice;
import com.honeywell.panelbus.BPanelbusNetwork;
import com.honeywell.panelbus.enums.BPanelbusCommPort;
import com.honeywell.panelbus.enums.BPanelbusDeviceModel;
import com.tridium.bacnet.stack.link.mstp.BBacnetMstpLinkLayer;
import com.tridium.bacnet.stack.network.BNetworkPort;
import com.tridium.modbusAsync.BModbusAsyncDevice;
import com.tridium.modbusAsync.BModbusAsyncNetwork;
import com.tridium.platSerial.npsdk.BSerialPortNpsdk;
import com.tridium.platSerial.npsdk.BSerialPortPlatformServiceNpsdk;
import com.tridium.platform.BPlatformServiceContainer;

import javax.baja.bacnet.BBacnetDevice;
import javax.baja.bacnet.BBacnetNetwork;
import javax.baja.bacnet.datatypes.BBacnetAddress;
import javax.baja.driver.BDriverContainer;
import javax.baja.naming.SlotPath;
import javax.baja.sys.BComponent;
import javax.baja.sys.BRelTime;
import javax.baja.sys.BStation;
import javax.baja.util.BServiceContainer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import device.LedPanel;
import sim.SimPanelbus;

/**
 * The LED service in a station whose serial ports are owned by a panelbus network (COM1), a
 * BACnet MS/TP link (RS485_2) and a Modbus network (RS485_3); the HMI port has no owner.
 */
public class BLedplatformServiceTest
{
  // the LEDs of the ports' OS devices, as the service maps them
  static final int HMI = 0, MSTP = 1, MODBUS = 2, PANELBUS = 4;

  BStation station = new BStation("test");
  BLedplatformService led = new BLedplatformService();
  /**
   * Simulated panelbus on COM1. Only modules registered with addModule answer, so only the device
   * at address 0 can ping ok.
   */
  SimPanelbus bus = new SimPanelbus();
  BPanelbusNetwork panelbus = new BPanelbusNetwork();
  BBacnetNetwork bacnet = new BBacnetNetwork();
  BBacnetMstpLinkLayer mstp = new BBacnetMstpLinkLayer();
  BModbusAsyncNetwork modbus = new BModbusAsyncNetwork();

  @Before
  public void start() throws Exception
  {
    BServiceContainer services = new BServiceContainer();
    station.add("Services", services);
    BPlatformServiceContainer platform = new BPlatformServiceContainer();
    services.add("PlatformServices", platform);
    BSerialPortPlatformServiceNpsdk serial = new BSerialPortPlatformServiceNpsdk();
    platform.add("SerialPortService", serial);
    // Each pair is a station port name and its OS device. The LED constants above follow the OS
    // devices, not the station names.
    String[][] ports = { { "COM1", "/dev/ttymxc1" }, { "RS485_2", "/dev/ttymxc2" }, { "RS485_3", "/dev/ttymxc3" }, { "HMI", "/dev/ttySC0" } };
    for (String[] p : ports)
    {
      BSerialPortNpsdk port = new BSerialPortNpsdk();
      port.setOsPortName(p[1]);
      serial.add(p[0], port);
    }
    ((BSerialPortNpsdk)serial.get("COM1")).attach(bus);
    platform.add("LedService", led);

    station.add("Bacnet", bacnet);
    mstp.setPortName("RS485_2");
    // The network port gets network number 2, the same number bacnetDevice gives both Vav
    // addresses.
    bacnet.getBacnetComm().add("MstpPort", new BNetworkPort(2, mstp));
    bacnet.add("Vav1", bacnetDevice(2));
    bacnet.add("Vav2", bacnetDevice(2));

    BDriverContainer drivers = new BDriverContainer();
    station.add("Drivers", drivers);
    panelbus.getPanelbusPortConfig().setPanelbusPort(BPanelbusCommPort.COM1);
    panelbus.setResponseTimeout(BRelTime.make(100));
    // A 100 ms timeout and one allowed failure mark IO6 down after a single unanswered ping.
    panelbus.setMaxFailsUntilDeviceDown(1);
    drivers.add("Panelbus", panelbus);
    // A module at address 0 backs IO1. IO6, at address 5, has no module behind it.
    bus.addModule(0, BPanelbusDeviceModel.IO16UIOS.getOrdinal(), 16, true);
    panelbus.add("IO1", new BPanelbusDevice(BPanelbusDeviceModel.IO16UIOS, 0));
    panelbus.add("IO6", new BPanelbusDevice(BPanelbusDeviceModel.IO16UIOS, 5));
    modbus.setPortName("RS485_3");
    drivers.add("Modbus", modbus);
    modbus.add("Meter", new BModbusAsyncDevice());

    led.Ledthreadend(); // no 10 s passes of its own: each test runs the pass (doTestBql) itself
    station.startStation();
    // the networks are refused their licences: their ports are opened past the checks
    panelbus.startComm();
    mstp.open();
    modbus.startComm();
  }

  @After
  public void stop()
  {
    station.stopStation();
  }

  static BBacnetDevice bacnetDevice(int networkNumber)
  {
    BBacnetDevice d = new BBacnetDevice();
    // The address is built from the network number and the MAC string "1".
    d.setAddress(BBacnetAddress.make(networkNumber, "1"));
    return d;
  }

  @Test
  public void eachBusLedShowsItsDevicesStatuses()
  {
    ((BPanelbusDevice)panelbus.get("IO1")).ping(); // answers: ok
    ((BPanelbusDevice)panelbus.get("IO6")).ping(); // no module at that address: down
    ((BBacnetDevice)bacnet.get("Vav1")).ping();
    ((BBacnetDevice)bacnet.get("Vav2")).ping();
    led.doTestBql();
    assertEquals("{ok}", ((BPanelbusDevice)panelbus.get("IO1")).getStatus().toString());
    assertEquals(LedPanel.YELLOW, LedPanel.color(PANELBUS));
    assertEquals(LedPanel.RED, LedPanel.color(MSTP));
    assertEquals(LedPanel.GREEN, LedPanel.color(MODBUS));
    // Worked case: IO1 ok plus IO6 down gives YELLOW. Both Vavs failing their ping gives RED. The
    // meter, never pinged, keeps GREEN. HMI has no owning network and stays OFF.
    assertEquals(LedPanel.OFF, LedPanel.color(HMI));
    assertEquals(1, LedPanel.mode(PANELBUS)); // static

    ((BBacnetDevice)bacnet.get("Vav1")).pingOk();
    ((BModbusAsyncDevice)modbus.get("Meter")).ping();
    led.doTestBql();
    // With Vav1 now ok and Vav2 still down, MS/TP turns from RED to YELLOW. The meter's ping
    // fails, turning Modbus RED.
    assertEquals(LedPanel.YELLOW, LedPanel.color(MSTP));
    assertEquals(LedPanel.RED, LedPanel.color(MODBUS));
  }

  @Test
  public void ledIsOffForAReleasedPortOrABusWithoutDevices()
  {
    led.doTestBql();
    assertEquals(LedPanel.GREEN, LedPanel.color(MODBUS));
    assertEquals(LedPanel.GREEN, LedPanel.color(MSTP));
    assertEquals(LedPanel.GREEN, LedPanel.color(PANELBUS));
    // Stopping comm releases RS485_3, so its LED goes OFF even though the meter remains.
    modbus.stopComm();
    bacnet.remove("Vav1");
    bacnet.remove("Vav2");
    panelbus.remove("IO1");
    panelbus.remove("IO6");
    led.doTestBql();
    assertEquals(LedPanel.OFF, LedPanel.color(MODBUS));
    assertEquals(LedPanel.OFF, LedPanel.color(MSTP));
    // Networks left with no devices turn their LEDs OFF, just like the released port.
    assertEquals(LedPanel.OFF, LedPanel.color(PANELBUS));
  }

  @Test
  public void ledOfARenamedBusIsOffWithoutDevices() throws Exception
  {
    BComponent drivers = (BComponent)station.get("Drivers");
    // SlotPath.escape is needed because a slot name cannot hold a raw space.
    drivers.rename(drivers.getProperty("Modbus"), SlotPath.escape("Modbus Line"));
    modbus.startComm(); // reopens its port in its new name
    led.doTestBql();
    // The LED still follows the network after the rename, and removing its only device then turns
    // it OFF.
    assertEquals(LedPanel.GREEN, LedPanel.color(MODBUS));
    modbus.remove("Meter");
    led.doTestBql();
    assertEquals(LedPanel.OFF, LedPanel.color(MODBUS));
  }
}
