package cl.hvac;

import cl.hvac.base.CfTruncate;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * @class cl.hvac.BTruncate
 * Required input: trunc_in
 * Optional input: enabled_in
 * Output: trunc_out
 * Precondition: always execute
 * Postcondition: none
 */

public class BTruncate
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

    protected CfTruncate functionObj = new CfTruncate();

        
public static final Property truncOut = newProperty(267, new BStatusNumeric(0), null);
public BStatusNumeric getTruncOut() { return (BStatusNumeric)get(truncOut); }
public void setTruncOut(BStatusNumeric v) { set(truncOut, v, null); }
        


public static final Property truncIn = newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), null);
public BStatusNumeric getTruncIn() { return (BStatusNumeric)get(truncIn); }
public void setTruncIn(BStatusNumeric v) { set(truncIn, v, null); }
        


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
  public static final Type TYPE = Sys.loadType(BTruncate.class);
  
//-------------------------------------------------------------------------
// Execution
//-------------------------------------------------------------------------  

@Override public void doExecute()
{
  if (getEnabledIn().getBoolean())
  {
    // The value is narrowed to float; an input without valid status still runs the function, and
    // the output is marked null.
    functionObj.input = (float)getTruncIn().getValue();
    functionObj.Execute();
    setTruncOut(new BStatusNumeric(functionObj.output, getTruncIn().getStatus().isValid() ? BStatus.ok : BStatus.nullStatus));
  }
  else
  {
    // Only the status of the existing output changes, so the last computed value stays visible
    // while the block is disabled.
    getTruncOut().setStatus(BStatus.disabled);
  }
}

  @Override public void changed(Property prop, Context cx)
  {
    // Property changes that arrive while the component is not running, such as during load, are
    // ignored.
    if (!isRunning()) return;
    // Writing truncOut from doExecute fires changed again; skipping it here stops that write from
    // re-running the block in a loop.
    if (!prop.equals(truncOut)) 
    {
      execute();
    }
  }
  
//-------------------------------------------------------------------------
// Lifecycle
//-------------------------------------------------------------------------    
  
  @Override public void started() throws Exception
  {
    // The function object is started before the base class so it is ready if starting the
    // component triggers an execute.
    functionObj.Start();
    super.started();
  }

  @Override public void stopped() throws Exception
  {
    functionObj.Stop();
    super.stopped();
  }

}
