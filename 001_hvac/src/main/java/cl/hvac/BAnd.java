package cl.hvac;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusEnum;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Logical AND of the inputs.
 */
public class BAnd extends BControlFunctionSupport {

	/**
	 * Runs only when an input changes.
	 */
	protected boolean NeedsPeriodicExecution() { return false; }
	
	/**
	 * Slot for the 'andOut' property.
	 * And output.
	 * @see #getAndOut
	 * @see #setAndOut
	 */
	public static final Property andOut = newProperty(267, new BStatusBoolean(true), null);
	
	/**
	 * Get the 'andOut' property.
	 * And output.
	 * @see #andOut
	 */
	public BStatusBoolean getAndOut() { return (BStatusBoolean)get(andOut); }
	
	/**
	 * Set the 'andOut' property.
	 * And output.
	 * @see #andOut
	 */
	public void setAndOut(BStatusBoolean v) { set(andOut,v,null); }
	
	/**
	 * Slot for the 'andValueAIn' property.
	 * First input value.
	 * @see #getAndValueAIn
	 * @see #setAndValueAIn
	 */
	public static final Property andValueAIn = newProperty(8, new BStatusBoolean(true, BStatus.nullStatus), null);
	
	/**
	 * Get the 'andValueAIn' property.
	 * First input value.
	 * @see #andValueAIn
	 */
	public BStatusBoolean getAndValueAIn() { return (BStatusBoolean)get(andValueAIn); }
	
	/**
	 * Set the 'andValueAIn' property.
	 * First input value.
	 * @see #andValueAIn
	 */
	public void setAndValueAIn(BStatusBoolean v) { set(andValueAIn,v,null); }
	
	/**
	 * Slot for the 'andValueBIn' property.
	 * Second input value.
	 * @see #getAndValueBIn
	 * @see #setAndValueBIn
	 */
	public static final Property andValueBIn = newProperty(8, new BStatusBoolean(true, BStatus.nullStatus), null);
	
	/**
	 * Get the 'andValueBIn' property.
	 * Second input value.
	 * @see #andValueBIn
	 */
	public BStatusBoolean getAndValueBIn() { return (BStatusBoolean)get(andValueBIn); }
	
	/**
	 * Set the 'andValueBIn' property.
	 * Second input value.
	 * @see #andValueBIn
	 */
	public void setAndValueBIn(BStatusBoolean v) { set(andValueBIn,v,null); }
	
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
	/**
	 * The result starts as true, the neutral value for AND.
	 */
	public static final Type TYPE = Sys.loadType(BAnd.class);

	private boolean result = true;
	private boolean isValid = false;
	
	/**
	 * Combines one input. An input whose status is not valid is skipped. The first valid false
	 * input makes the result false and returns false, which stops further iteration.
	 */
	protected boolean ProcessSlot( boolean value, boolean isOk ) {
	
		if ( isOk ) {
			
			isValid = true;
			if ( !value ) {
				result = false;
				return false;
			}
		}
		
		return true;
		
	}

	/**
	 * Process a boolean slot
	 * @param val	value
	 * @return boolean result to keep iterating.
	 */
	protected boolean ProcessSlot( BStatusBoolean val ) {
		// A boolean input is used as it is, and its status decides whether it counts.
		return ProcessSlot( val.getValue() , val.getStatus().isValid() );
	}

	/**
	 * Process a numeric slot.
	 * @param val	value
	 * @return boolean result to keep iterating.
	 */
	protected boolean ProcessSlot( BStatusNumeric val ) {
		// A numeric input is rounded half up and is true when the result is greater than 0.
		// Examples: 0.4 gives (int)0.9 = 0, which is false. 0.5 gives 1, which is true. -0.7 gives
		// (int)-0.2 = 0, which is false.
		return ProcessSlot( (int)(0.5+val.getValue()) > 0 , val.getStatus().isValid() );
	}
	
	/**
	 * Process an enum slot.
	 * @param val	value
	 * @return boolean result to keep iterating.
	 */
	protected boolean ProcessSlot( BStatusEnum val ) {
		// An enum input is true when its ordinal is greater than 0.
		return ProcessSlot( 0 < val.getValue().getOrdinal() , val.getStatus().isValid() );
	}

	/**
	 * Callback for doExecute
	 */
	public void doExecute() {

		if ( getEnabledIn().getBoolean() ) {
		
			// Set up things for the process slots to combine their values
			result = true;
			// Reset on every run. If no input is valid, the output is true with status null.
			isValid = false;
			
			// The return values are ignored here, so input B is still processed after A has turned
			// the result false.
			ProcessSlot( getAndValueAIn() );
			ProcessSlot( getAndValueBIn() );
			
			IterateSlots( getEnabledIn(), false );
			
			setAndOut( new BStatusBoolean( result, ( isValid ? BStatus.ok : BStatus.nullStatus ) ) );
			
		} else {
			
			// The last result is kept and only its status changes to disabled.
			getAndOut().setStatus( BStatus.disabled );
			
		}
		
	}

	/**
	 * Callback for all property changes.
	 */
	public void changed(Property prop, Context cx) {
		if ( !isRunning() ) return;
		
		// Writing the output must not trigger another execute().
		if ( prop.equals( andOut ) ) return;
		execute();
	}

}
