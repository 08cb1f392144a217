/*
 * Passes one input value through a CfLn function object and publishes the object's output as a
 * status numeric. doExecute copies the value in, runs Execute without arguments, and marks the
 * result ok or null according to the input's validity. changed reruns it on any change other than
 * the output while the component is running, and started and stopped bracket the object's
 * lifecycle.
 */
package cl.hvac;

import cl.hvac.base.CfLn;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Natural logarithm of the input value.
 */
public class BLn extends BControlFunctionSupport 
{
	
	@Override
	protected boolean NeedsPeriodicExecution()
	{
		return false;
	}									   
	/**
	 * One instance per component. Its input and output fields carry the values of the latest run.
	 */
	protected CfLn functionObj = new CfLn();
	
	/*+ ------------ BEGIN COMPONENT DECLARATION -------------- +*/
	
	// ---------------------- Properties --------------------------
	
	//lnOut
	public static final Property lnOut = newProperty(267, new BStatusNumeric(0), null);
	public BStatusNumeric getLnOut()
	{
		return (BStatusNumeric) get(lnOut);
	}
	public void setLnOut(BStatusNumeric v)
	{
		set(lnOut, v, null);
	}
	
	//lnIn
	public static final Property lnIn = newProperty(8,
													new BStatusNumeric(0, BStatus.nullStatus), null);
	public BStatusNumeric getLnIn()
	{
		return (BStatusNumeric) get(lnIn);
	}
	public void setLnIn(BStatusNumeric v)
	{
		set(lnIn, v, null);
	}
	
	//enabledIn
	public static final Property enabledIn = newProperty((int) 0, 
												 new BStatusBoolean(true), 
												 null);
	public BStatusBoolean getEnabledIn()
	{
		return (BStatusBoolean) get(enabledIn);
	}
	public void setEnabledIn(BStatusBoolean v)
	{
		set(enabledIn, v, null);
	}
	
	// ---------------------- Type ---------------------------------
	
	@Override
	public Type getType() { return TYPE; }
	public static final Type TYPE = Sys.loadType(BLn.class);
	/*+ ------------ END COMPONENT DECLARATION -------------- +*/

	@Override
	public void doExecute() 
	{ 
		if (getEnabledIn().getBoolean())
		{
			// The value is read whatever its status; an input that is not valid marks the output null.
			functionObj.input = (float) getLnIn().getValue();
			// Execute takes no arguments, so the input field must be written before it runs.
			functionObj.Execute();
			setLnOut(new BStatusNumeric(functionObj.output, getLnIn().getStatus().isValid() ? BStatus.ok : BStatus.nullStatus));
		}
		else
		{
			// Only the status changes, so the last computed value is kept.
			getLnOut().setStatus(BStatus.disabled);
		}
	}

	@Override
	public void changed(Property prop, Context context) 
	{
		if(!isRunning()) 
			return;
		// Skipping lnOut keeps the output write in doExecute from triggering another execution.
		if(!prop.equals(lnOut))
			execute();
	}
	
	@Override
	public void started() throws Exception
	{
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
