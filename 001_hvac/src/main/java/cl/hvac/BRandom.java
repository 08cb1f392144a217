package cl.hvac;

import cl.hvac.base.CfRandom;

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
 * Niagara component that feeds lower and upper limits into a CfRandom function object and
 * publishes its result.
 */
@NiagaraType
@NiagaraProperties({
	// Flags 267 mark the output slot and 8 the inputs, matching the other function blocks. The
	// limit defaults of 0 and 100 start with null status, so the output is null until both limits
	// are linked with valid values.
	@NiagaraProperty(name = "randomOut"			, type="BStatusNumeric", flags=267, defaultValue="new BStatusNumeric(0)"),
	@NiagaraProperty(name = "randomLowerLimit"	, type="BStatusNumeric", flags=8  , defaultValue="new BStatusNumeric(0, BStatus.nullStatus)"),
	@NiagaraProperty(name = "randomUpperlimit"	, type="BStatusNumeric", flags=8  , defaultValue="new BStatusNumeric(100, BStatus.nullStatus)"),
	@NiagaraProperty(name = "enabledIn"			, type="BStatusBoolean", defaultValue="new BStatusBoolean(true)")
})
public class BRandom extends BControlFunctionSupport {

	/*+ ------------BEGIN BAJA AUTO GENERATED CODE------------ +*/

	////////////////////////////////////////////////////////////////
	// Property "randomOut"
	////////////////////////////////////////////////////////////////

	/**
	 * Slot for the {@code randomOut} property.
	 * @see #getRandomOut
	 * @see #setRandomOut
	 */
	public static final Property randomOut = newProperty(267, new BStatusNumeric(0), null);

	/**
	 * Get the {@code randomOut} property.
	 * @see #randomOut
	 */
	public BStatusNumeric getRandomOut() { return (BStatusNumeric)get(randomOut); }

	/**
	 * Set the {@code randomOut} property.
	 * @see #randomOut
	 */
	public void setRandomOut(BStatusNumeric v) { set(randomOut, v, null); }

	////////////////////////////////////////////////////////////////
	// Property "randomLowerLimit"
	////////////////////////////////////////////////////////////////

	/**
	 * Slot for the {@code randomLowerLimit} property.
	 * @see #getRandomLowerLimit
	 * @see #setRandomLowerLimit
	 */
	public static final Property randomLowerLimit = newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), null);

	/**
	 * Get the {@code randomLowerLimit} property.
	 * @see #randomLowerLimit
	 */
	public BStatusNumeric getRandomLowerLimit() { return (BStatusNumeric)get(randomLowerLimit); }

	/**
	 * Set the {@code randomLowerLimit} property.
	 * @see #randomLowerLimit
	 */
	public void setRandomLowerLimit(BStatusNumeric v) { set(randomLowerLimit, v, null); }

	////////////////////////////////////////////////////////////////
	// Property "randomUpperlimit"
	////////////////////////////////////////////////////////////////

	/**
	 * Slot for the {@code randomUpperlimit} property.
	 * @see #getRandomUpperlimit
	 * @see #setRandomUpperlimit
	 */
	public static final Property randomUpperlimit = newProperty(8, new BStatusNumeric(100, BStatus.nullStatus), null);

	/**
	 * Get the {@code randomUpperlimit} property.
	 * @see #randomUpperlimit
	 */
	public BStatusNumeric getRandomUpperlimit() { return (BStatusNumeric)get(randomUpperlimit); }

	/**
	 * Set the {@code randomUpperlimit} property.
	 * @see #randomUpperlimit
	 */
	public void setRandomUpperlimit(BStatusNumeric v) { set(randomUpperlimit, v, null); }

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
	public static final Type TYPE = Sys.loadType(BRandom.class);

	/*+ ------------END BAJA AUTO GENERATED CODE-------------- +*/

	private final CfRandom functionObj = new CfRandom();

	// Unlike the other blocks shown, this one does not override NeedsPeriodicExecution.
	@Override
	public void doExecute() {
		// When disabled, the last output value is kept and only its status becomes disabled.
		if (getEnabledIn().getBoolean()) {
			// Any invalid limit marks the output null, but a value is still computed from the
			// stored limit values.
			boolean isValid = true;

			functionObj.lowerLimit = (float) getRandomLowerLimit().getValue();
			if (!getRandomLowerLimit().getStatus().isValid()) isValid = false;
			functionObj.upperlimit = (float) getRandomUpperlimit().getValue();
			if (!getRandomUpperlimit().getStatus().isValid()) isValid = false;

			// This runs even when isValid is false, so the output value keeps changing while its
			// status is null.
			functionObj.Execute();
			setRandomOut(new BStatusNumeric(functionObj.output, (isValid) ? BStatus.ok : BStatus.nullStatus));
		} else {
			getRandomOut().setStatus(BStatus.disabled);
		}
	}

	// The output slot is excluded so that setting it does not retrigger execution.
	@Override
	public void changed(Property prop, Context ctx) {
		if (!isRunning()) return;
		if (!(prop.equals(randomOut))) {
			execute();
		}
	}

	// The function object starts before the framework start and stops before the framework stop.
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
}
