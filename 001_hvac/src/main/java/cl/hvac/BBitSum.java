/*
 * Exposes a bit-sum calculation as a Niagara component. Each change to bitSumIn or enabledIn
 * reruns doExecute, which truncates the input to int, hands it to a reused CfBitSum, and writes
 * the result with ok status only when the input is valid. Disabling keeps the previous output
 * value and just flags it disabled.
 */
package cl.hvac;

import cl.hvac.base.CfBitSum;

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

@NiagaraType
@NiagaraProperties({
	@NiagaraProperty(
		name = "bitSumOut",
		type = "BStatusNumeric",
		defaultValue = "new BStatusNumeric(0)",
		flags = 267
	),
	@NiagaraProperty(
		name = "bitSumIn",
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

public class BBitSum extends BControlFunctionSupport{
	// Returns false; recomputation is driven by changed() rather than on a schedule.
	@Override
	protected boolean NeedsPeriodicExecution()
	{
		return false;
	}

	// Output bits of BBitSum function.
	public static final Property bitSumOut = newProperty(267, new BStatusNumeric(0), null);
	
	public BStatusNumeric getBitSumOut() { return (BStatusNumeric) get(bitSumOut); }
	public void setBitSumOut(BStatusNumeric v) { set(bitSumOut, (BStatusNumeric) v, null); }

	// Inputs for BBitSum function.
	public static final Property bitSumIn = newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), null);

	public BStatusNumeric getBitSumIn() { return (BStatusNumeric) get(bitSumIn); }
	public void setBitSumIn(BStatusNumeric v) { set(bitSumIn, (BStatusNumeric) v, null); }

	// Enable/disable bitSumIn processing.
	public static final Property enabledIn = newProperty(0, new BStatusBoolean(true), null);
	
	public BStatusBoolean getEnabledIn() { return (BStatusBoolean) get(enabledIn); }
	public void setEnabledIn(BStatusBoolean v) { set(enabledIn, (BStatusBoolean) v, null); }

	public BBitSum()
	{
	}

	/**
	 * This method is overridden to supply the
	 * static <code>Type</code> for this
	 * class instance.
	 *
	 * @return The runtime <code>Type</code>
	 * of this object.
	 */
	public Type getType() { return TYPE; }

	public static final Type TYPE = Sys.loadType(BBitSum.class);
	
	// Variables needed for processing with CfBitSum	
	private final CfBitSum funcObj = new CfBitSum();

	@Override
	public void doExecute()
	{
		if(getEnabledIn().getBoolean()) 
		{	
			// Casting truncates toward zero, so an input of 6.7 is evaluated as 6 and NaN as 0.
			funcObj.input = (int) getBitSumIn().getValue();
			funcObj.Execute();
			// The default input carries null status, so until it is set the result is published
			// with null status rather than ok.
			boolean isValid = getBitSumIn().getStatus().isValid();
			setBitSumOut(new BStatusNumeric(funcObj.output, isValid ? BStatus.ok : BStatus.nullStatus));
		}
		else 
		{		
			// Marks the existing output struct disabled without touching its value.
			getBitSumOut().setStatus(BStatus.disabled);
		}
	}
	@Override
	public void changed(Property prop, Context ctx)
	{
		if (!isRunning()) return;
		// Writing bitSumOut from doExecute would otherwise call back into execute again; every
		// other property, including enabledIn, triggers a rerun.
		if (!prop.equals(bitSumOut)) execute(); // output changes are ignored to avoid recursion
	}
	
}
