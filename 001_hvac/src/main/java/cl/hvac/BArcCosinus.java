package cl.hvac;

import cl.hvac.base.CfArcCosinus;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BFacets;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * <p>BArcCosinus class.</p>
 *
 *  Computes the output from 'acosIn' when 'enabledIn' is 'true'. When 'enabledIn' is 'false'
 *      the output status is set to 'disabled'.<br>
 *
 */
public class BArcCosinus
        extends BControlFunctionSupport {
    /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

    //region Property "acosOut"

    /**
     * Slot for the <code>acosOut</code> property.
     * @see #getAcosOut
     * @see #setAcosOut
     */
    public static final Property acosOut = newProperty(267, new BStatusNumeric( 0.0D ), BFacets.make(BFacets.PRECISION, 5));

    /**
     * Get the <code>acosOut</code> property.
     * @see #acosOut
     */
    public BStatusNumeric getAcosOut(){ return (BStatusNumeric)get( acosOut ); }

    /**
     * Set the <code>acosOut</code> property.
     * @see #acosOut
     */
    public void setAcosOut( BStatusNumeric v ){ set( acosOut, v, null ); }

    //endregion Property "acosOut"

    //region Property "acosIn"

    /**
     * Slot for the <code>acosIn</code> property.
     * @see #getAcosIn
     * @see #setAcosIn
     */
    public static final Property acosIn = newProperty(8, new BStatusNumeric( 0.0D, BStatus.nullStatus ), BFacets.make(BFacets.PRECISION, 5));

    /**
     * Get the <code>acosIn</code> property.
     * @see #acosIn
     */
    public BStatusNumeric getAcosIn(){ return (BStatusNumeric)get( acosIn ); }

    /**
     * Set the <code>acosIn</code> property.
     * @see #acosIn
     */
    public void setAcosIn( BStatusNumeric v ){ set( acosIn, v, null ); }

    //endregion Property "acosIn"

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
     * component's slots and the properties declared above.
     */
    public static final Type TYPE = Sys.loadType(BArcCosinus.class);

    //endregion Type

    /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

    /**
     * <p>Constructor for BArcCosinus.</p>
     */
    public BArcCosinus() {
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
    protected CfArcCosinus functionObj = new CfArcCosinus();

    /** {@inheritDoc} */
    @Override
    public void doExecute() {
        if (getEnabledIn().getBoolean() == true) {
            // The input is narrowed from double to float before the computation, so precision
            // beyond float is lost.
            functionObj.input = (float) (getAcosIn().getValue());
            functionObj.Execute();

            // The output is marked null when acosIn is not valid, including its default null status.
            setAcosOut(new BStatusNumeric(functionObj.output, getAcosIn().getStatus().isValid() ? BStatus.ok : BStatus.nullStatus));
        }
        else {
            // Only the status changes; the last computed value stays in the output.
            getAcosOut().setStatus(BStatus.disabled);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void changed(Property prop, Context ctx) {
        // Slot changes made while the component is not running, such as during load, do not
        // trigger execution.
        if (isRunning() == false) return;

        // re-execute when any slot other than the output has changed
        if (prop.equals(acosOut) == false) {
            // Writing acosOut from doExecute fires changed again; excluding it here stops that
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
