package cl.hvac;

import cl.hvac.base.CfZeroEnergyBand;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BDouble;
import javax.baja.sys.BFacets;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;

/**
 * Copies the zone temperatures, humidity and setpoint into a CfZeroEnergyBand object and executes
 * it. Its heating and cooling states and three setpoints are then published as outputs. The
 * configuration properties are read by that object through getParameter.
 */
public class BZeroEnergyBand 
      extends BControlFunctionSupport
  {
      /**
       * This object is tied to the component's lifecycle. It is started in started() and stopped
       * in stopped().
       */
      protected CfZeroEnergyBand functionObj = new CfZeroEnergyBand();

    @Override
    protected boolean NeedsPeriodicExecution() { return false; }

    // Property "zebHtgStateOut" -------------------------------------------------------------

    /**
     * Slot for the <code>zebHtgStateOut</code> property.
     * @see cl.hvac.BZeroEnergyBand#getZebHtgStateOut
     * @see cl.hvac.BZeroEnergyBand#setZebHtgStateOut
     */
    public static final Property zebHtgStateOut = newProperty(267, new BStatusBoolean(false),null);

    /**
     * Get the <code>zebHtgStateOut</code> property.
     * @see cl.hvac.BZeroEnergyBand#zebHtgStateOut
     */
    public BStatusBoolean getZebHtgStateOut() { return (BStatusBoolean)get(zebHtgStateOut); }

    /**
     * Set the <code>zebHtgStateOut</code> property.
     * @see cl.hvac.BZeroEnergyBand#zebHtgStateOut
     */
    public void setZebHtgStateOut(BStatusBoolean v) { set(zebHtgStateOut,v,null); }

    // Property "zebClgStateOut" -------------------------------------------------------------

    /**
     * Slot for the <code>zebClgStateOut</code> property.
     * @see cl.hvac.BZeroEnergyBand#getZebClgStateOut
     * @see cl.hvac.BZeroEnergyBand#setZebClgStateOut
     */
    public static final Property zebClgStateOut = newProperty(267, new BStatusBoolean(false),null);

    /**
     * Get the <code>zebClgStateOut</code> property.
     * @see cl.hvac.BZeroEnergyBand#zebClgStateOut
     */
    public BStatusBoolean getZebClgStateOut() { return (BStatusBoolean)get(zebClgStateOut); }

    /**
     * Set the <code>zebClgStateOut</code> property.
     * @see cl.hvac.BZeroEnergyBand#zebClgStateOut
     */
    public void setZebClgStateOut(BStatusBoolean v) { set(zebClgStateOut,v,null); }

    // Property "zebSpHtgOut" -------------------------------------------------------------

    /**
     * Slot for the <code>zebSpHtgOut</code> property.
     * @see cl.hvac.BZeroEnergyBand#getZebSpHtgOut
     * @see cl.hvac.BZeroEnergyBand#setZebSpHtgOut
     */
    public static final Property zebSpHtgOut = newProperty(267, new BStatusNumeric(0.00),BFacets.make("units", BUnit.getUnit("celsius")));

    /**
     * Get the <code>zebSpHtgOut</code> property.
     * @see cl.hvac.BZeroEnergyBand#zebSpHtgOut
     */
    public BStatusNumeric getZebSpHtgOut() { return (BStatusNumeric)get(zebSpHtgOut); }

    /**
     * Set the <code>zebSpHtgOut</code> property.
     * @see cl.hvac.BZeroEnergyBand#zebSpHtgOut
     */
    public void setZebSpHtgOut(BStatusNumeric v) { set(zebSpHtgOut,v,null); }

    // Property "zebSpClgOut" -------------------------------------------------------------

    /**
     * Slot for the <code>zebSpClgOut</code> property.
     * @see cl.hvac.BZeroEnergyBand#getZebSpClgOut
     * @see cl.hvac.BZeroEnergyBand#setZebSpClgOut
     */
    public static final Property zebSpClgOut = newProperty(267, new BStatusNumeric(0.00),BFacets.make("units", BUnit.getUnit("celsius")));

    /**
     * Get the <code>zebSpClgOut</code> property.
     * @see cl.hvac.BZeroEnergyBand#zebSpClgOut
     */
    public BStatusNumeric getZebSpClgOut() { return (BStatusNumeric)get(zebSpClgOut); }

    /**
     * Set the <code>zebSpClgOut</code> property.
     * @see cl.hvac.BZeroEnergyBand#zebSpClgOut
     */
    public void setZebSpClgOut(BStatusNumeric v) { set(zebSpClgOut,v,null); }

    // Property "zebSpMixOut" -------------------------------------------------------------

    /**
     * Slot for the <code>zebSpMixOut</code> property.
     * @see cl.hvac.BZeroEnergyBand#getZebSpMixOut
     * @see cl.hvac.BZeroEnergyBand#setZebSpMixOut
     */
    public static final Property zebSpMixOut = newProperty(267, new BStatusNumeric(0.00),BFacets.make("units", BUnit.getUnit("celsius")));

    /**
     * Get the <code>zebSpMixOut</code> property.
     * @see cl.hvac.BZeroEnergyBand#zebSpMixOut
     */
    public BStatusNumeric getZebSpMixOut() { return (BStatusNumeric)get(zebSpMixOut); }

    /**
     * Set the <code>zebSpMixOut</code> property.
     * @see cl.hvac.BZeroEnergyBand#zebSpMixOut
     */
    public void setZebSpMixOut(BStatusNumeric v) { set(zebSpMixOut,v,null); }

    // Property "zebComfortRange" -------------------------------------------------------------

   /**
    * Spread of comfort range
    * @see cl.hvac.BZeroEnergyBand#getZebComfortRange
    * @see cl.hvac.BZeroEnergyBand#setZebComfortRange
    */
    public static final Property zebComfortRange = newProperty(0, BDouble.make(3).getDouble(),BFacets.make(BFacets.make(BFacets.make("min",0),BFacets.make("max",30)),BFacets.make("units", BUnit.getUnit("kelvin"))));

    /**
    * Get the <code>zebComfortRange</code> property.
    * Spread of comfort range
    * @see cl.hvac.BZeroEnergyBand#zebComfortRange
    */
    public double getZebComfortRange() { return getDouble(zebComfortRange); }

    /**
    * Set the <code>zebComfortRange</code> property.
    * Spread of comfort range
    * @see cl.hvac.BZeroEnergyBand#zebComfortRange
    */
    public void setZebComfortRange(double v) { setDouble(zebComfortRange,v,null); }

    // Property "zebRelHumiditySensor" -------------------------------------------------------------

      /**
      * Type of the connected humidity sensor
      * @see cl.hvac.BZeroEnergyBand#getZebRelHumiditySensor
      * @see cl.hvac.BZeroEnergyBand#setZebRelHumiditySensor
      */
    public static final Property zebRelHumiditySensor = newProperty(0,BZebHumiditysensorTypeEnum.RelativeHumidity,null);

    /**
      * Get the <code>zebRelHumiditySensor</code> property.
      * Type of the connected humidity sensor
      * @see cl.hvac.BZeroEnergyBand#zebRelHumiditySensor
      */
    public BZebHumiditysensorTypeEnum getZebRelHumiditySensor() { return (BZebHumiditysensorTypeEnum)get(zebRelHumiditySensor); }

    /**
      * Set the <code>zebRelHumiditySensor</code> property.
      * Type of the connected humidity sensor
      * @see cl.hvac.BZeroEnergyBand#zebRelHumiditySensor
      */
    public void setZebRelHumiditySensor(BZebHumiditysensorTypeEnum v) { set(zebRelHumiditySensor,v,null); }

    // Property "zebTempClgMin" -------------------------------------------------------------

      /**
      * Minimum temperature setback in cooling
      * @see cl.hvac.BZeroEnergyBand#getZebTempClgMin
      * @see cl.hvac.BZeroEnergyBand#setZebTempClgMin
      */
    public static final Property zebTempClgMin = newProperty(0, BDouble.make(13.00).getDouble(),BFacets.make(BFacets.make(BFacets.make("min",5),BFacets.make("max",27)),BFacets.make("units", BUnit.getUnit("celsius"))));

    /**
      * Get the <code>zebTempClgMin</code> property.
      * Minimum temperature setback in cooling
      * @see cl.hvac.BZeroEnergyBand#zebTempClgMin
      */
    public double getZebTempClgMin() { return getDouble(zebTempClgMin); }

    /**
      * Set the <code>zebTempClgMin</code> property.
      * Minimum temperature setback in cooling
      * @see cl.hvac.BZeroEnergyBand#zebTempClgMin
      */
    public void setZebTempClgMin(double v) { setDouble(zebTempClgMin,v,null); }

    // Property "zebTempHtgMax" -------------------------------------------------------------

      /**
      * Maximum temperature setback in heating
      * @see cl.hvac.BZeroEnergyBand#getZebTempHtgMax
      * @see cl.hvac.BZeroEnergyBand#setZebTempHtgMax
      */
    public static final Property zebTempHtgMax = newProperty(0, BDouble.make(35.00).getDouble(),BFacets.make(BFacets.make(BFacets.make("min",10),BFacets.make("max",60)),BFacets.make("units", BUnit.getUnit("celsius"))));

      /**
      * Get the <code>zebTempHtgMax</code> property.
      * Maximum temperature setback in heating
      * @see cl.hvac.BZeroEnergyBand#zebTempHtgMax
      */
    public double getZebTempHtgMax() { return getDouble(zebTempHtgMax); }

      /**
      * Set the <code>zebTempHtgMax</code> property.
      * Maximum temperature setback in heating
      * @see cl.hvac.BZeroEnergyBand#zebTempHtgMax
      */
    public void setZebTempHtgMax(double v) { setDouble(zebTempHtgMax,v,null); }

    // Property "zebTempMixMin" -------------------------------------------------------------

      /**
      * Minimum temperature setback in mixing mode
      * @see cl.hvac.BZeroEnergyBand#getZebTempMixMin
      * @see cl.hvac.BZeroEnergyBand#setZebTempMixMin
      */
    public static final Property zebTempMixMin = newProperty(0, BDouble.make(13.00).getDouble(),BFacets.make(BFacets.make(BFacets.make("min",5),BFacets.make("max",32)),BFacets.make("units", BUnit.getUnit("celsius"))));

     /**
      * Get the <code>zebTempMixMin</code> property.
      * Minimum temperature setback in mixing mode
      * @see cl.hvac.BZeroEnergyBand#zebTempMixMin
      */
    public double getZebTempMixMin() { return getDouble(zebTempMixMin); }

    /**
      * Set the <code>zebTempMixMin</code> property.
      * Minimum temperature setback in mixing mode
      * @see cl.hvac.BZeroEnergyBand#zebTempMixMin
      */
    public void setZebTempMixMin(double v) { setDouble(zebTempMixMin,v,null); }

    // Property "zebType" -------------------------------------------------------------

    /**
       * Operation mode of the zero energy band
       * @see cl.hvac.BZeroEnergyBand#getZebType
       * @see cl.hvac.BZeroEnergyBand#setZebType
       */
    public static final Property zebType = newProperty(0,BZebOperationModeEnum.HeatingAndCoolingControlSetpoint,null);

       /**
       * Get the <code>zebType</code> property.
       * @see cl.hvac.BZeroEnergyBand#zebType
       */
    public BZebOperationModeEnum getZebType() { return (BZebOperationModeEnum)get(zebType); }

      /**
       * Set the <code>zebType</code> property.
       * @see cl.hvac.BZeroEnergyBand#zebType
       */
    public void setZebType(BZebOperationModeEnum v) { set(zebType,v,null); }

    // Property "zebHumSensConnected" -------------------------------------------------------------

    /**
       * Whether a humidity sensor is connected
       * @see cl.hvac.BZeroEnergyBand#getZebHumSensConnected
       * @see cl.hvac.BZeroEnergyBand#setZebHumSensConnected
       */
    public static final Property zebHumSensConnected = newProperty(0, BBoolean.make(true).getBoolean(),null);

       /**
       * Get the <code>zebHumSensConnected</code> property.
       * @see cl.hvac.BZeroEnergyBand#zebHumSensConnected
       */
    public boolean getZebHumSensConnected() { return getBoolean(zebHumSensConnected); }

      /**
       * Set the <code>zebHumSensConnected</code> property.
       * @see cl.hvac.BZeroEnergyBand#zebHumSensConnected
       */
    public void setZebHumSensConnected(boolean v) { setBoolean(zebHumSensConnected,v,null); }

    // Property "zebHumidityLimit" -------------------------------------------------------------

     /**
      * Switch off dehumidification if % r.H. is lower than
      * @see cl.hvac.BZeroEnergyBand#getZebHumidityLimit
      * @see cl.hvac.BZeroEnergyBand#setZebHumidityLimit
      */
    public static final Property zebHumidityLimit = newProperty(0, BDouble.make(65.00).getDouble(),null);

    /**
      * Get the <code>zebHumidityLimit</code> property.
      * Switch off dehumidification if % r.H. is lower than
      * @see cl.hvac.BZeroEnergyBand#zebHumidityLimit
      */
    public double getZebHumidityLimit() { return getDouble(zebHumidityLimit); }

    /**
      * Set the <code>zebHumidityLimit</code> property.
      * Switch off dehumidification if % r.H. is lower than
      * @see cl.hvac.BZeroEnergyBand#zebHumidityLimit
      */
    public void setZebHumidityLimit(double v) { setDouble(zebHumidityLimit,v,null); }

    // Property "zebHeatingRange" -------------------------------------------------------------

      /**
      * Spread of heating range
      * @see cl.hvac.BZeroEnergyBand#getZebHeatingRange
      * @see cl.hvac.BZeroEnergyBand#setZebHeatingRange
      */
    public static final Property zebHeatingRange = newProperty(0, BDouble.make(15.00).getDouble(),BFacets.make(BFacets.make(BFacets.make("min",15),BFacets.make("max",25)),BFacets.make("units", BUnit.getUnit("kelvin"))));

     /**
      * Get the <code>zebHeatingRange</code> property.
      * Spread of heating range
      * @see cl.hvac.BZeroEnergyBand#zebHeatingRange
      */
    public double getZebHeatingRange() { return getDouble(zebHeatingRange); }

    /**
      * Set the <code>zebHeatingRange</code> property.
      * Spread of heating range
      * @see cl.hvac.BZeroEnergyBand#zebHeatingRange
      */
    public void setZebHeatingRange(double v) { setDouble(zebHeatingRange,v,null); }

    // Property "zebCoolingRange" -------------------------------------------------------------

      /**
      * Spread of cooling range
      * @see cl.hvac.BZeroEnergyBand#getZebCoolingRange
      * @see cl.hvac.BZeroEnergyBand#setZebCoolingRange
      */
    public static final Property zebCoolingRange = newProperty(0, BDouble.make(6.0).getDouble(),BFacets.make(BFacets.make(BFacets.make("min",0),BFacets.make("max",20)),BFacets.make("units", BUnit.getUnit("kelvin"))));

      /**
      * Get the <code>zebCoolingRange</code> property.
      * Spread of cooling range
      * @see cl.hvac.BZeroEnergyBand#zebCoolingRange
      */
    public double getZebCoolingRange() { return getDouble(zebCoolingRange); }

    /**
      * Set the <code>zebCoolingRange</code> property.
      * Spread of cooling range
      * @see cl.hvac.BZeroEnergyBand#zebCoolingRange
      */
    public void setZebCoolingRange(double v) { setDouble(zebCoolingRange,v,null); }

    // Property "zebMixingRange" -------------------------------------------------------------

     /**
      * Spread of mixing range
      * @see cl.hvac.BZeroEnergyBand#getZebMixingRange
      * @see cl.hvac.BZeroEnergyBand#setZebMixingRange
      */
    public static final Property zebMixingRange = newProperty(0, BDouble.make(7).getDouble(),BFacets.make(BFacets.make(BFacets.make("min",0),BFacets.make("max",25)),BFacets.make("units", BUnit.getUnit("kelvin"))));

    /**
      * Get the <code>zebMixingRange</code> property.
      * Spread of mixing range
      * @see cl.hvac.BZeroEnergyBand#zebMixingRange
      */
    public double getZebMixingRange() { return getDouble(zebMixingRange); }

    /**
      * Set the <code>zebMixingRange</code> property.
      * Spread of mixing range
      * @see cl.hvac.BZeroEnergyBand#zebMixingRange
      */
    public void setZebMixingRange(double v) { setDouble(zebMixingRange,v,null); }

    // Property "zebTempZoneHiIn" -------------------------------------------------------------

      /**
      * Highest temperature in the zone
      * @see cl.hvac.BZeroEnergyBand#getZebTempZoneHiIn
      * @see cl.hvac.BZeroEnergyBand#setZebTempZoneHiIn
      */
    public static final Property zebTempZoneHiIn = newProperty(8, new BStatusNumeric(0.00,BStatus.nullStatus),BFacets.make("units", BUnit.getUnit("celsius")));

     /**
      * Get the <code>zebTempZoneHiIn</code> property.
      * Highest temperature in the zone
      * @see cl.hvac.BZeroEnergyBand#zebTempZoneHiIn
      */
    public BStatusNumeric getZebTempZoneHiIn() { return (BStatusNumeric)get(zebTempZoneHiIn); }

    /**
      * Set the <code>zebTempZoneHiIn</code> property.
      * Highest temperature in the zone
      * @see cl.hvac.BZeroEnergyBand#zebTempZoneHiIn
      */
    public void setZebTempZoneHiIn(BStatusNumeric v) { set(zebTempZoneHiIn,v,null); }

    // Property "zebTempZoneLoIn" -------------------------------------------------------------

      /**
      * Lowest temperature in the zone
      * @see cl.hvac.BZeroEnergyBand#getZebTempZoneLoIn
      * @see cl.hvac.BZeroEnergyBand#setZebTempZoneLoIn
      */
    public static final Property zebTempZoneLoIn = newProperty(8, new BStatusNumeric(0.00,BStatus.nullStatus),BFacets.make("units", BUnit.getUnit("celsius")));

     /**
      * Get the <code>zebTempZoneLoIn</code> property.
      * Lowest temperature in the zone
      * @see cl.hvac.BZeroEnergyBand#zebTempZoneLoIn
      */
    public BStatusNumeric getZebTempZoneLoIn() { return (BStatusNumeric)get(zebTempZoneLoIn); }

    /**
      * Set the <code>zebTempZoneLoIn</code> property.
      * Lowest temperature in the zone
      * @see cl.hvac.BZeroEnergyBand#zebTempZoneLoIn
      */
    public void setZebTempZoneLoIn(BStatusNumeric v) { set(zebTempZoneLoIn,v,null); }

    // Property "zebTempZoneAvrIn" -------------------------------------------------------------

     /**
      * Average temperature in the zone
      * @see cl.hvac.BZeroEnergyBand#getZebTempZoneAvrIn
      * @see cl.hvac.BZeroEnergyBand#setZebTempZoneAvrIn
      */
    public static final Property zebTempZoneAvrIn = newProperty(8, new BStatusNumeric(0.00,BStatus.nullStatus),BFacets.make("units", BUnit.getUnit("celsius")));

     /**
      * Get the <code>zebTempZoneAvrIn</code> property.
      * Average temperature in the zone
      * @see cl.hvac.BZeroEnergyBand#zebTempZoneAvrIn
      */
    public BStatusNumeric getZebTempZoneAvrIn() { return (BStatusNumeric)get(zebTempZoneAvrIn); }

    /**
      * Set the <code>zebTempZoneAvrIn</code> property.
      * Average temperature in the zone
      * @see cl.hvac.BZeroEnergyBand#zebTempZoneAvrIn
      */
    public void setZebTempZoneAvrIn(BStatusNumeric v) { set(zebTempZoneAvrIn,v,null); }

    // Property "zebMoistureIn" -------------------------------------------------------------

     /**
      * Air humidity in the zone
      * @see cl.hvac.BZeroEnergyBand#getZebMoistureIn
      * @see cl.hvac.BZeroEnergyBand#setZebMoistureIn
      */
    public static final Property zebMoistureIn = newProperty(8, new BStatusNumeric(0.00,BStatus.nullStatus),null);

     /**
      * Get the <code>zebMoistureIn</code> property.
      * Air humidity in the zone
      * @see cl.hvac.BZeroEnergyBand#zebMoistureIn
      */
    public BStatusNumeric getZebMoistureIn() { return (BStatusNumeric)get(zebMoistureIn); }

    /**
      * Set the <code>zebMoistureIn</code> property.
      * Air humidity in the zone
      * @see cl.hvac.BZeroEnergyBand#zebMoistureIn
      */
    public void setZebMoistureIn(BStatusNumeric v) { set(zebMoistureIn,v,null); }

    // Property "zebSetpointIn" -------------------------------------------------------------

     /**
      * Set point value
      * @see cl.hvac.BZeroEnergyBand#getZebSetpointIn
      * @see cl.hvac.BZeroEnergyBand#setZebSetpointIn
      */
    public static final Property zebSetpointIn = newProperty(8, new BStatusNumeric(0.00,BStatus.nullStatus),BFacets.make("units", BUnit.getUnit("celsius")));

     /**
      * Get the <code>zebSetpointIn</code> property.
      * Set point value
      * @see cl.hvac.BZeroEnergyBand#zebSetpointIn
      */
    public BStatusNumeric getZebSetpointIn() { return (BStatusNumeric)get(zebSetpointIn); }

     /**
      * Set the <code>zebSetpointIn</code> property.
      * Set point value
      * @see cl.hvac.BZeroEnergyBand#zebSetpointIn
      */
    public void setZebSetpointIn(BStatusNumeric v) { set(zebSetpointIn,v,null); }

    // Property "enabledIn" -------------------------------------------------------------

    /**
     * Slot for the <code>enabledIn</code> property.
     * @see cl.hvac.BZeroEnergyBand#getEnabledIn
     * @see cl.hvac.BZeroEnergyBand#setEnabledIn
     */
    public static final Property enabledIn = newProperty(0, new BStatusBoolean(true), null);

    /**
     * Get the <code>enabledIn</code> property.
     * @see cl.hvac.BZeroEnergyBand#enabledIn
     */
    public BStatusBoolean getEnabledIn() { return (BStatusBoolean)get(enabledIn); }

    /**
     * Set the <code>enabledIn</code> property.
     * @see cl.hvac.BZeroEnergyBand#enabledIn
     */
    public void setEnabledIn(BStatusBoolean v) { set(enabledIn, v, null); }

   
// Other Abstract Implementation
    
    @Override
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BZeroEnergyBand.class);

    @Override
    public void doExecute()
    {
        if (getEnabledIn().getBoolean())
        {
              // Input status is ignored here. Values are narrowed to float, and an input with null
              // status still passes its stored value, 0.0 by default.
              functionObj.inputTemperatureZoneHigh = (float) getZebTempZoneHiIn().getValue();
              functionObj.inputTemperatureZoneLow = (float) getZebTempZoneLoIn().getValue();
              functionObj.inputTemperatureZoneAverage = (float) getZebTempZoneAvrIn().getValue();
              functionObj.inputMoisture  = (float) getZebMoistureIn().getValue();
              functionObj.inputTemperatureSet  = (float) getZebSetpointIn().getValue();
              
              // Execute runs synchronously, so its output fields are read right after this call
              // returns.
              functionObj.Execute(this,0);
              
              // Outputs are always marked ok once enabled, even when the inputs were invalid.
              setZebHtgStateOut(new BStatusBoolean(functionObj.outputHeatingState, BStatus.ok ));
              setZebClgStateOut(new BStatusBoolean(functionObj.outputCoolingState, BStatus.ok ));
              setZebSpHtgOut(new BStatusNumeric(functionObj.outputTemperatureSetpointHeating, BStatus.ok ));
              setZebSpClgOut(new BStatusNumeric(functionObj.outputTemperatureSetpointCooling, BStatus.ok ));
              setZebSpMixOut(new BStatusNumeric(functionObj.outputTemperatureSetpointMixing, BStatus.ok ));
        }
        else
        {
            // if the function is disabled by the enabled input, set the output status to disabled
            getZebHtgStateOut().setStatus(BStatus.disabled);
            // Only the status is changed while disabled. The last computed values stay in place.
            getZebClgStateOut().setStatus(BStatus.disabled);
            getZebSpHtgOut().setStatus(BStatus.disabled);
            getZebSpClgOut().setStatus(BStatus.disabled);
            getZebSpMixOut().setStatus(BStatus.disabled);
        }
    }

    @Override
    public void changed(Property prop, Context ctx)
    {
    	if (!isRunning()) return;

      // All five outputs must be listed here. Writing any output that is missing from this list
      // would retrigger execution in a loop.
      if(!prop.equals(zebHtgStateOut) &&
         !prop.equals(zebClgStateOut) &&
         !prop.equals(zebSpHtgOut)    &&
         !prop.equals(zebSpClgOut)    &&
         !prop.equals(zebSpMixOut))
      {
          execute();
      }
    }

    @Override
    public void started() throws Exception
    {
        // The function object is started before the framework start. It is ready before any
        // execute that the started component might trigger.
        functionObj.Start();
        super.started();
    }

    @Override
    public void stopped() throws Exception
    {
        // The function object is stopped before the framework stop, mirroring the order in
        // started().
        functionObj.Stop();
        super.stopped();
    }

    /**
     * Indexes 0 to 10 follow the declaration order of the configuration properties. Reordering
     * either side breaks the mapping. Enum and boolean values are passed as their ordinal or as
     * 1/0.
     */
    @Override
    public float getParameter(int index)
    {
        //here we order the property in the order of the enum values
        //pay attention that the property order is the same as enumerator
        //update the indexes mapp according with that asumption
        

        switch(index)                              
        {
            case 0: return (float) getZebComfortRange();
            case 1: return getZebRelHumiditySensor().getOrdinal();
            case 2: return (float) getZebTempClgMin();
            case 3: return (float) getZebTempHtgMax();
            case 4: return (float) getZebTempMixMin();
            case 5: return getZebType().getOrdinal();
            case 6: return getZebHumSensConnected()?1:0;
            case 7: return (float) getZebHumidityLimit();
            case 8: return (float) getZebHeatingRange();
            case 9: return (float) getZebCoolingRange();
            case 10: return (float) getZebMixingRange();
        }
        // An unknown index yields 0, which cannot be told apart from a real zero parameter.
        return 0.0f;
    }        
  }
