package cl.hvac;

import cl.hvac.base.CfReadTimer;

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
 * Niagara component that passes a timer value to CfReadTimer and publishes its tick count and
 * timer output.
 */
@NiagaraType
@NiagaraProperties({
	// Both outputs use flag 267 and must both be excluded in changed() so that writing them does
	// not retrigger execution.
	@NiagaraProperty(name="ticksOut", type="BStatusNumeric" , flags=267, defaultValue="new BStatusNumeric(0)"),
	@NiagaraProperty(name="timerOut", type="BStatusNumeric" , flags=267, defaultValue="new BStatusNumeric(0)"),
	@NiagaraProperty(name="timerIn", type="BStatusNumeric" , flags=8, defaultValue="new BStatusNumeric(0, BStatus.nullStatus)"),
	@NiagaraProperty(name="enabledIn", type="BStatusBoolean", defaultValue="new BStatusBoolean(true)"),
})
public class BReadTimer extends BControlFunctionSupport {
    /*+ ------------BEGIN BAJA AUTO GENERATED CODE------------ +*/

    ////////////////////////////////////////////////////////////////
    // Property "ticksOut"
    ////////////////////////////////////////////////////////////////
    
    /**
     * Slot for the {@code ticksOut} property.
     * @see #getTicksOut
     * @see #setTicksOut
     */
    public static final Property ticksOut = newProperty(267, new BStatusNumeric(0), null);
    
    /**
     * Get the {@code ticksOut} property.
     * @see #ticksOut
     */
    public BStatusNumeric getTicksOut() { return (BStatusNumeric)get(ticksOut); }
    
    /**
     * Set the {@code ticksOut} property.
     * @see #ticksOut
     */
    public void setTicksOut(BStatusNumeric v) { set(ticksOut, v, null); }
    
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
    // Property "timerIn"
    ////////////////////////////////////////////////////////////////
    
    /**
     * Slot for the {@code timerIn} property.
     * @see #getTimerIn
     * @see #setTimerIn
     */
    public static final Property timerIn = newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), null);
    
    /**
     * Get the {@code timerIn} property.
     * @see #timerIn
     */
    public BStatusNumeric getTimerIn() { return (BStatusNumeric)get(timerIn); }
    
    /**
     * Set the {@code timerIn} property.
     * @see #timerIn
     */
    public void setTimerIn(BStatusNumeric v) { set(timerIn, v, null); }
    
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
    public static final Type TYPE = Sys.loadType(BReadTimer.class);

    /*+ ------------END BAJA AUTO GENERATED CODE-------------- +*/
    protected final CfReadTimer functionObj = new CfReadTimer();
	// Executes only when an input slot changes; there is no periodic scan.
	@Override
	protected boolean NeedsPeriodicExecution() {
		 return false;
	}

	// Synchronized so the function object's input and outputs are not interleaved by concurrent
	// executions.
	@Override
	public synchronized void doExecute() {
		// When disabled, both outputs keep their last values and only their status becomes
		// disabled.
		if (getEnabledIn().getBoolean()) {
			boolean isValid = getTimerIn().getStatus().isValid();
			// The timer value is truncated to long, so any fraction is dropped, for example 12.7
			// becomes 12.
			functionObj.inputTimer = (long) getTimerIn().getValue();

			// Execution happens even when timerIn is invalid; the outputs then carry null status.
			functionObj.Execute();
			setTicksOut(new BStatusNumeric(functionObj.outputTicks, (isValid?BStatus.ok:BStatus.nullStatus)));
			setTimerOut(new BStatusNumeric(functionObj.outputTimer, (isValid?BStatus.ok:BStatus.nullStatus)));
		} else {
			getTicksOut().setStatus(BStatus.disabled);
			getTimerOut().setStatus(BStatus.disabled);
		}
	}

	// Changes to either output slot are ignored to avoid self-triggered execution.
	@Override
	public void changed(Property property, Context context) {
		if (!isRunning())
			return;

		if (!( property.equals(ticksOut) || property.equals(timerOut) ))
			execute();
	}

}
