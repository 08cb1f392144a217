package cl.hvac;

import cl.hvac.base.CfArcTangens;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BFacets;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * <p>BArcTangens class.</p>
 *
 *  Computes the output from 'atanIn' when 'enabledIn' is 'true'. When 'enabledIn' is 'false'
 *      the output status is set to 'disabled'.<br>
 *
 */
public class BArcTangens
        extends BControlFunctionSupport {
    /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

    //region Property "atanOut"

    /**
     * Slot for the <code>atanOut</code> property.
     * @see #getAtanOut
     * @see #setAtanOut
     */
    public static final Property atanOut = newProperty(267, new BStatusNumeric( 0.0D ), BFacets.make(BFacets.PRECISION, 5));

    /**
     * Get the <code>atanOut</code> property.
     * @see #atanOut
     */
    public BStatusNumeric getAtanOut(){ return (BStatusNumeric)get( atanOut ); }

    /**
     * Set the <code>atanOut</code> property.
     * @see #atanOut
     */
    public void setAtanOut( BStatusNumeric v ){ set( atanOut, v, null ); }

    //endregion Property "atanOut"

    //region Property "atanIn"

    /**
     * Slot for the <code>atanIn</code> property.
     * @see #getAtanIn
     * @see #setAtanIn
     */
    public static final Property atanIn = newProperty(8, new BStatusNumeric( 0.0D, BStatus.nullStatus ), BFacets.make(BFacets.PRECISION, 5));

    /**
     * Get the <code>atanIn</code> property.
     * @see #atanIn
     */
    public BStatusNumeric getAtanIn(){ return (BStatusNumeric)get( atanIn ); }

    /**
     * Set the <code>atanIn</code> property.
     * @see #atanIn
     */
    public void setAtanIn( BStatusNumeric v ){ set( atanIn, v, null ); }

    //endregion Property "atanIn"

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
    public static final Type TYPE = Sys.loadType(BArcTangens.class);

    //endregion Type

    /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
    /**
     * <p>Constructor for BArcTangens.</p>
     */
    public BArcTangens() {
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
    protected CfArcTangens functionObj = new CfArcTangens();

    /** {@inheritDoc} */
    @Override
    public void doExecute() {
        if (getEnabledIn().getBoolean() == true) {
            // The input is narrowed from double to float before the computation, so precision
            // beyond float is lost.
            functionObj.input = (float) (getAtanIn().getValue());
            functionObj.Execute();

            // The output is marked null when atanIn is not valid, including its default null status.
            setAtanOut(new BStatusNumeric(functionObj.output, getAtanIn().getStatus().isValid() ? BStatus.ok : BStatus.nullStatus));
        }
        else {
            // Only the status changes; the last computed value stays in the output.
            getAtanOut().setStatus(BStatus.disabled);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void changed(Property prop, Context ctx) {
        // Slot changes made while the component is not running, such as during load, do not
        // trigger execution.
        if (isRunning() == false) return;

        // re-execute when any slot other than the output has changed
        if (prop.equals(atanOut) == false) {
            // Writing atanOut from doExecute fires changed again; excluding it here stops that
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
