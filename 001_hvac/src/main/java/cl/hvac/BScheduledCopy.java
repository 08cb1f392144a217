/*
 * Copies scIn to scOut, value and status together, each time doExecute runs. It holds no
 * calculation object and has no enable input. It overrides neither changed() nor
 * NeedsPeriodicExecution, so when it runs is left entirely to the inherited
 * BControlFunctionSupport behaviour.
 */
package cl.hvac;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * ScheduledCopy
 */
public class BScheduledCopy extends BControlFunctionSupport
{
    /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

//////////////////////////////////////////////////////////////////////////
// scOut
//////////////////////////////////////////////////////////////////////////


    public static final Property scOut = newProperty(267, new BStatusNumeric(0.0), null);

    public BStatusNumeric getScOut() {
        return (BStatusNumeric)get(scOut);
    }

    public void setScOut(BStatusNumeric v) {
        set(scOut, v, null);
    }

//////////////////////////////////////////////////////////////////////////
// scIn
//////////////////////////////////////////////////////////////////////////


    public static final Property scIn = newProperty(8, new BStatusNumeric(0.0, BStatus.nullStatus), null);

    public BStatusNumeric getScIn() {
        return (BStatusNumeric)get(scIn);
    }

    public void setScIn(BStatusNumeric v) {
        set(scIn, v, null);
    }

//////////////////////////////////////////////////////////////////////////
// Type
//////////////////////////////////////////////////////////////////////////


    public Type getType() {
        return TYPE;
    }

    public static final Type TYPE = Sys.loadType(BScheduledCopy.class);

    /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/


    @Override
	public void doExecute()
	{
		// The value stays a double and the status passes through unchanged, so 21.5 {ok} becomes
		// 21.5 {ok} and a null input status reaches scOut as null.
		setScOut(new BStatusNumeric(getScIn().getValue(), getScIn().getStatus()));
	}
}
