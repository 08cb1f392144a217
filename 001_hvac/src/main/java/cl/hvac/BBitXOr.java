/*
 * Combines two numeric inputs through a reused CfBitXOr. doExecute truncates A and B to int, runs
 * the function object, and publishes its output with ok status only when both inputs are valid.
 * Once the component is running, any property change other than bitXOrOut reruns the calculation.
 * Turning enabledIn off freezes the last output value while marking it disabled.
 */
package cl.hvac;

import cl.hvac.base.CfBitXOr;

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
 * Each property declared in this annotation is also built by hand with newProperty below, so
 * names, defaults and flags must agree between the two.
 */
@NiagaraType
@NiagaraProperties({
    @NiagaraProperty(
        name = "bitXOrOut",
        type = "BStatusNumeric",
        defaultValue = "new BStatusNumeric(0)",
        flags = 267
    ),
    @NiagaraProperty(
        name = "bitXOrValueAIn",
        type = "BStatusNumeric",
        defaultValue = "new BStatusNumeric(0, BStatus.nullStatus)",
        flags = 8
    ),
    @NiagaraProperty(
        name = "bitXOrValueBIn",
        type = "BStatusNumeric",
        defaultValue = "new BStatusNumeric(0, BStatus.nullStatus)",
        flags = 8
    ),
    @NiagaraProperty(
        name = "enabledIn",
        type = "BStatusBoolean",
        defaultValue = "new BStatusBoolean(true)"
    )
})

public class BBitXOr extends BControlFunctionSupport{
    // Returns false; this block recomputes in response to changed() instead of periodically.
    @Override
    protected boolean NeedsPeriodicExecution()
    {
        return false;
    }

    // Output value of BBitXOr function.
    public static final Property bitXOrOut = newProperty(267, new BStatusNumeric(0), null);

    public BStatusNumeric getBitXOrOut() { return (BStatusNumeric) get(bitXOrOut); }
    public void setBitXOrOut(BStatusNumeric v) { set(bitXOrOut, (BStatusNumeric) v, null); }

    // Input value A of BBitXOr function.
    public static final Property bitXOrValueAIn = newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), null);

    public BStatusNumeric getBitXOrValueAIn() { return (BStatusNumeric) get(bitXOrValueAIn); }
    public void setBitXOrValueAIn(BStatusNumeric v) { set(bitXOrValueAIn, (BStatusNumeric) v, null); }

    // Input value B of BBitXOr function.
    public static final Property bitXOrValueBIn = newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), null);

    public BStatusNumeric getBitXOrValueBIn() { return (BStatusNumeric) get(bitXOrValueBIn); }
    public void setBitXOrValueBIn(BStatusNumeric v) { set(bitXOrValueBIn, (BStatusNumeric) v, null); }

    // Enable/disable bitXOrIn processing.
    public static final Property enabledIn = newProperty(0, new BStatusBoolean(true), null);

    public BStatusBoolean getEnabledIn() { return (BStatusBoolean) get(enabledIn); }
    public void setEnabledIn(BStatusBoolean v) { set(enabledIn, (BStatusBoolean) v, null); }

    public BBitXOr()
    {
    }

    /**
     * This method is overridden to supply the
     * static <code>Type</code> for this
     * class instance.
     *
     * @return The runtime <code>Type</code>
     * of this object.
     */
    public Type getType() { return TYPE; }

    // Sys.loadType binds this class to its Niagara Type, which getType returns for every instance.
    public static final Type TYPE = Sys.loadType(BBitXOr.class);

    // Variables needes for processing with CfBitXOr	
    private final CfBitXOr funcObj = new  CfBitXOr();

    // Perform BBitXOr
    @Override
    public void doExecute()
    {
        if(getEnabledIn().getBoolean()) 
        {
            // Narrowing truncates toward zero: inputs 12.9 and 10.2 reach CfBitXOr as 12 and 10.
            // Values past the int range clamp to Integer.MIN_VALUE or Integer.MAX_VALUE.
            funcObj.inputA = (int) getBitXOrValueAIn().getValue();
            funcObj.inputB = (int) getBitXOrValueBIn().getValue();
            funcObj.Execute();
            // Status is ok only if both A and B are valid; the computed value is written even when
            // the status is null.
            boolean isValid = getBitXOrValueAIn().getStatus().isValid() && getBitXOrValueBIn().getStatus().isValid();
            setBitXOrOut(new BStatusNumeric(funcObj.output, isValid ? BStatus.ok : BStatus.nullStatus));
        }
        else 
        {
            // Changes the status of the existing output in place, and its numeric value stays as
            // last computed.
            getBitXOrOut().setStatus(BStatus.disabled);
        }
    }
    @Override
    public void changed(Property prop, Context ctx)
    {
        // Changes arriving before the component is running do not trigger a calculation.
        if (!isRunning()) return;
        if (!prop.equals(bitXOrOut)) execute(); // output changes are ignored to avoid recursion
    }
}
