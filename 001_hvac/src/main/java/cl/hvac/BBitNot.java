package cl.hvac;

import cl.hvac.base.CfBitNot;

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
 * <p>BBitNot class.</p>
 *
 *  When 'enabledIn' is 'true', writes the function result of 'bitNotIn' to 'bitNotOut', with ok status
 *      if the input status is valid and null status otherwise. When 'enabledIn' is false, the output
 *      status is set to 'disabled'. <br>
 *
 */
@NiagaraType
@NiagaraProperties({
        // These annotations declare the same slots as the generated code below; the flags and
        // defaults must agree with newProperty there.
        @NiagaraProperty(
                name = "bitNotOut",
                type = "BStatusNumeric",
                defaultValue = "new BStatusNumeric(0)",
                flags = 267
        ),
        @NiagaraProperty(
                name = "bitNotIn",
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
public class BBitNot
        extends BControlFunctionSupport {
    /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

    //region Property "bitNotOut"

    /**
     * Slot for the <code>bitNotOut</code> property.
     * @see #getBitNotOut
     * @see #setBitNotOut
     */
    public static final Property bitNotOut = newProperty(267, new BStatusNumeric( 0.0D ), null);

    /**
     * Get the <code>bitNotOut</code> property.
     * @see #bitNotOut
     */
    public BStatusNumeric getBitNotOut(){ return (BStatusNumeric)get( bitNotOut ); }

    /**
     * Set the <code>bitNotOut</code> property.
     * @see #bitNotOut
     */
    public void setBitNotOut( BStatusNumeric v ){ set( bitNotOut, v, null ); }

    //endregion Property "bitNotOut"

    //region Property "bitNotIn"

    /**
     * Slot for the <code>bitNotIn</code> property.
     * @see #getBitNotIn
     * @see #setBitNotIn
     */
    public static final Property bitNotIn = newProperty(8, new BStatusNumeric( 0.0D, BStatus.nullStatus ), null);

    /**
     * Get the <code>bitNotIn</code> property.
     * @see #bitNotIn
     */
    public BStatusNumeric getBitNotIn(){ return (BStatusNumeric)get( bitNotIn ); }

    /**
     * Set the <code>bitNotIn</code> property.
     * @see #bitNotIn
     */
    public void setBitNotIn( BStatusNumeric v ){ set( bitNotIn, v, null ); }

    //endregion Property "bitNotIn"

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
    public static final Type TYPE = Sys.loadType(BBitNot.class);

    //endregion Type

    /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

    /** {@inheritDoc} */
    @Override
    protected boolean NeedsPeriodicExecution() {
        // Output depends only on input slots, so execution is driven from changed() rather than a
        // timer.
        return false;
    }

    // One function object per instance, reused on every execution.
    private final CfBitNot funcObj = new CfBitNot();

    /** {@inheritDoc} */
    @Override
    public void doExecute() {
        if (getEnabledIn().getBoolean() == true)
        {
            // The function runs even when the input status is not valid; the status only decides
            // the output status below.
            funcObj.input = (int) (getBitNotIn().getValue());
            funcObj.Execute();

            // This uses isValid on the input status, a different test from the ok flag used by the
            // multi-input bit blocks.
            boolean isValid = getBitNotIn().getStatus().isValid();

            // An input that is not valid still produces the computed value, but with null status.
            setBitNotOut(new BStatusNumeric(funcObj.output, isValid ? BStatus.ok : BStatus.nullStatus));
        }
        else {
            // Only the status changes; the last computed value stays in the output.
            getBitNotOut().setStatus(BStatus.disabled);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void changed(Property prop, Context ctx) {
        if (isRunning() == false) return;

        // re-execute when any slot other than the output has changed
        if (prop.equals(bitNotOut) == false) {
            // Writing bitNotOut from doExecute fires changed again; excluding it here stops that
            // from re-executing endlessly.
            execute();
        }
    }
}
