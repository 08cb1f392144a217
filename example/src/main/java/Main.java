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

import javax.baja.control.BControlPoint;
import javax.baja.control.BNumericPoint;
import javax.baja.control.BNumericWritable;
import javax.baja.driver.BDevice;
import javax.baja.driver.point.BPointDeviceExt;
import javax.baja.driver.point.BPointFolder;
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
    BStation station = new BStation("demo");
    BServiceContainer services = new BServiceContainer();
    station.add("Services", services);
    BControlProgramService cps = new BControlProgramService();
    cps.setCycleTime(javax.baja.sys.BRelTime.make(1000));
    services.add("ControlProgramService", cps);
    BHonPlantControllerHMI hmi = new BHonPlantControllerHMI();
    services.add("HMI", hmi);
    hmi.add("FastAccessList", new BFastAccessList());

    // tag dictionary: an id tag on every component, a rule giving point labels and equipment types
    BTagDictionaryService tags = new BTagDictionaryService();
    services.add("TagDictionaryService", tags);
    BHonTagDictionary hon = new BHonTagDictionary();
    tags.add("honTagDictionary", hon);
    hon.getTagDefinitions().add("id", new BIdTag());
    BTagRule rule = new BTagRule();
    hon.getTagRules().add("pointTags", rule);
    rule.getTags().add("pointLabel", new BPointLabelTag());
    BEquipmentTypeTag equipmentType = new BEquipmentTypeTag();
    equipmentType.setLookupTable(BFacets.make("ahu", "air handler,supply fan"));
    rule.getTags().add("equipmentType", equipmentType);
    BComponent drivers = new BComponent();
    station.add("Drivers", drivers);
    BDevice device = new BDevice() { public void doPing() { pingOk(); } };
    drivers.add("AHU1", device);
    BPointDeviceExt points = new BPointDeviceExt() { };
    device.add("points", points);
    BPointFolder fan = new BPointFolder();
    points.add("Supply$20Fan", fan);
    fan.add("Temp", new BNumericPoint());
    // on-board I/O: the board as a device, a room temperature sensor on its first universal input
    BOnboardIONetwork onboardIO = new BOnboardIONetwork();
    drivers.add("OnboardIO", onboardIO);
    BOnboardIODevice board = new BOnboardIODevice();
    board.setModel(BOnboardIODeviceModel.onboardIO8);
    onboardIO.add("OnboardIO", board);
    BOnboardIOCharacteristicEnum ntc = BOnboardIOCharacteristicEnum.ntc20k;
    BControlPoint roomTemp = (BControlPoint)new OnboardIOMgrTypeInfo(BOnboardIOHwIOType.universalInput,
      BOnboardIOControlPointType.analogInput, new BOnboardIOCharacteristicEnum[] { ntc }, ntc).newInstance();
    ((BOnboardIOProxyExt)roomTemp.getProxyExt()).setAddress(1);
    board.getPoints().add("RoomTemp", roomTemp);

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
    BNumericWritable flow = new BNumericWritable();
    flow.setFallback(new BStatusNumeric(40));
    control.add("FlowTemp", flow);
    BCmVTB_HtgCirc circuit = new BCmVTB_HtgCirc();
    control.add("HeatingCircuit", circuit);
    link(circuit, "CmVTB_HtgCirc_input_8", "Control/OutdoorTemp", "out");
    link(circuit, "CmVTB_HtgCirc_input_3312", "Control/RoomSetpoint", "out");
    link(circuit, "CmVTB_HtgCirc_input_2", "Control/FlowTemp", "out");

    station.startStation();
    ((BFastAccessList)hmi.get("FastAccessList")).addObject(outdoor);
    return station;
  }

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
    BComponent fan = (BComponent)BOrd.make("station:|slot:/Drivers/AHU1/points/Supply$20Fan").get();
    System.out.println("tags of point folder Supply Fan = " + tags.getImpliedTags(fan));
    System.out.println("tags of its point Temp          = " + tags.getImpliedTags((BComponent)fan.get("Temp")));
    BFastAccessList fal = (BFastAccessList)Sys.getService(BHonPlantControllerHMI.TYPE).get("FastAccessList");
    for (BFalAssignment a : fal.getObjectsList().getChildren(BFalAssignment.class))
      System.out.println("HMI fast access list: " + a.getObjectOrd() + ", " + fal.getSyncStatus());
    BOnboardIODevice board = (BOnboardIODevice)BOrd.make("station:|slot:/Drivers/OnboardIO/OnboardIO").get();
    System.out.println("on-board I/O " + board.getModel() + ": status " + board.getStatus() + ", "
      + board.getHwIOConfig().getChildComponents().length + " terminals, RoomTemp = "
      + ((BNumericPoint)board.getPoints().get("RoomTemp")).getOut());
    station.stopStation();
  }
}
