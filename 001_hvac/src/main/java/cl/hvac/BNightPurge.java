/*
 * Wraps a night purge function object as a block. When enabled, doExecute copies the room
 * temperature, outside air temperature, start/stop, setpoint shift and setpoint inputs into the
 * function object, runs it, and publishes its active flag and condition number as ok outputs. The
 * outdoor limit, difference and hysteresis settings are not copied into fields; getParameter hands
 * them out by index instead. While the component is running, any property change other than the
 * two outputs reruns the block. The function object's Start and Stop are tied to the component's
 * started and stopped.
 */
package cl.hvac;

import cl.hvac.base.CfNightPurge;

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

public class BNightPurge
    extends BControlFunctionSupport
{
  /**
   * Carries values between the steps of doExecute: its input fields are filled, Execute is called,
   * then outputActive and outputCondition are read, so those three steps must stay in that order.
   */
  protected CfNightPurge       functionObj = new CfNightPurge();
  
  protected boolean            NeedsPeriodicExecution() { return false; }
  
  //region Properties
  
    //region Output slot
  
  public static final Property nipuActiveOut   = newProperty  (267, new BStatusBoolean(false), null);
  
  public BStatusBoolean        getNipuActiveOut()            { return (BStatusBoolean)get(nipuActiveOut); }
  public void                  setNipuActiveOut(BStatusBoolean v)   {      set(nipuActiveOut, v, null); }
  
  public static final Property nipuConditionOut   = newProperty  (267, new BStatusNumeric(0), null);
  
  public BStatusNumeric        getNipuConditionOut()            { return (BStatusNumeric)get(nipuConditionOut); }
  public void                  setNipuConditionOut(BStatusNumeric v)   {      set(nipuConditionOut, v, null); }
  
    //endregion
  
    //region Configuration
  
  public static  final Property nipuOutdoorLimit   = newProperty(8, BDouble.make(0.0).getDouble(), BFacets.make(BFacets.make(BFacets.make("min", -25),BFacets.make("max", 30)),BFacets.make("units",BUnit.getUnit("celsius"))));
  
  public double                getNipuOutdoorLimit()                { return getDouble(nipuOutdoorLimit); }
  public void                  setNipuOutdoorLimit(double v)        {      setDouble(nipuOutdoorLimit,v,null); }
  
  public static  final Property nipuDifference   = newProperty(8, BDouble.make(0.0).getDouble(), BFacets.make(BFacets.make(BFacets.make("min", 0),BFacets.make("max", 20)),BFacets.make("units",BUnit.getUnit("kelvin"))));
  
  public double                getNipuDifference()                { return getDouble(nipuDifference); }
  public void                  setNipuDifference(double v)        {      setDouble(nipuDifference,v,null); }
  
  public static  final Property nipuHysteresis   = newProperty(8, BDouble.make(0.0).getDouble(), BFacets.make(BFacets.make(BFacets.make("min", 0),BFacets.make("max", 10)),BFacets.make("units",BUnit.getUnit("kelvin"))));
  
  public double                getNipuHysteresis()                { return getDouble(nipuHysteresis); }
  public void                  setNipuHysteresis(double v)        {      setDouble(nipuHysteresis,v,null); }
   
    //endregion
  
    //region Input slots
  
  public static  final Property nipuRoomTempIn      = newProperty(8, new BStatusNumeric(0.0, BStatus.nullStatus),       BFacets.make("units",BUnit.getUnit("celsius")));
  public BStatusNumeric        getNipuRoomTempIn()                { return (BStatusNumeric)get(nipuRoomTempIn); }
  public void                  setNipuRoomTempIn(BStatusNumeric v){      set(nipuRoomTempIn, v, null); }
  
  public static  final Property nipuOutsideAirTempIn = newProperty(8, new BStatusNumeric(0.0, BStatus.nullStatus),       BFacets.make("units",BUnit.getUnit("celsius")));
  public BStatusNumeric        getNipuOutsideAirTempIn()                { return (BStatusNumeric)get(nipuOutsideAirTempIn); }
  public void                  setNipuOutsideAirTempIn(BStatusNumeric v){      set(nipuOutsideAirTempIn, v, null); }
  
  public static  final Property nipuStartStopIn = newProperty(8, new BStatusBoolean(false, BStatus.nullStatus), null);
  public BStatusBoolean         getNipuStartStopIn()                { return (BStatusBoolean)get(nipuStartStopIn); }
  public void                  setNipuStartStopIn(BStatusBoolean v){      set(nipuStartStopIn, v, null); }
  
  public static  final Property nipuRoomSpShiftIn = newProperty(8, new BStatusNumeric(0.0, BStatus.nullStatus),       BFacets.make("units",BUnit.getUnit("kelvin")));
  public BStatusNumeric        getNipuRoomSpShiftIn()                { return (BStatusNumeric)get(nipuRoomSpShiftIn); }
  public void                  setNipuRoomSpShiftIn(BStatusNumeric v){      set(nipuRoomSpShiftIn, v, null); }
  
  public static  final Property nipuRoomSetpointIn = newProperty(8, new BStatusNumeric(0.0, BStatus.nullStatus),       BFacets.make("units",BUnit.getUnit("celsius")));
  public BStatusNumeric        getNipuRoomSetpointIn()                { return (BStatusNumeric)get(nipuRoomSetpointIn); }
  public void                  setNipuRoomSetpointIn(BStatusNumeric v){      set(nipuRoomSetpointIn, v, null); }
  
    //endregion
  
    //region Enable
  public static  final Property enabledIn   = newProperty(0, new BStatusBoolean(true),                    null);
  
  public BStatusBoolean        getEnabledIn()            { return (BStatusBoolean)get(enabledIn); }
  public void                  setEnabledIn(BStatusBoolean v)   {      set(enabledIn, v, null); }
  //endregion
  
  //endregion
  
  //region Type
  
  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BNightPurge.class);
  
  //endregion 'Type'
  
  @Override
  public void doExecute()
  {
    // When disabled, nothing is sent to the function object and the outputs keep their last
    // values.
    if (getEnabledIn().getBoolean())
    {
      // Only the numeric values are copied, narrowed to float; input status is not passed on, so
      // an unlinked input with its default null status still feeds 0.0.
      functionObj.inputRoomTemp            = (float)getNipuRoomTempIn().getValue();
      functionObj.inputOutsideAirTemp      = (float)getNipuOutsideAirTempIn().getValue();
      functionObj.inputStartStop           = getNipuStartStopIn().getValue();
      functionObj.inputRoomTempSetpointShift = (float)getNipuRoomSpShiftIn().getValue();
      functionObj.inputRoomTempSetpoint    = (float)getNipuRoomSetpointIn().getValue();
      
      functionObj.Execute(this, 0);
      
      // Each enabled run builds new output objects with ok status, whatever the status of the
      // inputs was.
      setNipuActiveOut(new BStatusBoolean(functionObj.outputActive, BStatus.ok));
      setNipuConditionOut(new BStatusNumeric(functionObj.outputCondition, BStatus.ok));
    }
    else
    {
      // Only the status of the existing output objects is changed in place; the setters are not
      // called.
      getNipuActiveOut().setStatus(BStatus.disabled);
      getNipuConditionOut().setStatus(BStatus.disabled);
    }
  }
  
  @Override
  public void changed(Property prop, Context ctx)
  {
    // Changes that arrive while the component is not running are ignored.
    if (!this.isRunning()) return;
    // Without this check, the output writes in doExecute would come back here and start another
    // run; every other property, the configuration included, leads to execute.
    if (prop.equals(nipuActiveOut) || prop.equals(nipuConditionOut))    return;
    execute();
  }
  
  @Override
  public void started()
    throws Exception
  {
    // The function object is started before the base class's started runs, and stopped before the
    // base class's stopped runs.
    functionObj.Start();
    super.started();
  }
  
  @Override
  public void stopped()
    throws Exception
  {
    functionObj.Stop();
    super.stopped();
  }
  
  @Override
  public float getParameter(int index)
  {
    // Indices 0, 1 and 2 return the outdoor limit, difference and hysteresis narrowed to float;
    // any other index keeps this initial value, so getParameter(5) gives 0.0f.
    float value = 0;
    
    switch (index)
    {
    case 0: value = (float)getNipuOutdoorLimit(); break;
    case 1: value = (float)getNipuDifference(); break;
    case 2: value = (float)getNipuHysteresis(); break;
    }
    
    return value;
  }
}
