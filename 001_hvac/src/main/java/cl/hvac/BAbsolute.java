package cl.hvac;

import cl.hvac.base.CfAbsolute;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Function block that outputs the absolute value of its input and a flag for whether the input was
 * negative. The arithmetic itself is done by the CfAbsolute object.
 */
public class BAbsolute extends BControlFunctionSupport {

	protected CfAbsolute functionObj = new CfAbsolute();

	/**
	 * Runs only when an input changes, not on a timer.
	 */
	protected boolean NeedsPeriodicExecution() { return false; }
	
	/**
	 * Slot for the 'absValueOut' property.
	 * Absolute value output.
	 * @see #getAbsValueOut
	 * @see #setAbsValueOut
	 */
	public static final Property absValueOut = newProperty(267, new BStatusNumeric(0.0), null);
	
	/**
	 * Get the 'absValueOut' property.
	 * Absolute value output.
	 * @see #absValueOut
	 */
	public BStatusNumeric getAbsValueOut() { return (BStatusNumeric)get(absValueOut); }
	
	/**
	 * Set the 'absValueOut' property.
	 * Absolute value output.
	 * @see #absValueOut
	 */
	public void setAbsValueOut(BStatusNumeric v) { set(absValueOut,v,null); }
	
	/**
	 * Slot for the 'absIsNegativeOut' property.
	 * True if the input is negative.
	 * @see #getAbsIsNegativeOut
	 * @see #setAbsIsNegativeOut
	 */
	public static final Property absIsNegativeOut = newProperty(267, new BStatusBoolean(false), null);
	
	/**
	 * Get the 'absIsNegativeOut' property.
	 * True if the input is negative.
	 * @see #absIsNegativeOut
	 */
	public BStatusBoolean getAbsIsNegativeOut() { return (BStatusBoolean)get(absIsNegativeOut); }
	
	/**
	 * Set the 'absIsNegativeOut' property.
	 * True if the input is negative.
	 * @see #absIsNegativeOut
	 */
	public void setAbsIsNegativeOut(BStatusBoolean v) { set(absIsNegativeOut,v,null); }
	
	/**
	 * Slot for the 'absValueIn' property.
	 * The value to make absolute.
	 * @see #getAbsValueIn
	 * @see #setAbsValueIn
	 */
	public static final Property absValueIn = newProperty(8, new BStatusNumeric(0.0, BStatus.nullStatus), null);
	
	/**
	 * Get the 'absValueIn' property.
	 * The value to make absolute.
	 * @see #absValueIn
	 */
	public BStatusNumeric getAbsValueIn() { return (BStatusNumeric)get(absValueIn); }
	
	/**
	 * Set the 'absValueIn' property.
	 * The value to make absolute.
	 * @see #absValueIn
	 */
	public void setAbsValueIn(BStatusNumeric v) { set(absValueIn,v,null); }
	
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
	public static final Type TYPE = Sys.loadType(BAbsolute.class);

	/**
	 * Callback for doExecute
	 */
	public void doExecute() {
		
		// When disabled, the outputs keep their last values and only their status changes to
		// disabled.
		if ( getEnabledIn().getValue() ) {
			// The value is narrowed to float, so large or very precise doubles lose precision
			// before the absolute value is taken.
			functionObj.input = (float) getAbsValueIn().getValue();
			functionObj.Execute();
			boolean isValid = getAbsValueIn().getStatus().isValid();
			setAbsValueOut( new BStatusNumeric( functionObj.outputAbs, isValid ? BStatus.ok : BStatus.nullStatus ) );
			setAbsIsNegativeOut( new BStatusBoolean( functionObj.outputNegative, isValid ? BStatus.ok : BStatus.nullStatus ) );
		} else {
			// The status is changed on the existing output objects rather than by setting new
			// ones.
			getAbsValueOut().setStatus( BStatus.disabled );
			getAbsIsNegativeOut().setStatus( BStatus.disabled );
		}
		
	}

	/**
	 * Callback for all property changes.
	 */
	public void changed(Property prop, Context cx) {
		// No evaluation happens until the component is running, so property changes made while it
		// is loading or stopped are ignored.
		if ( !isRunning() ) return;
		
		// Writes to its own outputs must not trigger another execute(), or every run would trigger
		// the next one.
		if ( prop.equals( absValueOut ) ) return;
		if ( prop.equals( absIsNegativeOut ) ) return;
		
		execute();

	}
	
	/**
	 * The function object is started before the base class and stopped before the base class.
	 */
	public void started() throws Exception { functionObj.Start(); super.started(); }
	public void stopped() throws Exception { functionObj.Stop(); super.stopped(); }

}
