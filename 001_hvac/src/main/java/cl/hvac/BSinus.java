/*
 * Passes sinIn through a CfSinus object and publishes the result on sinOut. doExecute narrows the
 * input to float, calls Execute and writes the output with status ok when sinIn is valid and
 * nullStatus otherwise. When enabledIn is false, sinOut is only marked disabled. While the
 * component is running, changed() re-runs the block for every property except sinOut, and the
 * lifecycle hooks start and stop the object before the inherited ones.
 */
package cl.hvac;

import cl.hvac.base.CfSinus;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BFacets;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Sinus: outputs the sine of the incoming value.
 */
public class BSinus extends BControlFunctionSupport
{
    /**
     * Each block has its own calculation object, whose input is set and output read around each
     * Execute call.
     */
    protected CfSinus functionObj = new CfSinus();

    /**
     * Returns false, so runs come only through changed().
     */
    @Override
	protected boolean NeedsPeriodicExecution()
	{
        return false;
	}

    /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

//////////////////////////////////////////////////////////////////////////
// sinOut
//////////////////////////////////////////////////////////////////////////


    public static final Property sinOut = newProperty(267, new BStatusNumeric(0.0), BFacets.make("precision", 5));

    /**
     * sinOut and sinIn both carry a precision facet of 5, which is metadata on the property and is
     * not read by the calculation.
     */
    public BStatusNumeric getSinOut() {
        return (BStatusNumeric)get(sinOut);
    }

    public void setSinOut(BStatusNumeric v) {
        set(sinOut, v, null);
    }

//////////////////////////////////////////////////////////////////////////
// sinIn
//////////////////////////////////////////////////////////////////////////


    public static final Property sinIn = newProperty(8, new BStatusNumeric(0.0, BStatus.nullStatus), BFacets.make("precision", 5));

    public BStatusNumeric getSinIn() {
        return (BStatusNumeric)get(sinIn);
    }

    public void setSinIn(BStatusNumeric v) {
        set(sinIn, v, null);
    }

//////////////////////////////////////////////////////////////////////////
// enabledIn
//////////////////////////////////////////////////////////////////////////


    public static final Property enabledIn = newProperty(0, new BStatusBoolean(true), null);

    public BStatusBoolean getEnabledIn() {
        return (BStatusBoolean)get(enabledIn);
    }

    public void setEnabledIn(BStatusBoolean v) {
        set(enabledIn, v, null);
    }

//////////////////////////////////////////////////////////////////////////
// Type
//////////////////////////////////////////////////////////////////////////


    public Type getType() {
        return TYPE;
    }

    public static final Type TYPE = Sys.loadType(BSinus.class);

    /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/


    @Override
	public void doExecute()
	{
        if (getEnabledIn().getBoolean())
		{
			// The double input is narrowed to float before Execute runs.
			functionObj.input = (float)getSinIn().getValue();
			functionObj.Execute();
			// An invalid sinIn still yields a computed value and only the status turns null: the
			// default 0.0 {null} gives the result for 0.0 with nullStatus.
			setSinOut(new BStatusNumeric(functionObj.output, getSinIn().getStatus().isValid() ? BStatus.ok : BStatus.nullStatus));
		}
		else
		{
			// The last value is kept and only its status becomes disabled.
			getSinOut().setStatus(BStatus.disabled);
		}
    }

    @Override
	public void changed(Property prop, Context cx)
	{
		if (isRunning() == false)
            return;

        // Skipping sinOut stops the output write in doExecute from re-triggering the block.
        if (prop.equals(sinOut) == false)
        {
            execute();
        }
    }

    @Override
    public void started() throws Exception
    {
        // The object starts before super.started(), and stopped() likewise calls Stop() before
        // super.stopped().
        functionObj.Start();
        super.started();
    }

    @Override
    public void stopped() throws Exception
    {
        functionObj.Stop();
        super.stopped();
    }
}
