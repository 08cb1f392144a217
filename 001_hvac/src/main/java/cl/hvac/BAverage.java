package cl.hvac;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * <p>BAverage class.</p>
 *
 *   When 'enabledIn' is 'false', the output is set to 0 with 'disabled' status. <br>
 *
 *   Otherwise computes the average (mean value) of the processed inputs, considering only
 *      those reported as ok: sums them and divides by the number of considered inputs. <br>
 *
 *   If no value is considered, the output has null status. <br>
 *
 */
public class BAverage
        extends BControlFunctionSupport {
    /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

    //region Property "avrOut"

    /**
     * Slot for the <code>avrOut</code> property.
     * @see #getAvrOut
     * @see #setAvrOut
     */
    public static final Property avrOut = newProperty(267, new BStatusNumeric( 0.0D ), null);

    /**
     * Get the <code>avrOut</code> property.
     * @see #avrOut
     */
    public BStatusNumeric getAvrOut(){ return (BStatusNumeric)get( avrOut ); }

    /**
     * Set the <code>avrOut</code> property.
     * @see #avrOut
     */
    public void setAvrOut( BStatusNumeric v ){ set( avrOut, v, null ); }

    //endregion Property "avrOut"

    //region Property "avrValueAIn"

    /**
     * Slot for the <code>avrValueAIn</code> property.
     * @see #getAvrValueAIn
     * @see #setAvrValueAIn
     */
    public static final Property avrValueAIn = newProperty(8, new BStatusNumeric( 0.0D, BStatus.nullStatus ), null);

    /**
     * Get the <code>avrValueAIn</code> property.
     * @see #avrValueAIn
     */
    public BStatusNumeric getAvrValueAIn(){ return (BStatusNumeric)get( avrValueAIn ); }

    /**
     * Set the <code>avrValueAIn</code> property.
     * @see #avrValueAIn
     */
    public void setAvrValueAIn( BStatusNumeric v ){ set( avrValueAIn, v, null ); }

    //endregion Property "avrValueAIn"

    //region Property "avrValueBIn"

    /**
     * Slot for the <code>avrValueBIn</code> property.
     * @see #getAvrValueBIn
     * @see #setAvrValueBIn
     */
    public static final Property avrValueBIn = newProperty(8, new BStatusNumeric( 0.0D, BStatus.nullStatus ), null);

    /**
     * Get the <code>avrValueBIn</code> property.
     * @see #avrValueBIn
     */
    public BStatusNumeric getAvrValueBIn(){ return (BStatusNumeric)get( avrValueBIn ); }

    /**
     * Set the <code>avrValueBIn</code> property.
     * @see #avrValueBIn
     */
    public void setAvrValueBIn( BStatusNumeric v ){ set( avrValueBIn, v, null ); }

    //endregion Property "avrValueBIn"

    //region Property "avrValueCIn"

    /**
     * Slot for the <code>avrValueCIn</code> property.
     * @see #getAvrValueCIn
     * @see #setAvrValueCIn
     */
    public static final Property avrValueCIn = newProperty(8, new BStatusNumeric( 0.0D, BStatus.nullStatus ), null);

    /**
     * Get the <code>avrValueCIn</code> property.
     * @see #avrValueCIn
     */
    public BStatusNumeric getAvrValueCIn(){ return (BStatusNumeric)get( avrValueCIn ); }

    /**
     * Set the <code>avrValueCIn</code> property.
     * @see #avrValueCIn
     */
    public void setAvrValueCIn( BStatusNumeric v ){ set( avrValueCIn, v, null ); }

    //endregion Property "avrValueCIn"

    //region Property "avrValueDIn"

    /**
     * Slot for the <code>avrValueDIn</code> property.
     * @see #getAvrValueDIn
     * @see #setAvrValueDIn
     */
    public static final Property avrValueDIn = newProperty(8, new BStatusNumeric( 0.0D, BStatus.nullStatus ), null);

    /**
     * Get the <code>avrValueDIn</code> property.
     * @see #avrValueDIn
     */
    public BStatusNumeric getAvrValueDIn(){ return (BStatusNumeric)get( avrValueDIn ); }

    /**
     * Set the <code>avrValueDIn</code> property.
     * @see #avrValueDIn
     */
    public void setAvrValueDIn( BStatusNumeric v ){ set( avrValueDIn, v, null ); }

    //endregion Property "avrValueDIn"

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
    public static final Type TYPE = Sys.loadType(BAverage.class);

    //endregion Type

    /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

    /** {@inheritDoc} */
    @Override
    protected boolean NeedsPeriodicExecution() {
        // Output depends only on input slots, so execution is driven from changed() rather than a
        // timer.
        return false;
    }

    // running sum and number of considered inputs
    private double result = 0;
    /**
     * Both fields hold state between ProcessSlot calls and must be reset at the start of every
     * execution.
     */
    private int count = 0;

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean ProcessSlot(double value, boolean isOk) {
        // if slot is ok then sum
        if (isOk) {
            // Inputs that are not ok add nothing to the sum and nothing to the count, so they do
            // not pull the mean toward zero.
            result += value;
            count++;
        }
        // Returning true is what this override always reports back to the caller.
        return true;
    }

    /** {@inheritDoc} */
    @Override
    public void doExecute() {
        if (getEnabledIn().getBoolean() == true) {
            // reset function
            result = 0;
            // Without this reset, sums from earlier executions would accumulate into the new mean.
            count = 0;

            // process slots
            ProcessSlot(getAvrValueAIn());
            ProcessSlot(getAvrValueBIn());
            ProcessSlot(getAvrValueCIn());
            ProcessSlot(getAvrValueDIn());
            // After the four fixed inputs, further slots are fed through ProcessSlot as well, so
            // the mean can cover more than four values.
            IterateSlots(getEnabledIn(), false);

            if (count > 1) {
                // Dividing only when count is above one: with a single ok value the sum already is
                // the mean. For example, ok inputs 10, 20 and 30 give 60 / 3 = 20.
                result /= count;
            }
            // With no ok input the sum stays 0, so the output is 0 with null status.
            setAvrOut(new BStatusNumeric(result, (count > 0 ? BStatus.ok : BStatus.nullStatus)));
        }
        else {
            // Unlike the bitwise blocks, the value is also forced to 0 here, not only the status.
            setAvrOut(new BStatusNumeric(0.0,BStatus.disabled));
        }
    }

    /** {@inheritDoc} */
    @Override
    public void changed(Property prop, Context ctx) {
        if (isRunning() == false) return;

        // re-execute when any slot other than the output has changed
        if (prop.equals(avrOut) == false) {
            // Writing avrOut from doExecute fires changed again; excluding it here stops that from
            // re-executing endlessly.
            execute();
        }
    }
}
