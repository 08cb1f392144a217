/*
 * Passes a value, a maximum and a minimum to a CfWindow function object and publishes its boolean
 * output. Input statuses are not read, so the output is marked ok even when the inputs carry null
 * status. When enabledIn is false, only the output status becomes disabled. Any property change
 * except the output triggers execute().
 */
package cl.hvac;

import cl.hvac.base.CfWindow;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * @class cl.hvac.BWindow
 * Required input: window_value_in
 * Optional input: enabled_in
 * Output: window_out
 * Precondition: always execute
 * Postcondition: none
 */

public class BWindow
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

    protected CfWindow functionObj = new CfWindow();

        
/**
 * The output is boolean while all three inputs are numeric. It starts as false with ok status
 * until the first enabled execution.
 */
public static final Property winOut = newProperty(267, new BStatusBoolean(false), null);
public BStatusBoolean getWinOut() { return (BStatusBoolean)get(winOut); }
public void setWinOut(BStatusBoolean v) { set(winOut, v, null); }
        


public static final Property winValueIn = newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), null);
public BStatusNumeric getWinValueIn() { return (BStatusNumeric)get(winValueIn); }
public void setWinValueIn(BStatusNumeric v) { set(winValueIn, v, null); }
        


/**
 * The maximum defaults to 100 and the minimum to 0, both with null status. An unlinked input
 * passes its default to the function.
 */
public static final Property winMaxIn = newProperty(8, new BStatusNumeric(100, BStatus.nullStatus), null);
public BStatusNumeric getWinMaxIn() { return (BStatusNumeric)get(winMaxIn); }
public void setWinMaxIn(BStatusNumeric v) { set(winMaxIn, v, null); }
        


public static final Property winMinIn = newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), null);
public BStatusNumeric getWinMinIn() { return (BStatusNumeric)get(winMinIn); }
public void setWinMinIn(BStatusNumeric v) { set(winMinIn, v, null); }
        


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
  public static final Type TYPE = Sys.loadType(BWindow.class);
 
//-------------------------------------------------------------------------
// Execution
//-------------------------------------------------------------------------
  
  @Override public void doExecute()
  {
    if (getEnabledIn().getBoolean())
    {
      // Each input is narrowed from double to float. No status is checked, so a faulted input
      // still supplies its stored value.
      functionObj.inputValue = (float)getWinValueIn().getValue();
      functionObj.inputMaximum = (float)getWinMaxIn().getValue();
      functionObj.inputMinimum = (float)getWinMinIn().getValue();
      functionObj.Execute();
      setWinOut(new BStatusBoolean(functionObj.output, BStatus.ok));
    }
    else
    {
      // The previous boolean value stays in place; only its status changes, and the function
      // object is not executed.
      getWinOut().setStatus(BStatus.disabled);
    }
  }
    
  @Override public void changed(Property prop, Context cx)
  {
    if (!isRunning()) return;
    // Skipping winOut keeps the output write in doExecute from re-running the block.
    if (!prop.equals(winOut)) 
    {
      execute();
    }
  }
  
//-------------------------------------------------------------------------
// Lifecycle
//-------------------------------------------------------------------------    
  
  @Override public void started() throws Exception
  {
    functionObj.Stop();
    super.started();
  }

  /**
   * Stop on the function object runs before the base class shutdown.
   */
  @Override public void stopped() throws Exception
  {
    functionObj.Stop();
    super.stopped();
  }
  
}
