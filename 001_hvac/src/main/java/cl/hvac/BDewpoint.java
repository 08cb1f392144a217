package cl.hvac;

import cl.hvac.base.CfDewpoint;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BDouble;
import javax.baja.sys.BFacets;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;

/**
 * Dewpoint block: converts absolute humidity and air pressure into a dewpoint temperature held in
 * dewpOut. Inputs start with null status, so the block reads their raw value of 0 until they are
 * linked or set.
 */
public class BDewpoint
  extends BControlFunctionSupport
{

  /**
   * Returning false keeps this block off the periodic schedule. It recalculates only when
   * changed() reacts to an input or setting.
   */
  protected  boolean NeedsPeriodicExecution() {return false; }

  /**
   * Each block owns its own calculation object. That object is started and stopped together with
   * the component.
   */
  protected CfDewpoint functionObj = new CfDewpoint();


//////////////////////////////////////////////////////////////////
// dewpOut
//////////////////////////////////////////////////////////////////
  
  /**
   * Output temperature
   */
  public static final Property dewpOut = newProperty(267, 
                        new BStatusNumeric(0),BFacets.make(BFacets.UNITS, BUnit.getUnit("celsius")));
  
  /**
   * Get the <code>dewpOut</code> property.
   * Output temperature
   * @see #dewpOut
   */
  public BStatusNumeric getDewpOut() { return (BStatusNumeric)get(dewpOut); }
  
  /**
   * Set the <code>dewpOut</code> property.
   * Output temperature
   * @see #dewpOut
   */
  public void setDewpOut(BStatusNumeric v) { set(dewpOut,v,null); }
//////////////////////////////////////////////////////////////////
// dewpAbsHumidityIn
//////////////////////////////////////////////////////////////////
  
  /**
   * Absolute Humidity input
   */
  public static final Property dewpAbsHumidityIn = newProperty(8, 
                        new BStatusNumeric(0, BStatus.nullStatus),
                        BFacets.make(
                          BFacets.make(
                            BFacets.make("min",BDouble.make(0.1))
                          , BFacets.make("max",20))
                            , BFacets.make(BFacets.UNITS, BUnit.getUnit("grams of water per kilogram dry air"))));
  
  /**
   * Get the <code>dewpAbsHumidityIn</code> property.
   * Absolute Humidity input
   * @see #dewpAbsHumidityIn
   */
  public BStatusNumeric getDewpAbsHumidityIn() { return (BStatusNumeric)get(dewpAbsHumidityIn); }
  
  /**
   * Set the <code>dewpAbsHumidityIn</code> property.
   * Absolute Humidity input
   * @see #dewpAbsHumidityIn
   */
  public void setDewpAbsHumidityIn(BStatusNumeric v) { set(dewpAbsHumidityIn,v,null); }
//////////////////////////////////////////////////////////////////
// dewpAirPressureIn
//////////////////////////////////////////////////////////////////
  
  /**
   * Air Pressure input
   */
  public static final Property dewpAirPressureIn = newProperty(8, 
                        new BStatusNumeric(0, BStatus.nullStatus),
                        BFacets.make(
                          BFacets.make("min",BDouble.make(0.1))
                            , BFacets.make(BFacets.UNITS, BUnit.getUnit("millibar"))));
  
  /**
   * Get the <code>dewpAirPressureIn</code> property.
   * Air Pressure input
   * @see #dewpAirPressureIn
   */
  public BStatusNumeric getDewpAirPressureIn() { return (BStatusNumeric)get(dewpAirPressureIn); }
  
  /**
   * Set the <code>dewpAirPressureIn</code> property.
   * Air Pressure input
   * @see #dewpAirPressureIn
   */
  public void setDewpAirPressureIn(BStatusNumeric v) { set(dewpAirPressureIn,v,null); }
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
  public static final Type TYPE = Sys.loadType(BDewpoint.class);
  

  /**
   * The status of the inputs is never checked, so a null or fault input still feeds its numeric
   * value into the calculation. The min facets (0.1) limit only what a user can enter and are not
   * enforced here.
   */
  public void doExecute()  
  {
    // When disabled, the last output value is kept and only its status changes to disabled.
    if (getEnabledIn().getBoolean()) {
      // The double is narrowed to float. Precision beyond about seven significant digits is lost
      // before the calculation runs.
      functionObj.inputAbsHumidity = (float) getDewpAbsHumidityIn().getValue();
      functionObj.inputAirPressure = (float) getDewpAirPressureIn().getValue();
      functionObj.Execute();
      // A new status value with ok status replaces the old output on every enabled run, so an
      // earlier disabled status is cleared.
      setDewpOut(new BStatusNumeric(functionObj.output, BStatus.ok));
    } else {     
      getDewpOut().setStatus(BStatus.disabled);
    }
  }


  /**
   * Writing dewpOut also fires changed(). Excluding it keeps execute() from triggering itself in
   * an endless loop.
   */
  public void changed(Property prop, Context cxt)  
  {
    // Property changes made while the component is loading or stopped are ignored. This prevents
    // running before started() has called Start().
    if (!isRunning())
      return;

    // Recalculate on any change except our own output
    if (!prop.equals(dewpOut))
      execute();
  }

  
  /**
   * The calculation object is started before the base start-up, so it is ready if the base class
   * triggers an execution.
   */
  public void started()  throws Exception
  {
    functionObj.Start();
    super.started();
  }
  
  
  /**
   * The calculation object is stopped before the base class stops the component.
   */
  public void stopped()  throws Exception
  {
    functionObj.Stop();
    super.stopped();
  }
  
  
}
