package cl.hvac;

import cl.hvac.base.CfXrootY;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * @class cl.hvac.BXRootY
 * Required input: value_xroot_y_in
 * Optional input: enabled_in
 * Output: xroot_y_out
 * Precondition: always execute
 * Postcondition: none
 */

public class BXRootY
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

    protected CfXrootY functionObj = new CfXrootY();
        
public static final Property xrootyOut = newProperty(267, new BStatusNumeric(0), null);
public BStatusNumeric getXrootyOut() { return (BStatusNumeric)get(xrootyOut); }
public void setXrootyOut(BStatusNumeric v) { set(xrootyOut, v, null); }
        


public static final Property xrootyValueXIn = newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), null);
public BStatusNumeric getXrootyValueXIn() { return (BStatusNumeric)get(xrootyValueXIn); }
public void setXrootyValueXIn(BStatusNumeric v) { set(xrootyValueXIn, v, null); }
        


public static final Property xrootyValueYIn = newProperty(8, new BStatusNumeric(2, BStatus.nullStatus), null);
public BStatusNumeric getXrootyValueYIn() { return (BStatusNumeric)get(xrootyValueYIn); }
public void setXrootyValueYIn(BStatusNumeric v) { set(xrootyValueYIn, v, null); }
        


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
  public static final Type TYPE = Sys.loadType(BXRootY.class);
  
//-------------------------------------------------------------------------
// Execution
//-------------------------------------------------------------------------
  
  
  
@Override public void doExecute()
{
  if (getEnabledIn().getBoolean())
  {
    functionObj.inputX = (float)getXrootyValueXIn().getValue();
    // Y defaults to 2 with null status; its status is not checked here, so an unlinked Y is used as
    // 2.
    functionObj.inputY = (float)getXrootyValueYIn().getValue();
    functionObj.Execute();
    // The result is marked null when X is not valid, and ok even when Y has null status.
    setXrootyOut(new BStatusNumeric(functionObj.output, getXrootyValueXIn().getStatus().isValid() ? BStatus.ok : BStatus.nullStatus));
  }
  else
  {
    // Disabling keeps the last result and only sets its status to disabled.
    getXrootyOut().setStatus(BStatus.disabled);
  }
}
    
  @Override public void changed(Property prop, Context cx)
  {
    if (!isRunning()) return;
    // Changes to xrootyOut are skipped so writing the result does not re-run the block.
    if (!prop.equals(xrootyOut)) 
    {
      execute();
    }
  }
  
//-------------------------------------------------------------------------
// Lifecycle
//-------------------------------------------------------------------------    
  
  @Override public void started() throws Exception
  {
    // The function object is started before the base class so it is ready for any execute during
    // start-up.
    functionObj.Start();
    super.started();
  }

  @Override public void stopped() throws Exception
  {
    functionObj.Stop();
    super.stopped();
  }
  
}
