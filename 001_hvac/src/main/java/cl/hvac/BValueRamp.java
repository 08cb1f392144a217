/*
 * Passes a value, rising and falling slopes and a direct flag to a CfValueRamp2 function object
 * and publishes its output. Each enabled execution copies all four inputs and calls Execute with
 * this component, then marks the result ok whatever the input statuses are. While disabled, the
 * output status becomes disabled and the function object goes through Start again on every
 * execution. This class does not override NeedsPeriodicExecution, so the base class decides
 * whether it runs on a schedule.
 */
package cl.hvac;

import cl.hvac.base.CfValueRamp2;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BDouble;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * @class cl.hvac.BValueRamp
 * Required input: value_ramp_value_in
 * Optional input: enabled_in
 * Output: value_ramp_out
 * Precondition: always execute
 * Postcondition: none
 */

public class BValueRamp
  extends BControlFunctionSupport
  {
    /*-
    <flags>
      <flag name="includeToString"/>
    </flags>
  -*/
    
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
//<editor-fold defaultstate="collapsed" desc="snippet to speed up opening of this class in editor">
////@formatter:off

    protected CfValueRamp2 functionObj = new CfValueRamp2();
    
    public static final Property vrampOut = newProperty(267, new BStatusNumeric(0), null);
    public BStatusNumeric getVrampOut() { return (BStatusNumeric)get(vrampOut); }
    public void setVrampOut(BStatusNumeric v) { set(vrampOut, v, null); }
      

      
        
    /**
     * The slopes are plain double properties, not status values, so they carry no link status;
     * each defaults to 1.0.
     */
    public static final Property vrampRisingSlope = newProperty(0, BDouble.make(1.0).getDouble(), null);
    public double getVrampRisingSlope() { return getDouble(vrampRisingSlope); }
    public void setVrampRisingSlope(double v) { setDouble(vrampRisingSlope, v, null); }
      
      

        
    public static final Property vrampFallingSlope = newProperty(0, BDouble.make(1.0).getDouble(), null);
    public double getVrampFallingSlope() { return getDouble(vrampFallingSlope); }
    public void setVrampFallingSlope(double v) { setDouble(vrampFallingSlope, v, null); }
      
      

        
    public static final Property vrampValueIn = newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), null);
    public BStatusNumeric getVrampValueIn() { return (BStatusNumeric)get(vrampValueIn); }
    public void setVrampValueIn(BStatusNumeric v) { set(vrampValueIn, v, null); }
      
      

        
    /**
     * Defaults to false with null status; only its value is read, so an unlinked input passes
     * false.
     */
    public static final Property vrampDirectIn = newProperty(8, new BStatusBoolean(false, BStatus.nullStatus), null);
    public BStatusBoolean getVrampDirectIn() { return (BStatusBoolean)get(vrampDirectIn); }
    public void setVrampDirectIn(BStatusBoolean v) { set(vrampDirectIn, v, null); }
      
      

        
    public static final Property enabledIn = newProperty(0, new BStatusBoolean(true), null);
    public BStatusBoolean getEnabledIn() { return (BStatusBoolean)get(enabledIn); }
    public void setEnabledIn(BStatusBoolean v) { set(enabledIn, v, null); }
     
      
    /*+ ------------  END BAJA AUTO GENERATED CODE  ------------ +*/
    ////@formatter:on
//</editor-fold>
//-------------------------------------------------------------------------
// Type
//-------------------------------------------------------------------------

  @Override public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BValueRamp.class);
 
//-------------------------------------------------------------------------
// Execution
//-------------------------------------------------------------------------
    
    @Override
public void doExecute()
{
  if (getEnabledIn().getBoolean())
  {
    // None of the input statuses is checked, so a null-status value input still passes its stored
    // value, 0 by default.
    functionObj.inputValue = (float)getVrampValueIn().getValue();
    functionObj.inputRisingSlope = (float)getVrampRisingSlope();
    functionObj.inputFallingSlope = (float)getVrampFallingSlope();
    // The direct input is copied as-is into the function's inputDisable field.
    functionObj.inputDisable = getVrampDirectIn().getValue();
    // The component itself is handed to Execute, unlike sibling blocks that call Execute with no
    // arguments.
    functionObj.Execute(this);
    setVrampOut(new BStatusNumeric(functionObj.output, BStatus.ok));
  }
  else
  {
    getVrampOut().setStatus(BStatus.disabled);
    // Start is called on each execution while disabled, not just once, so the function object goes
    // back through Start for as long as enabledIn stays false.
    functionObj.Start();
  }
}

      @Override
public void changed(Property prop, Context cx)
{
  if (!isRunning()) return;
  // Excluding vrampOut keeps the output write in doExecute from calling execute() again.
  if (!prop.equals(vrampOut)) 
  {
    execute();
  }
}
  
//-------------------------------------------------------------------------
// Lifecycle
//-------------------------------------------------------------------------    
  
      @Override
public void started() throws Exception
{
  // Along with the disabled branch, this is one of the two places that call Start. Stop is called
  // only when the component stops.
  functionObj.Start();
  super.started();
}

      @Override
public void stopped() throws Exception
{
  functionObj.Stop();
  super.stopped();
}

}
