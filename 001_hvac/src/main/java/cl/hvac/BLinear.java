/*
 * Combines three input values through a CfLinear function object sized for three inputs. doExecute
 * copies values A, B and C into slots 0, 1 and 2, runs the object with this component passed in,
 * and publishes its output with ok status. The factors are not copied; getParameter exposes them
 * by the same indexes and returns zero for any factor whose own status, or whose input's status,
 * is not ok. changed reruns the calculation on any change other than the output while running, and
 * started and stopped bracket the object's lifecycle.
 */
package cl.hvac;

import cl.hvac.base.CfLinear;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Linear combination of three inputs, each weighted by its factor.
 */
public class BLinear extends BControlFunctionSupport 
{
	@Override
	protected boolean NeedsPeriodicExecution()
	{
		return false;
	}											   
	/**
	 * The size 3 matches the three input slots filled in doExecute and the three cases handled in
	 * getParameter.
	 */
	protected CfLinear functionObj = new CfLinear(3);
	
	
	/*+ ------------ BEGIN COMPONENT DECLARATION -------------- +*/
	
	// ---------------------- Properties --------------------------
	
	public static final Property linOut = newProperty(267, new BStatusNumeric(0), null);
	public BStatusNumeric getLinOut()
	{
		return (BStatusNumeric) get(linOut);
	}
	public void setLinOut(BStatusNumeric v)
	{
		set(linOut, v, null);
	}
	
	public static final Property linValueAIn = newProperty(8, new BStatusNumeric(0, BStatus.nullStatus),
			null);
	public BStatusNumeric getLinValueAIn()
	{
		return (BStatusNumeric) get(linValueAIn);
	}
	public void setLinValueAIn(BStatusNumeric v)
	{
		set(linValueAIn, v, null);
	}
	
	public static final Property linFactorA = newProperty((int) 0, 
			new BStatusNumeric(1), null);
	public BStatusNumeric getLinFactorA()
	{
		return (BStatusNumeric) get(linFactorA);
	}
	public void setLinFactorA(BStatusNumeric v)
	{
		set(linFactorA, v, null);
	}
	
	public static final Property linValueBIn = newProperty(8, new BStatusNumeric(0, BStatus.nullStatus),
			null);
	public BStatusNumeric getLinValueBIn()
	{
		return (BStatusNumeric) get(linValueBIn);
	}
	public void setLinValueBIn(BStatusNumeric v)
	{
		set(linValueBIn, v, null);
	}
	
	public static final Property linFactorB = newProperty((int) 0, 
			new BStatusNumeric(1), null);
	public BStatusNumeric getLinFactorB()
	{
		return (BStatusNumeric) get(linFactorB);
	}
	public void setLinFactorB(BStatusNumeric v)
	{
		set(linFactorB, v, null);
	}
	
	public static final Property linValueCIn = newProperty(8, new BStatusNumeric(0, BStatus.nullStatus),
			null);
	public BStatusNumeric getLinValueCIn()
	{
		return (BStatusNumeric) get(linValueCIn);
	}
	public void setLinValueCIn(BStatusNumeric v)
	{
		set(linValueCIn, v, null);
	}
	
	public static final Property linFactorC = newProperty((int) 0, 
			new BStatusNumeric(1), null);
	public BStatusNumeric getLinFactorC()
	{
		return (BStatusNumeric) get(linFactorC);
	}
	public void setLinFactorC(BStatusNumeric v)
	{
		set(linFactorC, v, null);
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
	public static final Type TYPE = Sys.loadType(BLinear.class);
	/*+ ------------ END COMPONENT DECLARATION -------------- +*/

	@Override
	public void doExecute() 
	{ 
		if (getEnabledIn().getBoolean())
		{
			// The values are read whatever their status. The slot order A, B, C must match
			// getParameter's ids 0, 1 and 2, or each value would be paired with the wrong factor.
			functionObj.input[0] = (float) getLinValueAIn().getValue();
			functionObj.input[1] = (float) getLinValueBIn().getValue();
			functionObj.input[2] = (float) getLinValueCIn().getValue();
			functionObj.Execute(this, 0);
			// The output is marked ok even when every input has null status, unlike the
			// neighbouring blocks, which take the output status from the input's validity.
			setLinOut(new BStatusNumeric(functionObj.output, BStatus.ok));
		}
		else
		{
			// Only the status changes, so the last computed value is kept.
			getLinOut().setStatus(BStatus.disabled);
		}
	}
	
	@Override
	public void changed(Property prop, Context context) 
	{
		if(!isRunning()) 
			return;
		// Skipping linOut keeps the output write in doExecute from triggering another execution.
		if(!prop.equals(linOut))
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
	
	// a factor only counts when both it and its input value have ok status
	@Override
	public float getParameter(int id)
	{
		// Stays 0 for any id other than 0, 1 or 2, and whenever a case's status test fails. For
		// example, with value A = 20 (ok) and factor A = 2 (ok), id 0 gives 2f. While value B
		// still has its default null status, id 1 gives 0 even though factor B is 1.
		float par = 0;
		switch(id)
		{
			case 0 : 
				// The test compares for equality with ok rather than calling isValid as doExecute
				// elsewhere does, so any status other than ok gives zero.
				if (getLinFactorA().getStatus() == BStatus.ok && getLinValueAIn().getStatus() == BStatus.ok)
					par = (float) getLinFactorA().getValue();
				break;
			case 1 :
				if (getLinFactorB().getStatus() == BStatus.ok && getLinValueBIn().getStatus() == BStatus.ok)
					par = (float) getLinFactorB().getValue();
				break;
			case 2 : 
				if (getLinFactorC().getStatus() == BStatus.ok && getLinValueCIn().getStatus() == BStatus.ok)
					par = (float) getLinFactorC().getValue();
				break;
		}
		return par;
		
	}
}
