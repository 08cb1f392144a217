package cl.hvac;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Add the inputs.
 *
 */
 
public class BAddition extends BControlFunctionSupport {

	protected boolean NeedsPeriodicExecution() { return false; }
	
	/**
	 * Slot for the 'sumOut' property.
	 * Sum output.
	 * @see #getSumOut
	 * @see #setSumOut
	 */
	public static final Property sumOut = newProperty(267, new BStatusNumeric(0.0), null);
	
	/**
	 * Get the 'sumOut' property.
	 * Sum output.
	 * @see #sumOut
	 */
	public BStatusNumeric getSumOut() { return (BStatusNumeric)get(sumOut); }
	
	/**
	 * Set the 'sumOut' property.
	 * Sum output.
	 * @see #sumOut
	 */
	public void setSumOut(BStatusNumeric v) { set(sumOut,v,null); }
	
	/**
	 * Slot for the 'sumValueAIn' property.
	 * First input value.
	 * @see #getSumValueAIn
	 * @see #setSumValueAIn
	 */
	public static final Property sumValueAIn = newProperty(8, new BStatusNumeric(0.0, BStatus.nullStatus), null);
	
	/**
	 * Get the 'sumValueAIn' property.
	 * First input value.
	 * @see #sumValueAIn
	 */
	public BStatusNumeric getSumValueAIn() { return (BStatusNumeric)get(sumValueAIn); }
	
	/**
	 * Set the 'sumValueAIn' property.
	 * First input value.
	 * @see #sumValueAIn
	 */
	public void setSumValueAIn(BStatusNumeric v) { set(sumValueAIn,v,null); }
	
	/**
	 * Slot for the 'sumValueBIn' property.
	 * Second input value.
	 * @see #getSumValueBIn
	 * @see #setSumValueBIn
	 */
	public static final Property sumValueBIn = newProperty(8, new BStatusNumeric(0.0, BStatus.nullStatus), null);
	
	/**
	 * Get the 'sumValueBIn' property.
	 * Second input value.
	 * @see #sumValueBIn
	 */
	public BStatusNumeric getSumValueBIn() { return (BStatusNumeric)get(sumValueBIn); }
	
	/**
	 * Set the 'sumValueBIn' property.
	 * Second input value.
	 * @see #sumValueBIn
	 */
	public void setSumValueBIn(BStatusNumeric v) { set(sumValueBIn,v,null); }
	
	/**
	 * Slot for the 'enabledIn' property.
	 * Enabling input.
	 * @see #getEnabledIn
	 * @see #setEnabledIn
	 */
	public static final Property enabledIn = newProperty(0, new BStatusBoolean(true), null);
	
	/**
	 * Get the 'enabledIn' property.
	 * Enabling input.
	 * @see #enabledIn
	 */
	public BStatusBoolean getEnabledIn() { return (BStatusBoolean)get(enabledIn); }
	
	/**
	 * Set the 'enabledIn' property.
	 * Enabling input.
	 * @see #enabledIn
	 */
	public void setEnabledIn(BStatusBoolean v) { set(enabledIn,v,null); }

	//////////////////////////////////////////////////////////////////
	// Component-level Callbacks 
	//////////////////////////////////////////////////////////////////

	public Type getType() { return TYPE; }
	public static final Type TYPE = Sys.loadType(BAddition.class);

	private double result = 0.0;
	private boolean isValid = false;
	
	/**
	 * Accumulates one input. Inputs whose status is not ok are skipped. The first ok input
	 * replaces the starting value, and every later ok input is added to it. It always returns
	 * true, so iteration over the slots never stops early.
	 */
	protected boolean ProcessSlot( double value,  boolean isOk ) {

		if ( isOk ) {
			if ( isValid ) {
				result += value;
			} else {
				result = value;
				isValid = true;
			}
		}
		
		return true;
		
	}

	/**
	 * Callback for doExecute
	 */
	public void doExecute() {

		if ( getEnabledIn().getBoolean() ) {
		
			// Set up things for the process slots to add their values
			result = 0.0;
			// The state must be reset on every run. Otherwise sums from earlier runs would carry
			// over.
			isValid = false;
			
			ProcessSlot( getSumValueAIn() );
			ProcessSlot( getSumValueBIn() );
			
			// Adds any further input slots besides the two fixed ones.
			IterateSlots( getEnabledIn(), false );
			
			// Example: A = 2 (ok) and B null gives 2 with status ok. If no input is ok, the output
			// is 0 with status null.
			setSumOut( new BStatusNumeric( result, ( isValid ? BStatus.ok : BStatus.nullStatus ) ) );
			
		} else {
			
			// The last sum is kept and only its status changes to disabled.
			getSumOut().setStatus( BStatus.disabled );
			
		}
		
	}

	/**
	 * Callback for all property changes.
	 */
	public void changed(Property prop, Context cx) {
		// Changes made while the component is not running are ignored.
		if ( !isRunning() ) return;
		
		// Writing the sum output must not trigger another execute().
		if ( prop.equals( sumOut ) ) return;
		execute();
	}

}
