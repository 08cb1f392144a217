package cl.hvac;

import cl.hvac.base.CfRdGlobalRegister;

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
 * Niagara component that passes a register number and an optional reset request with a reset value
 * to CfRdGlobalRegister, and publishes the resulting output.
 */
@NiagaraType
@NiagaraProperties({
	// The reset input defaults to false with null status, so the output stays null until the reset
	// input is linked.
	@NiagaraProperty(name="rgrOutput", type="BStatusNumeric" , flags=267, defaultValue="new BStatusNumeric(0)"),
	@NiagaraProperty(name="rgrInputRegister", type="BStatusNumeric" , flags=8, defaultValue="new BStatusNumeric(0, BStatus.nullStatus)"),
	@NiagaraProperty(name="rgrInputReset", type="BStatusBoolean" , flags=8, defaultValue="new BStatusBoolean(false, BStatus.nullStatus)"),
	@NiagaraProperty(name="rgrInputResetValue", type="BStatusNumeric" , flags=8, defaultValue="new BStatusNumeric(0, BStatus.nullStatus)"),
	@NiagaraProperty(name="enabledIn", type="BStatusBoolean", defaultValue="new BStatusBoolean(true)"),
})
public class BRdGlobalRegister extends BControlFunctionSupport {
    /*+ ------------BEGIN BAJA AUTO GENERATED CODE------------ +*/

    ////////////////////////////////////////////////////////////////
    // Property "rgrOutput"
    ////////////////////////////////////////////////////////////////
    
    /**
     * Slot for the {@code rgrOutput} property.
     * @see #getRgrOutput
     * @see #setRgrOutput
     */
    public static final Property rgrOutput = newProperty(267, new BStatusNumeric(0), null);
    
    /**
     * Get the {@code rgrOutput} property.
     * @see #rgrOutput
     */
    public BStatusNumeric getRgrOutput() { return (BStatusNumeric)get(rgrOutput); }
    
    /**
     * Set the {@code rgrOutput} property.
     * @see #rgrOutput
     */
    public void setRgrOutput(BStatusNumeric v) { set(rgrOutput, v, null); }
    
    ////////////////////////////////////////////////////////////////
    // Property "rgrInputRegister"
    ////////////////////////////////////////////////////////////////
    
    /**
     * Slot for the {@code rgrInputRegister} property.
     * @see #getRgrInputRegister
     * @see #setRgrInputRegister
     */
    public static final Property rgrInputRegister = newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), null);
    
    /**
     * Get the {@code rgrInputRegister} property.
     * @see #rgrInputRegister
     */
    public BStatusNumeric getRgrInputRegister() { return (BStatusNumeric)get(rgrInputRegister); }
    
    /**
     * Set the {@code rgrInputRegister} property.
     * @see #rgrInputRegister
     */
    public void setRgrInputRegister(BStatusNumeric v) { set(rgrInputRegister, v, null); }
    
    ////////////////////////////////////////////////////////////////
    // Property "rgrInputReset"
    ////////////////////////////////////////////////////////////////
    
    /**
     * Slot for the {@code rgrInputReset} property.
     * @see #getRgrInputReset
     * @see #setRgrInputReset
     */
    public static final Property rgrInputReset = newProperty(8, new BStatusBoolean(false, BStatus.nullStatus), null);
    
    /**
     * Get the {@code rgrInputReset} property.
     * @see #rgrInputReset
     */
    public BStatusBoolean getRgrInputReset() { return (BStatusBoolean)get(rgrInputReset); }
    
    /**
     * Set the {@code rgrInputReset} property.
     * @see #rgrInputReset
     */
    public void setRgrInputReset(BStatusBoolean v) { set(rgrInputReset, v, null); }
    
    ////////////////////////////////////////////////////////////////
    // Property "rgrInputResetValue"
    ////////////////////////////////////////////////////////////////
    
    /**
     * Slot for the {@code rgrInputResetValue} property.
     * @see #getRgrInputResetValue
     * @see #setRgrInputResetValue
     */
    public static final Property rgrInputResetValue = newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), null);
    
    /**
     * Get the {@code rgrInputResetValue} property.
     * @see #rgrInputResetValue
     */
    public BStatusNumeric getRgrInputResetValue() { return (BStatusNumeric)get(rgrInputResetValue); }
    
    /**
     * Set the {@code rgrInputResetValue} property.
     * @see #rgrInputResetValue
     */
    public void setRgrInputResetValue(BStatusNumeric v) { set(rgrInputResetValue, v, null); }
    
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
    public static final Type TYPE = Sys.loadType(BRdGlobalRegister.class);

    /*+ ------------END BAJA AUTO GENERATED CODE-------------- +*/

    @Override
	protected boolean NeedsPeriodicExecution() {
		return false;
	}
	// Unlike the other blocks shown, this component does not forward started or stopped to its
	// function object.
	private final CfRdGlobalRegister funcObj = new CfRdGlobalRegister();

	@Override
	public void doExecute() {
		// When disabled, the last output value is kept and only its status becomes disabled.
		if (getEnabledIn().getBoolean()) {
			// The register number is truncated toward zero, so 3.9 selects register 3.
			funcObj.inputRegister = (int) getRgrInputRegister().getValue();
			funcObj.inputReset = getRgrInputReset().getBoolean();
			funcObj.inputResetValue = (float) getRgrInputResetValue().getValue();

			// The register and reset inputs must both be valid. The reset value matters only while
			// a reset is requested, so its status is checked only in that case.
			boolean isValid = getRgrInputRegister().getStatus().isValid() && getRgrInputReset().getStatus().isValid();
			// Example: reset false with a null reset value still gives ok; reset true with a null
			// reset value gives null.
			if (isValid && funcObj.inputReset) {
				if (!getRgrInputResetValue().getStatus().isValid()) isValid = false;
			}

			// Execution happens even when inputs are invalid; only the output status shows that.
			funcObj.Execute();
			setRgrOutput(new BStatusNumeric(funcObj.output, (isValid) ? BStatus.ok : BStatus.nullStatus));
		} else {
			getRgrOutput().setStatus(BStatus.disabled);
		}
	}

	// The output slot is excluded so that setting it does not retrigger execution.
	@Override
	public void changed(Property prop, Context ctx) {
		if (!isRunning()) return;
		if (!(prop.equals(rgrOutput))) {
			execute();
		}
	}
}
