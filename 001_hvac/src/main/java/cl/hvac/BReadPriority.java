package cl.hvac;

import cl.hvac.base.CfRdPriority;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Niagara component whose CfRdPriority object asks back, through getHighestPriority, for the
 * active priority of rdprioValueIn and outputs it.
 */
public class BReadPriority extends BControlFunctionSupport {
	protected CfRdPriority functionObj = new CfRdPriority();

	/**
	 * Executes only when an input slot changes; there is no periodic scan.
	 */
	@Override
	protected boolean NeedsPeriodicExecution() {
		 return false;
	}

	// Slots
	/*+ ------------BEGIN BAJA AUTO GENERATED CODE------------ +*/

	////////////////////////////////////////////////////////////////
	// Property "rdprioPriorityOut"
	////////////////////////////////////////////////////////////////
	
	/**
	 * Slot for the {@code rdprioPriorityOut} property.
	 * @see #getRdprioPriorityOut
	 * @see #setRdprioPriorityOut
	 */
	public static final Property rdprioPriorityOut = newProperty(267, new BStatusNumeric(0), null);

	/**
	 * Get the {@code rdprioPriorityOut} property.
	 * @see #rdprioPriorityOut
	 */
	public BStatusNumeric getRdprioPriorityOut() { return (BStatusNumeric)get(rdprioPriorityOut); }

	/**
	 * Set the {@code rdprioPriorityOut} property.
	 * @see #rdprioPriorityOut
	 */
	public void setRdprioPriorityOut(BStatusNumeric v) { set(rdprioPriorityOut, v, null); }

	////////////////////////////////////////////////////////////////
	// Property "rdprioValueIn"
	////////////////////////////////////////////////////////////////
	
	/**
	 * Slot for the {@code rdprioValueIn} property.
	 * @see #getRdprioValueIn
	 * @see #setRdprioValueIn
	 */
	public static final Property rdprioValueIn = newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), null);

	/**
	 * Get the {@code rdprioValueIn} property.
	 * @see #rdprioValueIn
	 */
	public BStatusNumeric getRdprioValueIn() { return (BStatusNumeric)get(rdprioValueIn); }

	/**
	 * Set the {@code rdprioValueIn} property.
	 * @see #rdprioValueIn
	 */
	public void setRdprioValueIn(BStatusNumeric v) { set(rdprioValueIn, v, null); }

	////////////////////////////////////////////////////////////////
	// Property "enabledIn"
	////////////////////////////////////////////////////////////////
	
	/**
	 * Slot for the {@code enabledIn} property.
	 * @see #getEnabledIn
	 * @see #setEnabledIn
	 */
	public static final Property enabledIn = newProperty(0, new BStatusBoolean(true), null);

	/**
	 * Get the {@code enabledIn} property.
	 * @see #enabledIn
	 */
	public BStatusBoolean getEnabledIn() { return (BStatusBoolean)get(enabledIn); }

	/**
	 * Set the {@code enabledIn} property.
	 * @see #enabledIn
	 */
	public void setEnabledIn(BStatusBoolean v) { set(enabledIn, v, null); }

	////////////////////////////////////////////////////////////////
	// Type
	////////////////////////////////////////////////////////////////
	
	@Override
	public Type getType() { return TYPE; }
	public static final Type TYPE = Sys.loadType(BReadPriority.class);

	/*+ ------------END BAJA AUTO GENERATED CODE-------------- +*/

	@Override
	public void doExecute() {
		if (getEnabledIn().getBoolean()) {
			// This block has a single input, so the id is always 0 and getHighestPriority ignores
			// it.
			functionObj.inputId = 0;
			functionObj.Execute(this);
			// The output is always marked ok; a lookup failure shows up only as the value -1.
			setRdprioPriorityOut(new BStatusNumeric(functionObj.output, BStatus.ok));
		} else {
			getRdprioPriorityOut().setStatus(BStatus.disabled);
		}
	}

	/**
	 * The output slot is excluded so that setting it does not retrigger execution.
	 */
	@Override
	public void changed(Property prop, Context ctx) {
		if (!isRunning()) return;
		if (!(prop.equals(rdprioPriorityOut))) {
			execute();
		}
	}

	/**
	 * The function object starts before the framework start and stops before the framework stop.
	 */
	@Override
	public void started() throws Exception {
		functionObj.Start();
		super.started();
	}

	@Override
	public void stopped() throws Exception {
		functionObj.Stop();
		super.stopped();
	}

	/**
	 * Called back by the function object during Execute, and it always reads rdprioValueIn.
	 */
	@Override
	public int getHighestPriority(int inputId) {
		// Any exception from the priority lookup becomes -1, so callers must treat -1 as "no
		// priority".
		try {
			return getActivePriority(rdprioValueIn, false);
		} catch (Exception e) {
			return -1;
		}
	}
}
