package cl.hvac;

import cl.hvac.base.CfArcSinus;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BFacets;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * <p>BArcSinus class.</p>
 *
 *  Computes the output from 'asinIn' when 'enabledIn' is 'true'. When 'enabledIn' is 'false'
 *      the output status is set to 'disabled'.<br>
 *
 */
public class BArcSinus
        extends BControlFunctionSupport {
    /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

    //region Property "asinOut"

    /**
     * Slot for the <code>asinOut</code> property.
     * @see #getAsinOut
     * @see #setAsinOut
     */
    public static final Property asinOut = newProperty(267, new BStatusNumeric( 0.0D ), BFacets.make(BFacets.PRECISION, 5));

    /**
     * Get the <code>asinOut</code> property.
     * @see #asinOut
     */
    public BStatusNumeric getAsinOut(){ return (BStatusNumeric)get( asinOut ); }

    /**
     * Set the <code>asinOut</code> property.
     * @see #asinOut
     */
    public void setAsinOut( BStatusNumeric v ){ set( asinOut, v, null ); }

    //endregion Property "asinOut"

    //region Property "asinIn"

    /**
     * Slot for the <code>asinIn</code> property.
     * @see #getAsinIn
     * @see #setAsinIn
     */
    public static final Property asinIn = newProperty(8, new BStatusNumeric( 0.0D, BStatus.nullStatus ), BFacets.make(BFacets.PRECISION, 5));

    /**
     * Get the <code>asinIn</code> property.
     * @see #asinIn
     */
    public BStatusNumeric getAsinIn(){ return (BStatusNumeric)get( asinIn ); }

    /**
     * Set the <code>asinIn</code> property.
     * @see #asinIn
     */
    public void setAsinIn( BStatusNumeric v ){ set( asinIn, v, null ); }

    //endregion Property "asinIn"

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
    /**
     * Type handle loaded once per class; getType returns it so the framework resolves this
     * component's slots.
     */
    public static final Type TYPE = Sys.loadType(BArcSinus.class);

    //endregion Type

    /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
    /**
     * <p>Constructor for BArcSinus.</p>
     */
    public BArcSinus() {
    }

    /** {@inheritDoc} */
    @Override
    protected boolean NeedsPeriodicExecution() {
        // Output depends only on input slots, so execution is driven from changed() rather than a
        // timer.
        return false;
    }

    /**
     * One function object per component instance, started and stopped with it.
     */
    protected CfArcSinus functionObj = new CfArcSinus();

    /** {@inheritDoc} */
    @Override
    public void doExecute() {
        if (getEnabledIn().getBoolean() == true) {
            // The input is narrowed from double to float before the computation, so precision
            // beyond float is lost.
            functionObj.input = (float) (getAsinIn().getValue());
            functionObj.Execute();

            // The output is marked null when asinIn is not valid, including its default null status.
            setAsinOut(new BStatusNumeric(functionObj.output, getAsinIn().getStatus().isValid() ? BStatus.ok : BStatus.nullStatus));
        }
        else {
            // Only the status changes; the last computed value stays in the output.
            getAsinOut().setStatus(BStatus.disabled);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void changed(Property prop, Context ctx) {
        // Slot changes made while the component is not running, such as during load, do not
        // trigger execution.
        if (isRunning() == false) return;

        // re-execute when any slot other than the output has changed
        if (prop.equals(asinOut) == false) {
            // Writing asinOut from doExecute fires changed again; excluding it here stops that
            // from re-executing endlessly.
            execute();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void started() throws Exception {
        // The function object is started before the base class starts the component, so it is
        // ready when the first execution runs.
        functionObj.Start();
        super.started();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void stopped() throws Exception {
        // The function object is stopped before the base class stops the component.
        functionObj.Stop();
        super.stopped();
    }
}
