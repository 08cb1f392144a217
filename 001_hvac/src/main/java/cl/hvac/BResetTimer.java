package cl.hvac;

import cl.hvac.base.CfResetTimer;

import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Niagara component that passes a boolean trigger to CfResetTimer and publishes a timer value plus
 * a validity flag.
 */
@NiagaraType
@NiagaraProperties({
	// The trigger defaults to false with ok status, unlike other blocks whose inputs start null.
	@NiagaraProperty(name = "triggerIn"		, type="baja:StatusBoolean", defaultValue="new BStatusBoolean(false)", flags=8),
	@NiagaraProperty(name = "timerOut"		, type="baja:StatusNumeric", defaultValue="new BStatusNumeric(0)", flags=267),
	@NiagaraProperty(name = "timerOutValid"	, type="baja:StatusBoolean", defaultValue="new BStatusBoolean(false)", flags=267),
	@NiagaraProperty(name = "enabledIn"		, type="baja:StatusBoolean", defaultValue="new BStatusBoolean(true)")
})
public class BResetTimer extends BControlFunctionSupport {
	// Unlike the other blocks shown, this one does not override started or stopped in the base; it
	// starts and stops its function object here.
	protected CfResetTimer functionObj = new CfResetTimer();

	// Executes only when an input slot changes; there is no periodic scan.
	@Override
	protected boolean NeedsPeriodicExecution() {
		 return false;
	}

	//region Properties
	/*+ ------------BEGIN BAJA AUTO GENERATED CODE------------ +*/

	////////////////////////////////////////////////////////////////
	// Property "triggerIn"
	////////////////////////////////////////////////////////////////

	/**
	 * Slot for the {@code triggerIn} property.
	 * @see #getTriggerIn
	 * @see #setTriggerIn
	 */
	public static final Property triggerIn = newProperty(8, new BStatusBoolean(false), null);

	/**
	 * Get the {@code triggerIn} property.
	 * @see #triggerIn
	 */
	public BStatusBoolean getTriggerIn() { return (BStatusBoolean)get(triggerIn); }

	/**
	 * Set the {@code triggerIn} property.
	 * @see #triggerIn
	 */
	public void setTriggerIn(BStatusBoolean v) { set(triggerIn, v, null); }

	////////////////////////////////////////////////////////////////
	// Property "timerOut"
	////////////////////////////////////////////////////////////////

	/**
	 * Slot for the {@code timerOut} property.
	 * @see #getTimerOut
	 * @see #setTimerOut
	 */
	public static final Property timerOut = newProperty(267, new BStatusNumeric(0), null);

	/**
	 * Get the {@code timerOut} property.
	 * @see #timerOut
	 */
	public BStatusNumeric getTimerOut() { return (BStatusNumeric)get(timerOut); }

	/**
	 * Set the {@code timerOut} property.
	 * @see #timerOut
	 */
	public void setTimerOut(BStatusNumeric v) { set(timerOut, v, null); }

	////////////////////////////////////////////////////////////////
	// Property "timerOutValid"
	////////////////////////////////////////////////////////////////

	/**
	 * Slot for the {@code timerOutValid} property.
	 * @see #getTimerOutValid
	 * @see #setTimerOutValid
	 */
	public static final Property timerOutValid = newProperty(267, new BStatusBoolean(false), null);

	/**
	 * Get the {@code timerOutValid} property.
	 * @see #timerOutValid
	 */
	public BStatusBoolean getTimerOutValid() { return (BStatusBoolean)get(timerOutValid); }

	/**
	 * Set the {@code timerOutValid} property.
	 * @see #timerOutValid
	 */
	public void setTimerOutValid(BStatusBoolean v) { set(timerOutValid, v, null); }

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
	public static final Type TYPE = Sys.loadType(BResetTimer.class);

	/*+ ------------END BAJA AUTO GENERATED CODE-------------- +*/
	//endregion Properties

	//region Actions
	@Override
	public synchronized void doExecute() {
		// When disabled, both outputs keep their last values and only their status becomes
		// disabled.
		if (getEnabledIn().getBoolean()) {
			// Only the boolean value is used; the trigger's status is ignored.
			functionObj.input = getTriggerIn().getValue();

			functionObj.Execute();

			// Both outputs are always marked ok; validity is reported through the value of
			// timerOutValid, not through a status.
			setTimerOut(new BStatusNumeric(functionObj.output, BStatus.ok));
			setTimerOutValid(new BStatusBoolean(functionObj.outputValid, BStatus.ok));
		} else {
			getTimerOut().setStatus(BStatus.disabled);
			getTimerOutValid().setStatus(BStatus.disabled);
		}
	}

	// Both output slots are excluded so that writing them does not retrigger execution.
	@Override
	public void changed(Property prop, Context ctx) {
		if (!isRunning())
			return;

		if (!(prop.equals(timerOut) || prop.equals(timerOutValid)))
			execute();
	}
	//endregion Actions

	//region START/STOP

	@Override
	public void started() throws Exception {
		// The function object starts before the framework start and stops before the framework
		// stop.
		functionObj.Start();
		super.started();
	}

	@Override
	public void stopped() throws Exception {
		functionObj.Stop();
		super.stopped();
	}
	//endregion START/STOP
}
