/*
 * Passes an enable flag, a priority and a value to a CfWrPriority function object. It also exposes
 * the priority slots of wrprioTargetIn through getPriorityValue and setPriorityValue. Each enabled
 * execution sets outputId to 0, copies the inputs without checking their statuses and calls
 * Execute with this component. Priority reads and writes go through the base class getPriority and
 * setPriority on wrprioTargetIn, whatever id is passed. A change to the target does not re-run the
 * block.
 */
package cl.hvac;

import cl.hvac.base.CfWrPriority;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * @class cl.hvac.BWritePriority
 * Required input: wrprio_target_in
 * Inputs: 5
 * Precondition: always execute
 * Postcondition: none
 */

public class BWritePriority
  extends BControlFunctionSupport
{
  /*-
  <flags>
    <flag name="includeToString"/>
  </flags>
-*/

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
    @Override
    protected boolean NeedsPeriodicExecution()
    {
        return false;
    }
//<editor-fold defaultstate="collapsed" desc="snippet to speed up opening of this class in editor">
////@formatter:off

    protected CfWrPriority functionObj = new CfWrPriority();

        
/**
 * The target defaults to 0 with ok status, unlike the other inputs, which start with null status.
 */
public static final Property wrprioTargetIn = newProperty(8, new BStatusNumeric(0), null);
public BStatusNumeric getWrprioTargetIn() { return (BStatusNumeric)get(wrprioTargetIn); }
public void setWrprioTargetIn(BStatusNumeric v) { set(wrprioTargetIn, v, null); }
        


public static final Property wrprioValueIn = newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), null);
public BStatusNumeric getWrprioValueIn() { return (BStatusNumeric)get(wrprioValueIn); }
public void setWrprioValueIn(BStatusNumeric v) { set(wrprioValueIn, v, null); }
        


public static final Property wrprioWriteEnableIn = newProperty(8, new BStatusBoolean(false, BStatus.nullStatus), null);
public BStatusBoolean getWrprioWriteEnableIn() { return (BStatusBoolean)get(wrprioWriteEnableIn); }
public void setWrprioWriteEnableIn(BStatusBoolean v) { set(wrprioWriteEnableIn, v, null); }
        


/**
 * The priority defaults to 16 with null status. Only its value reaches the function.
 */
public static final Property wrprioPriorityIn = newProperty(8, new BStatusNumeric(16, BStatus.nullStatus), null);
public BStatusNumeric getWrprioPriorityIn() { return (BStatusNumeric)get(wrprioPriorityIn); }
public void setWrprioPriorityIn(BStatusNumeric v) { set(wrprioPriorityIn, v, null); }
        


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
  public static final Type TYPE = Sys.loadType(BWritePriority.class);
 
//-------------------------------------------------------------------------
// Execution
//-------------------------------------------------------------------------
  
  @Override public void doExecute()
  {
    // When enabledIn is false, the method returns without touching the function object or any
    // property.
    if (getEnabledIn().getBoolean())
    {
      // outputId is set to 0 on every execution, matching the single target that getPriorityValue
      // and setPriorityValue serve for any id.
      functionObj.outputId = 0;
      functionObj.inputEnable = getWrprioWriteEnableIn().getValue();
      // The int cast truncates the priority: 16.0 passes as 16 and 8.9 as 8.
      functionObj.inputPriority = (int)getWrprioPriorityIn().getValue();
      functionObj.inputValue = (float)getWrprioValueIn().getValue();
      functionObj.Execute(this);
    }
  }
  
  @Override public void changed(Property prop, Context cx)
  {
    if (!isRunning()) return;
    // A change to wrprioTargetIn, the property that setPriorityValue writes through, does not
    // start an execution; a change to any other property does.
    if (!prop.equals(wrprioTargetIn)) 
    {
      execute();
    }
  }
  
//-------------------------------------------------------------------------
// Lifecycle
//-------------------------------------------------------------------------    
  
  @Override public void started() throws Exception
  {
    // The function object is started before the base class startup, and stopped() follows the same
    // order with Stop.
    functionObj.Start();
    super.started();
  }

  @Override public void stopped() throws Exception
  {
    functionObj.Stop();
    super.stopped();
  }
  
  
//-------------------------------------------------------------------------
// getPriorityValue()
//-------------------------------------------------------------------------
  
  @Override public float getPriorityValue(int id, int priority)
  {
    try
    {
      // The id is ignored and false is passed for every call. Any exception is printed and turned
      // into NaN, so callers must test for NaN instead of catching.
      return getPriority(wrprioTargetIn, false, priority);
    }
    catch (Exception x)
    {
      System.out.println(x.getMessage());
      return Float.NaN;
    }
  }

//-------------------------------------------------------------------------
// setPriorityValue()
//-------------------------------------------------------------------------

  @Override public void setPriorityValue(int id, int priority, float value, boolean setNull)
  {
    try
    {
      // Uses the same target and flag as getPriorityValue. A failure is printed and otherwise
      // swallowed, so the caller gets no sign that the write failed.
      setPriority(wrprioTargetIn, false, priority, value, setNull);
    }
    catch (Exception x)
    {
      System.out.println(x.getMessage());
    }
  }
}
