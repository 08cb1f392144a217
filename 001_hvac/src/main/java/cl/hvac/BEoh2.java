package cl.hvac;

import cl.hvac.base.CfEoh2;
import cl.hvac.base.TuncosInformation;

import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BFacets;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;

/**
 * This block calculates the supply water setpoint on the base of room and outdoor temperature.
 *
 * <ul>
 * <li>eoh2SupplyWaterSetPointOut: Supply water temperature Setpoint Out
 * <li>eoh2Flag1Out: Flag 1 Out
 * <li>eoh2Flag2Out: Flag 2 Out
 * <li>eoh2OperationModeOut: Operation Mode Out
 * <li>eoh2RoomSensorConnected: Control mode. Parameter: NoR / RoomT
 * <li>eoh2MinPreheatTime: Min. preheat time for AirSupSystem
 * <li>eoh2DefaultPreheatWaterTemp: Default preheat water temp. for air supply unit with normal controller
 * <li>eoh2NoRoomSensorConnectedComp: No RoomSensor Connected Comp.
 * <li>eoh2MinOutdoorTempAllowingSetback: Min outdoor temp allowing setback
 * <li>eoh2PreheatTimeAtZeroCelsius: Preheat time at 0 degree C
 * <li>eoh2SetbackSlopeAdjust: Setback Slope Adjust
 * <li>eoh2DeadTimeS: Dead Time for Integral Part in seconds
 * <li>eoh2TimeConstantS: Time Constant for Integral Part in seconds
 * <li>eoh2DeadTimeL: Dead Time for Integral Part in minutes
 * <li>eoh2TimeConstantL: Time Constant for Integral Part in minutes
 * <li>eoh2AdaptionEnable: Adaption Enabled
 * <li>eoh2ThrottlingRange: Throttling Range (Integral Part)
 * <li>eoh2IntegralResetTime: Integral Reset Time
 * <li>eoh2MaxSupplyWaterTemperature: Max. Supply Water Temperature
 * <li>eoh2HeatingCurveCurvature: Heating Curve Curvature for Outdoor Temperature Compensation
 * <li>eoh2HeatingCurveSlope: Heating Curve Slope for Outdoor Temperature Compensation
 * <li>eoh2MaxPreheatTime: Max. preheat time for a first time start up
 * <li>eoh2RoomTemperatureSetpointIn: Room Temperature Setpoint In
 * <li>eoh2RoomTemperatureIn: Room Temperature In
 * <li>eoh2OutdoorTemperatureIn: Outdoor Temperature In
 * <li>enabledIn: Enabled
 * </ul>
 */
@NiagaraType @NiagaraProperties({
  // Flags 267 mark the four outputs, flags 8 mark the three temperature inputs. Each output starts
  // at 0 or false with null status until the first enabled execution writes a value with ok
  // status.
  @NiagaraProperty(name="eoh2SupplyWaterSetPointOut", type="BStatusNumeric",
          defaultValue = "new BStatusNumeric(0, BStatus.nullStatus)",
          facets = @Facet(name="BFacets.UNITS", value = "BUnit.getUnit(\"celsius\")"),
          flags = 267),
  @NiagaraProperty(name="eoh2Flag1Out", type="BStatusBoolean",
          defaultValue = "new BStatusBoolean(false, BStatus.nullStatus)",
          flags = 267),
  @NiagaraProperty(name="eoh2Flag2Out", type="BStatusBoolean",
          defaultValue = "new BStatusBoolean(false, BStatus.nullStatus)",
          flags = 267),
  @NiagaraProperty(name="eoh2OperationModeOut", type="BStatusNumeric",
          defaultValue = "new BStatusNumeric(0, BStatus.nullStatus)",
          flags = 267),
  @NiagaraProperty(name="eoh2RoomSensorConnected", type="int", defaultValue = "0"),
  @NiagaraProperty(name="eoh2MinPreheatTime", type="int", defaultValue = "120"),
  @NiagaraProperty(name="eoh2DefaultPreheatWaterTemp", type="double", defaultValue = "80.0"),
  @NiagaraProperty(name="eoh2NoRoomSensorConnectedComp", type="double", defaultValue = "10.0"),
  @NiagaraProperty(name="eoh2MinOutdoorTempAllowingSetback", type="double", defaultValue = "0.0"),
  @NiagaraProperty(name="eoh2PreheatTimeAtZeroCelsius", type="int", defaultValue = "120"),
  @NiagaraProperty(name="eoh2SetbackSlopeAdjust", type="double", defaultValue = "10.0"),
  @NiagaraProperty(name="eoh2DeadTimeS", type="int", defaultValue = "5"),
  @NiagaraProperty(name="eoh2TimeConstantS", type="int", defaultValue = "300"),
  @NiagaraProperty(name="eoh2DeadTimeL", type="int", defaultValue = "5"),
  @NiagaraProperty(name="eoh2TimeConstantL", type="int", defaultValue = "600"),
  @NiagaraProperty(name="eoh2AdaptionEnable", type="BEovAdaptionMode", defaultValue = "BEovAdaptionMode.Enabled"),
  @NiagaraProperty(name="eoh2ThrottlingRange", type="double", defaultValue = "15.0"),
  @NiagaraProperty(name="eoh2IntegralResetTime", type="int", defaultValue = "1000"),
  @NiagaraProperty(name="eoh2MaxSupplyWaterTemperature", type="double", defaultValue = "80.0"),
  @NiagaraProperty(name="eoh2HeatingCurveCurvature", type="double", defaultValue = "1.33"),
  @NiagaraProperty(name="eoh2HeatingCurveSlope", type="double", defaultValue = "1.6"),
  @NiagaraProperty(name="eoh2MaxPreheatTime", type="int", defaultValue = "4320"),
  @NiagaraProperty(name="eoh2RoomTemperatureSetpointIn", type="BStatusNumeric",
          defaultValue = "new BStatusNumeric(0, BStatus.nullStatus)",
          facets = @Facet(name="BFacets.UNITS", value = "BUnit.getUnit(\"celsius\")"),
          flags = 8),
  @NiagaraProperty(name="eoh2RoomTemperatureIn", type="BStatusNumeric",
          defaultValue = "new BStatusNumeric(0, BStatus.nullStatus)",
          facets = @Facet(name="BFacets.UNITS", value = "BUnit.getUnit(\"celsius\")"),
          flags = 8),
  @NiagaraProperty(name="eoh2OutdoorTemperatureIn", type="BStatusNumeric",
          defaultValue = "new BStatusNumeric(0, BStatus.nullStatus)",
          facets = @Facet(name="BFacets.UNITS", value = "BUnit.getUnit(\"celsius\")"),
          flags = 8),
  @NiagaraProperty(name="enabledIn", type="BStatusBoolean", defaultValue = "new BStatusBoolean(true)")
})
public class BEoh2
        extends BControlFunctionSupport
{
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
/*@ $com.baja.hvac.cl.hvac.BEoh2.type$-slot-definitions @*/
	// Properties
	/**
	 * Slot for the {@code eoh2SupplyWaterSetPointOut} property.
	 * @see #getEoh2SupplyWaterSetPointOut
	 * @see #setEoh2SupplyWaterSetPointOut
	 */
	public static final Property eoh2SupplyWaterSetPointOut = newProperty(267, new BStatusNumeric(0, BStatus.nullStatus), BFacets.make(BFacets.UNITS, BUnit.getUnit("celsius")));

	/**
	 * Get the {@code eoh2SupplyWaterSetPointOut} property.
	 * @see #eoh2SupplyWaterSetPointOut
	 */
	public BStatusNumeric getEoh2SupplyWaterSetPointOut() { return (BStatusNumeric)get(eoh2SupplyWaterSetPointOut); }

	/**
	 * Set the {@code eoh2SupplyWaterSetPointOut} property.
	 * @see #eoh2SupplyWaterSetPointOut
	 */
	public void setEoh2SupplyWaterSetPointOut(BStatusNumeric v) { set(eoh2SupplyWaterSetPointOut, v, null); }

	/**
	 * Slot for the {@code eoh2Flag1Out} property.
	 * @see #getEoh2Flag1Out
	 * @see #setEoh2Flag1Out
	 */
	public static final Property eoh2Flag1Out = newProperty(267, new BStatusBoolean(false, BStatus.nullStatus), null);

	/**
	 * Get the {@code eoh2Flag1Out} property.
	 * @see #eoh2Flag1Out
	 */
	public BStatusBoolean getEoh2Flag1Out() { return (BStatusBoolean)get(eoh2Flag1Out); }

	/**
	 * Set the {@code eoh2Flag1Out} property.
	 * @see #eoh2Flag1Out
	 */
	public void setEoh2Flag1Out(BStatusBoolean v) { set(eoh2Flag1Out, v, null); }

	/**
	 * Slot for the {@code eoh2Flag2Out} property.
	 * @see #getEoh2Flag2Out
	 * @see #setEoh2Flag2Out
	 */
	public static final Property eoh2Flag2Out = newProperty(267, new BStatusBoolean(false, BStatus.nullStatus), null);

	/**
	 * Get the {@code eoh2Flag2Out} property.
	 * @see #eoh2Flag2Out
	 */
	public BStatusBoolean getEoh2Flag2Out() { return (BStatusBoolean)get(eoh2Flag2Out); }

	/**
	 * Set the {@code eoh2Flag2Out} property.
	 * @see #eoh2Flag2Out
	 */
	public void setEoh2Flag2Out(BStatusBoolean v) { set(eoh2Flag2Out, v, null); }

	/**
	 * Slot for the {@code eoh2OperationModeOut} property.
	 * @see #getEoh2OperationModeOut
	 * @see #setEoh2OperationModeOut
	 */
	public static final Property eoh2OperationModeOut = newProperty(267, new BStatusNumeric(0, BStatus.nullStatus), null);

	/**
	 * Get the {@code eoh2OperationModeOut} property.
	 * @see #eoh2OperationModeOut
	 */
	public BStatusNumeric getEoh2OperationModeOut() { return (BStatusNumeric)get(eoh2OperationModeOut); }

	/**
	 * Set the {@code eoh2OperationModeOut} property.
	 * @see #eoh2OperationModeOut
	 */
	public void setEoh2OperationModeOut(BStatusNumeric v) { set(eoh2OperationModeOut, v, null); }

	/**
	 * Slot for the {@code eoh2RoomSensorConnected} property.
	 * @see #getEoh2RoomSensorConnected
	 * @see #setEoh2RoomSensorConnected
	 */
	public static final Property eoh2RoomSensorConnected = newProperty(0, 0, null);

	/**
	 * Get the {@code eoh2RoomSensorConnected} property.
	 * @see #eoh2RoomSensorConnected
	 */
	public int getEoh2RoomSensorConnected() { return getInt(eoh2RoomSensorConnected); }

	/**
	 * Set the {@code eoh2RoomSensorConnected} property.
	 * @see #eoh2RoomSensorConnected
	 */
	public void setEoh2RoomSensorConnected(int v) { setInt(eoh2RoomSensorConnected, v, null); }

	/**
	 * Slot for the {@code eoh2MinPreheatTime} property.
	 * @see #getEoh2MinPreheatTime
	 * @see #setEoh2MinPreheatTime
	 */
	public static final Property eoh2MinPreheatTime = newProperty(0, 120, null);

	/**
	 * Get the {@code eoh2MinPreheatTime} property.
	 * @see #eoh2MinPreheatTime
	 */
	public int getEoh2MinPreheatTime() { return getInt(eoh2MinPreheatTime); }

	/**
	 * Set the {@code eoh2MinPreheatTime} property.
	 * @see #eoh2MinPreheatTime
	 */
	public void setEoh2MinPreheatTime(int v) { setInt(eoh2MinPreheatTime, v, null); }

	/**
	 * Slot for the {@code eoh2DefaultPreheatWaterTemp} property.
	 * @see #getEoh2DefaultPreheatWaterTemp
	 * @see #setEoh2DefaultPreheatWaterTemp
	 */
	public static final Property eoh2DefaultPreheatWaterTemp = newProperty(0, 80.0, null);

	/**
	 * Get the {@code eoh2DefaultPreheatWaterTemp} property.
	 * @see #eoh2DefaultPreheatWaterTemp
	 */
	public double getEoh2DefaultPreheatWaterTemp() { return getDouble(eoh2DefaultPreheatWaterTemp); }

	/**
	 * Set the {@code eoh2DefaultPreheatWaterTemp} property.
	 * @see #eoh2DefaultPreheatWaterTemp
	 */
	public void setEoh2DefaultPreheatWaterTemp(double v) { setDouble(eoh2DefaultPreheatWaterTemp, v, null); }

	/**
	 * Slot for the {@code eoh2NoRoomSensorConnectedComp} property.
	 * @see #getEoh2NoRoomSensorConnectedComp
	 * @see #setEoh2NoRoomSensorConnectedComp
	 */
	public static final Property eoh2NoRoomSensorConnectedComp = newProperty(0, 10.0, null);

	/**
	 * Get the {@code eoh2NoRoomSensorConnectedComp} property.
	 * @see #eoh2NoRoomSensorConnectedComp
	 */
	public double getEoh2NoRoomSensorConnectedComp() { return getDouble(eoh2NoRoomSensorConnectedComp); }

	/**
	 * Set the {@code eoh2NoRoomSensorConnectedComp} property.
	 * @see #eoh2NoRoomSensorConnectedComp
	 */
	public void setEoh2NoRoomSensorConnectedComp(double v) { setDouble(eoh2NoRoomSensorConnectedComp, v, null); }

	/**
	 * Slot for the {@code eoh2MinOutdoorTempAllowingSetback} property.
	 * @see #getEoh2MinOutdoorTempAllowingSetback
	 * @see #setEoh2MinOutdoorTempAllowingSetback
	 */
	public static final Property eoh2MinOutdoorTempAllowingSetback = newProperty(0, 0.0, null);

	/**
	 * Get the {@code eoh2MinOutdoorTempAllowingSetback} property.
	 * @see #eoh2MinOutdoorTempAllowingSetback
	 */
	public double getEoh2MinOutdoorTempAllowingSetback() { return getDouble(eoh2MinOutdoorTempAllowingSetback); }

	/**
	 * Set the {@code eoh2MinOutdoorTempAllowingSetback} property.
	 * @see #eoh2MinOutdoorTempAllowingSetback
	 */
	public void setEoh2MinOutdoorTempAllowingSetback(double v) { setDouble(eoh2MinOutdoorTempAllowingSetback, v, null); }

	/**
	 * Slot for the {@code eoh2PreheatTimeAtZeroCelsius} property.
	 * @see #getEoh2PreheatTimeAtZeroCelsius
	 * @see #setEoh2PreheatTimeAtZeroCelsius
	 */
	public static final Property eoh2PreheatTimeAtZeroCelsius = newProperty(0, 120, null);

	/**
	 * Get the {@code eoh2PreheatTimeAtZeroCelsius} property.
	 * @see #eoh2PreheatTimeAtZeroCelsius
	 */
	public int getEoh2PreheatTimeAtZeroCelsius() { return getInt(eoh2PreheatTimeAtZeroCelsius); }

	/**
	 * Set the {@code eoh2PreheatTimeAtZeroCelsius} property.
	 * @see #eoh2PreheatTimeAtZeroCelsius
	 */
	public void setEoh2PreheatTimeAtZeroCelsius(int v) { setInt(eoh2PreheatTimeAtZeroCelsius, v, null); }

	/**
	 * Slot for the {@code eoh2SetbackSlopeAdjust} property.
	 * @see #getEoh2SetbackSlopeAdjust
	 * @see #setEoh2SetbackSlopeAdjust
	 */
	public static final Property eoh2SetbackSlopeAdjust = newProperty(0, 10.0, null);

	/**
	 * Get the {@code eoh2SetbackSlopeAdjust} property.
	 * @see #eoh2SetbackSlopeAdjust
	 */
	public double getEoh2SetbackSlopeAdjust() { return getDouble(eoh2SetbackSlopeAdjust); }

	/**
	 * Set the {@code eoh2SetbackSlopeAdjust} property.
	 * @see #eoh2SetbackSlopeAdjust
	 */
	public void setEoh2SetbackSlopeAdjust(double v) { setDouble(eoh2SetbackSlopeAdjust, v, null); }

	/**
	 * Slot for the {@code eoh2DeadTimeS} property.
	 * @see #getEoh2DeadTimeS
	 * @see #setEoh2DeadTimeS
	 */
	public static final Property eoh2DeadTimeS = newProperty(0, 5, null);

	/**
	 * Get the {@code eoh2DeadTimeS} property.
	 * @see #eoh2DeadTimeS
	 */
	public int getEoh2DeadTimeS() { return getInt(eoh2DeadTimeS); }

	/**
	 * Set the {@code eoh2DeadTimeS} property.
	 * @see #eoh2DeadTimeS
	 */
	public void setEoh2DeadTimeS(int v) { setInt(eoh2DeadTimeS, v, null); }

	/**
	 * Slot for the {@code eoh2TimeConstantS} property.
	 * @see #getEoh2TimeConstantS
	 * @see #setEoh2TimeConstantS
	 */
	public static final Property eoh2TimeConstantS = newProperty(0, 300, null);

	/**
	 * Get the {@code eoh2TimeConstantS} property.
	 * @see #eoh2TimeConstantS
	 */
	public int getEoh2TimeConstantS() { return getInt(eoh2TimeConstantS); }

	/**
	 * Set the {@code eoh2TimeConstantS} property.
	 * @see #eoh2TimeConstantS
	 */
	public void setEoh2TimeConstantS(int v) { setInt(eoh2TimeConstantS, v, null); }

	/**
	 * Slot for the {@code eoh2DeadTimeL} property.
	 * @see #getEoh2DeadTimeL
	 * @see #setEoh2DeadTimeL
	 */
	public static final Property eoh2DeadTimeL = newProperty(0, 5, null);

	/**
	 * Get the {@code eoh2DeadTimeL} property.
	 * @see #eoh2DeadTimeL
	 */
	public int getEoh2DeadTimeL() { return getInt(eoh2DeadTimeL); }

	/**
	 * Set the {@code eoh2DeadTimeL} property.
	 * @see #eoh2DeadTimeL
	 */
	public void setEoh2DeadTimeL(int v) { setInt(eoh2DeadTimeL, v, null); }

	/**
	 * Slot for the {@code eoh2TimeConstantL} property.
	 * @see #getEoh2TimeConstantL
	 * @see #setEoh2TimeConstantL
	 */
	public static final Property eoh2TimeConstantL = newProperty(0, 600, null);

	/**
	 * Get the {@code eoh2TimeConstantL} property.
	 * @see #eoh2TimeConstantL
	 */
	public int getEoh2TimeConstantL() { return getInt(eoh2TimeConstantL); }

	/**
	 * Set the {@code eoh2TimeConstantL} property.
	 * @see #eoh2TimeConstantL
	 */
	public void setEoh2TimeConstantL(int v) { setInt(eoh2TimeConstantL, v, null); }

	/**
	 * Slot for the {@code eoh2AdaptionEnable} property.
	 * @see #getEoh2AdaptionEnable
	 * @see #setEoh2AdaptionEnable
	 */
	public static final Property eoh2AdaptionEnable = newProperty(0, BEovAdaptionMode.Enabled, null);

	/**
	 * Get the {@code eoh2AdaptionEnable} property.
	 * @see #eoh2AdaptionEnable
	 */
	public BEovAdaptionMode getEoh2AdaptionEnable() { return (BEovAdaptionMode)get(eoh2AdaptionEnable); }

	/**
	 * Set the {@code eoh2AdaptionEnable} property.
	 * @see #eoh2AdaptionEnable
	 */
	public void setEoh2AdaptionEnable(BEovAdaptionMode v) { set(eoh2AdaptionEnable, v, null); }

	/**
	 * Slot for the {@code eoh2ThrottlingRange} property.
	 * @see #getEoh2ThrottlingRange
	 * @see #setEoh2ThrottlingRange
	 */
	public static final Property eoh2ThrottlingRange = newProperty(0, 15.0, null);

	/**
	 * Get the {@code eoh2ThrottlingRange} property.
	 * @see #eoh2ThrottlingRange
	 */
	public double getEoh2ThrottlingRange() { return getDouble(eoh2ThrottlingRange); }

	/**
	 * Set the {@code eoh2ThrottlingRange} property.
	 * @see #eoh2ThrottlingRange
	 */
	public void setEoh2ThrottlingRange(double v) { setDouble(eoh2ThrottlingRange, v, null); }

	/**
	 * Slot for the {@code eoh2IntegralResetTime} property.
	 * @see #getEoh2IntegralResetTime
	 * @see #setEoh2IntegralResetTime
	 */
	public static final Property eoh2IntegralResetTime = newProperty(0, 1000, null);

	/**
	 * Get the {@code eoh2IntegralResetTime} property.
	 * @see #eoh2IntegralResetTime
	 */
	public int getEoh2IntegralResetTime() { return getInt(eoh2IntegralResetTime); }

	/**
	 * Set the {@code eoh2IntegralResetTime} property.
	 * @see #eoh2IntegralResetTime
	 */
	public void setEoh2IntegralResetTime(int v) { setInt(eoh2IntegralResetTime, v, null); }

	/**
	 * Slot for the {@code eoh2MaxSupplyWaterTemperature} property.
	 * @see #getEoh2MaxSupplyWaterTemperature
	 * @see #setEoh2MaxSupplyWaterTemperature
	 */
	public static final Property eoh2MaxSupplyWaterTemperature = newProperty(0, 80.0, null);

	/**
	 * Get the {@code eoh2MaxSupplyWaterTemperature} property.
	 * @see #eoh2MaxSupplyWaterTemperature
	 */
	public double getEoh2MaxSupplyWaterTemperature() { return getDouble(eoh2MaxSupplyWaterTemperature); }

	/**
	 * Set the {@code eoh2MaxSupplyWaterTemperature} property.
	 * @see #eoh2MaxSupplyWaterTemperature
	 */
	public void setEoh2MaxSupplyWaterTemperature(double v) { setDouble(eoh2MaxSupplyWaterTemperature, v, null); }

	/**
	 * Slot for the {@code eoh2HeatingCurveCurvature} property.
	 * @see #getEoh2HeatingCurveCurvature
	 * @see #setEoh2HeatingCurveCurvature
	 */
	public static final Property eoh2HeatingCurveCurvature = newProperty(0, 1.33, null);

	/**
	 * Get the {@code eoh2HeatingCurveCurvature} property.
	 * @see #eoh2HeatingCurveCurvature
	 */
	public double getEoh2HeatingCurveCurvature() { return getDouble(eoh2HeatingCurveCurvature); }

	/**
	 * Set the {@code eoh2HeatingCurveCurvature} property.
	 * @see #eoh2HeatingCurveCurvature
	 */
	public void setEoh2HeatingCurveCurvature(double v) { setDouble(eoh2HeatingCurveCurvature, v, null); }

	/**
	 * Slot for the {@code eoh2HeatingCurveSlope} property.
	 * @see #getEoh2HeatingCurveSlope
	 * @see #setEoh2HeatingCurveSlope
	 */
	public static final Property eoh2HeatingCurveSlope = newProperty(0, 1.6, null);

	/**
	 * Get the {@code eoh2HeatingCurveSlope} property.
	 * @see #eoh2HeatingCurveSlope
	 */
	public double getEoh2HeatingCurveSlope() { return getDouble(eoh2HeatingCurveSlope); }

	/**
	 * Set the {@code eoh2HeatingCurveSlope} property.
	 * @see #eoh2HeatingCurveSlope
	 */
	public void setEoh2HeatingCurveSlope(double v) { setDouble(eoh2HeatingCurveSlope, v, null); }

	/**
	 * Slot for the {@code eoh2MaxPreheatTime} property.
	 * @see #getEoh2MaxPreheatTime
	 * @see #setEoh2MaxPreheatTime
	 */
	public static final Property eoh2MaxPreheatTime = newProperty(0, 4320, null);

	/**
	 * Get the {@code eoh2MaxPreheatTime} property.
	 * @see #eoh2MaxPreheatTime
	 */
	public int getEoh2MaxPreheatTime() { return getInt(eoh2MaxPreheatTime); }

	/**
	 * Set the {@code eoh2MaxPreheatTime} property.
	 * @see #eoh2MaxPreheatTime
	 */
	public void setEoh2MaxPreheatTime(int v) { setInt(eoh2MaxPreheatTime, v, null); }

	/**
	 * Slot for the {@code eoh2RoomTemperatureSetpointIn} property.
	 * @see #getEoh2RoomTemperatureSetpointIn
	 * @see #setEoh2RoomTemperatureSetpointIn
	 */
	public static final Property eoh2RoomTemperatureSetpointIn = newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), BFacets.make(BFacets.UNITS, BUnit.getUnit("celsius")));

	/**
	 * Get the {@code eoh2RoomTemperatureSetpointIn} property.
	 * @see #eoh2RoomTemperatureSetpointIn
	 */
	public BStatusNumeric getEoh2RoomTemperatureSetpointIn() { return (BStatusNumeric)get(eoh2RoomTemperatureSetpointIn); }

	/**
	 * Set the {@code eoh2RoomTemperatureSetpointIn} property.
	 * @see #eoh2RoomTemperatureSetpointIn
	 */
	public void setEoh2RoomTemperatureSetpointIn(BStatusNumeric v) { set(eoh2RoomTemperatureSetpointIn, v, null); }

	/**
	 * Slot for the {@code eoh2RoomTemperatureIn} property.
	 * @see #getEoh2RoomTemperatureIn
	 * @see #setEoh2RoomTemperatureIn
	 */
	public static final Property eoh2RoomTemperatureIn = newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), BFacets.make(BFacets.UNITS, BUnit.getUnit("celsius")));

	/**
	 * Get the {@code eoh2RoomTemperatureIn} property.
	 * @see #eoh2RoomTemperatureIn
	 */
	public BStatusNumeric getEoh2RoomTemperatureIn() { return (BStatusNumeric)get(eoh2RoomTemperatureIn); }

	/**
	 * Set the {@code eoh2RoomTemperatureIn} property.
	 * @see #eoh2RoomTemperatureIn
	 */
	public void setEoh2RoomTemperatureIn(BStatusNumeric v) { set(eoh2RoomTemperatureIn, v, null); }

	/**
	 * Slot for the {@code eoh2OutdoorTemperatureIn} property.
	 * @see #getEoh2OutdoorTemperatureIn
	 * @see #setEoh2OutdoorTemperatureIn
	 */
	public static final Property eoh2OutdoorTemperatureIn = newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), BFacets.make(BFacets.UNITS, BUnit.getUnit("celsius")));

	/**
	 * Get the {@code eoh2OutdoorTemperatureIn} property.
	 * @see #eoh2OutdoorTemperatureIn
	 */
	public BStatusNumeric getEoh2OutdoorTemperatureIn() { return (BStatusNumeric)get(eoh2OutdoorTemperatureIn); }

	/**
	 * Set the {@code eoh2OutdoorTemperatureIn} property.
	 * @see #eoh2OutdoorTemperatureIn
	 */
	public void setEoh2OutdoorTemperatureIn(BStatusNumeric v) { set(eoh2OutdoorTemperatureIn, v, null); }

	/**
	 * Slot for the {@code enabledIn} property.
	 * @see #getEnabledIn
	 * @see #setEnabledIn
	 */
	public static final Property enabledIn = newProperty(0, new BStatusBoolean(true), null);

	/**
	 * Get the {@code enabledIn} property.
	 * @see #enabledIn
	 */
	public BStatusBoolean getEnabledIn() { return (BStatusBoolean)get(enabledIn); }

	/**
	 * Set the {@code enabledIn} property.
	 * @see #enabledIn
	 */
	public void setEnabledIn(BStatusBoolean v) { set(enabledIn, v, null); }

	// The type is loaded once per class, after every slot above is declared; getType returns this
	// same instance for every BEoh2.
	public static final Type TYPE = Sys.loadType(BEoh2.class);
/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

	//region Fields
	// Fields below should not be exposed as properties since the are mere intermediate storage of runtime state
	private final CfEoh2 functionObj = new CfEoh2();
	// Set only for the duration of doExecute so that changed() can tell its own output writes from
	// outside changes and does not re-enter execute() from inside an execution.
	private boolean isExecuting = false;
	//endregion Fields

	//region Lifecycle and execution
	/**
	 * State where the block logic is processed.
	 */
	@Override
	public void doExecute() {
		// Raised before any output is written, because each setEoh2...Out call below can trigger
		// changed() on this component.
		isExecuting = true;

		// Only the boolean of enabledIn is read here; its status is ignored, so a false value with
		// any status disables the block.
		if(getEnabledIn().getBoolean()) {
			// Values from the BINs
			functionObj.inputRoomTemperatureSetpoint = (float)getEoh2RoomTemperatureSetpointIn().getValue();
			// Inputs are narrowed from double to float because the function object holds them as
			// float fields; the status of each input is not read, so a null-status input still
			// passes its value (0 by default).
			functionObj.inputRoomTemperature = (float)getEoh2RoomTemperatureIn().getValue();
			// All three inputs must be copied before Execute runs, since the function reads them
			// from its own fields rather than from the slots.
			functionObj.inputOutdoorTemperature = (float)getEoh2OutdoorTemperatureIn().getValue();

			// Run BML
			functionObj.Execute(this, 0);

			// Values back to the BOUTs
			setEoh2SupplyWaterSetPointOut(new BStatusNumeric(functionObj.outputSupplyWaterSetPoint, BStatus.ok));
			// Outputs are replaced with new status objects carrying ok status, so a previous
			// disabled status is cleared on the first enabled run.
			setEoh2Flag1Out(new BStatusBoolean(functionObj.outputFlag1, BStatus.ok));
			setEoh2Flag2Out(new BStatusBoolean(functionObj.outputFlag2, BStatus.ok));
			setEoh2OperationModeOut(new BStatusNumeric(functionObj.outputOperationMode, BStatus.ok));
		}
		else {
			// When disabled, the last computed values are kept and only their status is switched
			// to disabled; the function object is not run, so its internal state does not advance.
			getEoh2SupplyWaterSetPointOut().setStatus(BStatus.disabled);
			getEoh2Flag1Out().setStatus(BStatus.disabled);
			getEoh2Flag2Out().setStatus(BStatus.disabled);
			getEoh2OperationModeOut().setStatus(BStatus.disabled);
		}

		// Lowered only on the normal path; an exception thrown from Execute or a setter leaves it
		// true, and changed() then ignores every later enabledIn change.
		isExecuting = false;
	}

	/**
	 * When {@code enabledIn} changes on a running block outside of execution, the function is restarted
	 * (if enabled) and the block is executed again.
	 */
	@Override
	public void changed(Property p, Context cx) {
		// Changes while the component is not running, or changes caused by this block's own
		// execution, are ignored.
		if(isRunning() && !isExecuting) {
			// Only enabledIn causes a re-run; edits to parameters or temperature inputs wait for
			// the next regular execution.
			if(p.equals(enabledIn)) {
				// Switching enabledIn to true restarts the function before executing, so a block
				// coming back from disabled starts from fresh function state; switching to false
				// only executes, which marks the outputs disabled.
				if(getEnabledIn().getBoolean()) {
					functionObj.Start();
				}
				execute();
			}
		}
	}

	/**
	 * Starts the function logic before the component itself is started.
	 */
	@Override
	public void started() throws Exception {
		// The function object is started before super.started(), so it is ready before anything
		// the base class does at start can execute the block.
		functionObj.Start();

		super.started();
	}

	// Stops the function object first, then lets the base class stop the component.
	@Override
	public void stopped() throws Exception {
		functionObj.Stop();

		super.stopped();
	}
	//endregion Lifecycle and execution

	@Override
	public Type getType() {
		return TYPE;
	}

	// Maps a parameter index to the current property value as float, in the fixed order 0 to 17
	// that the function object expects. Integer properties widen exactly; doubles lose precision
	// when narrowed, so 1.33 comes back near 1.33 rather than exactly. Index 11 returns the
	// ordinal of the adaption mode, and 18 or any unknown index returns 0.
	@Override
	public float getParameter(int parameterIndex) {
		switch(parameterIndex) {
			case 0: return getEoh2RoomSensorConnected();
			case 1: return getEoh2MinPreheatTime();
			case 2: return (float)getEoh2DefaultPreheatWaterTemp();
			case 3: return (float)getEoh2NoRoomSensorConnectedComp();
			case 4: return (float)getEoh2MinOutdoorTempAllowingSetback();
			case 5: return (float)getEoh2PreheatTimeAtZeroCelsius();
			case 6: return (float)getEoh2SetbackSlopeAdjust();
			case 7: return (float)getEoh2DeadTimeS();
			case 8: return (float)getEoh2TimeConstantS();
			case 9: return (float)getEoh2DeadTimeL();
			case 10: return (float)getEoh2TimeConstantL();
			case 11: return (float)getEoh2AdaptionEnable().getOrdinal();
			case 12: return (float)getEoh2ThrottlingRange();
			case 13: return (float)getEoh2IntegralResetTime();
			case 14: return (float)getEoh2MaxSupplyWaterTemperature();
			case 15: return (float)getEoh2HeatingCurveCurvature();
			case 16: return (float)getEoh2HeatingCurveSlope();
			case 17: return (float)getEoh2MaxPreheatTime();
			case 18: return 0;
			default: return 0;
		}
	}

	// Only indexes 7 to 11 can be written back from the function; every other index is silently
	// ignored. Floats are truncated toward zero, so 299.9 stores 299 and -0.5 stores 0.
	@Override
	public void setParameter(int parameterIndex, float value) {
		switch(parameterIndex) {
			case 7: setEoh2DeadTimeS((int)value); break;
			case 8: setEoh2TimeConstantS((int)value); break;
			case 9: setEoh2DeadTimeL((int)value); break;
			case 10: setEoh2TimeConstantL((int)value); break;
			// The value is truncated to an ordinal and passed to BEovAdaptionMode.make; which
			// ordinals it accepts is decided there.
			case 11: setEoh2AdaptionEnable(BEovAdaptionMode.make((int)value)); break;
			default: break;
		}
	}

	// Only index 0 has tuning information, taken from the room temperature setpoint input. A
	// failure to read it is swallowed and reported as null, the same result callers get for index
	// 1, 2 and every other index.
	@Override
	public TuncosInformation getTuncosInfo(int parameterIndex) {
		switch(parameterIndex) {
			case 0: {
				try {
					return getTuncos(eoh2RoomTemperatureSetpointIn);
				}
				catch(Exception x) {
					return null;
				}
			}
			case 1: {
				return null;
			}
			case 2: {
				return null;
			}
			default: {
				return null;
			}
		}
	}
}
