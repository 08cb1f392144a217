/*
 * Wraps a CfLimit function object as a framework component. doExecute copies the input value into
 * the object, runs it with this component passed in, and writes the output back with a status
 * taken from the input's validity. changed reruns the calculation when any property other than the
 * output changes while the component is running. The maximum and minimum are not copied into the
 * object; they are reachable only through getParameter. started and stopped bracket the function
 * object's own Start and Stop.
 */
package cl.hvac;

import cl.hvac.base.CfLimit;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BDouble;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Limits the input value to the configured minimum and maximum.
 */
public class BLimit extends BControlFunctionSupport 
{
	@Override
	protected boolean NeedsPeriodicExecution()
	{
		return false;
	}											   
	/**
	 * One instance per component: doExecute writes its input field and reads its output field in
	 * the same call, so both hold the values of the latest run.
	 */
	protected CfLimit functionObj = new CfLimit();
	
		
	/*+ ------------ BEGIN COMPONENT DECLARATION -------------- +*/
	
	// ---------------------- Properties --------------------------
	
	//limitOut
	public static final Property limitOut = newProperty(267, new BStatusNumeric(0), null);
	public BStatusNumeric getLimitOut()
	{
		return (BStatusNumeric) get(limitOut);
	}
	public void setLimitOut(BStatusNumeric v)
	{
		set(limitOut, v, null);
	}
	
	//limitMaxValue
	public static final Property limitMaxValue = newProperty(
			(int) 0, 
			BDouble.make(100).getDouble(),
			null);
	public double getLimitMaxValue()
	{
		return getDouble(limitMaxValue);
	}
	public void setLimitMaxValue(double v)
	{
		setDouble(limitMaxValue, v, null);
	}
	
	//limitMinValue
	public static final Property limitMinValue = newProperty(
			(int) 0, 
			BDouble.make(0).getDouble(),
			null);
	public double getLimitMinValue()
	{
		return getDouble(limitMinValue);
	}
	public void setLimitMinValue(double v)
	{
		setDouble(limitMinValue, v, null);
	}
	
	//limitIn
	public static final Property limitIn = newProperty(8, new BStatusNumeric(0, BStatus.nullStatus),
			null);
	public BStatusNumeric getLimitIn()
	{
		return (BStatusNumeric) get(limitIn);
	}
	public void setLimitIn(BStatusNumeric v)
	{
		set(limitIn, v, null);
	}
	
	//enabledIn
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
	public static final Type TYPE = Sys.loadType(BLimit.class);
	/*+ ------------ END COMPONENT DECLARATION -------------- +*/

	@Override
	public void doExecute() 
	{ 
		// When the block is disabled, the input is not read and the function object is not run.
		if (getEnabledIn().getBoolean())
		{
			functionObj.input = (float) getLimitIn().getValue();
			// Execute receives this component, which gives the function object access to
			// getParameter. The limits reach it as floats, so the defaults 100 and 0 arrive as
			// 100f and 0f.
			functionObj.Execute(this, 0);
			setLimitOut(new BStatusNumeric(functionObj.output, getLimitIn().getStatus().isValid() ? BStatus.ok : BStatus.nullStatus));
		}
		else
		{
			// Only the status of the existing output object changes, so the last computed value
			// stays visible, marked disabled.
			getLimitOut().setStatus(BStatus.disabled);
		}
	}

	@Override
	public void changed(Property prop, Context context) 
	{
		if(!isRunning()) return;
		// Writing limitOut in doExecute reports a change to limitOut. Skipping that property keeps
		// the output write from starting another execution.
		if(!prop.equals(limitOut))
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
	
	// parameter 0 is the maximum, any other index the minimum
	@Override
	public float getParameter(int id)
	{
			return (float) ((id == 0 ? getLimitMaxValue() : getLimitMinValue()));
	}
}
