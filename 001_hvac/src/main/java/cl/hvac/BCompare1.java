/*
 * Exposes a comparison of two numeric inputs as a component with greater, equal and less boolean
 * outputs. While the component is running, a change to an input or to the enable flag makes
 * changed call execute. doExecute then copies both input values into the shared CfCompare1 object,
 * runs it and writes its three results back with ok status. When disabled, the outputs keep their
 * last values and only their status becomes disabled.
 */
package cl.hvac;

import cl.hvac.base.CfCompare1;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Compare two input values, produces three boolean outputs.
 */
public class BCompare1 extends BControlFunctionSupport
{
  /**
   * One instance per component: doExecute writes inputA and inputB, then calls Execute, then reads
   * the three output fields, so these steps must stay in that order.
   */
  protected CfCompare1 functionObj = new CfCompare1();
  
  /**
   * Reports false; the outputs depend only on the present input values, with no timing involved.
   */
  protected boolean NeedsPeriodicExecution()
  {
    return false;
  }  

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  public static final Property cmp1GreaterOut = newProperty(267, new BStatusBoolean(false), null);

  public BStatusBoolean getCmp1GreaterOut() { return (BStatusBoolean)get(cmp1GreaterOut); } 

  public void setCmp1GreaterOut(BStatusBoolean v) { set(cmp1GreaterOut, v, null); }


  public static final Property cmp1EqualOut = newProperty(267, new BStatusBoolean(false), null);

  public BStatusBoolean getCmp1EqualOut() { return (BStatusBoolean)get(cmp1EqualOut); } 

  public void setCmp1EqualOut(BStatusBoolean v) { set(cmp1EqualOut, v, null); }


  public static final Property cmp1LessOut = newProperty(267, new BStatusBoolean(false), null);

  public BStatusBoolean getCmp1LessOut() { return (BStatusBoolean)get(cmp1LessOut); } 

  public void setCmp1LessOut(BStatusBoolean v) { set(cmp1LessOut, v, null); }


  public static final Property cmp1ValueAIn = newProperty(8, new BStatusNumeric(0,  BStatus.nullStatus), null);

  public BStatusNumeric getCmp1ValueAIn() { return (BStatusNumeric) get(cmp1ValueAIn); } 

  public void setCmp1ValueAIn(BStatusNumeric v) { set(cmp1ValueAIn, v, null); }


  public static final Property cmp1ValueBIn = newProperty(8, new BStatusNumeric(0,  BStatus.nullStatus), null);

  public BStatusNumeric getCmp1ValueBIn() { return (BStatusNumeric) get(cmp1ValueBIn); } 

  public void setCmp1ValueBIn(BStatusNumeric v) { set(cmp1ValueBIn, v, null); }
  
  
  public static final Property enabledIn = newProperty(0, new BStatusBoolean(true), null);

  public BStatusBoolean getEnabledIn() { return (BStatusBoolean)get(enabledIn); } 

  public void setEnabledIn(BStatusBoolean v) { set(enabledIn, v, null); }

 

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BCompare1.class);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

	public void doExecute() {
		// Only the boolean value of enabledIn is checked, not its status.
		if (getEnabledIn().getBoolean()==true)
		{
			// The doubles are narrowed to float, so two values that round to the same float, such
			// as 0.1 and 0.1000000001, reach CfCompare1 as the same number.
			functionObj.inputA = (float) getCmp1ValueAIn().getValue();
			functionObj.inputB = (float) getCmp1ValueBIn().getValue();
			functionObj.Execute();
			
            // The input statuses are not consulted: an unlinked input defaults to 0 with null
            // status, and the outputs are still marked ok.
            setCmp1GreaterOut(new BStatusBoolean(functionObj.outputGreater, BStatus.ok));
            setCmp1EqualOut(new BStatusBoolean(functionObj.outputEqual, BStatus.ok));
            setCmp1LessOut(new BStatusBoolean(functionObj.outputLess, BStatus.ok));
		}
		else
		{
			// setStatus changes only the status of the current output objects; their boolean
			// values stay as last computed.
			getCmp1GreaterOut().setStatus(BStatus.disabled);
			getCmp1EqualOut().setStatus(BStatus.disabled);
			getCmp1LessOut().setStatus(BStatus.disabled);
		}
	}
	
	public void changed(Property prop,Context cx)
	{
// No execution happens while the component is not running.
if (!isRunning()) return;
// re-execute on input changes, but not when our own outputs are written
if (!prop.equals(cmp1GreaterOut) && !prop.equals(cmp1EqualOut) && !prop.equals(cmp1LessOut))
{
  // Changes to enabledIn also reach this call, since only the three outputs are filtered out, so
  // disabling takes effect at once.
  execute();
}
	}
/**
 * Start runs before super.started(), so the function object is started before the base-class start
 * logic runs.
 */
public void started() throws Exception
{
  functionObj.Start();
  super.started();
}
/**
 * Stop likewise runs before super.stopped().
 */
public void stopped() throws Exception
{
  functionObj.Stop();
  super.stopped();
}
}
