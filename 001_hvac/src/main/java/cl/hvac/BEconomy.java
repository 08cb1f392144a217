package cl.hvac;

import cl.hvac.base.CfEconomy2;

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
 * BEconomy wraps the CfEconomy2 control function: it passes the temperature,
 * humidity and enthalpy inputs together with the economy parameters to the
 * function and publishes its result on ecoOut.
 *
 * @H2 {Parameters}
 * @B {ecoRange} Modulation Range(%)
 * @B {ecoSystemType} System Type
 * <lI> Partial = 0, Full = 1 (default)
 * <br>
 * @B {ecoControlDevice} Control Device
 * <lI> Heat-Recovery Wheel = 0, Mixing-Air Damper = 1 (default)
 * <br>
 * @B {ecoMinAirComponent} Minimum Mixing-Air Component(%)
 * <br>
 * @B {ecoEnergyCost} Energy Cost
 * <lI> Heating greater than Cooling = 0 (default)
 * <lI> Heating less than Cooling = 1
 *
 * @H2 {Input Parameters}
 * @B {ecoTemperatureIn} Outside Air Temperature
 * @B {ecoHumidityIn} Outside Air Humidity
 * @B {ecoOutdoorEnthalpyIn} Outdoor Air Enthalpy
 * @B {ecoReturnEnthalpyIn} Return Air Enthalpy
 * @B {enabledIn} Enabled input
 *
 * @H2 {Outputs}
 * @B {ecoOut} Economy Output
 */
public class BEconomy
  extends BControlFunctionSupport
{
  /**
   * One instance per component, so the function keeps its own state between executions; Start and
   * Stop are tied to this component's lifecycle.
   */
  protected	CfEconomy2 functionObj = new CfEconomy2();

  /**
   * Returning false means the component runs only when a property changes, through changed(), and
   * not on a timer.
   */
  protected	boolean NeedsPeriodicExecution() { return false; }

  /**
   * Slot for the ecoOut property.
   */
  public static final Property ecoOut = newProperty(267, new BStatusNumeric(0.0),null); 
  public BStatusNumeric getEcoOut() { return (BStatusNumeric)get(ecoOut); }
  public void setEcoOut(BStatusNumeric v) { set(ecoOut,v,null); }

  /**
   * Slot for the Modulation Range(%) property.
   */
  public static final Property ecoRange = newProperty(0, BDouble.make(30.0).getDouble(),
		  BFacets.make(BFacets.make(BFacets.make(BFacets.MIN,0),
				  		BFacets.make(BFacets.MAX,100)),
				  		BFacets.make(BFacets.UNITS,BUnit.getUnit("percent"))));
  public double getEcoRange() { return getDouble(ecoRange); }
  public void setEcoRange(double v) { setDouble(ecoRange, v, null); }

  /**
   * Slot for the System Type property.
   */
  public static final Property ecoSystemType = newProperty(0, BEconomySystemTypeEnum.FullSystem,null);
  public BEconomySystemTypeEnum getEcoSystemType() { return (BEconomySystemTypeEnum)get(ecoSystemType); }
  public void setEcoSystemType(BEconomySystemTypeEnum v) { set(ecoSystemType,v,null); }

  /**
   * Slot for the Control Device property.
   */
  public static final Property ecoControlDevice = newProperty(0, BEconomyControlDeviceEnum.MixingAirDamper,null);
  public BEconomyControlDeviceEnum getEcoControlDevice() { return (BEconomyControlDeviceEnum)get(ecoControlDevice); }
  public void setEcoControlDevice(BEconomyControlDeviceEnum v) { set(ecoControlDevice,v,null); }

  /**
   * Slot for the Minimum Mixing-Air Component(%) property.
   */
  public static final Property ecoMinAirComponent = newProperty(0, BDouble.make(20.0).getDouble(),
		  BFacets.make(BFacets.make(BFacets.make(BFacets.MIN,0),
				  		BFacets.make(BFacets.MAX,100)),
				  		BFacets.make(BFacets.UNITS,BUnit.getUnit("percent"))));
  public double getEcoMinAirComponent() { return getDouble(ecoMinAirComponent); }
  public void setEcoMinAirComponent(double v) { setDouble(ecoMinAirComponent, v, null); }

  /**
   * Slot for the Energy Cost property.
   */
  public static final Property ecoEnergyCost = newProperty(0, BEconomyEnergyCostEnum.HeatingGreaterThanCooling,null);
  public BEconomyEnergyCostEnum getEcoEnergyCost() { return (BEconomyEnergyCostEnum)get(ecoEnergyCost); }
  public void setEcoEnergyCost(BEconomyEnergyCostEnum v) { set(ecoEnergyCost,v,null); }

  /**
   * Slot for the ecoTemperatureIn property.
   */
  public static final Property ecoTemperatureIn = newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), BFacets.make(BFacets.UNITS, BUnit.getUnit("percent")));
  public BStatusNumeric getEcoTemperatureIn() { return (BStatusNumeric)get(ecoTemperatureIn); }
  public void setEcoTemperatureIn(BStatusNumeric v) { set(ecoTemperatureIn,v,null); }
  
  /**
   * Slot for the ecoHumidityIn property.
   */
  public static final Property ecoHumidityIn = newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), null);
  public BStatusNumeric getEcoHumidityIn() { return (BStatusNumeric)get(ecoHumidityIn); }
  public void setEcoHumidityIn(BStatusNumeric v) { set(ecoHumidityIn,v,null); }

  /**
   * Slot for the ecoOutdoorEnthalpyIn property.
   */
  
  public static final Property ecoOutdoorEnthalpyIn = newProperty(8, new BStatusNumeric(0,BStatus.nullStatus),null);
  public BStatusNumeric getEcoOutdoorEnthalpyIn() { return (BStatusNumeric)get(ecoOutdoorEnthalpyIn); }
  public void setEcoOutdoorEnthalpyIn(BStatusNumeric v) { set(ecoOutdoorEnthalpyIn,v,null); }

  /**
   * Slot for the ecoReturnEnthalpyIn property.
   */
  
  public static final Property ecoReturnEnthalpyIn = newProperty(8, new BStatusNumeric(0,BStatus.nullStatus), null);
  public BStatusNumeric getEcoReturnEnthalpyIn() { return (BStatusNumeric)get(ecoReturnEnthalpyIn); }
  public void setEcoReturnEnthalpyIn(BStatusNumeric v) { set(ecoReturnEnthalpyIn,v,null); }

  /**
   * Slot for the ENABLED IN property.
   */
  public static final Property enabledIn = newProperty(0, new BStatusBoolean(true), null);
  public BStatusBoolean getEnabledIn() { return (BStatusBoolean)get(enabledIn); }
  public void setEnabledIn(BStatusBoolean v) { set(enabledIn,v,null); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BEconomy.class);

  /**
   * When enabled, the four analog inputs are narrowed to float and copied into the function before
   * Execute, because Execute reads them from the function object and not from the slots.
   */
  public void doExecute()
  {
    // A disabled block leaves the last output value in place and only marks its status disabled.
    if (getEnabledIn().getBoolean() == true)
    {
    	functionObj.inputTemperature = (float)getEcoTemperatureIn().getValue();
    	functionObj.inputHumidity = (float)getEcoHumidityIn().getValue();
    	functionObj.inputOutdoorEnthalpy = (float)getEcoOutdoorEnthalpyIn().getValue();
    	functionObj.inputReturnEnthalpy = (float)getEcoReturnEnthalpyIn().getValue();

    	// Execute receives this component so it can read the parameters back through getParameter;
    	// the second argument is always 0 here.
    	functionObj.Execute(this, 0);

    	// A new BStatusNumeric is set, so the output status returns to ok even after an earlier
    	// disabled state.
    	setEcoOut(new BStatusNumeric(functionObj.output,BStatus.ok));
    }
    else  	// Disabled
    {
		  // The status is changed on the current value object in place; the value itself stays
		  // frozen at its last result.
		  getEcoOut().setStatus(BStatus.disabled);
    }
  }
  public void changed(Property prop, Context ctx)
  {
    // While not running, property changes made during load or before started() do not run the
    // function.
    if (!isRunning()) return;	// Silently ignore any changes while not in operation  	
  	// Output changes are skipped so that writing ecoOut inside doExecute does not trigger another
  	// execute and loop.
  	if (!prop.equals(ecoOut))
	  	execute();
  }
  /**
   * The function is started before the superclass, so it is ready before any execution that
   * super.started() might trigger.
   */
  public void started() throws Exception
  {
    functionObj.Start();
	super.started();
  }
  /**
   * The function is stopped before the superclass shuts down.
   */
  public void stopped() throws Exception
  {
    functionObj.Stop();
	super.stopped();
  }
  /**
   * Parameter index mapping read by the function: 0 range, 1 system type ordinal, 2 control device
   * ordinal, 3 minimum air component, 4 energy cost ordinal. Any other index returns 0.0, so the
   * order here must match what CfEconomy2 asks for.
   */
  public float getParameter(int index)
  {
    float par = 0.0F;

    switch (index)
    {
      case  0: par = (float)getEcoRange(); break;
      // Enum ordinals are passed as numbers, so the ordinal constants in the enum classes must not
      // be renumbered. For example, FullSystem is passed as 1.0.
      case  1: par = getEcoSystemType().getOrdinal(); break;
      case  2: par = getEcoControlDevice().getOrdinal(); break;
      case  3: par = (float)getEcoMinAirComponent(); break;
      case  4: par = getEcoEnergyCost().getOrdinal(); break;
    }
    return (par);
  }
}
