package cl.hvac;

import cl.hvac.base.CfCeil;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Round up to next integer.
 */
public class BCeil extends BControlFunctionSupport
{
  /**
   * One function object per block holds the state between executions. Replacing it loses that
   * state.
   */
  protected CfCeil functionObj = new CfCeil();
  
  /**
   * Returning false means the block runs only when a property changes. It is not run on a timer.
   */
  protected boolean NeedsPeriodicExecution()
  {
    return false;
  }  

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  public static final Property ceilOut = newProperty(267, new BStatusNumeric(0.0), null);

  public BStatusNumeric getCeilOut() { return (BStatusNumeric)get(ceilOut); } 

  public void setCeilOut(BStatusNumeric v) { set(ceilOut, v, null); }


  public static final Property ceilIn = newProperty(8, new BStatusNumeric(0,  BStatus.nullStatus), null);

  public BStatusNumeric getCeilIn() { return (BStatusNumeric) get(ceilIn); } 

  public void setCeilIn(BStatusNumeric v) { set(ceilIn, v, null); }


  public static final Property enabledIn = newProperty(0, new BStatusBoolean(true), null);

  public BStatusBoolean getEnabledIn() { return (BStatusBoolean)get(enabledIn); } 

  public void setEnabledIn(BStatusBoolean v) { set(enabledIn, v, null); }

 

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BCeil.class);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

	public void doExecute() {
		if (getEnabledIn().getBoolean()==true)
		{
			// The value is narrowed to float. Very large or very precise inputs lose digits before
			// rounding.
			functionObj.input = (float) getCeilIn().getValue();
			functionObj.Execute();
			// The output is replaced with a fresh value, ok if the input is valid and null
			// otherwise. This clears any earlier disabled status.
			setCeilOut(new BStatusNumeric(functionObj.output, getCeilIn().getStatus().isValid() ? BStatus.ok : BStatus.nullStatus));
		}
		else
		{
			// Only the status changes. The last computed value stays in place while the block is
			// disabled.
			getCeilOut().setStatus(BStatus.disabled);
		}
	}
	
	public void changed(Property prop,Context cx)
	{
// Changes before start or after stop are ignored. Execute therefore never runs against a function
// object that has not been started.
if (!isRunning()) return;
// re-execute on input changes, but not when our own output is written
if (!prop.equals(ceilOut))
{
  execute();
}
	}
public void started() throws Exception
{
  // The function object is started before the base class starts. It is ready if startup triggers
  // an execution.
  functionObj.Start();
  super.started();
}
public void stopped() throws Exception
{
  // The function object is stopped before the base class stops. This mirrors the start order.
  functionObj.Stop();
  super.stopped();
}
}
