/*
 * Wraps a heating calculation as a Niagara component. The linked inputs, tunable parameters and
 * status outputs are all properties, and a CfEoh object held by the component does the actual
 * computing. On each doExecute with enabledIn true, the input values are copied into the CfEoh
 * input fields, Execute is called with this component, and the CfEoh output fields are written
 * back as outputs with ok status. When enabledIn is false, only the status of the existing outputs
 * changes, to disabled. getParameter and setParameter expose the parameters by fixed integer
 * index, with times in minutes and enums as ordinals. Lifecycle and enable changes call Start and
 * Stop on the CfEoh.
 */
package cl.hvac;

import cl.hvac.base.CfEoh;
import cl.hvac.base.TuncosInformation;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BDouble;
import javax.baja.sys.BFacets;
import javax.baja.sys.BRelTime;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;

/**
 * This class wraps a CfEoh. The actual functionality is implemented
 * in CfEoh, this class just contains the inputs and
 * outputs to be able to set and read the values.
 * See documentation for CfEoh for information on how to use this class.
 */
public class BEoh extends BControlFunctionSupport
{
  /**
   * Holds all calculation state between executions, one instance per component. Start resets it
   * when the component starts or when enabledIn becomes true.
   */
  protected CfEoh functionObj = new CfEoh();
//<editor-fold defaultstate="collapsed" desc="OUTPUTS">

  public static final Property eohSupplyWaterTempOut = newProperty(267, new BStatusNumeric(0), BFacets.make("units", BUnit.getUnit("celsius")));
  /**
   * Supply water temperature in Celsius, taken from CfEoh.O_SUPPLY_WATER_TEMP. It is replaced by a
   * new ok-status value after each enabled execution.
   */
  public BStatusNumeric getEohSupplyWaterTempOut() { return (BStatusNumeric)get(eohSupplyWaterTempOut); }
  public void setEohSupplyWaterTempOut(BStatusNumeric v) { set(eohSupplyWaterTempOut,v,null); }

  /**
   * Taken from CfEoh.O_PREHEAT_ACTIVE after each enabled execution.
   */
  public static final Property eohOptimumStartOut = newProperty(267, new BStatusBoolean(false), null);
  public BStatusBoolean getEohOptimumStartOut() { return (BStatusBoolean)get(eohOptimumStartOut); }
  public void setEohOptimumStartOut(BStatusBoolean v) { set(eohOptimumStartOut,v,null); }

  /**
   * Taken from CfEoh.O_SETBACK_ACTIVE after each enabled execution.
   */
  public static final Property eohOptimumStopOut = newProperty(267, new BStatusBoolean(false), null);
  public BStatusBoolean getEohOptimumStopOut() { return (BStatusBoolean)get(eohOptimumStopOut); }
  public void setEohOptimumStopOut(BStatusBoolean v) { set(eohOptimumStopOut,v,null); }

  /**
   * Numeric mode code taken from CfEoh.O_EOH_MODE.
   */
  public static final Property eohOperatingModeOut = newProperty(267, new BStatusNumeric(0), null);
  public BStatusNumeric getEohOperatingModeOut() { return (BStatusNumeric)get(eohOperatingModeOut); }
  public void setEohOperatingModeOut(BStatusNumeric v) { set(eohOperatingModeOut,v,null); }

  /**
   * Numeric mode code taken from CfEoh.O_ROOM_CONTROL_MODE.
   */
  public static final Property eohRoomControlModeOut = newProperty(267, new BStatusNumeric(0), null);
  public BStatusNumeric getEohRoomControlModeOut() { return (BStatusNumeric)get(eohRoomControlModeOut); }
  public void setEohRoomControlModeOut(BStatusNumeric v) { set(eohRoomControlModeOut,v,null); }

  //</editor-fold>

//<editor-fold defaultstate="collapsed" desc="PARAMETERS">
  public static final Property eohMinimumPreheatTime =
  newProperty(0, BRelTime.make((1000L*60L*60)*1), BFacets.make(BFacets.make("min",BRelTime.make(0)),BFacets.make("max",BRelTime.make(1000L*60*60*24*1))));
  /**
   * Defaults to one hour, with an allowed range of 0 to one day. getParameter index 0 reports it
   * in whole minutes, 60 by default.
   */
  public BRelTime getEohMinimumPreheatTime() { return (BRelTime)get(eohMinimumPreheatTime); }
  public void setEohMinimumPreheatTime(BRelTime v) { set(eohMinimumPreheatTime,v,null); }

//------------------------------------------------------------------------
  public static final Property eohMaximumPreheatTime =
  newProperty(0, BRelTime.make(1000L*60*60*24*2), BFacets.make(BFacets.make("min",BRelTime.make(0)),BFacets.make("max",BRelTime.make(1000L*60*60*24*2))));
  /**
   * The default and the maximum are both two days, which getParameter index 1 reports as 2880
   * minutes.
   */
  public BRelTime getEohMaximumPreheatTime() { return (BRelTime)get(eohMaximumPreheatTime); }
  public void setEohMaximumPreheatTime(BRelTime v) { set(eohMaximumPreheatTime,v,null); }

//------------------------------------------------------------------------
  public static final Property eohNoRoomSensorCompensation =
  newProperty(0, BDouble.make(10.0).getDouble(), BFacets.make(BFacets.make("min",0),BFacets.make("max",40)));
  /**
   * Plain number in 0..40, default 10, read through index 2.
   */
  public double getEohNoRoomSensorCompensation() { return getDouble(eohNoRoomSensorCompensation); }
  public void setEohNoRoomSensorCompensation(double v) { setDouble(eohNoRoomSensorCompensation,v,null); }

//------------------------------------------------------------------------
  public static final Property eohOptimumStopOutsideAirTempLowLimit =
  newProperty(0, BDouble.make(0.0).getDouble(), BFacets.make(BFacets.make(BFacets.make("min",-30),BFacets.make("max",15)),BFacets.make("units", BUnit.getUnit("celsius"))));
  /**
   * Celsius value in -30..15, default 0, read through index 3.
   */
  public double getEohOptimumStopOutsideAirTempLowLimit() { return getDouble(eohOptimumStopOutsideAirTempLowLimit); }
  public void setEohOptimumStopOutsideAirTempLowLimit(double v) { setDouble(eohOptimumStopOutsideAirTempLowLimit,v,null); }

//------------------------------------------------------------------------
  public static final Property eohPreheatTimeAtZeroDeg =
  newProperty(0, BRelTime.make(1000L*60*60*2), BFacets.make(BFacets.make("min",BRelTime.make(0)),BFacets.make("max",BRelTime.make(1000L*60*60*24*2))));
  /**
   * Defaults to two hours, which index 4 reports as 120 minutes.
   */
  public BRelTime getEohPreheatTimeAtZeroDeg() { return (BRelTime)get(eohPreheatTimeAtZeroDeg); }
  public void setEohPreheatTimeAtZeroDeg(BRelTime v) { set(eohPreheatTimeAtZeroDeg,v,null); }

//------------------------------------------------------------------------
  public static final Property eohOptimumStopFactor =
  newProperty(0, BDouble.make(10.0).getDouble(), BFacets.make(BFacets.make("min",0),BFacets.make("max",55)));
  /**
   * Plain number in 0..55, default 10, read through index 5.
   */
  public double getEohOptimumStopFactor() { return getDouble(eohOptimumStopFactor); }
  public void setEohOptimumStopFactor(double v) { setDouble(eohOptimumStopFactor,v,null); }

//------------------------------------------------------------------------
  public static final Property eohRoomComfortZoneOptimumStop =
  newProperty(0, BDouble.make(2.0).getDouble(), BFacets.make(BFacets.make(BFacets.make("min",0),BFacets.make("max",10)),BFacets.make("units", BUnit.getUnit("kelvin"))));
  /**
   * Kelvin difference in 0..10, default 2, read through index 6.
   */
  public double getEohRoomComfortZoneOptimumStop() { return getDouble(eohRoomComfortZoneOptimumStop); }
  public void setEohRoomComfortZoneOptimumStop(double v) { setDouble(eohRoomComfortZoneOptimumStop,v,null); }

//------------------------------------------------------------------------
  public static final Property eohDeadtimeShort =
  newProperty(0, BRelTime.make(1000L*60*5), BFacets.make(BFacets.make("min",BRelTime.make(0)),BFacets.make("max",BRelTime.make(1000L*60*60*1))));
  /**
   * Defaults to 5 minutes, maximum one hour. Index 7 reports it as 5.
   */
  public BRelTime getEohDeadtimeShort() { return (BRelTime)get(eohDeadtimeShort); }
  public void setEohDeadtimeShort(BRelTime v) { set(eohDeadtimeShort,v,null); }

//------------------------------------------------------------------------
  public static final Property eohTimeconstShort =
  newProperty(0, BRelTime.make((1000L*60*75)*1), BFacets.make(BFacets.make("min",BRelTime.make(0)),BFacets.make("max",BRelTime.make(1000L*60*60*24*2))));
  /**
   * Defaults to 75 minutes, maximum two days. Index 8 reads it, and it is one of the few
   * parameters setParameter can also write.
   */
  public BRelTime getEohTimeconstShort() { return (BRelTime)get(eohTimeconstShort); }
  public void setEohTimeconstShort(BRelTime v) { set(eohTimeconstShort,v,null); }

//------------------------------------------------------------------------
  public static final Property eohDeadtimeLong =
  newProperty(0, BRelTime.make(1000L*60*5), BFacets.make(BFacets.make("min",BRelTime.make(0)),BFacets.make("max",BRelTime.make(1000L*60*60*1))));
  /**
   * Defaults to 5 minutes, maximum one hour, read through index 9.
   */
  public BRelTime getEohDeadtimeLong() { return (BRelTime)get(eohDeadtimeLong); }
  public void setEohDeadtimeLong(BRelTime v) { set(eohDeadtimeLong,v,null); }

//------------------------------------------------------------------------
  public static final Property eohTimeconstLong =
  newProperty(0, BRelTime.make(1000L*60*150), BFacets.make(BFacets.make("min",BRelTime.make(0)),BFacets.make("max",BRelTime.make(1000L*60*60*150))));
  /**
   * Defaults to 150 minutes, maximum 150 hours. Index 10 reads and writes it in minutes.
   */
  public BRelTime getEohTimeconstLong() { return (BRelTime)get(eohTimeconstLong); }
  public void setEohTimeconstLong(BRelTime v) { set(eohTimeconstLong,v,null); }

//------------------------------------------------------------------------
  public static final Property eohAdaptionEnable =
  newProperty(0, BAdaptionEnum.Restart,null);
  /**
   * Passed as its ordinal through index 11. setParameter index 11 rebuilds it with
   * BAdaptionEnum.make.
   */
  public BAdaptionEnum getEohAdaptionEnable() { return (BAdaptionEnum)get(eohAdaptionEnable); }
  public void setEohAdaptionEnable(BAdaptionEnum v) { set(eohAdaptionEnable,v,null); }

//------------------------------------------------------------------------
  public static final Property eohRoomControlGain =
  newProperty(0, BDouble.make(10).getDouble(), BFacets.make("min",0));
  /**
   * Only a lower bound of 0 is set, with no maximum. Default 10, read through index 12.
   */
  public double getEohRoomControlGain() { return getDouble(eohRoomControlGain); }
  public void setEohRoomControlGain(double v) { setDouble(eohRoomControlGain,v,null); }

//------------------------------------------------------------------------
  public static final Property eohRoomControlResetTime =
  newProperty(0, BDouble.make(300).getDouble(), BFacets.make(BFacets.make("min",0),BFacets.make("units", BUnit.getUnit("second"))));
  /**
   * Plain seconds, default 300. Unlike the BRelTime parameters, index 13 passes it unconverted.
   */
  public double getEohRoomControlResetTime() { return getDouble(eohRoomControlResetTime); }
  public void setEohRoomControlResetTime(double v) { setDouble(eohRoomControlResetTime,v,null); }

//------------------------------------------------------------------------
  public static final Property eohMaxSupplyWaterTemp =
  newProperty(0, BDouble.make(80.0).getDouble(), BFacets.make(BFacets.make(BFacets.make("min",0),BFacets.make("max",150)),BFacets.make("units", BUnit.getUnit("celsius"))));
  /**
   * Celsius value in 0..150, default 80, read through index 14.
   */
  public double getEohMaxSupplyWaterTemp() { return getDouble(eohMaxSupplyWaterTemp); }
  public void setEohMaxSupplyWaterTemp(double v) { setDouble(eohMaxSupplyWaterTemp,v,null); }

//------------------------------------------------------------------------
  public static final Property eohHeatingCurveCurvature =
  newProperty(0, BDouble.make(1.33f).getDouble(), BFacets.make(BFacets.make("min",0),BFacets.make("max",2)));
  /**
   * The default is the float literal 1.33f widened to double, so the stored value is the float
   * nearest 1.33, not the double nearest it. Read through index 15.
   */
  public double getEohHeatingCurveCurvature() { return getDouble(eohHeatingCurveCurvature); }
  public void setEohHeatingCurveCurvature(double v) { setDouble(eohHeatingCurveCurvature,v,null); }

//------------------------------------------------------------------------
  public static final Property eohHeatingCurveSlope =
  newProperty(0, BDouble.make(1.6).getDouble(), BFacets.make(BFacets.make("min",0),BFacets.make("max",10)));
  /**
   * Default 1.6, range 0..10. Index 16 reads it, and setParameter index 16 writes it back from a
   * float.
   */
  public double getEohHeatingCurveSlope() { return getDouble(eohHeatingCurveSlope); }
  public void setEohHeatingCurveSlope(double v) { setDouble(eohHeatingCurveSlope,v,null); }

//------------------------------------------------------------------------
  public static final Property eohMaxHeatingCurveSlope =
  newProperty(0, BDouble.make(4.5).getDouble(), BFacets.make(BFacets.make("min",BDouble.make(0.4)),BFacets.make("max",BDouble.make(4.5))));
  /**
   * Range 0.4..4.5 with the default at the top of the range. Read through index 17.
   */
  public double getEohMaxHeatingCurveSlope() { return getDouble(eohMaxHeatingCurveSlope); }
  public void setEohMaxHeatingCurveSlope(double v) { setDouble(eohMaxHeatingCurveSlope,v,null); }

//------------------------------------------------------------------------
  public static final Property eohHcAdaptionMode =
  newProperty(0, BEoh3HcAdaptionEnum.Restart,null);
  /**
   * Passed as its ordinal through index 18. setParameter index 18 rebuilds it with
   * BEoh3HcAdaptionEnum.make.
   */
  public BEoh3HcAdaptionEnum getEohHcAdaptionMode() { return (BEoh3HcAdaptionEnum)get(eohHcAdaptionMode); }
  public void setEohHcAdaptionMode(BEoh3HcAdaptionEnum v) { set(eohHcAdaptionMode,v,null); }

//------------------------------------------------------------------------
  public static final Property eohOccupiedSetpointLevel =
  newProperty(0, BDouble.make(16).getDouble(), BFacets.make(BFacets.make(BFacets.make("min",0),BFacets.make("max",30)),BFacets.make("units", BUnit.getUnit("celsius"))));
  /**
   * Celsius value in 0..30, default 16, read through index 19.
   */
  public double getEohOccupiedSetpointLevel() { return getDouble(eohOccupiedSetpointLevel); }
  public void setEohOccupiedSetpointLevel(double v) { setDouble(eohOccupiedSetpointLevel,v,null); }

//------------------------------------------------------------------------
  public static final Property eohFrostProtectionLimit =
  newProperty(0, BDouble.make(2).getDouble(), BFacets.make(BFacets.make(BFacets.make("min",0),BFacets.make("max",15)),BFacets.make("units", BUnit.getUnit("celsius"))));
  /**
   * Celsius value in 0..15, default 2, read through index 20.
   */
  public double getEohFrostProtectionLimit() { return getDouble(eohFrostProtectionLimit); }
  public void setEohFrostProtectionLimit(double v) { setDouble(eohFrostProtectionLimit,v,null); }

//------------------------------------------------------------------------
  public static final Property eohBoostFactor =
  newProperty(0, BDouble.make(1).getDouble(), BFacets.make(BFacets.make("min",0),BFacets.make("max",50)));
  /**
   * Plain number in 0..50, default 1, read through index 21.
   */
  public double getEohBoostFactor() { return getDouble(eohBoostFactor); }
  public void setEohBoostFactor(double v) { setDouble(eohBoostFactor,v,null); }

//------------------------------------------------------------------------
  public static final Property eohRoomTemperatureCompensation =
  newProperty(0, BDouble.make(4).getDouble(), BFacets.make(BFacets.make("min",0),BFacets.make("max",50)));
  /**
   * Plain number in 0..50, default 4, read through index 22.
   */
  public double getEohRoomTemperatureCompensation() { return getDouble(eohRoomTemperatureCompensation); }
  public void setEohRoomTemperatureCompensation(double v) { setDouble(eohRoomTemperatureCompensation,v,null); }

//------------------------------------------------------------------------
  public static final Property eohMinimumRoomTemperature =
  newProperty(0, BDouble.make(13).getDouble(), BFacets.make(BFacets.make(BFacets.make("min",0),BFacets.make("max",30)),BFacets.make("units", BUnit.getUnit("celsius"))));
  /**
   * Celsius value in 0..30, default 13, read through index 23.
   */
  public double getEohMinimumRoomTemperature() { return getDouble(eohMinimumRoomTemperature); }
  public void setEohMinimumRoomTemperature(double v) { setDouble(eohMinimumRoomTemperature,v,null); }

//------------------------------------------------------------------------
  public static final Property eohMinRoomTempHysteresis =
  newProperty(0, BDouble.make(2).getDouble(), BFacets.make(BFacets.make(BFacets.make("min",0),BFacets.make("max",10)),BFacets.make("units", BUnit.getUnit("kelvin"))));
  /**
   * Kelvin hysteresis in 0..10, default 2, read through index 24.
   */
  public double getEohMinRoomTempHysteresis() { return getDouble(eohMinRoomTempHysteresis); }
  public void setEohMinRoomTempHysteresis(double v) { setDouble(eohMinRoomTempHysteresis,v,null); }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="INPUTS">
  public static final Property eohRoomTempSetpointIn =
  newProperty(8, new BStatusNumeric(0,BStatus.nullStatus), BFacets.make("units", BUnit.getUnit("celsius")));
  /**
   * doExecute reads inputs only through getValue and never checks their status. An unlinked input
   * with null status therefore passes its stored value, 0 here, to CfEoh.
   */
  public BStatusNumeric getEohRoomTempSetpointIn() { return (BStatusNumeric)get(eohRoomTempSetpointIn); }
  public void setEohRoomTempSetpointIn(BStatusNumeric v) { set(eohRoomTempSetpointIn,v,null); }
//------------------------------------------------------------------------
  public static final Property eohRoomTempIn =
  newProperty(8, new BStatusNumeric(0,BStatus.nullStatus), BFacets.make("units", BUnit.getUnit("celsius")));
  public BStatusNumeric getEohRoomTempIn() { return (BStatusNumeric)get(eohRoomTempIn); }
  public void setEohRoomTempIn(BStatusNumeric v) { set(eohRoomTempIn,v,null); }
//------------------------------------------------------------------------
  public static final Property eohSetpointOverrideIn =
  newProperty(8, new BStatusNumeric(999,BStatus.nullStatus), BFacets.make("units", BUnit.getUnit("celsius")));
  /**
   * Defaults to 999 with null status, so CfEoh receives 999 whenever this input carries its
   * default.
   */
  public BStatusNumeric getEohSetpointOverrideIn() { return (BStatusNumeric)get(eohSetpointOverrideIn); }
  public void setEohSetpointOverrideIn(BStatusNumeric v) { set(eohSetpointOverrideIn,v,null); }
//------------------------------------------------------------------------
  public static final Property eohOutsideAirTempIn =
  newProperty(8, new BStatusNumeric(0,BStatus.nullStatus), BFacets.make("units", BUnit.getUnit("celsius")));
  public BStatusNumeric getEohOutsideAirTempIn() { return (BStatusNumeric)get(eohOutsideAirTempIn); }
  public void setEohOutsideAirTempIn(BStatusNumeric v) { set(eohOutsideAirTempIn,v,null); }
//------------------------------------------------------------------------
    public static final Property eohEnableOptimizationIn =
  newProperty(8, new BStatusNumeric(4,BStatus.nullStatus), BFacets.make("units", BUnit.getUnit("celsius")));
  /**
   * Cast to int before it reaches CfEoh.I_OPTIMIZATION_MODE, so a fractional value truncates, for
   * example 4.7 becomes 4. Default 4.
   */
  public BStatusNumeric getEohEnableOptimizationIn() { return (BStatusNumeric)get(eohEnableOptimizationIn); }
  public void setEohEnableOptimizationIn(BStatusNumeric v) { set(eohEnableOptimizationIn,v,null); }
//------------------------------------------------------------------------
  public static final Property eohEnableHcAdaptionIn =
  newProperty(8, new BStatusBoolean(true,BStatus.nullStatus), null);
  /**
   * Copied as a boolean into I_HC_ADAPTION_ENABLE. It defaults to true even while its status is
   * null.
   */
  public BStatusBoolean getEohEnableHcAdaptionIn() { return (BStatusBoolean)get(eohEnableHcAdaptionIn); }
  public void setEohEnableHcAdaptionIn(BStatusBoolean v) { set(eohEnableHcAdaptionIn,v,null); }
//------------------------------------------------------------------------
  public static final Property eohControlPointAdjustIn =
  newProperty(8, new BStatusNumeric(0,BStatus.nullStatus), BFacets.make("units", BUnit.getUnit("kelvin")));
  /**
   * Kelvin offset copied into I_CONTROL_POINT_ADJUSTMENT, default 0.
   */
  public BStatusNumeric getEohControlPointAdjustIn() { return (BStatusNumeric)get(eohControlPointAdjustIn); }
  public void setEohControlPointAdjustIn(BStatusNumeric v) { set(eohControlPointAdjustIn,v,null); }
//------------------------------------------------------------------------
  public static final Property enabledIn =
  newProperty(0, new BStatusBoolean(true), null);
  /**
   * Gates doExecute, and changes to it drive the Start and execute calls in changed. Unlike the
   * other inputs, it is created without a status argument.
   */
  public BStatusBoolean getEnabledIn() { return (BStatusBoolean)get(enabledIn); }
  public void setEnabledIn(BStatusBoolean v) { set(enabledIn,v,null); }

  //</editor-fold>


  
//------------------------------------------------------------------------

  @Override
  public Type getType()
  {
    return TYPE;
  }

  /**
   * Runtime type registered for this class through Sys.loadType. getType returns it.
   */
  public static final Type TYPE = Sys.loadType(BEoh.class);

  /**
   * True only while doExecute runs. changed checks it so that property writes made during an
   * execution are not acted on.
   */
  private boolean isExecuting = false;

  @Override
  public void doExecute()
  {
    // Raised before any output is written, so output set calls below reach changed with the flag
    // already set.
    isExecuting = true;
    // The enable flag is read on every execution, so toggling it takes effect on the next run.
    if (getEnabledIn().getBoolean())
    {
      // All inputs must be copied before Execute, because CfEoh reads them from these fields.
      // Doubles are narrowed to float.
      functionObj.I_ROOM_TEMP_SETPOINT = (float)getEohRoomTempSetpointIn().getValue();
      functionObj.I_ROOM_TEMPERATURE = (float)getEohRoomTempIn().getValue();
      functionObj.I_ROOM_TEMPERATURE_OVERRIDE = (float)getEohSetpointOverrideIn().getValue();
      functionObj.I_OUTDOOR_TEMPERATURE = (float)getEohOutsideAirTempIn().getValue();
      functionObj.I_OPTIMIZATION_MODE = (int)getEohEnableOptimizationIn().getValue();
      functionObj.I_HC_ADAPTION_ENABLE = getEohEnableHcAdaptionIn().getValue();
      functionObj.I_CONTROL_POINT_ADJUSTMENT = (float)getEohControlPointAdjustIn().getValue();
      // Passes this component to CfEoh. The second argument is 0 on every call here.
      functionObj.Execute(this, 0);
      // Outputs are read only after Execute returns. They always get ok status, whatever the
      // statuses of the inputs were.
      this.setEohSupplyWaterTempOut(new BStatusNumeric(functionObj.O_SUPPLY_WATER_TEMP,BStatus.ok));
      this.setEohOptimumStartOut(new BStatusBoolean(functionObj.O_PREHEAT_ACTIVE,BStatus.ok));
      this.setEohOptimumStopOut(new BStatusBoolean(functionObj.O_SETBACK_ACTIVE,BStatus.ok));
      this.setEohOperatingModeOut(new BStatusNumeric(functionObj.O_EOH_MODE,BStatus.ok));
      this.setEohRoomControlModeOut(new BStatusNumeric(functionObj.O_ROOM_CONTROL_MODE,BStatus.ok));
    }
    else
    {
        // Only the status of the current output objects changes, in place. The values from the
        // last enabled run stay, and CfEoh.Execute is skipped.
        this.getEohSupplyWaterTempOut().setStatus(BStatus.disabled);
        this.getEohOptimumStartOut().setStatus(BStatus.disabled);
        this.getEohOptimumStopOut().setStatus(BStatus.disabled);
        this.getEohOperatingModeOut().setStatus(BStatus.disabled);
        this.getEohRoomControlModeOut().setStatus(BStatus.disabled);
    }
    isExecuting = false;
  }

  @Override
  public void changed(Property prop, Context cx)
  {
    // Acts only while the component is running and the change did not come from within doExecute.
    // Properties other than enabledIn are ignored here.
    if (this.isRunning() && !isExecuting)
    {
      if (prop.equals(enabledIn)) 
      {
        // Turning the flag on calls Start first, so CfEoh begins fresh instead of resuming its
        // state from before the disable. Turning it off skips Start, but execute is called in both
        // cases.
        if (getEnabledIn().getBoolean()==true)
          functionObj.Start();
        execute();
      }
    }
  }

  @Override
  public void started() throws Exception
  {
    // Start runs before super.started, so CfEoh is initialised before any superclass start
    // handling.
    functionObj.Start();
    super.started();
  }


  @Override
  public void stopped() throws Exception
  {
    // Stop runs before super.stopped.
    functionObj.Stop();
    super.stopped();
  }

  @Override
  public float getParameter(int ix)
  {
    // The case numbers define the parameter indices. Times come out in whole minutes: the long
    // from getMillis is divided by 60000 with integer division before becoming a float. So 90
    // seconds reads as 1, and the 75-minute default reads as 75.
    switch (ix)
    {
      case 0:return getEohMinimumPreheatTime().getMillis()/(1000*60);
      case 1:return getEohMaximumPreheatTime().getMillis()/(1000*60);
      case 2:return (float)getEohNoRoomSensorCompensation();
      case 3:return (float)getEohOptimumStopOutsideAirTempLowLimit();
      case 4:return getEohPreheatTimeAtZeroDeg().getMillis()/(1000*60);
      case 5:return (float)getEohOptimumStopFactor();
      case 6:return (float)getEohRoomComfortZoneOptimumStop();
      case 7:return getEohDeadtimeShort().getMillis()/(1000*60);
      case 8:return getEohTimeconstShort().getMillis()/(1000*60);
      case 9:return getEohDeadtimeLong().getMillis()/(1000*60);
      case 10:return getEohTimeconstLong().getMillis()/(1000*60);
      // Enum parameters are returned as their ordinal, converted to float.
      case 11:return (float)getEohAdaptionEnable().getOrdinal();
      case 12:return (float)getEohRoomControlGain();
      case 13:return (float)getEohRoomControlResetTime();
      case 14:return (float)getEohMaxSupplyWaterTemp();
      case 15:return (float)getEohHeatingCurveCurvature();
      case 16:return (float)getEohHeatingCurveSlope();
      case 17:return (float)getEohMaxHeatingCurveSlope();
      case 18:return (float)getEohHcAdaptionMode().getOrdinal();
      case 19:return (float)getEohOccupiedSetpointLevel();
      case 20:return (float)getEohFrostProtectionLimit();
      case 21:return (float)getEohBoostFactor();
      case 22:return (float)getEohRoomTemperatureCompensation();
      case 23:return (float)getEohMinimumRoomTemperature();
      case 24:return (float)getEohMinRoomTempHysteresis();
    }
    // Any index outside 0..24 yields 0, which looks the same as a parameter that is set to 0.
    return 0;
  }

  @Override
  public void setParameter(int ix, float value) {
    // Only indices 8, 10, 11, 16 and 18 are writable. Any other index is ignored without error.
    switch(ix) {
      // The float is truncated to whole minutes before being converted to milliseconds. For
      // example, 75.9 stores 75 minutes, or 4,500,000 ms, which matches the minute units of
      // getParameter.
      case 8: setEohTimeconstShort(BRelTime.make(((int)value) * 60 * 1000)); break;
      case 10: setEohTimeconstLong(BRelTime.make(((int)value) * 60 * 1000)); break;
      // The float is cast to int and used as the enum ordinal, the reverse of getParameter index
      // 11.
      case 11: setEohAdaptionEnable(BAdaptionEnum.make((int) value)); break;
      case 16: setEohHeatingCurveSlope((double) value); break;
      case 18: setEohHcAdaptionMode(BEoh3HcAdaptionEnum.make((int) value)); break;
    }
  }

  @Override
  public TuncosInformation getTuncosInfo(int ix) {
	// The index argument is not used: every call looks up the room temperature setpoint input.
	TuncosInformation tuncos = null;	
	try {
		// Any exception from getTuncos is caught and the method then returns null, so callers must
		// handle a null result.
		tuncos = getTuncos(eohRoomTempSetpointIn);
	} catch (Exception e) { }

	return tuncos;
  }

}
