/*
 * Builds a demo station in code, starts it, waits, prints what its components report and stops it.
 * start fills the tree in order: services for control programs, the HMI, tags, alarms, the
 * platform's serial ports and LEDs, and jobs; then a Control folder of linked heating blocks; then
 * a BACnet network that exports the room setpoint; then drivers for panelbus, on-board I/O and
 * Modbus. After that it starts the station and makes two more changes on it. The static bus is the
 * simulated device behind COM1 and is filled with modules before the station starts. main reaches
 * each component again by slot path, by service type or through the BACnet reads in readBacnet, so
 * those paths and identifiers must match what start builds.
 */
import cl.hvac.BAddition;
import cl.hvac.BHeatingCurve;
import cl.hvac.BLimit;
import cl.hvac.base.BControlProgramService;
import com.honeywell.honTagDictionary.dictionary.BHonTagDictionary;
import com.honeywell.honTagDictionary.tag.BEquipmentTypeTag;
import com.honeywell.honTagDictionary.tag.BIdTag;
import com.honeywell.honTagDictionary.tag.BPointLabelTag;
import com.honeywell.honplantcontroller.hmi.service.BHonPlantControllerHMI;
import com.honeywell.honplantcontroller.hmi.view.BFalAssignment;
import com.honeywell.honplantcontroller.hmi.view.BFastAccessList;
import com.honeywell.onboardio.BOnboardIODevice;
import com.honeywell.onboardio.BOnboardIONetwork;
import com.honeywell.onboardio.enums.BOnboardIOCharacteristicEnum;
import com.honeywell.onboardio.enums.BOnboardIOControlPointType;
import com.honeywell.onboardio.enums.BOnboardIODeviceModel;
import com.honeywell.onboardio.enums.BOnboardIOHwIOType;
import com.honeywell.onboardio.point.BOnboardIOProxyExt;
import com.honeywell.onboardio.ui.BOnboardIOPointManager.OnboardIOMgrTypeInfo;
import cl.hvac.heating.BCmVTB_HtgCirc;
import com.honeywell.honbacnethelper.export.BHonBacnetAnalogValuePrioritizedDescriptor;
import com.honeywell.iocreation.point.onboardio.BOnboardIORefNumericPoint;
import com.honeywell.iocreation.util.Helper;
import com.honeywell.honbacnethelper.export.BHonBacnetEventLogDescriptor;
import com.honeywell.honbacnethelper.export.BHonDeviceExtDescriptor;
import com.honeywell.honbacnethelper.export.BHonFastAccessList;
import com.honeywell.honbacnethelper.export.BHonFastAccessLists;
import com.honeywell.honbacnethelper.export.enums.BHonPointMode;
import com.tridium.bacnet.asn.AsnInputStream;
import com.tridium.bacnet.asn.AsnUtil;
import com.tridium.bacnet.asn.NPropertyReference;
import com.honeywell.panelbus.BPanelbusDevice;
import com.honeywell.panelbus.BPanelbusNetwork;
import com.honeywell.panelbus.enums.BPanelbusCommPort;
import com.honeywell.panelbus.enums.BPanelbusDeviceModel;
import com.honeywell.panelbus.enums.BPanelbusPointAddress;
import com.honeywell.panelbus.point.BPBSnaponIOAnalogInputProxyExt;
import com.honeywell.panelbus.point.BPBSnaponIOBinaryOutputProxyExt;
import com.honeywell.panelbus.point.BSnaponIOPanelbusBooleanWritable;
import com.honeywell.panelbus.point.BSnaponIOPanelbusNumericPoint;
import com.honeywell.npsdkJniled.BLedplatformService;
import com.tridium.bacnet.stack.link.mstp.BBacnetMstpLinkLayer;
import com.tridium.bacnet.stack.network.BNetworkPort;
import com.tridium.modbusAsync.BModbusAsyncDevice;
import com.tridium.modbusAsync.BModbusAsyncNetwork;
import com.tridium.platSerial.npsdk.BSerialPortNpsdk;
import com.tridium.platSerial.npsdk.BSerialPortPlatformServiceNpsdk;
import com.tridium.platform.BPlatformServiceContainer;
import device.LedPanel;
import sim.SimPanelbus;

import javax.baja.alarm.BAlarmService;
import javax.baja.bacnet.BBacnetDevice;
import javax.baja.bacnet.BBacnetNetwork;
import javax.baja.bacnet.datatypes.BBacnetAddress;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.export.BIBacnetExportObject;

import javax.baja.control.BControlPoint;
import javax.baja.control.BNumericPoint;
import javax.baja.control.BNumericWritable;
import javax.baja.driver.point.BPointFolder;
import javax.baja.driver.BDriverContainer;
import javax.baja.job.BJobService;
import javax.baja.naming.BOrd;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BComponent;
import javax.baja.sys.BDouble;
import javax.baja.sys.BFacets;
import javax.baja.sys.BLink;
import javax.baja.sys.BStation;
import javax.baja.sys.Sys;
import javax.baja.tagdictionary.BTagDictionaryService;
import javax.baja.tagdictionary.BTagRule;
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
    // Every child is added under a slot name, and ords such as station:|slot:/Control/RoomSetpoint
    // and the paths given to link resolve through these names, so renaming a slot means changing
    // those strings too.
    BStation station = new BStation("demo");
    BServiceContainer services = new BServiceContainer();
    station.add("Services", services);
    BControlProgramService cps = new BControlProgramService();
    // BRelTime.make takes milliseconds, so the cycle time is one second.
    cps.setCycleTime(javax.baja.sys.BRelTime.make(1000));
    services.add("ControlProgramService", cps);
    BHonPlantControllerHMI hmi = new BHonPlantControllerHMI();
    services.add("HMI", hmi);
    // The list is fetched back later by its slot name, FastAccessList, and once the station is
    // running OutdoorTemp is added to it.
    hmi.add("FastAccessList", new BFastAccessList());

    // tag dictionary: an id tag on every component, a rule giving point labels and equipment types
    BTagDictionaryService tags = new BTagDictionaryService();
    services.add("TagDictionaryService", tags);
    BHonTagDictionary hon = new BHonTagDictionary();
    tags.add("honTagDictionary", hon);
    // The id tag goes into the dictionary's tag definitions, while pointLabel and equipmentType
    // sit in the rule pointTags; main prints the result with getImpliedTags for the Supply Fan
    // folder and its Temp point.
    hon.getTagDefinitions().add("id", new BIdTag());
    BTagRule rule = new BTagRule();
    hon.getTagRules().add("pointTags", rule);
    rule.getTags().add("pointLabel", new BPointLabelTag());
    BEquipmentTypeTag equipmentType = new BEquipmentTypeTag();
    equipmentType.setLookupTable(BFacets.make("ahu", "air handler,supply fan"));
    rule.getTags().add("equipmentType", equipmentType);
    services.add("AlarmService", new BAlarmService());

    BComponent control = new BComponent();
    station.add("Control", control);
    BNumericWritable outdoor = new BNumericWritable();
    // A fallback is the value a writable outputs while no priority level holds a write: -5 here,
    // 21 for the setpoint and 40 for the flow temperature.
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
    // Each link pulls the named source slot into the target slot: outdoor temperature and setpoint
    // feed the curve, the curve's output feeds the limit, and the limit's output and the setpoint
    // feed the two inputs of the addition.
    link(curve, "heatingCurveOutdoorTemperatureIn", "Control/OutdoorTemp", "out");
    link(curve, "heatingCurveRoomSetPointIn", "Control/RoomSetpoint", "out");
    link(limit, "limitIn", "Control/HeatingCurve", "heatingCurveOut");
    link(add, "sumValueAIn", "Control/FlowLimit", "limitOut");
    link(add, "sumValueBIn", "Control/RoomSetpoint", "out");
    BNumericWritable flow = new BNumericWritable();
    flow.setFallback(new BStatusNumeric(40));
    control.add("FlowTemp", flow);
    BCmVTB_HtgCirc circuit = new BCmVTB_HtgCirc();
    control.add("HeatingCircuit", circuit);
    // The heating circuit reads the same outdoor and setpoint values, plus the flow temperature,
    // on numbered inputs; main calls execute on it directly and prints outputs 17, 12 and 13.
    link(circuit, "CmVTB_HtgCirc_input_8", "Control/OutdoorTemp", "out");
    link(circuit, "CmVTB_HtgCirc_input_3312", "Control/RoomSetpoint", "out");
    link(circuit, "CmVTB_HtgCirc_input_2", "Control/FlowTemp", "out");

    // BACnet: the local device serves the room setpoint as Analog Value 1
    BBacnetNetwork bacnet = new BBacnetNetwork();
    station.add("Bacnet", bacnet);
    BHonBacnetAnalogValuePrioritizedDescriptor av = new BHonBacnetAnalogValuePrioritizedDescriptor();
    // The ord is the slot path of the RoomSetpoint writable added under Control above.
    av.setPointOrd(BOrd.make("station:|slot:/Control/RoomSetpoint"));
    // main looks the object up again with the same make(2, 1), so both must change together.
    av.setObjectId(BBacnetObjectIdentifier.make(2, 1));
    av.setObjectName("RoomSetpoint");
    bacnet.getLocalDevice().getExportTable().add("RoomSetpoint", av);
    // the event log of the station's alarms, and a fast access list holding the setpoint
    bacnet.getLocalDevice().getExportTable().add("EventLog", new BHonBacnetEventLogDescriptor());
    // The device ext descriptor holds the fast access lists. The list made next, Fal_1 numbered 1,
    // gets one entry that pairs the local device's identifier with the setpoint object's
    // identifier.
    BHonDeviceExtDescriptor<BHonFastAccessLists, BHonFastAccessList> deviceExt = new BHonDeviceExtDescriptor<>();
    bacnet.getLocalDevice().getExportTable().add("DeviceExt", deviceExt);
    BHonFastAccessList fal = BHonFastAccessList.make("Fal_1", 1);
    fal.addEntry(bacnet.getLocalDevice().getObjectId(), av.getObjectId());
    deviceExt.getFastAccessLists().addElement(fal);

    // Drivers: the panelbus network on COM1, a port of the simulated bus of I/O modules
    BPlatformServiceContainer platform = new BPlatformServiceContainer();
    services.add("PlatformServices", platform);
    BSerialPortPlatformServiceNpsdk serial = new BSerialPortPlatformServiceNpsdk();
    platform.add("SerialPortService", serial);
    BSerialPortNpsdk com1 = new BSerialPortNpsdk();
    // bus is a static field set when Main is loaded, so it already exists here although it is
    // declared after start.
    com1.attach(bus);
    serial.add("COM1", com1);
    services.add("JobService", new BJobService());
    // The first module is placed at address 0, the same address the panelbus device below is built
    // with, and its value at index 0 is set to 21.5.
    bus.addModule(0, BPanelbusDeviceModel.IO16UIOS.getOrdinal(), 16, true).setValue(0, 21.5);
    bus.addModule(3, BPanelbusDeviceModel.IO8DORS.getOrdinal(), 8, true);
    BDriverContainer drivers = new BDriverContainer();
    station.add("Drivers", drivers);
    BPanelbusNetwork panelbus = new BPanelbusNetwork();
    // COM1 is the serial port just attached to the simulated bus.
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
    // a point folder for the tag dictionary to tag
    BPointFolder fan = new BPointFolder();
    // $20 is the escaped form of a space in a slot name, so the folder displays as Supply Fan;
    // main builds its ord with the same escape.
    io.getPoints().add("Supply$20Fan", fan);
    fan.add("Temp", new BNumericPoint());
    // on-board I/O: the board as a device, a room temperature sensor on its first universal input
    BOnboardIONetwork onboardIO = new BOnboardIONetwork();
    drivers.add("OnboardIO", onboardIO);
    BOnboardIODevice board = new BOnboardIODevice();
    board.setModel(BOnboardIODeviceModel.onboardIO8);
    onboardIO.add("OnboardIO", board);
    BOnboardIOCharacteristicEnum ntc = BOnboardIOCharacteristicEnum.ntc20k;
    // The manager's type info builds the point for a universal input used as an analog input, with
    // ntc20k as both the only allowed and the chosen characteristic. Its proxy ext is then cast so
    // that terminal address 1 can be set.
    BControlPoint roomTemp = (BControlPoint)new OnboardIOMgrTypeInfo(BOnboardIOHwIOType.universalInput,
      BOnboardIOControlPointType.analogInput, new BOnboardIOCharacteristicEnum[] { ntc }, ntc).newInstance();
    ((BOnboardIOProxyExt)roomTemp.getProxyExt()).setAddress(1);
    board.getPoints().add("RoomTemp", roomTemp);

    // a reference point in the control folder standing for the on-board room temperature
    BOnboardIORefNumericPoint roomRef = new BOnboardIORefNumericPoint();
    // The path runs through the network and the device, both named OnboardIO when they were added
    // above, then through the device's points container.
    roomRef.setPointOrd(BOrd.make("station:|slot:/Drivers/OnboardIO/OnboardIO/points/RoomTemp"));
    control.add("RoomTempRef", roomRef);
    // bus-status LEDs: COM1 (panelbus), an MS/TP link of the BACnet network on RS485_2 with two
    // devices, a Modbus network on RS485_3 with one; the HMI port has no bus
    platform.add("LedService", new BLedplatformService());
    com1.setOsPortName("/dev/ttymxc1");
    // Each pair is a port name and its OS device path; the port is added, then fetched back by
    // name so its device path can be set.
    for (String[] p : new String[][] { { "RS485_2", "/dev/ttymxc2" }, { "RS485_3", "/dev/ttymxc3" }, { "HMI", "/dev/ttySC0" } })
    {
      serial.add(p[0], new BSerialPortNpsdk());
      ((BSerialPortNpsdk)serial.get(p[0])).setOsPortName(p[1]);
    }
    BBacnetMstpLinkLayer mstp = new BBacnetMstpLinkLayer();
    mstp.setPortName("RS485_2");
    // The MS/TP port gets network number 2, and both devices below are addressed on network 2 with
    // their own names.
    bacnet.getBacnetComm().add("MstpPort", new BNetworkPort(2, mstp));
    for (String vav : new String[] { "Vav1", "Vav2" })
    {
      bacnet.add(vav, new BBacnetDevice());
      ((BBacnetDevice)bacnet.get(vav)).setAddress(BBacnetAddress.make(2, vav));
    }
    BModbusAsyncNetwork modbus = new BModbusAsyncNetwork();
    // RS485_3 is one of the ports created in the loop above.
    modbus.setPortName("RS485_3");
    drivers.add("Modbus", modbus);
    modbus.add("Meter", new BModbusAsyncDevice());

    // The whole tree is built before the station starts; the fast access list entry and the link
    // from the board's point to the reference point are made on the running station.
    station.startStation();
    ((BFastAccessList)hmi.get("FastAccessList")).addObject(outdoor);
    // findSlot fetches the out slot of each point, and makeSureLinkExists is given the board
    // point's out as one end and the reference point's out as the other.
    Helper.makeSureLinkExists(Helper.findSlot(roomTemp, "out", true), Helper.findSlot(roomRef, "out", true));
    return station;
  }

  /** The simulated bus on COM1. */
  public static final SimPanelbus bus = new SimPanelbus();

  /**
   * Links sourceSlot of the component at sourcePath into targetSlot of target, where sourcePath
   * runs from the station root, as in Control/OutdoorTemp. Only an ord is built here, so the path
   * is not resolved at this point.
   */
  static void link(BComponent target, String targetSlot, String sourcePath, String sourceSlot)
  {
    // A null name makes the component choose a unique slot name, so any number of links can be
    // added to one block.
    target.add(null, new BLink(BOrd.make("station:|slot:/" + sourcePath), sourceSlot, targetSlot, true));
  }

  public static void main(String[] args) throws Exception
  {
    BStation station = start();
    // 2500 ms is two and a half of the one-second cycle times set in start, and all the reads
    // below come after this wait.
    Thread.sleep(2500);
    BComponent control = (BComponent)station.get("Control");
    System.out.println("heating curve out = " + ((BHeatingCurve)control.get("HeatingCurve")).getHeatingCurveOut());
    System.out.println("flow limit out    = " + ((BLimit)control.get("FlowLimit")).getLimitOut());
    System.out.println("flow + setpoint   = " + ((BAddition)control.get("FlowPlusOffset")).getSumOut());
    BCmVTB_HtgCirc circuit = (BCmVTB_HtgCirc)control.get("HeatingCircuit");
    circuit.execute(); // the service runs no cycle without its licence, so the action is invoked
    System.out.println("heating circuit: flow setpoint " + circuit.getCmVTB_HtgCirc_output_17() + ", valve "
      + circuit.getCmVTB_HtgCirc_output_12() + ", pump " + circuit.getCmVTB_HtgCirc_output_13());
    ((BNumericWritable)control.get("OutdoorTemp")).set(BDouble.make(10));
    System.out.println("outdoor 10 -> heating curve out = " + ((BHeatingCurve)control.get("HeatingCurve")).getHeatingCurveOut());
    BControlProgramService cps = BControlProgramService.getService();
    System.out.println("control program service: status " + cps.getStatus() + ", fault cause \"" + cps.getFaultCause()
      + "\", functions " + cps.getFunctions());
    BTagDictionaryService tags = (BTagDictionaryService)Sys.getService(BTagDictionaryService.TYPE);
    // The ord repeats the path built in start, with the folder's space written as $20 again.
    BComponent fan = (BComponent)BOrd.make("station:|slot:/Drivers/Panelbus/IO16UIOS_1/points/Supply$20Fan").get();
    System.out.println("tags of point folder Supply Fan = " + tags.getImpliedTags(fan));
    System.out.println("tags of its point Temp          = " + tags.getImpliedTags((BComponent)fan.get("Temp")));
    // The HMI service is found by type and its list by the slot name from start; one line is
    // printed for each BFalAssignment child of the list's objects list.
    BFastAccessList hmiList = (BFastAccessList)Sys.getService(BHonPlantControllerHMI.TYPE).get("FastAccessList");
    for (BFalAssignment a : hmiList.getObjectsList().getChildren(BFalAssignment.class))
      System.out.println("HMI fast access list: " + a.getObjectOrd() + ", " + hmiList.getSyncStatus());
    BBacnetNetwork bacnet = BBacnetNetwork.bacnet();
    System.out.println("BACnet network: status " + bacnet.getStatus() + ", fault cause \"" + bacnet.getFaultCause() + "\"");
    // The object comes from the local device's export table by the identifier set in start.
    // readBacnet returns encoded bytes, which are decoded as an unsigned number turned into a
    // point mode for property 1105 and as a real for property 85.
    BIBacnetExportObject av = bacnet.getLocalDevice().lookupBacnetObject(BBacnetObjectIdentifier.make(2, 1));
    System.out.println("BACnet " + av.getObjectId() + " \"" + av.getObjectName() + "\": point mode "
      + BHonPointMode.make((int)AsnUtil.fromAsnUnsigned(readBacnet(av, 1105))) + ", present value " + AsnUtil.fromAsnReal(readBacnet(av, 85)));
    BIBacnetExportObject log = bacnet.getLocalDevice().lookupBacnetObject(BBacnetObjectIdentifier.make(25, 500));
    System.out.println("BACnet " + log.getObjectId() + " \"" + log.getObjectName() + "\": record count " + AsnUtil.fromAsnUnsigned(readBacnet(log, 141)));
    // Here the value is read as a stream, and only the one object identifier under context tag 1
    // at its start is printed.
    BIBacnetExportObject fal = bacnet.getLocalDevice().lookupBacnetObject(BBacnetObjectIdentifier.make(29, 1));
    System.out.println("BACnet " + fal.getObjectId() + " \"" + fal.getObjectName() + "\": subordinate list "
      + new AsnInputStream(readBacnet(fal, 211)).readObjectIdentifier(1));

    BPanelbusNetwork panelbus = (BPanelbusNetwork)((BComponent)station.get("Drivers")).get("Panelbus");
    System.out.println("panelbus: status " + panelbus.getStatus() + ", fault cause \"" + panelbus.getFaultCause() + "\"");
    BOnboardIODevice board = (BOnboardIODevice)BOrd.make("station:|slot:/Drivers/OnboardIO/OnboardIO").get();
    // The terminal count is the number of child components under the board's hardware I/O
    // configuration, not a value set in start.
    System.out.println("on-board I/O " + board.getModel() + ": status " + board.getStatus() + ", "
      + board.getHwIOConfig().getChildComponents().length + " terminals, RoomTemp = "
      + ((BNumericPoint)board.getPoints().get("RoomTemp")).getOut());
    BOnboardIORefNumericPoint roomRef = (BOnboardIORefNumericPoint)control.get("RoomTempRef");
    // Prints the ord set in start and the reference point's out, whose link was made once the
    // station was running.
    System.out.println("reference point RoomTempRef -> " + roomRef.getPointOrd() + " = " + roomRef.getOut());
    // the LEDs: the MS/TP link and the Modbus network stay closed behind their licence checks
    BModbusAsyncNetwork modbus = (BModbusAsyncNetwork)((BComponent)station.get("Drivers")).get("Modbus");
    System.out.println("Modbus: status " + modbus.getStatus() + ", fault cause \"" + modbus.getFaultCause() + "\"");
    ((BLedplatformService)BOrd.make("station:|slot:/Services/PlatformServices/LedService").get()).doTestBql(); // its 10 s pass, now
    System.out.println("bus LEDs (4 panelbus, 1 MS/TP, 2 Modbus, 0 HMI): " + LedPanel.show());
    station.stopStation();
    System.exit(0); // the LED service's thread ends only after its 10 s sleep
  }

  /** A property as the BACnet server reads it for a ReadProperty request. */
  static byte[] readBacnet(BIBacnetExportObject o, int propertyId) throws Exception
  {
    // The returned bytes are the encoded property value, which callers decode with AsnUtil or an
    // AsnInputStream to suit each property.
    return o.readProperty(new NPropertyReference(propertyId, -1)).getPropertyValue();
  }
}
