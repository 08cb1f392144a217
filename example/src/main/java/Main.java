import cl.hvac.BAddition;
import cl.hvac.BHeatingCurve;
import cl.hvac.BLimit;
import cl.hvac.base.BControlProgramService;
import com.honeywell.panelbus.BPanelbusDevice;
import com.honeywell.panelbus.BPanelbusNetwork;
import com.honeywell.panelbus.enums.BPanelbusCommPort;
import com.honeywell.panelbus.enums.BPanelbusDeviceModel;
import com.honeywell.panelbus.enums.BPanelbusPointAddress;
import com.honeywell.panelbus.learn.BPanelbusDeviceDiscoveryJob;
import com.honeywell.panelbus.point.BPBSnaponIOAnalogInputProxyExt;
import com.honeywell.panelbus.point.BPBSnaponIOBinaryOutputProxyExt;
import com.honeywell.panelbus.point.BSnaponIOPanelbusBooleanWritable;
import com.honeywell.panelbus.point.BSnaponIOPanelbusNumericPoint;
import com.tridium.platSerial.npsdk.BSerialPortNpsdk;
import com.tridium.platSerial.npsdk.BSerialPortPlatformServiceNpsdk;
import com.tridium.platform.BPlatformServiceContainer;
import sim.SimPanelbus;

import javax.baja.control.BNumericWritable;
import javax.baja.driver.BDriverContainer;
import javax.baja.job.BJobService;
import javax.baja.naming.BOrd;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComponent;
import javax.baja.sys.BDouble;
import javax.baja.sys.BLink;
import javax.baja.sys.BStation;
import javax.baja.util.BServiceContainer;

/**
 * The start: does the host's part. It builds a station of the modules' real classes, starts it,
 * lets it run a few control cycles, prints what the components show and stops it.
 */
public class Main
{
  /** Builds the station and starts it; a console (jshell) can drive the same station. */
  public static BStation start()
  {
    BStation station = new BStation("demo");
    BServiceContainer services = new BServiceContainer();
    station.add("Services", services);
    BControlProgramService cps = new BControlProgramService();
    cps.setCycleTime(javax.baja.sys.BRelTime.make(1000));
    services.add("ControlProgramService", cps);

    BComponent control = new BComponent();
    station.add("Control", control);
    BNumericWritable outdoor = new BNumericWritable();
    outdoor.setFallback(new BStatusNumeric(-5));
    control.add("OutdoorTemp", outdoor);
    BNumericWritable roomSetpoint = new BNumericWritable();
    roomSetpoint.setFallback(new BStatusNumeric(21));
    control.add("RoomSetpoint", roomSetpoint);
    BHeatingCurve curve = new BHeatingCurve();
    curve.setHeatingCurveGradient(1.6);
    control.add("HeatingCurve", curve);
    BLimit limit = new BLimit();
    limit.setLimitMaxValue(55);
    limit.setLimitMinValue(20);
    control.add("FlowLimit", limit);
    BAddition add = new BAddition();
    control.add("FlowPlusOffset", add);
    link(curve, "heatingCurveOutdoorTemperatureIn", "Control/OutdoorTemp", "out");
    link(curve, "heatingCurveRoomSetPointIn", "Control/RoomSetpoint", "out");
    link(limit, "limitIn", "Control/HeatingCurve", "heatingCurveOut");
    link(add, "sumValueAIn", "Control/FlowLimit", "limitOut");
    link(add, "sumValueBIn", "Control/RoomSetpoint", "out");

    // Drivers: the panelbus network on COM1, a port of the simulated bus of I/O modules
    BPlatformServiceContainer platform = new BPlatformServiceContainer();
    services.add("PlatformServices", platform);
    BSerialPortPlatformServiceNpsdk serial = new BSerialPortPlatformServiceNpsdk();
    platform.add("SerialPortService", serial);
    BSerialPortNpsdk com1 = new BSerialPortNpsdk();
    com1.attach(bus);
    serial.add("COM1", com1);
    services.add("JobService", new BJobService());
    bus.addModule(0, BPanelbusDeviceModel.IO16UIOS.getOrdinal(), 16, true).setValue(0, 21.5);
    bus.addModule(3, BPanelbusDeviceModel.IO8DORS.getOrdinal(), 8, true);
    BDriverContainer drivers = new BDriverContainer();
    station.add("Drivers", drivers);
    BPanelbusNetwork panelbus = new BPanelbusNetwork();
    panelbus.getPanelbusPortConfig().setPanelbusPort(BPanelbusCommPort.COM1);
    drivers.add("Panelbus", panelbus);
    BPanelbusDevice io = new BPanelbusDevice(BPanelbusDeviceModel.IO16UIOS, 0);
    panelbus.add("IO16UIOS_1", io);
    BPBSnaponIOAnalogInputProxyExt roomExt = new BPBSnaponIOAnalogInputProxyExt();
    roomExt.getPointInfo().setAddress(BPanelbusPointAddress.IO1);
    BSnaponIOPanelbusNumericPoint room = new BSnaponIOPanelbusNumericPoint();
    room.setProxyExt(roomExt);
    io.getPoints().add("RoomTemp", room);
    BPBSnaponIOBinaryOutputProxyExt pumpExt = new BPBSnaponIOBinaryOutputProxyExt();
    pumpExt.getPointInfo().setAddress(BPanelbusPointAddress.IO2);
    BSnaponIOPanelbusBooleanWritable pump = new BSnaponIOPanelbusBooleanWritable();
    pump.setProxyExt(pumpExt);
    io.getPoints().add("Pump", pump);

    station.startStation();
    return station;
  }

  /** The simulated bus on COM1. */
  public static final SimPanelbus bus = new SimPanelbus();

  static void link(BComponent target, String targetSlot, String sourcePath, String sourceSlot)
  {
    target.add(null, new BLink(BOrd.make("station:|slot:/" + sourcePath), sourceSlot, targetSlot, true));
  }

  public static void main(String[] args) throws Exception
  {
    BStation station = start();
    Thread.sleep(2500);
    BComponent control = (BComponent)station.get("Control");
    System.out.println("heating curve out = " + ((BHeatingCurve)control.get("HeatingCurve")).getHeatingCurveOut());
    System.out.println("flow limit out    = " + ((BLimit)control.get("FlowLimit")).getLimitOut());
    System.out.println("flow + setpoint   = " + ((BAddition)control.get("FlowPlusOffset")).getSumOut());
    ((BNumericWritable)control.get("OutdoorTemp")).set(BDouble.make(10));
    System.out.println("outdoor 10 -> heating curve out = " + ((BHeatingCurve)control.get("HeatingCurve")).getHeatingCurveOut());
    BControlProgramService cps = BControlProgramService.getService();
    System.out.println("control program service: status " + cps.getStatus() + ", fault cause \"" + cps.getFaultCause()
      + "\", functions " + cps.getFunctions());

    BPanelbusNetwork panelbus = (BPanelbusNetwork)((BComponent)station.get("Drivers")).get("Panelbus");
    System.out.println("panelbus: status " + panelbus.getStatus() + ", fault cause \"" + panelbus.getFaultCause() + "\"");
    // behind the licence check: start comm past it, discover, poll and write
    panelbus.startComm();
    BPanelbusDeviceDiscoveryJob job = (BPanelbusDeviceDiscoveryJob)panelbus.submitDeviceDiscoveryJob().resolve().get();
    Thread.sleep(1000);
    for (BPanelbusDevice d : job.getDiscovered())
      System.out.println("discovered " + d.getModel().getDisplayModel(null) + " at address " + (d.getDeviceAddress() + 1));
    BPanelbusDevice io = (BPanelbusDevice)panelbus.get("IO16UIOS_1");
    BSnaponIOPanelbusBooleanWritable pump = (BSnaponIOPanelbusBooleanWritable)io.getPoints().get("Pump");
    pump.set(BBoolean.TRUE);
    ((BPBSnaponIOAnalogInputProxyExt)((BSnaponIOPanelbusNumericPoint)io.getPoints().get("RoomTemp")).getProxyExt()).poll();
    Thread.sleep(300);
    System.out.println("RoomTemp = " + ((BSnaponIOPanelbusNumericPoint)io.getPoints().get("RoomTemp")).getOut()
      + ", pump on the module = " + bus.getModule(0).getValue(1));
    station.stopStation();
  }
}
