package cl.hvac;

import cl.hvac.base.CfBitAnd;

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
 * <p>BBitAnd class.</p>
 *
 *   When 'enabledIn' is 'false', the output status is set to 'disabled'. Otherwise the inputs
 *      reported as ok are combined and written to the output; if no input is ok, the output
 *      status is 'null'. <br>
 *
 */
@NiagaraType
@NiagaraProperties({
        // These annotations declare the same slots as the generated code below; the flags and
        // defaults must agree with newProperty there.
        @NiagaraProperty(
                name = "bitAndOut",
                type = "BStatusNumeric",
                defaultValue = "new BStatusNumeric(0)",
                flags = 267
        ),
        @NiagaraProperty(
                name = "bitAndValueAIn",
                type = "BStatusNumeric",
                defaultValue = "new BStatusNumeric(0xFFFF, BStatus.nullStatus)",
                flags = 8
        ),
        @NiagaraProperty(
                name = "bitAndValueBIn",
                type = "BStatusNumeric",
                defaultValue = "new BStatusNumeric(0xFFFF, BStatus.nullStatus)",
                flags = 8
        ),
        @NiagaraProperty(
                name = "enabledIn",
                type = "BStatusBoolean",
                defaultValue = "new BStatusBoolean(true)"
        )
})
public class BBitAnd
        extends BControlFunctionSupport {
    /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

    //region Property "bitAndOut"

    /**
     * Slot for the <code>bitAndOut</code> property.
     * @see #getBitAndOut
     * @see #setBitAndOut
     */
    public static final Property bitAndOut = newProperty(267, new BStatusNumeric( 0.0D ), null);

    /**
     * Get the <code>bitAndOut</code> property.
     * @see #bitAndOut
     */
    public BStatusNumeric getBitAndOut(){ return (BStatusNumeric)get( bitAndOut ); }

    /**
     * Set the <code>bitAndOut</code> property.
     * @see #bitAndOut
     */
    public void setBitAndOut( BStatusNumeric v ){ set( bitAndOut, v, null ); }

    //endregion Property "bitAndOut"

    //region Property "bitAndValueAIn"

    /**
     * Slot for the <code>bitAndValueAIn</code> property.
     * @see #getBitAndValueAIn
     * @see #setBitAndValueAIn
     */
    public static final Property bitAndValueAIn = newProperty(8, new BStatusNumeric( 65535.0D, BStatus.nullStatus ), null);

    /**
     * Get the <code>bitAndValueAIn</code> property.
     * @see #bitAndValueAIn
     */
    public BStatusNumeric getBitAndValueAIn(){ return (BStatusNumeric)get( bitAndValueAIn ); }

    /**
     * Set the <code>bitAndValueAIn</code> property.
     * @see #bitAndValueAIn
     */
    public void setBitAndValueAIn( BStatusNumeric v ){ set( bitAndValueAIn, v, null ); }

    //endregion Property "bitAndValueAIn"

    //region Property "bitAndValueBIn"

    /**
     * Slot for the <code>bitAndValueBIn</code> property.
     * @see #getBitAndValueBIn
     * @see #setBitAndValueBIn
     */
    public static final Property bitAndValueBIn = newProperty(8, new BStatusNumeric( 65535.0D, BStatus.nullStatus ), null);

    /**
     * Get the <code>bitAndValueBIn</code> property.
     * @see #bitAndValueBIn
     */
    public BStatusNumeric getBitAndValueBIn(){ return (BStatusNumeric)get( bitAndValueBIn ); }

    /**
     * Set the <code>bitAndValueBIn</code> property.
     * @see #bitAndValueBIn
     */
    public void setBitAndValueBIn( BStatusNumeric v ){ set( bitAndValueBIn, v, null ); }

    //endregion Property "bitAndValueBIn"

    //region Property "enabledIn"

    /**
     * Slot for the <code>enabledIn</code> property.
     * @see #getEnabledIn
     * @see #setEnabledIn
     */
    public static final Property enabledIn = newProperty(0, new BStatusBoolean( true ), null);

    /**
     * Get the <code>enabledIn</code> property.
     * @see #enabledIn
     */
    public BStatusBoolean getEnabledIn(){ return (BStatusBoolean)get( enabledIn ); }

    /**
     * Set the <code>enabledIn</code> property.
     * @see #enabledIn
     */
    public void setEnabledIn( BStatusBoolean v ){ set( enabledIn, v, null ); }

    //endregion Property "enabledIn"

    //region Type

    @Override
    public Type getType(){ return TYPE; }
    // Type handle loaded once per class; getType returns it so the framework resolves this
    // component's slots.
    public static final Type TYPE = Sys.loadType(BBitAnd.class);

    //endregion Type

    /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

    /** {@inheritDoc} */
    @Override
    protected boolean NeedsPeriodicExecution() {
        // Output depends only on input slots, so execution is driven from changed() rather than a
        // timer.
        return false;
    }

    // current value of the function
    private int result = 0;
    // isValid marks that at least one ok input has been seen; result means nothing until it is
    // true.
    private boolean isValid = false;
    // The one-input instance seeds the result from the first ok input; the two-input instance
    // folds each later input into it.
    private final CfBitAnd funcObjInitial = new CfBitAnd(1);
    private final CfBitAnd funcObjOperate = new CfBitAnd(2);

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean ProcessSlot(double value, boolean isOk) {
        // if slot is valid then do the operation
        if (isOk) {
            // combine with the result so far
            if (isValid == true) {
                // Later ok inputs are combined pairwise with the running result, left to right in
                // processing order.
                funcObjOperate.input[0] = result;
                // The double input is truncated to int, so any fraction is dropped before the bit
                // operation.
                funcObjOperate.input[1] = (int) value;
                funcObjOperate.Execute();
                result = funcObjOperate.output;
            }
            // first valid input
            else {
                funcObjInitial.input[0] = (int) value;
                funcObjInitial.Execute();
                result = funcObjInitial.output;
                // Set after seeding so every later ok input takes the combining branch.
                isValid = true;
            }
        }

        // Returning true is what this override always reports back to the caller.
        return true;
    }

    /** {@inheritDoc} */
    @Override
    public void doExecute() {
        if (getEnabledIn().getBoolean() == true)
        {
            // reset function
            result = 0;
            // Without this reset, a value from an earlier execution would be combined into the new
            // result.
            isValid = false;

            // process slots
            ProcessSlot(getBitAndValueAIn());
            ProcessSlot(getBitAndValueBIn());
            // Further slots after the two fixed inputs are folded in through ProcessSlot the same
            // way.
            IterateSlots(getEnabledIn(), false);

            // With no ok input the output is 0 with null status.
            setBitAndOut(new BStatusNumeric(result, isValid ? BStatus.ok : BStatus.nullStatus));
        }
        else {
            // Only the status changes; the last computed value stays in the output.
            getBitAndOut().setStatus(BStatus.disabled);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void changed(Property prop, Context ctx) {
        if (isRunning() == false) return;

        // re-execute when any slot other than the output has changed
        if (prop.equals(bitAndOut) == false) {
            // Writing bitAndOut from doExecute fires changed again; excluding it here stops that
            // from re-executing endlessly.
            execute();
        }
    }
}
