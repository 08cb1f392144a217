/*
 * Tests a bit in a numeric input by delegating to a reused CfBitTest. doExecute truncates the bits
 * and index inputs to int, runs the function object, and writes its boolean result with ok status
 * only when both inputs are valid. changed() reruns the calculation on every property change
 * except the output. A false enabledIn leaves the last boolean in place with a disabled status.
 */
package cl.hvac;

import cl.hvac.base.CfBitTest;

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

/**
 * The annotation block and the newProperty declarations describe the same properties, so their
 * defaults and flags have to stay identical.
 */
@NiagaraType
@NiagaraProperties({
	@NiagaraProperty(
		name = "bitTestOut",
		type = "BStatusBoolean",
		defaultValue = "new BStatusBoolean(false)",
		flags = 267
	),
	@NiagaraProperty(
		name = "bitTestInBits",
		type = "BStatusNumeric",
		defaultValue = "new BStatusNumeric(0, BStatus.nullStatus)",
		flags = 8
	),
	@NiagaraProperty(
		name = "bitTestInBitIndex",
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

public class BBitTest extends BControlFunctionSupport{
	// Returns false; this block relies on property changes to recompute.
	@Override
	protected boolean NeedsPeriodicExecution()
	{
		return false;
	}

	// Output value of BBitTest function.
	public static final Property bitTestOut = newProperty(267, new BStatusBoolean(false), null);

	public BStatusBoolean getBitTestOut() { return (BStatusBoolean) get(bitTestOut); }
	public void setBitTestOut(BStatusBoolean v) { set(bitTestOut, (BStatusBoolean) v, null); }

	// Input value of bits to be tested of BBitTest function.
	public static final Property bitTestInBits = newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), null);

	public BStatusNumeric getBitTestInBits() { return (BStatusNumeric) get(bitTestInBits); }
	public void setBitTestInBits(BStatusNumeric v) { set(bitTestInBits, (BStatusNumeric) v, null); }

	// Input value of bit index of BBitTest function.
	public static final Property bitTestInBitIndex = newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), null);

	public BStatusNumeric getBitTestInBitIndex() { return (BStatusNumeric) get(bitTestInBitIndex); }
	public void setBitTestInBitIndex(BStatusNumeric v) { set(bitTestInBitIndex, (BStatusNumeric) v, null); }

	// Enable/disable bitTestIn processing.
	public static final Property enabledIn = newProperty(0, new BStatusBoolean(true), null);
	
	public BStatusBoolean getEnabledIn() { return (BStatusBoolean) get(enabledIn); }
	public void setEnabledIn(BStatusBoolean v) { set(enabledIn, (BStatusBoolean) v, null); }

	public BBitTest()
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

	public static final Type TYPE = Sys.loadType(BBitTest.class);
	
	// Variables needes for processing with CfBitTest	
	private final CfBitTest funcObj = new CfBitTest();

	// Perform BBitTest
	@Override
	public void doExecute()
	{
		if(getEnabledIn().getBoolean()) 
		{
			// Both values are narrowed to int before Execute, so an index of 2.8 is treated as 2
			// and a negative fraction such as -0.4 as 0.
			funcObj.inputBits = (int) getBitTestInBits().getValue();
			funcObj.inputBitIndex= (int) getBitTestInBitIndex().getValue();		
			funcObj.Execute();
			// enabledIn is not part of this check. Either input still at its null-status default
			// makes the result null-status, though the computed boolean is written anyway.
			boolean isValid = getBitTestInBits().getStatus().isValid() && getBitTestInBitIndex().getStatus().isValid();
			setBitTestOut(new BStatusBoolean(funcObj.output, isValid ? BStatus.ok : BStatus.nullStatus));
		}
		else 
		{
			// Keeps the last tested value and changes only its status.
			getBitTestOut().setStatus(BStatus.disabled);
		}
	}
	@Override
	public void changed(Property prop, Context ctx)
	{
		if (!isRunning()) return;
		// Without excluding bitTestOut, the setBitTestOut call in doExecute would fire changed()
		// and rerun execute.
		if (!prop.equals(bitTestOut)) execute(); // output changes are ignored to avoid recursion
	}
	
}
