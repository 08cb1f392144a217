/*
 * Rescales one value from an input range onto a result range through a CfLinearConverter object.
 * doExecute copies the value and the four range ends into the object's fields, runs it without
 * arguments, and publishes its output. Unlike the neighbouring blocks, every input is passed by
 * field, and this class does not override getParameter. changed reruns the calculation on any
 * change other than the output while the component is running. started and stopped bracket the
 * object's lifecycle.
 */
package cl.hvac;

import cl.hvac.base.CfLinearConverter;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Maps the input value from the value range onto the result range.
 */
public class BLinearConverter extends BControlFunctionSupport 
{
	@Override
	protected boolean NeedsPeriodicExecution()
	{
		return false;
	}											   
	/**
	 * Holds the five inputs and the output between the field writes and the read in doExecute.
	 * Each execution overwrites all five inputs before the object runs.
	 */
	protected CfLinearConverter functionObj = new CfLinearConverter();
	
	/*+ ------------ BEGIN COMPONENT DECLARATION -------------- +*/
	
	// ---------------------- Properties --------------------------
	
	public static final Property linConvOut = newProperty(267, new BStatusNumeric(0), null);
	public BStatusNumeric getLinConvOut()
	{
		return (BStatusNumeric) get(linConvOut);
	}
	public void setLinConvOut(BStatusNumeric v)
	{
		set(linConvOut, v, null);
	}
		
	public static final Property linConvValueIn = newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), null);
	public BStatusNumeric getLinConvValueIn()
	{
		return (BStatusNumeric) get(linConvValueIn);
	}
	public void setLinConvValueIn(BStatusNumeric v)
	{
		set(linConvValueIn, v, null);
	}
	
	/**
	 * Like the other range inputs, it starts with null status but carries a default value (100
	 * here). doExecute reads these values regardless of their status.
	 */
	public static final Property linConvValueMaxIn = newProperty(8, new BStatusNumeric(100, BStatus.nullStatus), null);
	public BStatusNumeric getLinConvValueMaxIn()
	{
		return (BStatusNumeric) get(linConvValueMaxIn);
	}
	public void setLinConvValueMaxIn(BStatusNumeric v)
	{
		set(linConvValueMaxIn, v, null);
	}
	
	public static final Property linConvValueMinIn = newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), null);
	public BStatusNumeric getLinConvValueMinIn()
	{
		return (BStatusNumeric) get(linConvValueMinIn);
	}
	public void setLinConvValueMinIn(BStatusNumeric v)
	{
		set(linConvValueMinIn, v, null);
	}
	
	public static final Property linConvResultMaxIn = newProperty(8, new BStatusNumeric(100, BStatus.nullStatus), null);
	public BStatusNumeric getLinConvResultMaxIn()
	{
		return (BStatusNumeric) get(linConvResultMaxIn);
	}
	public void setLinConvResultMaxIn(BStatusNumeric v)
	{
		set(linConvResultMaxIn, v, null);
	}
	
	public static final Property linConvResultMinIn = newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), null);
	public BStatusNumeric getLinConvResultMinIn()
	{
		return (BStatusNumeric) get(linConvResultMinIn);
	}
	public void setLinConvResultMinIn(BStatusNumeric v)
	{
		set(linConvResultMinIn, v, null);
	}
	
	public static final Property enabledIn = newProperty((int) 0, 
			new BStatusBoolean(true), null);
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
	public static final Type TYPE = Sys.loadType(BLinearConverter.class);
	/*+ ------------ END COMPONENT DECLARATION -------------- +*/

	@Override
	public void doExecute() 
	{ 
		if (getEnabledIn().getBoolean())
		{
			// All five fields must be set before Execute, which takes no arguments. For both
			// ranges the minimum goes to limit1 and the maximum to limit2.
			functionObj.inputValue = (float) getLinConvValueIn().getValue();
			functionObj.inputInLimit1 = (float) getLinConvValueMinIn().getValue();
			functionObj.inputInLimit2 = (float) getLinConvValueMaxIn().getValue();
			functionObj.inputOutLimit1 = (float) getLinConvResultMinIn().getValue();
			functionObj.inputOutLimit2 = (float) getLinConvResultMaxIn().getValue();
			functionObj.Execute();
			// The result is marked null when the value input is not valid, and ok whatever the
			// status of the four range inputs, whose defaults map 0..100 to 0..100.
			setLinConvOut(new BStatusNumeric(functionObj.output, getLinConvValueIn().getStatus().isValid() ? BStatus.ok : BStatus.nullStatus));
		}
		else
		{
			// Only the status of the existing output changes, so the last converted value stays
			// visible, marked disabled.
			getLinConvOut().setStatus(BStatus.disabled);
		}
			
	}

	@Override
	public void changed(Property prop, Context context) 
	{
		if(!isRunning()) 
			return;
		// Skipping linConvOut keeps the output write in doExecute from triggering another
		// execution.
		if(!prop.equals(linConvOut))
			execute();
	}

	@Override
	public void started() throws Exception
	{
		// The function object is started before the base class's start handling, and stopped
		// likewise before the base's stop handling.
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
