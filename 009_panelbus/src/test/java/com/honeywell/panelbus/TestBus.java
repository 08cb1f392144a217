/*
 * Builds the station the driver tests run on: a job service, a serial port service whose COM1 is
 * attached to a SimPanelbus, and a driver container holding a Panelbus network. Tests add
 * simulated modules and matching devices with addDevice and points with addPoint, then call start,
 * and call stop after each test.
 */
package com.honeywell.panelbus;

import com.honeywell.panelbus.enums.BPanelbusCommPort;
import com.honeywell.panelbus.enums.BPanelbusDeviceModel;
import com.honeywell.panelbus.enums.BPanelbusPointAddress;
import com.honeywell.panelbus.point.BPanelbusProxyExt;
import com.tridium.platSerial.npsdk.BSerialPortNpsdk;
import com.tridium.platSerial.npsdk.BSerialPortPlatformServiceNpsdk;
import com.tridium.platform.BPlatformServiceContainer;

import java.util.function.BooleanSupplier;

import javax.baja.control.BControlPoint;
import javax.baja.driver.BDriverContainer;
import javax.baja.job.BJobService;
import javax.baja.sys.BRelTime;
import javax.baja.sys.BStation;
import javax.baja.util.BServiceContainer;

import sim.SimPanelbus;

/** A station with a serial port COM1 on a simulated bus and a panelbus network on a port. */
class TestBus {

    final BStation station = new BStation("test");
    final SimPanelbus bus = new SimPanelbus();
    final BPanelbusNetwork net = new BPanelbusNetwork();

    TestBus(BPanelbusCommPort port) {
        BServiceContainer services = new BServiceContainer();
        station.add("Services", services);
        services.add("JobService", new BJobService());
        BPlatformServiceContainer platform = new BPlatformServiceContainer();
        services.add("PlatformServices", platform);
        BSerialPortPlatformServiceNpsdk serial = new BSerialPortPlatformServiceNpsdk();
        platform.add("SerialPortService", serial);
        BSerialPortNpsdk com1 = new BSerialPortNpsdk();
        com1.attach(bus);
        serial.add("COM1", com1);
        station.add("Drivers", new BDriverContainer());
        // Only COM1 is created; the port the caller passes is just what the network is set to.
        net.getPanelbusPortConfig().setPanelbusPort(port);
        // Timeouts of 100 ms for responses and 10 ms for discovery keep silent modules and
        // discovery scans short.
        net.setResponseTimeout(BRelTime.make(100));
        net.setDiscoveryTimeout(BRelTime.make(10));
        ((BDriverContainer) station.get("Drivers")).add("Panelbus", net);
    }

    /** A module on the bus and its device in the network. */
    BPanelbusDevice addDevice(String name, BPanelbusDeviceModel model, int address) {
        // The simulated module gets the model's ordinal, point count and snap-on flag, so it
        // answers at the address as that model.
        bus.addModule(address, model.getOrdinal(), model.getPointCount(), model.isSnaponIOModel());
        BPanelbusDevice device = new BPanelbusDevice(model, address);
        net.add(name, device);
        return device;
    }

    static <T extends BControlPoint> T addPoint(BPanelbusDevice device, String name, T point, BPanelbusProxyExt proxy, int io) {
        // io is the point's IO number; the tests read IO n from module channel n − 1.
        proxy.getPointInfo().setAddress(BPanelbusPointAddress.make(io));
        point.setProxyExt(proxy);
        device.getPoints().add(name, point);
        return point;
    }

    /** Starts the station (the licence check makes the network fatal), then comm past it. */
    TestBus start() throws Exception {
        station.startStation();
        net.startComm();
        return this;
    }

    void stop() {
        station.stopStation();
        // Removing Services also drops the serial service and COM1 with it.
        station.remove("Services");
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        // Checks every 10 ms up to 200 times, about two seconds, and returns quietly either way;
        // callers assert afterwards to catch a timeout.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
    }
}
