/*
 * Exposes a two-input numeric comparison with "greater or equal" and "less or equal" boolean
 * outputs. A change to an input on a running component leads to execute. doExecute loads both
 * values into the shared CfCompare2 object, runs it and writes both results with ok status. When
 * disabled, it instead marks the existing outputs disabled without changing their values.
 */
package cl.hvac;

import cl.hvac.base.CfCompare2;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Compare two input values, produces two boolean outputs.
 */
public class BCompare2 extends BControlFunctionSupport
{
  /**
   * Holds inputs and outputs between steps: the input fields are set, Execute is called, then
   * outputEqualOrGreater and outputEqualOrLess are read.
   */
  protected CfCompare2 functionObj = new CfCompare2();
  
  /**
   * Returns false; the outputs depend only on the present input values.
   */
  protected boolean NeedsPeriodicExecution()
  {
    return false;
  }  

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  public static final Property cmp2GrOrEqOut = newProperty(267, new BStatusBoolean(false), null);

  public BStatusBoolean getCmp2GrOrEqOut() { return (BStatusBoolean)get(cmp2GrOrEqOut); } 

  public void setCmp2GrOrEqOut(BStatusBoolean v) { set(cmp2GrOrEqOut, v, null); }


  public static final Property cmp2LeOrEqOut = newProperty(267, new BStatusBoolean(false), null);

  public BStatusBoolean getCmp2LeOrEqOut() { return (BStatusBoolean)get(cmp2LeOrEqOut); } 

  public void setCmp2LeOrEqOut(BStatusBoolean v) { set(cmp2LeOrEqOut, v, null); }


  public static final Property cmp2ValueAIn = newProperty(8, new BStatusNumeric(0,     BStatus.nullStatus), null);

  public BStatusNumeric getCmp2ValueAIn() { return (BStatusNumeric) get(cmp2ValueAIn); } 

  public void setCmp2ValueAIn(BStatusNumeric v) { set(cmp2ValueAIn, v, null); }


  public static final Property cmp2ValueBIn = newProperty(8, new BStatusNumeric(0,     BStatus.nullStatus), null);

  public BStatusNumeric getCmp2ValueBIn() { return (BStatusNumeric) get(cmp2ValueBIn); } 

  public void setCmp2ValueBIn(BStatusNumeric v) { set(cmp2ValueBIn, v, null); }


  public static final Property enabledIn = newProperty(0, new BStatusBoolean(true), null);

  public BStatusBoolean getEnabledIn() { return (BStatusBoolean)get(enabledIn); } 

  public void setEnabledIn(BStatusBoolean v) { set(enabledIn, v, null); }

 

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BCompare2.class);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

	public void doExecute() {
		// Only the enable value is tested; enabledIn with a true value but a null status still
		// runs the comparison.
		if (getEnabledIn().getBoolean()==true)
		{
			// Casting to float means values that differ only beyond float precision, such as 1.0
			// and 1.00000001, reach CfCompare2 as the same number.
			functionObj.inputA = (float) getCmp2ValueAIn().getValue();
			functionObj.inputB = (float) getCmp2ValueBIn().getValue();
			functionObj.Execute();
			// Each output is replaced by a new object with ok status, whatever the input statuses
			// are.
			setCmp2GrOrEqOut(new BStatusBoolean(functionObj.outputEqualOrGreater, BStatus.ok));
			setCmp2LeOrEqOut(new BStatusBoolean(functionObj.outputEqualOrLess, BStatus.ok));

		}
		else
		{
			// The boolean values are left as last computed; only the status turns disabled.
			getCmp2GrOrEqOut().setStatus(BStatus.disabled);
			getCmp2LeOrEqOut().setStatus(BStatus.disabled);
		}
	}
	
	public void changed(Property prop,Context cx)
	{
// No execution happens while the component is not running.
if (!isRunning()) return;
// re-execute on input changes, but not when our own outputs are written
if (!prop.equals(cmp2GrOrEqOut) && !prop.equals(cmp2LeOrEqOut))
{
  execute();
}
	}
/**
 * The function object is started before the base-class start logic runs.
 */
public void started() throws Exception
{
  functionObj.Start();
  super.started();
}
/**
 * It is also stopped before the base-class stop logic runs.
 */
public void stopped() throws Exception
{
  functionObj.Stop();
  super.stopped();
}
}
