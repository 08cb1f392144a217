/*
 * Wraps a CfRound object as a control block: doExecute passes roundIn to the object as a float,
 * calls Execute and publishes the object's output on roundOut. When enabledIn is false, roundOut
 * is only marked disabled. While the component is running, changed() re-runs the block for any
 * property except roundOut. started() and stopped() start and stop the object before calling the
 * inherited hooks.
 */
package cl.hvac;

import cl.hvac.base.CfRound;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Round
 */
public class BRound extends BControlFunctionSupport
{
    /**
     * Each block owns its own calculation object, and doExecute writes its input field and reads
     * its output field around every Execute call.
     */
    protected CfRound functionObj = new CfRound();

    /**
     * Returns false, so this block asks for no timed runs and fresh results come through
     * changed().
     */
    @Override
	protected boolean NeedsPeriodicExecution()
	{
        return false;
	}

    /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

//////////////////////////////////////////////////////////////////////////
// roundOut
//////////////////////////////////////////////////////////////////////////


    public static final Property roundOut = newProperty(267, new BStatusNumeric(0.0), null);

    public BStatusNumeric getRoundOut() {
        return (BStatusNumeric)get(roundOut);
    }

    public void setRoundOut(BStatusNumeric v) {
        set(roundOut, v, null);
    }

//////////////////////////////////////////////////////////////////////////
// roundIn
//////////////////////////////////////////////////////////////////////////


    public static final Property roundIn = newProperty(8, new BStatusNumeric(0.0, BStatus.nullStatus), null);

    public BStatusNumeric getRoundIn() {
        return (BStatusNumeric)get(roundIn);
    }

    public void setRoundIn(BStatusNumeric v) {
        set(roundIn, v, null);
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

    public static final Type TYPE = Sys.loadType(BRound.class);

    /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/


    @Override
	public void doExecute()
	{
        if (getEnabledIn().getBoolean())
		{
			// The double is narrowed to float before the calculation sees it.
			functionObj.input = (float)getRoundIn().getValue();
			functionObj.Execute();
			// A value is computed even when roundIn is invalid, and only the status differs: the
			// default roundIn of 0.0 {null} yields the result for 0.0 with nullStatus.
			setRoundOut(new BStatusNumeric(functionObj.output, getRoundIn().getStatus().isValid() ? BStatus.ok : BStatus.nullStatus));
		}
		else
		{
			// The last value stays in place and only its status changes.
			getRoundOut().setStatus(BStatus.disabled);
		}
    }


    @Override
	public void changed(Property prop, Context cx)
	{
		if (isRunning() == false)
            return;

        // Writing roundOut in doExecute fires changed again, so skipping that property keeps the
        // block from re-running on its own output.
        if (prop.equals(roundOut) == false)
        {
            execute();
        }
    }

    @Override
    public void started() throws Exception
    {
        // The object is started ahead of the inherited startup, and stopped() keeps the same
        // order.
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
