package cl.hvac;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Toggle a status each time the input changes by at least the hysteresis.
 *
 */
public class BAnyChangeFlipFlop extends BControlFunctionSupport {

	/**
	 * The state is held only in memory and starts as false and 0 each time the object is created.
	 */
	private boolean statusValue  = false;			
	private double lastValue = 0.0;

	/**
	 * Runs only when one of the watched inputs changes.
	 */
	protected boolean NeedsPeriodicExecution() { return false; }
	
	/**
	 * Slot for the 'acffStatusOut' property.
	 * Flip flop status output value.
	 * @see #getAcffStatusOut
	 * @see #setAcffStatusOut
	 */
	public static final Property acffStatusOut = newProperty(65803, new BStatusBoolean(false), null);
	
	/**
	 * Get the 'acffStatusOut' property.
	 * Flip flop status output value.
	 * @see #acffStatusOut
	 */
	public BStatusBoolean getAcffStatusOut() { return (BStatusBoolean)get(acffStatusOut); }
	
	/**
	 * Set the 'acffStatusOut' property.
	 * Flip flop status output value.
	 * @see #acffStatusOut
	 */
	public void setAcffStatusOut(BStatusBoolean v) { set(acffStatusOut,v,null); }
	
	/**
	 * Slot for the 'acffLastValueOut' property.
	 * Last input value that changed status
	 * @see #getAcffLastValueOut
	 * @see #setAcffLastValueOut
	 */
	public static final Property acffLastValueOut = newProperty(65795, new BStatusNumeric(0.0), null);
	
	/**
	 * Get the 'acffLastValueOut' property.
	 * Last input value that changed status
	 * @see #acffLastValueOut
	 */
	public BStatusNumeric getAcffLastValueOut() { return (BStatusNumeric)get(acffLastValueOut); }
	
	/**
	 * Set the 'acffLastValueOut' property.
	 * Last input value that changed status
	 * @see #acffLastValueOut
	 */
	public void setAcffLastValueOut(BStatusNumeric v) { set(acffLastValueOut,v,null); }
	
	/**
	 * Slot for the 'acffValueIn' property.
	 * Input value.
	 * @see #getAcffValueIn
	 * @see #setAcffValueIn
	 */
	public static final Property acffValueIn = newProperty(8, new BStatusNumeric(0.0, BStatus.nullStatus), null);
	
	/**
	 * Get the 'acffValueIn' property.
	 * Input value.
	 * @see #acffValueIn
	 */
	public BStatusNumeric getAcffValueIn() { return (BStatusNumeric)get(acffValueIn); }
	
	/**
	 * Set the 'acffValueIn' property.
	 * Input value.
	 * @see #acffValueIn
	 */
	public void setAcffValueIn(BStatusNumeric v) { set(acffValueIn,v,null); }
	
	/**
	 * Slot for the 'acffSetIn' property.
	 * Set flip flop
	 * @see #getAcffSetIn
	 * @see #setAcffSetIn
	 */
	public static final Property acffSetIn = newProperty(8, new BStatusBoolean(false, BStatus.nullStatus), null);
	
	/**
	 * Get the 'acffSetIn' property.
	 * Set flip flop
	 * @see #acffSetIn
	 */
	public BStatusBoolean getAcffSetIn() { return (BStatusBoolean)get(acffSetIn); }
	
	/**
	 * Set the 'acffSetIn' property.
	 * Set flip flop
	 * @see #acffSetIn
	 */
	public void setAcffSetIn(BStatusBoolean v) { set(acffSetIn,v,null); }
	
	/**
	 * Slot for the 'acffClearIn' property.
	 * Clear flip flop
	 * @see #getAcffClearIn
	 * @see #setAcffClearIn
	 */
	public static final Property acffClearIn = newProperty(8, new BStatusBoolean(false, BStatus.nullStatus), null);
	
	/**
	 * Get the 'acffClearIn' property.
	 * Clear flip flop
	 * @see #acffClearIn
	 */
	public BStatusBoolean getAcffClearIn() { return (BStatusBoolean)get(acffClearIn); }
	
	/**
	 * Set the 'acffClearIn' property.
	 * Clear flip flop
	 * @see #acffClearIn
	 */
	public void setAcffClearIn(BStatusBoolean v) { set(acffClearIn,v,null); }
	
	/**
	 * Slot for the 'acffHystIn' property.
	 * Minimum change to record
	 * @see #getAcffHystIn
	 * @see #setAcffHystIn
	 */
	public static final Property acffHystIn = newProperty(8, new BStatusNumeric(0.5, BStatus.nullStatus), null);
	
	/**
	 * Get the 'acffHystIn' property.
	 * Minimum change to record
	 * @see #acffHystIn
	 */
	public BStatusNumeric getAcffHystIn() { return (BStatusNumeric)get(acffHystIn); }
	
	/**
	 * Set the 'acffHystIn' property.
	 * Minimum change to record
	 * @see #acffHystIn
	 */
	public void setAcffHystIn(BStatusNumeric v) { set(acffHystIn,v,null); }
	
	/**
	 * Slot for the 'enabledIn' property.
	 * Enabling input.
	 * @see #getEnabledIn
	 * @see #setEnabledIn
	 */
	public static final Property enabledIn = newProperty(0, new BStatusBoolean(true, BStatus.nullStatus), null);
	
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
	public static final Type TYPE = Sys.loadType(BAnyChangeFlipFlop.class);

	/**
	 * Callback for doExecute
	 */
	public void doExecute() {
		
		
		// Unlike the other blocks here, the default value of enabledIn has status null. Only the
		// value is checked here, so the block still runs.
		if ( getEnabledIn().getValue() ) {

			// The status of the input is not checked, so a null input takes part with its stored
			// value.
			double v = getAcffValueIn().getValue();

			// Example: with lastValue 0 and hysteresis 0.5, an input of 0.6 toggles the status and
			// stores 0.6. A following input of 0.9 does nothing because the change is only 0.3.
			// The stored default hysteresis of 0.5 is used even while its status is null.
			if ( Math.abs( v - lastValue ) >= getAcffHystIn().getNumeric() ) {
								
				statusValue = !statusValue;
				// The reference moves only when the status toggles, so many small changes that add
				// up past the hysteresis toggle only once, when measured from the last toggle
				// point.
				lastValue = v;

			}
			
			// Clear takes priority over set. Both are applied after the toggle, so they override a
			// toggle in the same run.
			if ( getAcffClearIn().getBoolean() ) {
				
				statusValue = false;
				
			} else if ( getAcffSetIn().getBoolean() ) {
				
				statusValue = true;
				
			}
			
			// The outputs are updated in place on the existing objects instead of by setting new
			// ones.
			getAcffStatusOut().setValue( statusValue );
			getAcffStatusOut().setStatus( BStatus.ok );
			
			getAcffLastValueOut().setValue( lastValue );
			getAcffLastValueOut().setStatus( BStatus.ok );
			
		} else {
			
			getAcffStatusOut().setStatus( BStatus.disabled );
			getAcffLastValueOut().setStatus( BStatus.disabled );
			
		}
	}

	/**
	 * Callback for all property changes.
	 */
	public void changed(Property prop, Context cx) {
		if ( !isRunning() ) return;
		
		// Only these inputs start an execution. A change to the hysteresis takes effect at the
		// next run that one of them triggers.
		if ( prop.equals( acffValueIn ) ||
			 prop.equals( acffClearIn ) ||
			 prop.equals( acffSetIn ) ||
			 prop.equals( enabledIn ) ) {
			execute();
		}
	}

}
