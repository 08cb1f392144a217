/*
 * Feeds the tuncos setpoint into a CfTuncos function object and publishes its tuncos result as the
 * output, with ok status only when the setpoint status is valid. Any property change other than
 * the output triggers execute(), which leads to doExecute. When enabledIn is false, only the
 * output status is switched to disabled. The function object is started before the base class
 * startup and stopped before the base class shutdown.
 */
package cl.hvac;

import cl.hvac.base.CfTuncos;

import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * @class cl.hvac.BTuncos
 * Required input: tuncos_setpt
 * Optional input: enabled_in
 * Output: tuncos_out
 * Precondition: always execute
 * Postcondition: none
 */

@NiagaraType
@NiagaraProperties({
@NiagaraProperty(
  name = "tuncosOut",
  type = "BStatusNumeric",
  defaultValue = "new BStatusNumeric(0)",
  flags = 267
),
@NiagaraProperty(
  name = "tuncosSetpt",
  type = "BStatusNumeric",
  defaultValue = "new BStatusNumeric(0, BStatus.nullStatus)",
  flags = 8
),
@NiagaraProperty(
  name = "enabledIn",
  type = "BStatusBoolean",
  defaultValue = "new BStatusBoolean(true)"
)
})
public class BTuncos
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

        
public static final Property tuncosOut = newProperty(267, new BStatusNumeric(0), null);
public BStatusNumeric getTuncosOut() { return (BStatusNumeric)get(tuncosOut); }
public void setTuncosOut(BStatusNumeric v) { set(tuncosOut, v, null); }
        


        
public static final Property tuncosSetpt = newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), null);
public BStatusNumeric getTuncosSetpt() { return (BStatusNumeric)get(tuncosSetpt); }
public void setTuncosSetpt(BStatusNumeric v) { set(tuncosSetpt, v, null); }
        


        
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
  public static final Type TYPE = Sys.loadType(BTuncos.class);

  // One function object per component; doExecute overwrites its setpt field on every enabled
  // execution and reads tuncos back right after Execute.
  private final CfTuncos functionObj = new CfTuncos();
  
//-------------------------------------------------------------------------
// Execution
//-------------------------------------------------------------------------
  
  @Override public void doExecute()
  {
    if (getEnabledIn().getBoolean())
    {
      boolean isValid = true;
      // The setpoint is narrowed from double to float and passed on even when its status is not
      // valid, so an unlinked input feeds its default 0.
      functionObj.setpt = (float)getTuncosSetpt().getValue();
      
      // Only the setpoint status decides the output status; the computation still runs either way.
      if (!getTuncosSetpt().getStatus().isValid())
      {
        isValid = false;
      }
      
      functionObj.Execute();
      
      setTuncosOut(new BStatusNumeric(functionObj.tuncos, isValid ? BStatus.ok : BStatus.nullStatus));
    }
    else
    {
      // The last computed value is kept and only its status changes; the function object is not
      // executed while disabled.
      getTuncosOut().setStatus(BStatus.disabled);
    }
  }

  @Override
  public void changed(Property prop, Context cx)
  {
    if (!isRunning()) return;
    // Writing tuncosOut in doExecute calls changed() again; skipping that property stops the block
    // from re-running on its own output.
    if (!prop.equals(tuncosOut)) 
    {
      execute();
    }
  }
  
//-------------------------------------------------------------------------
// Lifecycle
//-------------------------------------------------------------------------    
  
  @Override public void started() throws Exception
  {
    // The order here matches stopped(): the function object is handled before the base class call
    // in both hooks.
    functionObj.Start();
    super.started();
  }

  @Override public void stopped() throws Exception
  {
    functionObj.Stop();
    super.stopped();
  }

}
