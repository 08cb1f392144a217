/*
 * Wraps a bit-set calculation as a Niagara component. doExecute copies the four numeric and
 * boolean inputs into a reused CfBitSet, runs it, and publishes its output with a status that is
 * ok only when every input is valid. changed() reruns the calculation on every property change
 * other than the output. When enabledIn is false the calculation is skipped, and the last output
 * value stays in place but is marked disabled.
 */
package cl.hvac;

import cl.hvac.base.CfBitSet;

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
	// These annotation entries repeat the names, types, defaults and flags of the newProperty
	// declarations below, so a change to one must be mirrored in the other.
	@NiagaraProperty(
		name = "bitSetOut",
		type = "BStatusNumeric",
		defaultValue = "new BStatusNumeric(0)",
		flags = 267
	),
	@NiagaraProperty(
		name = "bitSetInBits",
		type = "BStatusNumeric",
		defaultValue = "new BStatusNumeric(0, BStatus.nullStatus)",
		flags = 8
	),
	@NiagaraProperty(
		name = "bitSetInBitIndex",
		type = "BStatusNumeric",
		defaultValue = "new BStatusNumeric(0, BStatus.nullStatus)",
		flags = 8
	),
	@NiagaraProperty(
		name = "bitSetInSetOrClear",
		type = "BStatusBoolean",
		defaultValue = "new BStatusBoolean(false, BStatus.nullStatus)",
		flags = 8
	),
	@NiagaraProperty(
		name = "bitSetInEnable",
		type = "BStatusBoolean",
		defaultValue = "new BStatusBoolean(false, BStatus.nullStatus)",
		flags = 8
	),
	@NiagaraProperty(
		name = "enabledIn",
		type = "BStatusBoolean",
		defaultValue = "new BStatusBoolean(true)"
	)
})

public class BBitSet extends BControlFunctionSupport{
	// Returns false for this block, so recomputation here comes from changed(), which fires
	// whenever an input or enabledIn is written.
	@Override
	protected boolean NeedsPeriodicExecution()
	{
		return false;
	}

	// Output value of BBitSet function.
	public static final Property bitSetOut = newProperty(267, new BStatusNumeric(0), null);
	
	public BStatusNumeric getBitSetOut() { return (BStatusNumeric) get(bitSetOut); }
	public void setBitSetOut(BStatusNumeric v) { set(bitSetOut, (BStatusNumeric) v, null); }

	// Input bits of BBitSet function.
	public static final Property bitSetInBits = newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), null);
	
	public BStatusNumeric getBitSetInBits() { return (BStatusNumeric) get(bitSetInBits); }
	public void setBitSetInBits(BStatusNumeric v) { set(bitSetInBits, (BStatusNumeric) v, null); }

	// Input bit index of to pick in bits from function.
	public static final Property bitSetInBitIndex = newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), null);
	
	public BStatusNumeric getBitSetInBitIndex() { return (BStatusNumeric) get(bitSetInBitIndex); }
	public void setBitSetInBitIndex(BStatusNumeric v) { set(bitSetInBitIndex, (BStatusNumeric) v, null); }

	// Input set or clear select bit of BBitSet function.
	public static final Property bitSetInSetOrClear = newProperty(8, new BStatusBoolean(false, BStatus.nullStatus), null);
	
	public BStatusBoolean getBitSetInSetOrClear() { return (BStatusBoolean) get(bitSetInSetOrClear); }
	public void setBitSetInSetOrClear(BStatusBoolean v) { set(bitSetInSetOrClear, (BStatusBoolean) v, null); }

	// Consider to set or clear input bit of BBitSet function.
	public static final Property bitSetInEnable = newProperty(8, new BStatusBoolean(false, BStatus.nullStatus), null);
	
	public BStatusBoolean getBitSetInEnable() { return(BStatusBoolean) get(bitSetInEnable); }
	public void setBitSetInEnable(BStatusBoolean v) { set(bitSetInEnable, (BStatusBoolean) v, null);  }

	// Enable/disable bitSetIn processing.
	public static final Property enabledIn = newProperty(0, new BStatusBoolean(true), null);
	
	public BStatusBoolean getEnabledIn() { return (BStatusBoolean) get(enabledIn); }
	public void setEnabledIn(BStatusBoolean v) { set(enabledIn, (BStatusBoolean) v, null); }

	public BBitSet()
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

	public static final Type TYPE = Sys.loadType(BBitSet.class);
	
	// Variables needes for processing with CfBitSet	
	private final CfBitSet funcObj = new CfBitSet();

	// Perform BBitSet
	@Override
	public void doExecute()
	{
		if(getEnabledIn().getBoolean()) 
		{
			// The double inputs are narrowed to int, which truncates toward zero (3.9 becomes 3,
			// -1.5 becomes -1), maps NaN to 0 and clamps values beyond the int range. Every field
			// is rewritten before each Execute, so nothing from an earlier run carries over.
			funcObj.inputBits = (int) getBitSetInBits().getValue();
			funcObj.inputBitIndex= (int) getBitSetInBitIndex().getValue();
			funcObj.inputSetOrClear =  getBitSetInSetOrClear().getBoolean();
			funcObj.inputEnable = getBitSetInEnable().getBoolean();
		
			funcObj.Execute();
			// Validity covers all four inputs but not enabledIn. Because the inputs default to
			// null status, the output keeps null status until each one has been given a valid
			// value, even though a value is still written.
			boolean isValid = getBitSetInBits().getStatus().isValid() && getBitSetInBitIndex().getStatus().isValid() && getBitSetInSetOrClear().getStatus().isValid() && getBitSetInEnable().getStatus().isValid();
			setBitSetOut(new BStatusNumeric(funcObj.output, isValid ? BStatus.ok : BStatus.nullStatus));
		}
		else 
		{
			// Only the status of the existing output is changed, so the last computed number
			// remains visible.
			getBitSetOut().setStatus(BStatus.disabled);
		}
	}
	@Override
	public void changed(Property prop, Context ctx)
	{
		// Ignores changes while the component is not running, so no computation happens before it
		// starts.
		if (!isRunning()) return;
		if (!prop.equals(bitSetOut)) execute(); // output changes are ignored to avoid recursion
	}
	
}
