package cl.hvac;

import cl.hvac.base.CfDutyCycle;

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
 * Dutycycle function
 */
public class BDutyCycle
  extends BControlFunctionSupport
{

  /**
   * The calculation object keeps its duty-cycle timing between runs. It reads settings through
   * getParameter when Execute is called with this component.
   */
  protected CfDutyCycle functionObj = new CfDutyCycle();


//////////////////////////////////////////////////////////////////
// dutyCycleFanStateOut
//////////////////////////////////////////////////////////////////
  /* Fan state output */
  public static final Property dutyCycleFanStateOut = newProperty(267, 
                        new BStatusBoolean(false), null);
  
  /**
   * Get the <code>dutyCycleFanStateOut</code> property.
   * Fan state output
   * @see #dutyCycleFanStateOut
   */
  public BStatusBoolean getDutyCycleFanStateOut() { return (BStatusBoolean)get(dutyCycleFanStateOut); }
  
  /**
   * Set the <code>dutyCycleFanStateOut</code> property.
   * Fan state output
   * @see #dutyCycleFanStateOut
   */
  public void setDutyCycleFanStateOut(BStatusBoolean v) { set(dutyCycleFanStateOut,v,null); }
//////////////////////////////////////////////////////////////////
// dutyCycleFanSpeedOut
//////////////////////////////////////////////////////////////////
  /* Fan speed output */
  public static final Property dutyCycleFanSpeedOut = newProperty(267, 
                        new BStatusBoolean(false), null);
  
  /**
   * Get the <code>dutyCycleFanSpeedOut</code> property.
   * Fan speed output
   * @see #dutyCycleFanSpeedOut
   */
  public BStatusBoolean getDutyCycleFanSpeedOut() { return (BStatusBoolean)get(dutyCycleFanSpeedOut); }
  
  /**
   * Set the <code>dutyCycleFanSpeedOut</code> property.
   * Fan speed output
   * @see #dutyCycleFanSpeedOut
   */
  public void setDutyCycleFanSpeedOut(BStatusBoolean v) { set(dutyCycleFanSpeedOut,v,null); }
//////////////////////////////////////////////////////////////////
// dutyCycleComfortRange
//////////////////////////////////////////////////////////////////
  
  /**
   * Deadband range
   */
  public static final Property dutyCycleComfortRange = newProperty(0, 
                        BDouble.make(3.0).getDouble(), 
                        BFacets.make(
                          BFacets.make(
                            BFacets.make("min",0)
                          , BFacets.make("max",30))
                            , BFacets.make(BFacets.UNITS, BUnit.getUnit("celsius"))));
  
  /**
   * Get the <code>dutyCycleComfortRange</code> property.
   * Deadband range
   * @see #dutyCycleComfortRange
   */
  public double getDutyCycleComfortRange() { return getDouble(dutyCycleComfortRange); }
  
  /**
   * Set the <code>dutyCycleComfortRange</code> property.
   * Deadband range
   * @see #dutyCycleComfortRange
   */
  public void setDutyCycleComfortRange(double v) { setDouble(dutyCycleComfortRange,v,null); }
//////////////////////////////////////////////////////////////////
// dutyCycleMaxFanOffTime
//////////////////////////////////////////////////////////////////
  
  /**
   * Maximum Fan Off time
   */
  public static final Property dutyCycleMaxFanOffTime = newProperty(0, 
                        BDouble.make(50).getDouble(), 
                        BFacets.make(
                          BFacets.make(
                            BFacets.make("min",25)
                          , BFacets.make("max",80))
                            , BFacets.make(BFacets.UNITS, BUnit.getUnit("percent"))));
  
  /**
   * Get the <code>dutyCycleMaxFanOffTime</code> property.
   * Maximum Fan Off time
   * @see #dutyCycleMaxFanOffTime
   */
  public double getDutyCycleMaxFanOffTime() { return getDouble(dutyCycleMaxFanOffTime); }
  
  /**
   * Set the <code>dutyCycleMaxFanOffTime</code> property.
   * Maximum Fan Off time
   * @see #dutyCycleMaxFanOffTime
   */
  public void setDutyCycleMaxFanOffTime(double v) { setDouble(dutyCycleMaxFanOffTime,v,null); }
//////////////////////////////////////////////////////////////////
// dutyCycleMinFanOffTime
//////////////////////////////////////////////////////////////////
  
  /**
   * Minimum Fan Off time
   */
  public static final Property dutyCycleMinFanOffTime = newProperty(0, 
                        BDouble.make(5).getDouble(), 
                        BFacets.make(
                          BFacets.make(
                            BFacets.make("min",5)
                          , BFacets.make("max",50))
                            , BFacets.make(BFacets.UNITS, BUnit.getUnit("percent"))));
  
  /**
   * Get the <code>dutyCycleMinFanOffTime</code> property.
   * Minimum Fan Off time
   * @see #dutyCycleMinFanOffTime
   */
  public double getDutyCycleMinFanOffTime() { return getDouble(dutyCycleMinFanOffTime); }
  
  /**
   * Set the <code>dutyCycleMinFanOffTime</code> property.
   * Minimum Fan Off time
   * @see #dutyCycleMinFanOffTime
   */
  public void setDutyCycleMinFanOffTime(double v) { setDouble(dutyCycleMinFanOffTime,v,null); }
//////////////////////////////////////////////////////////////////
// dutyCyclePeriod
//////////////////////////////////////////////////////////////////
  
  /**
   * Period
   */
  public static final Property dutyCyclePeriod = newProperty(0, 
                        BDouble.make(30).getDouble(), 
                        BFacets.make(
                          BFacets.make(
                            BFacets.make(
                              BFacets.make("min",5)
                            , BFacets.make("max",60))
                              , BFacets.make(BFacets.UNITS, BUnit.getUnit("minute")))
                              , BFacets.make("precision",0)));
  
  /**
   * Get the <code>dutyCyclePeriod</code> property.
   * Period
   * @see #dutyCyclePeriod
   */
  public double getDutyCyclePeriod() { return getDouble(dutyCyclePeriod); }
  
  /**
   * Set the <code>dutyCyclePeriod</code> property.
   * Period
   * @see #dutyCyclePeriod
   */
  public void setDutyCyclePeriod(double v) { setDouble(dutyCyclePeriod,v,null); }
//////////////////////////////////////////////////////////////////
// dutyCycleType
//////////////////////////////////////////////////////////////////
  
  /**
   * System type
   */
  public static final Property dutyCycleType = newProperty(0, 
                        BDutyCycleTypeEnum.HeatingAndCooling, null);
  
  /**
   * Get the <code>dutyCycleType</code> property.
   * System type
   * @see #dutyCycleType
   */
  public BDutyCycleTypeEnum getDutyCycleType() { return (BDutyCycleTypeEnum)get(dutyCycleType); }
  
  /**
   * Set the <code>dutyCycleType</code> property.
   * System type
   * @see #dutyCycleType
   */
  public void setDutyCycleType(BDutyCycleTypeEnum v) { set(dutyCycleType,v,null); }
//////////////////////////////////////////////////////////////////
// dutyCycleTwoSpeedFan
//////////////////////////////////////////////////////////////////
  
  /**
   * Type of fan to install
   */
  public static final Property dutyCycleTwoSpeedFan = newProperty(0,
                        BBoolean.make(true).getBoolean(), null);

  /**
   * Get the <code>dutyCycleTwoSpeedFan</code> property.
   * Type of fan to install
   * @see #dutyCycleTwoSpeedFan
   */
  public boolean getDutyCycleTwoSpeedFan() { return getBoolean(dutyCycleTwoSpeedFan); }
  
  /**
   * Set the <code>dutyCycleTwoSpeedFan</code> property.
   * Type of fan to install
   * @see #dutyCycleTwoSpeedFan
   */
  public void setDutyCycleTwoSpeedFan(boolean v) { setBoolean(dutyCycleTwoSpeedFan,v,null); }
//////////////////////////////////////////////////////////////////
// dutyCycleTempZoneHighIn
//////////////////////////////////////////////////////////////////
  
  /**
   * Highest temp zone
   */
  public static final Property dutyCycleTempZoneHighIn = newProperty(8, 
                        new BStatusNumeric(22.0, BStatus.nullStatus),
                        BFacets.make("units", BUnit.getUnit("celsius")));
  
  /**
   * Get the <code>dutyCycleTempZoneHighIn</code> property.
   * Highest temp zone
   * @see #dutyCycleTempZoneHighIn
   */
  public BStatusNumeric getDutyCycleTempZoneHighIn() { return (BStatusNumeric)get(dutyCycleTempZoneHighIn); }
  
  /**
   * Set the <code>dutyCycleTempZoneHighIn</code> property.
   * Highest temp zone
   * @see #dutyCycleTempZoneHighIn
   */
  public void setDutyCycleTempZoneHighIn(BStatusNumeric v) { set(dutyCycleTempZoneHighIn,v,null); }
//////////////////////////////////////////////////////////////////
// dutyCycleTempZoneLowIn
//////////////////////////////////////////////////////////////////
  
  /**
   * Lowest temp zone
   */
  public static final Property dutyCycleTempZoneLowIn = newProperty(8, 
                        new BStatusNumeric(18.0, BStatus.nullStatus), 
                        BFacets.make("units", BUnit.getUnit("celsius")));
  
  /**
   * Get the <code>dutyCycleTempZoneLowIn</code> property.
   * Lowest temp zone
   * @see #dutyCycleTempZoneLowIn
   */
  public BStatusNumeric getDutyCycleTempZoneLowIn() { return (BStatusNumeric)get(dutyCycleTempZoneLowIn); }
  
  /**
   * Set the <code>dutyCycleTempZoneLowIn</code> property.
   * Lowest temp zone
   * @see #dutyCycleTempZoneLowIn
   */
  public void setDutyCycleTempZoneLowIn(BStatusNumeric v) { set(dutyCycleTempZoneLowIn,v,null); }
//////////////////////////////////////////////////////////////////
// dutyCycleFanStatusIn
//////////////////////////////////////////////////////////////////
  
  /**
   * Feedback from Fan
   */
  public static final Property dutyCycleFanStatusIn = newProperty(8, 
                        new BStatusNumeric(0.0, BStatus.nullStatus), null);
  
  /**
   * Get the <code>dutyCycleFanStatusIn</code> property.
   * Feedback from Fan
   * @see #dutyCycleFanStatusIn
   */
  public BStatusNumeric getDutyCycleFanStatusIn() { return (BStatusNumeric)get(dutyCycleFanStatusIn); }
  
  /**
   * Set the <code>dutyCycleFanStatusIn</code> property.
   * Feedback from Fan
   * @see #dutyCycleFanStatusIn
   */
  public void setDutyCycleFanStatusIn(BStatusNumeric v) { set(dutyCycleFanStatusIn,v,null); }
//////////////////////////////////////////////////////////////////
// dutyCycleSetpointIn
//////////////////////////////////////////////////////////////////
  
  /**
   * Comfort setpoint reference
   */
  public static final Property dutyCycleSetpointIn = newProperty(8, 
                        new BStatusNumeric(20.0, BStatus.nullStatus), 
                        BFacets.make("units", BUnit.getUnit("celsius")));
  
  /**
   * Get the <code>dutyCycleSetpointIn</code> property.
   * Comfort setpoint reference
   * @see #dutyCycleSetpointIn
   */
  public BStatusNumeric getDutyCycleSetpointIn() { return (BStatusNumeric)get(dutyCycleSetpointIn); }
  
  /**
   * Set the <code>dutyCycleSetpointIn</code> property.
   * Comfort setpoint reference
   * @see #dutyCycleSetpointIn
   */
  public void setDutyCycleSetpointIn(BStatusNumeric v) { set(dutyCycleSetpointIn,v,null); }
//////////////////////////////////////////////////////////////////
// enabledIn
//////////////////////////////////////////////////////////////////
  
  /**
   * Enable the execution
   */
  public static final Property enabledIn = newProperty(0, 
                        new BStatusBoolean(true), null);
  
  /**
   * Get the <code>enabledIn</code> property.
   * Enable the execution
   * @see #enabledIn
   */
  public BStatusBoolean getEnabledIn() { return (BStatusBoolean)get(enabledIn); }
  
  /**
   * Set the <code>enabledIn</code> property.
   * Enable the execution
   * @see #enabledIn
   */
  public void setEnabledIn(BStatusBoolean v) { set(enabledIn,v,null); }
//////////////////////////////////////////////////////////////////
// Type
//////////////////////////////////////////////////////////////////
  
  @Override
public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BDutyCycle.class);
  

/**
 * All four inputs are read regardless of status. A null-status input still supplies its default
 * value, for example 22.0 for high and 18.0 for low.
 */
public void doExecute()
{
  if (getEnabledIn().getBoolean()) {
    functionObj.inputTempZoneHigh = (float)getDutyCycleTempZoneHighIn().getValue();
    functionObj.inputTempZoneLow = (float)getDutyCycleTempZoneLowIn().getValue();
    // Fan feedback is truncated toward zero when cast to int. For example, 0.9 becomes 0 and 1.7
    // becomes 1.
    functionObj.inputFanStatus = (int)getDutyCycleFanStatusIn().getValue();
    functionObj.inputTempSetpoint = (float)getDutyCycleSetpointIn().getValue();
    // The index passed to getParameter runs from 0 to 5. The order of the switch cases must match
    // what the calculation object expects.
    functionObj.Execute(this,0);
    // Both outputs are written on every enabled run, each with ok status. As a result, the second
    // write itself triggers changed() again.
    setDutyCycleFanStateOut(new BStatusBoolean(functionObj.outputFanState, BStatus.ok));
    setDutyCycleFanSpeedOut(new BStatusBoolean(functionObj.outputFanSpeed, BStatus.ok));
  } else {
    // When disabled, both fan outputs keep their last values and only their status changes to
    // disabled.
    getDutyCycleFanStateOut().setStatus(BStatus.disabled);
    getDutyCycleFanSpeedOut().setStatus(BStatus.disabled);
  }
}

/**
 * Both outputs must be excluded. Otherwise, writing either one in doExecute would call execute()
 * again and recurse.
 */
public void changed(Property prop, Context cxt)  
  {
    // Changes that arrive while the component is not running are dropped, so the calculation
    // object is never called before Start().
    if (!isRunning())
      return;

    // Recalculate on any change except our own outputs
    if (!prop.equals(dutyCycleFanStateOut) && !prop.equals(dutyCycleFanSpeedOut))
      execute();
  }
  
  /**
   * The calculation object is started before the base class, so its state is ready for the first
   * execution.
   */
  public void started()  throws Exception
  {
    functionObj.Start();
    super.started();
  }
  
  
  /**
   * The calculation object is stopped before the base class finishes shutting down the component.
   */
  public void stopped()  throws Exception
  {
    functionObj.Stop();
    super.stopped();
  }

  /**
   * Index mapping: 0 comfort range in °C, 1 maximum off time in %, 2 minimum off time in %, 3
   * period in minutes, 4 system type ordinal, 5 two-speed flag. Any other index returns 0.0f.
   */
  public float getParameter(int par_num)
  {
    float par = 0.0f;
    
    switch (par_num) {
      case 0: 
        par = (float)getDutyCycleComfortRange();
      break;
      case 1: 
        par = (float)getDutyCycleMaxFanOffTime();
      break;
      case 2: 
        par = (float)getDutyCycleMinFanOffTime();
      break;
      case 3: 
        par = (float)getDutyCyclePeriod();
      break;
      case 4: 
        // The ordinal is 1, 2 or 3 for Heating, Cooling or HeatingAndCooling. It is not a
        // zero-based index.
        par = (float)getDutyCycleType().getOrdinal();
      break;
      case 5: 
        // The boolean is passed as 1.0f when true and 0.0f when false, because every parameter
        // travels as a float.
        par = getDutyCycleTwoSpeedFan() ? 1.0f : 0.0f;
      break;
    }
    
    return par;
  }
  
}
