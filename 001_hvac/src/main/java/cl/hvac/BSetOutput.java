/*
 * Feeds two numeric inputs into a CfSetOutput object and publishes its boolean result on setOut.
 * doExecute narrows setValueAIn and setValueBIn to float, calls Execute and writes the output with
 * status ok. When enabledIn is false, setOut is only marked disabled. While the component is
 * running, changed() re-runs the block for any property but setOut, and start and stop are
 * forwarded to the object ahead of the inherited lifecycle hooks.
 */
package cl.hvac;

import cl.hvac.base.CfSetOutput;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * SetOutput
 */
public class BSetOutput extends BControlFunctionSupport
{
    /**
     * There is one object per block, and its inputA, inputB and output fields carry the data into
     * and out of each Execute call.
     */
    protected CfSetOutput functionObj = new CfSetOutput();

    /**
     * Returns false, so no periodic execution is requested and changes to the inputs drive the
     * runs.
     */
    @Override
	protected boolean NeedsPeriodicExecution()
	{
        return false;
	}

    /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

//////////////////////////////////////////////////////////////////////////
// setOut
//////////////////////////////////////////////////////////////////////////


    public static final Property setOut = newProperty(267, new BStatusBoolean(false), null);

    public BStatusBoolean getSetOut() {
        return (BStatusBoolean)get(setOut);
    }

    public void setSetOut(BStatusBoolean v) {
        set(setOut, v, null);
    }

//////////////////////////////////////////////////////////////////////////
// setValueAIn
//////////////////////////////////////////////////////////////////////////


    public static final Property setValueAIn = newProperty(8, new BStatusNumeric(0.0, BStatus.nullStatus), null);

    /**
     * Both inputs start at 0.0 {null} and only their values are read, so an unlinked input acts as
     * 0.0.
     */
    public BStatusNumeric getSetValueAIn() {
        return (BStatusNumeric)get(setValueAIn);
    }

    public void setSetValueAIn(BStatusNumeric v) {
        set(setValueAIn, v, null);
    }

//////////////////////////////////////////////////////////////////////////
// setValueBIn
//////////////////////////////////////////////////////////////////////////


    public static final Property setValueBIn = newProperty(8, new BStatusNumeric(0.0, BStatus.nullStatus), null);

    public BStatusNumeric getSetValueBIn() {
        return (BStatusNumeric)get(setValueBIn);
    }

    public void setSetValueBIn(BStatusNumeric v) {
        set(setValueBIn, v, null);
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

    public static final Type TYPE = Sys.loadType(BSetOutput.class);

    /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/


    @Override
	public void doExecute()
	{
        if (getEnabledIn().getBoolean())
		{
			// Both values are set before Execute is called, and a double such as 0.1 is passed as
			// the nearest float.
			functionObj.inputA = (float)getSetValueAIn().getValue();
			functionObj.inputB = (float)getSetValueBIn().getValue();
			functionObj.Execute();
			// The status is ok whatever the statuses of the two inputs are.
			setSetOut(new BStatusBoolean(functionObj.output, BStatus.ok));
		}
		else
		{
			// The last boolean is kept and only its status changes.
			getSetOut().setStatus(BStatus.disabled);
		}
    }

    @Override
	public void changed(Property prop, Context cx)
	{
		if (isRunning() == false)
            return;

        // setOut is skipped because doExecute writes it, and the resulting change would otherwise
        // start another run.
        if (prop.equals(setOut) == false)
        {
            execute();
        }
    }

    @Override
    public void started() throws Exception
    {
        // The object is started before super.started(), and stopped() keeps the same pairing by
        // calling Stop() first.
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
