/*
 * Adapts a CfRsFlipFlop object to a control block with two boolean inputs and one boolean output.
 * On each run doExecute loads the set and reset booleans into the object, calls Execute and writes
 * its output to rsffOut with status ok. When enabledIn is false, rsffOut is only marked disabled.
 * While the component is running, changed() re-runs the block for every property but rsffOut, and
 * the start and stop hooks reach the object before the inherited ones.
 */
package cl.hvac;

import cl.hvac.base.CfRsFlipFlop;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * RsFlipFlop
 */
public class BRsFlipFlop extends BControlFunctionSupport
{
    /**
     * There is one instance per block, so anything the object keeps between Execute calls belongs
     * to this block alone.
     */
    protected CfRsFlipFlop functionObj = new CfRsFlipFlop();

    /**
     * Returns false, so no periodic execution is requested and every run comes from changed().
     */
    @Override
	protected boolean NeedsPeriodicExecution()
	{
        return false;
	}

    /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

//////////////////////////////////////////////////////////////////////////
// rsffOut
//////////////////////////////////////////////////////////////////////////


    public static final Property rsffOut = newProperty(267, new BStatusBoolean(false), null);

    public BStatusBoolean getRsffOut() {
        return (BStatusBoolean)get(rsffOut);
    }

    public void setRsffOut(BStatusBoolean v) {
        set(rsffOut, v, null);
    }

//////////////////////////////////////////////////////////////////////////
// rsffSetIn
//////////////////////////////////////////////////////////////////////////


    public static final Property rsffSetIn = newProperty(8, new BStatusBoolean(false, BStatus.nullStatus), null);

    /**
     * Both inputs start as false {null}, and flags 8 differ from the 267 on rsffOut and the 0 on
     * enabledIn.
     */
    public BStatusBoolean getRsffSetIn() {
        return (BStatusBoolean)get(rsffSetIn);
    }

    public void setRsffSetIn(BStatusBoolean v) {
        set(rsffSetIn, v, null);
    }

//////////////////////////////////////////////////////////////////////////
// rsffResetIn
//////////////////////////////////////////////////////////////////////////


    public static final Property rsffResetIn = newProperty(8, new BStatusBoolean(false, BStatus.nullStatus), null);

    public BStatusBoolean getRsffResetIn() {
        return (BStatusBoolean)get(rsffResetIn);
    }

    public void setRsffResetIn(BStatusBoolean v) {
        set(rsffResetIn, v, null);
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

    public static final Type TYPE = Sys.loadType(BRsFlipFlop.class);

    /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/


    @Override
	public void doExecute()
	{
        if (getEnabledIn().getBoolean())
		{
			// Only the boolean values are read, so an input still at its default false {null}
			// counts as false and an unlinked set or reset acts like an inactive one.
			functionObj.inputSet = getRsffSetIn().getBoolean();
			functionObj.inputReset = getRsffResetIn().getBoolean();
			functionObj.Execute();
			// The status is always ok here, whatever the statuses of the set and reset inputs are.
			setRsffOut(new BStatusBoolean(functionObj.output, BStatus.ok));
		}
		else
		{
			// The previous output value stays and only its status becomes disabled.
			getRsffOut().setStatus(BStatus.disabled);
		}
    }


    @Override
	public void changed(Property prop, Context cx)
	{
		if (isRunning() == false)
            return;

        // Excluding rsffOut keeps the set call in doExecute from triggering another run.
        if (prop.equals(rsffOut) == false)
        {
            execute();
        }
    }

    @Override
    public void started() throws Exception
    {
        // Start() runs before super.started(), and stopped() mirrors this by calling Stop() before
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
