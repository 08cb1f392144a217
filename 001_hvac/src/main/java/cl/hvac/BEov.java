/*
 * Adapts the CfEov calculation object to a Niagara component. When a non-output property changes
 * while the component runs, doExecute copies occupancy, setpoint, room temperature, outdoor
 * temperature and the operating mode into the calculation object and runs it. It then publishes
 * the object's on/off, optimum-on and optimum-off results as three boolean outputs. doExecute does
 * not copy the constant slots; getParameter exposes them by index, and setParameter can write
 * three of them. The isExecuting flag, shared by doExecute and changed, stops the output writes
 * made during an execution from starting another one.
 */
package cl.hvac;

import cl.hvac.base.CfEov;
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

public class BEov
    extends BControlFunctionSupport
{
///////////////////////////////////////////////////////////////////////////
//////////////////// ////////////////////////////////////
/////////////////// Functional Interface /////////////////////////////////
//////////////////// ////////////////////////////////////
///////////////////////////////////////////////////////////////////////////
    protected CfEov functionObj = new CfEov();

    

///////////////////////////////////////////////////////////////////////////
// Out Outputs
///////////////////////////////////////////////////////////////////////////
/*cards:v
cards:v
cards:g
cards:{display:BStatusBoolean}
cards:{functionOutput}
cards:{ax:[
cards:{ord:br:0?title='Read Only Outputs'}
cards:]}
 */
public static final Property eovActiveOut = newProperty(267, new BStatusBoolean(false), null);
public BStatusBoolean getEovActiveOut() { return (BStatusBoolean)get(eovActiveOut); }
public void setEovActiveOut(BStatusBoolean v) { set(eovActiveOut, v, null); }

/*cards:h
 */
public static final Property eovOptOnOut = newProperty(267, new BStatusBoolean(false), null);
public BStatusBoolean getEovOptOnOut() { return (BStatusBoolean)get(eovOptOnOut); }
public void setEovOptOnOut(BStatusBoolean v) { set(eovOptOnOut, v, null); }
/*cards:g
cards:}
 */

/*cards:h
 */
public static final Property eovOptOffOut = newProperty(267, new BStatusBoolean(false), null);
public BStatusBoolean getEovOptOffOut() { return (BStatusBoolean)get(eovOptOffOut); }
public void setEovOptOffOut(BStatusBoolean v) { set(eovOptOffOut, v, null); }
/*cards:g
cards:}
cards:;
 */






///////////////////////////////////////////////////////////////////////////
// EOV Constants Parameters
///////////////////////////////////////////////////////////////////////////
/*cards:v
cards:v
cards:g
cards:{display:BRelTime}
cards:{functionConstant}
cards:{ax:[
cards:{ord:br:0?title='Constants'}
cards:]}
 */
public static final Property eovMinPreheatTime = newProperty(0, BRelTime.make(0), null);
/**
 * getParameter reads this as whole minutes under index 0.
 */
public BRelTime getEovMinPreheatTime() { return (BRelTime)get(eovMinPreheatTime); }
public void setEovMinPreheatTime(BRelTime v) { set(eovMinPreheatTime, v, null); }
/*cards:h
 */
public static final Property eovPreheatFactor = newProperty(0, BDouble.make( 10.0 ).getDouble(), null);
public double getEovPreheatFactor() {return getDouble(eovPreheatFactor);}
public void setEovPreheatFactor(double v) { setDouble(eovPreheatFactor, v, null); }
/*cards:h
 */
public static final Property eovMinOatPreheat = newProperty(0, BDouble.make( 10.0 ).getDouble(), BFacets.make(BFacets.make(BFacets.make(BFacets.MIN, -15),BFacets.make(BFacets.MAX, 24)),BFacets.make(BFacets.UNITS, BUnit.getUnit("celsius"))));
/**
 * The slot's facets limit this value to -15 to 24 °C, with a default of 10.
 */
public  double getEovMinOatPreheat() { return getDouble(eovMinOatPreheat); }
public  void setEovMinOatPreheat(double v){ setDouble(eovMinOatPreheat, v, null); }
/*cards:h
 */
public static final Property eovOptStopFactorHtg = newProperty(0, BDouble.make( 10.0 ).getDouble(), null);
public double getEovOptStopFactorHtg() {return getDouble(eovOptStopFactorHtg);}
public void setEovOptStopFactorHtg(double v) { setDouble(eovOptStopFactorHtg, v, null); }
/*cards:h
 */
public static final Property eovMinCoolingTime = newProperty(0, BRelTime.make(0), null);
public BRelTime getEovMinCoolingTime() { return (BRelTime)get(eovMinCoolingTime); }
public void setEovMinCoolingTime(BRelTime v) { set(eovMinCoolingTime, v, null); }
/*cards:h
 */
public static final Property eovCoolingFactor = newProperty(0, BDouble.make( 10.0 ).getDouble(), null);
public double getEovCoolingFactor() {return getDouble(eovCoolingFactor);}
public void setEovCoolingFactor(double v) { setDouble(eovCoolingFactor, v, null); }
/*cards:h
 */
public static final Property eovMaxOatCooling = newProperty(0, BDouble.make( 25.0 ).getDouble(), BFacets.make(BFacets.make(BFacets.make(BFacets.MIN, 15),BFacets.make(BFacets.MAX, 40)),BFacets.make(BFacets.UNITS, BUnit.getUnit("celsius"))));
/**
 * The slot's facets limit this value to 15 to 40 °C, with a default of 25.
 */
public  double getEovMaxOatCooling() { return getDouble(eovMaxOatCooling); }
public  void setEovMaxOatCooling(double v){ setDouble(eovMaxOatCooling, v, null); }
/*cards:h
 */
public static final Property eovOpStopCoolingFactor = newProperty(0, BDouble.make( 10.0 ).getDouble(), null);
public double getEovOpStopCoolingFactor() {return getDouble(eovOpStopCoolingFactor);}
public void setEovOpStopCoolingFactor(double v) { setDouble(eovOpStopCoolingFactor, v, null); }
/*cards:h
 */
public static final Property eovAdaption = newProperty(0, BEovAdaptionMode.Restart, null);
/**
 * Starts at Restart (ordinal 2); getParameter returns it as that ordinal, and setParameter accepts
 * an ordinal back.
 */
public BEovAdaptionMode getEovAdaption() { return (BEovAdaptionMode)get(eovAdaption); }
public void setEovAdaption(BEovAdaptionMode v) { set(eovAdaption, v, null); }

/*cards:g
cards:}
 */








///////////////////////////////////////////////////////////////////////////
// In inputs
///////////////////////////////////////////////////////////////////////////
/*cards:h
cards:{ax:[
cards:{ord:br:0?title='Inputs'}
cards:]}
cards:v
cards:v
cards:g
cards:{functionInput}
 */
public static final Property eovOccupancyIn = newProperty( 8, new BStatusBoolean( false, BStatus.nullStatus ), null );
/**
 * Occupancy, like the other inputs, starts with null status; doExecute copies only the value, so a
 * null-status input is passed on as false or 0.
 */
public BStatusBoolean getEovOccupancyIn() { return (BStatusBoolean)get(eovOccupancyIn); }
public void setEovOccupancyIn(BStatusBoolean v) { set(eovOccupancyIn, v, null); }

/*cards:h
 */
public static final Property eovSetpointIn = newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), BFacets.make(BFacets.UNITS, BUnit.getUnit("celsius")));
public BStatusNumeric getEovSetpointIn() { return (BStatusNumeric)get(eovSetpointIn); }
public void setEovSetpointIn(BStatusNumeric v) { set(eovSetpointIn, v, null); }
/*cards:h
 */
public static final Property eovRoomTempIn = newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), BFacets.make(BFacets.UNITS, BUnit.getUnit("celsius")));
public BStatusNumeric getEovRoomTempIn() { return (BStatusNumeric)get(eovRoomTempIn); }
public void setEovRoomTempIn(BStatusNumeric v) { set(eovRoomTempIn, v, null); }
/*cards:h
 */
public static final Property eovOatIn = newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), BFacets.make(BFacets.UNITS, BUnit.getUnit("celsius")));
public BStatusNumeric getEovOatIn() { return (BStatusNumeric)get(eovOatIn); }
public void setEovOatIn(BStatusNumeric v) { set(eovOatIn, v, null); }
/*cards:h
 */
public static final Property eovModeIn = newProperty(8, BEovOpModeEnum.Cooling, null);
/**
 * The calculation object receives the mode's ordinal: 0 for Cooling, 1 for Heating.
 */
public BEovOpModeEnum getEovModeIn() { return (BEovOpModeEnum)get(eovModeIn); }
public void setEovModeIn(BEovOpModeEnum v) { set(eovModeIn, v, null); }
/*cards:g
cards:}
 */









///////////////////////////////////////////////////////////////////////////
// Inputs
///////////////////////////////////////////////////////////////////////////
/*cards:v
cards:v
cards:g
cards:{display:BBoolean}
cards:{function}
cards:{ax:[
cards:{ord:br:0?title='Function Enable'}
cards:]}
 */
public static final Property enabledIn = newProperty(0, new BStatusBoolean(true),null);
/**
 * When false, doExecute skips the calculation and only marks the three outputs disabled.
 */
public BStatusBoolean getEnabledIn() { return (BStatusBoolean)get(enabledIn); }
public void setEnabledIn(BStatusBoolean v) { set(enabledIn, v, null); }
/*cards:g
cards:}
cards:;
 */


  // Type:
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BEov.class);
  
  
  @Override
  public void doExecute() {
 
		 // Set first so that changed ignores the property events raised by the output writes
		 // below.
		 isExecuting= true;
		 if(getEnabledIn().getBoolean())
		 {
			// Input statuses are not checked here; only the values are copied, with doubles
			// narrowed to float.
			functionObj.inputOccupancy = getEovOccupancyIn().getValue();
			functionObj.inputRoomSetpoint = (float)getEovSetpointIn().getValue();
			functionObj.inputRoomTemperature = (float)getEovRoomTempIn().getValue();
			functionObj.inputOutdoorTemperature = (float)getEovOatIn().getValue();
			functionObj.inputEovMode = getEovModeIn().getOrdinal();
			
			// The calculation receives this component and 0; afterwards the outputs below are read
			// from its fields.
			functionObj.Execute(this, 0);
			
			// New values with ok status are written on each run, whatever the input statuses were.
			setEovActiveOut(new BStatusBoolean(functionObj.outputOnOff, BStatus.ok));
			setEovOptOnOut(new BStatusBoolean(functionObj.outputOptOn, BStatus.ok));
			setEovOptOffOut(new BStatusBoolean(functionObj.outputOptOff, BStatus.ok));
		 }
		 else {
			 // The status is changed on the existing output values, so the last computed booleans
			 // stay in place, marked disabled.
			 getEovActiveOut().setStatus(BStatus.disabled);
			 getEovOptOnOut().setStatus(BStatus.disabled);
			 getEovOptOffOut().setStatus(BStatus.disabled);
		 }
		 isExecuting= false;
	}
  
  private boolean isExecuting = false;
  
  public void changed(Property prop, Context cx)
  {
      // Ignored while stopped and while doExecute is running. Changes to the three outputs are
      // also skipped, so writing results never triggers a rerun. Any other property change reruns
      // the block, including changes to constants and enabledIn.
      if(!isRunning() || isExecuting) return;
      if(!(((Object) (prop)).equals(eovActiveOut)) && !(((Object) (prop)).equals(eovOptOnOut)) && !(((Object) (prop)).equals(eovOptOffOut))){
          execute();
      }
  }
  
  public void started() throws Exception{
      // The calculation object is started before the base class runs its start handling; stopped
      // follows the same order.
      functionObj.Start();
      super.started();
  }
  
  public void stopped() throws Exception{
      functionObj.Stop();
      super.stopped();
  }
  
  
  
  
  
  
	@Override
	public float getParameter(int index) 
	{
		// Any index outside 0 to 8 returns 0.
		float value = 0.0f;
		switch(index)
		{
		// getMillis returns a long, so the division truncates to whole minutes before the float
		// conversion: 90 s gives 90000 / 60000 = 1, so 1.0.
		case 0: {value = getEovMinPreheatTime().getMillis()/60000;}break;
		case 1: {value = (float) getEovPreheatFactor();}break;
		case 2: {value = (float) getEovMinOatPreheat();}break;
		case 3: {value = (float) getEovOptStopFactorHtg();}break;
		case 4: {value = getEovMinCoolingTime().getMillis()/60000;}break;
		case 5: {value = (float) getEovCoolingFactor();}break;
		case 6: {value = (float) getEovMaxOatCooling(); }break;
		case 7: {value = (float) getEovOpStopCoolingFactor(); }break;
		// The adaption mode is returned as its ordinal: 0 Enabled, 1 Disabled, 2 Restart.
		case 8: {value = getEovAdaption().getOrdinal(); }break;
		}
		return value;
	}

	@Override
	public void setParameter(int index, float value)
	{		
		// Only the preheat factor (1), the cooling factor (5) and the adaption mode (8) can be
		// written; every other index is ignored, including the time and temperature constants.
		switch(index)
        {
        case 1: 	{setEovPreheatFactor(value);}break;
        case 5: 	{setEovCoolingFactor(value);}break;
        // The float is truncated toward zero before the ordinal lookup: 2.7 becomes 2, which is
        // Restart.
        case 8:		{setEovAdaption(BEovAdaptionMode.make((int)value));}break;
        default:
            break;
        }
	}
	
	@Override
	public TuncosInformation getTuncosInfo(int inputIndex)
	{
		// inputIndex is ignored: the occupancy input's information is always looked up, and any
		// exception from the lookup yields null.
		TuncosInformation tuncos = null;
		try{tuncos = getTuncos(eovOccupancyIn);}catch(Exception e) {}
		return tuncos;
	}
  
}
