package cl.hvac;

import cl.hvac.bajabase.BAddInputSlotArgs;
import cl.hvac.bajabase.BTypeOfSlot;
import cl.hvac.base.CfParity;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.baja.naming.SlotPath;
import javax.baja.nre.annotations.NiagaraAction;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusEnum;
import javax.baja.status.BStatusNumeric;
import javax.baja.status.BStatusValue;
import javax.baja.sys.Action;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.DuplicateSlotException;
import javax.baja.sys.IllegalNameException;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.sys.TypeException;
import javax.baja.util.Lexicon;

/**
 * Parity block: the output is true when the inputs together hold an odd number of 1-bits. Inputs
 * are the two fixed numeric inputs plus any status numeric, boolean or enum slots added through
 * addInputSlot.
 */
@NiagaraType
/*
Returns true if odd number of 1-bits, otherwise false.
*/
@NiagaraProperties
({
	@NiagaraProperty(
		name = "parityBitSet",
		type = "BStatusBoolean",
		defaultValue = "new BStatusBoolean(false)",
		flags = 267
	),
	@NiagaraProperty(
		name = "parityValueAIn",
		type = "BStatusNumeric",
		defaultValue = "new BStatusNumeric(0, BStatus.nullStatus)",
		flags = 8
	),
	@NiagaraProperty(
		name = "parityValueBIn",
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
@NiagaraAction(
	name = "addInputSlot",
	parameterType = "BAddInputSlotArgs",
	defaultValue = "new BAddInputSlotArgs()",
	flags = 16
)
public class BParity extends BControlFunctionSupport
{
	/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

	////////////////////////////////////////////////////////////////
	// Property "parityBitSet"
	////////////////////////////////////////////////////////////////
	
	/**
	 * Returns true if odd number of 1-bits, otherwise false.
	 * Returns true if odd number of 1-bits, otherwise false.
	 * @see cl.hvac.BParity#getParityBitSet
	 * @see cl.hvac.BParity#setParityBitSet
	 */
	public static final Property parityBitSet = newProperty(267, new BStatusBoolean(false), null);
	
	/**
	 * Get the {@code parityBitSet} property.
	 * Returns true if odd number of 1-bits, otherwise false.
	 * @see cl.hvac.BParity#parityBitSet
	 */
	public BStatusBoolean getParityBitSet() { return (BStatusBoolean)get(parityBitSet); }
	
	/**
	 * Set the {@code parityBitSet} property.
	 * Returns true if odd number of 1-bits, otherwise false.
	 * @see cl.hvac.BParity#parityBitSet
	 */
	public void setParityBitSet(BStatusBoolean v) { set(parityBitSet, v, null); }

	////////////////////////////////////////////////////////////////
	// Property "parityValueAIn"
	////////////////////////////////////////////////////////////////
	
	/**
	 * First input value.
	 * 	
	 * @see cl.hvac.BParity#getParityValueAIn
	 * @see cl.hvac.BParity#setParityValueAIn
	 */
	public static final Property parityValueAIn = newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), null);
	
	/**
	 * Get the {@code parityValueAIn} property.
	 * First input value.
	 * 	
	 * @see cl.hvac.BParity#parityValueAIn
	 */
	public BStatusNumeric getParityValueAIn() { return (BStatusNumeric)get(parityValueAIn); }
	
	/**
	 * Set the {@code parityValueAIn} property.
	 * First input value.
	 * 	
	 * @see cl.hvac.BParity#parityValueAIn
	 */
	public void setParityValueAIn(BStatusNumeric v) { set(parityValueAIn, v, null); }

	////////////////////////////////////////////////////////////////
	// Property "parityValueBIn"
	////////////////////////////////////////////////////////////////
	
	/**
	 * Second input value.
	 * 	
	 * @see cl.hvac.BParity#getParityValueBIn
	 * @see cl.hvac.BParity#setParityValueBIn
	 */
	public static final Property parityValueBIn = newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), null);
	
	/**
	 * Get the {@code parityValueBIn} property.
	 * Second input value.
	 * 	
	 * @see cl.hvac.BParity#parityValueBIn
	 */
	public BStatusNumeric getParityValueBIn() { return (BStatusNumeric)get(parityValueBIn); }
	
	/**
	 * Set the {@code parityValueBIn} property.
	 * Second input value.
	 * 	
	 * @see cl.hvac.BParity#parityValueBIn
	 */
	public void setParityValueBIn(BStatusNumeric v) { set(parityValueBIn, v, null); }

	////////////////////////////////////////////////////////////////
	// Property "enabledIn"
	////////////////////////////////////////////////////////////////
	
	/**
	 * Component is activated when <code>enabledIn</code> is true.
	 * When <code>enabledIn</code> is true, the controls component
	 * executes with status ok. When <code>enabledIn</code> is false,
	 * the component's output status is disabled and no execution occurs.
	 * This control can be wired or manually filled.
	 * 	
	 * @see cl.hvac.BParity#getEnabledIn
	 * @see cl.hvac.BParity#setEnabledIn
	 */
	public static final Property enabledIn = newProperty(0, new BStatusBoolean(true), null);
	
	/**
	 * Get the {@code enabledIn} property.
	 * Component is activated when <code>enabledIn</code> is true.
	 * When <code>enabledIn</code> is true, the controls component
	 * executes with status ok. When <code>enabledIn</code> is false,
	 * the component's output status is disabled and no execution occurs.
	 * This control can be wired or manually filled.
	 * 	
	 * @see cl.hvac.BParity#enabledIn
	 */
	public BStatusBoolean getEnabledIn() { return (BStatusBoolean)get(enabledIn); }
	
	/**
	 * Set the {@code enabledIn} property.
	 * Component is activated when <code>enabledIn</code> is true.
	 * When <code>enabledIn</code> is true, the controls component
	 * executes with status ok. When <code>enabledIn</code> is false,
	 * the component's output status is disabled and no execution occurs.
	 * This control can be wired or manually filled.
	 * 	
	 * @see cl.hvac.BParity#enabledIn
	 */
	public void setEnabledIn(BStatusBoolean v) { set(enabledIn, v, null); }

	////////////////////////////////////////////////////////////////
	// Action "addInputSlot"
	////////////////////////////////////////////////////////////////
	
	/**
	 * Add another input.
	 * Parameter type: BAddInputSlotArgs
	 * Default value:  new BAddInputSlotArgs()
	 */
	public static final Action addInputSlot = newAction(16, new BAddInputSlotArgs(), null);
	
	/**
	 * Invoke the {@code addInputSlot} action.
	 * Add another input.
	 * @see cl.hvac.BParity#addInputSlot
	 */
	@Override
	public void addInputSlot(BAddInputSlotArgs parameter) { invoke(addInputSlot, parameter, null); }

	////////////////////////////////////////////////////////////////
	// Type
	////////////////////////////////////////////////////////////////
	
	@Override
	public Type getType() { return TYPE; }
	public static final Type TYPE = Sys.loadType(BParity.class);

	/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
	
	private final CfParity functionObj = new CfParity();
	// Rebuilt on every execution in the order A, B, then the added slots. The position in this
	// list is the index written into functionObj.input.
	private final List<Float> inputValues = new ArrayList<>();
	// Reset to true at the start of each execution and cleared by ProcessSlot when any input is
	// not ok. It decides only the output status, never whether the parity is computed.
	private boolean isValid = false;
	
	private static final Lexicon LEX = Lexicon.make(BParity.class);
	
	// Returning false means the block is re-run from changed, added and removed below rather than
	// on a period.
	@Override
	protected boolean NeedsPeriodicExecution() { return false; }
	
	// Every input is collected, including ones that are not ok. A bad input still takes part in
	// the parity, but it turns the output status to null. Values are narrowed to float.
	@Override
	protected boolean ProcessSlot(double value, boolean isOk)
	{
		inputValues.add((float)value);
		if (!isOk) isValid = false;
		return true;
	}

	
	@Override
	public void doExecute()
	{
		// When disabled, only the output status changes. The last computed value stays, and the
		// inputs are not read.
		if(getEnabledIn().getBoolean() == false) // Is this block enabled?
		{
			getParityBitSet().setStatus(BStatus.disabled);
			return;
		}
				
		// The list must be cleared before collecting. Otherwise values from earlier runs would
		// pile up and the input count would grow on every execution.
		inputValues.clear();
		isValid = true;
		
		// The fixed inputs are processed first, so that A and B always land at input indices 0 and
		// 1.
		ProcessSlot(getParityValueAIn());
		ProcessSlot(getParityValueBIn());
		IterateSlots(getEnabledIn(), false);
		
		// The function object is sized to the number collected before the copy loop. The loop
		// writes indices 0 to size-1, so the array must already hold that many.
		functionObj.configure(inputValues.size());
		for(int ii = 0; ii < inputValues.size(); ii++) functionObj.input[ii] = inputValues.get(ii);
		functionObj.Execute();
		// The status is ok only if every collected input was ok. Otherwise the computed bit is
		// still published, but with nullStatus.
		setParityBitSet(new BStatusBoolean(functionObj.parityBitSet, (isValid ? BStatus.ok : BStatus.nullStatus)));
	}		//doExecute
	
	// Action handler that adds one input slot. Each rejection shows a message box and then throws,
	// so the action invocation fails and no slot is added.
	public void doAddInputSlot(BAddInputSlotArgs args)
	{
		final String moduleName = LEX.module.getModuleName();
		final String errorMsgBoxTitle = LEX.getText("CtrlFuncAddInput.errorMsgBoxTitle");
		
		final String inputName = args.getInputName();
		
		// An empty name is refused before the type is checked.
		if (inputName.isEmpty())
		{
			messageBox(errorMsgBoxTitle, LEX.getText("CtrlFuncAddInput.errorEmptyInputName"));
			throw new IllegalNameException(moduleName, "CtrlFuncAddInput.errorEmptyInputName", null);
		}
		
		final BTypeOfSlot inputType = args.getInputType();
		BStatusValue newSlotValue;
		
		// Only these three status types become inputs. These are also the only types that added,
		// removed and getNumberOfInputs treat as inputs.
		if (inputType.equals(BTypeOfSlot.numericSlot)) newSlotValue = new BStatusNumeric();
		else if (inputType.equals(BTypeOfSlot.booleanSlot)) newSlotValue = new BStatusBoolean();
		else if (inputType.equals(BTypeOfSlot.enumSlot)) newSlotValue = new BStatusEnum();
		else
		{
			// The doubled quotes are MessageFormat's escape for a literal quote. For example, name
			// "t1" gives: input 't1': illegal type '...'.
			final String msg = MessageFormat.format("input ''{0}'': illegal type ''{1}''", inputName, inputType);
			messageBox(errorMsgBoxTitle, msg);
			throw new TypeException(msg);
		}
		
		// The name is escaped so that characters not allowed in a slot name still give a valid
		// slot. The duplicate check therefore applies to the escaped name. Flags 8 match those of
		// the fixed inputs.
		try { add(SlotPath.escape(inputName), newSlotValue, 8); }
		catch (DuplicateSlotException duplSlotExc)
		{
			// The exception is rethrown after the message so that the caller still sees the
			// duplicate as a failure.
			messageBox(errorMsgBoxTitle, LEX.getText("CtrlFuncAddInput.errorInputNameInUse", new Object[]{inputName}));
			throw duplSlotExc;
		}
	}		//doAddInputSlot
	
	// Re-executes only when the new slot's value is one of the input types. Adding any other kind
	// of slot leaves the output alone.
	@Override
	public void added(Property property, Context context)
	{
		super.added(property, context);
		BValue valueAtSlot = property.getDefaultValue();
		if (valueAtSlot instanceof BStatusNumeric || valueAtSlot instanceof BStatusBoolean || valueAtSlot instanceof BStatusEnum) execute();
	}
	
	// The old value is tested because the slot no longer exists when this runs.
	@Override
	public void removed(Property property, BValue oldValue, Context context)
	{
		super.removed(property, oldValue, context);
		if (oldValue instanceof BStatusNumeric || oldValue instanceof BStatusBoolean || oldValue instanceof BStatusEnum) execute();
	}
	
	// Changes to the output are ignored. Writing parityBitSet raises changed, and executing on
	// that would loop. Nothing runs while the component is not running.
	@Override
	public void changed(Property prop, Context ctx)
	{
		if(!isRunning()) return;
		if(!prop.equals(parityBitSet)) execute();
	}
	
	// Two fixed inputs plus each dynamic slot holding an input type. For example, two added
	// boolean slots give 4. enabledIn is static and is never counted.
	@Override
	public int getNumberOfInputs()
	{
		int numberOfInputs = 2;
		for (Property dynProp : getDynamicPropertiesArray())
		{
			BValue valueAtSlot = get(dynProp);
			if (valueAtSlot instanceof BStatusNumeric || valueAtSlot instanceof BStatusBoolean || valueAtSlot instanceof BStatusEnum) numberOfInputs++;
		}
		
		return numberOfInputs;
	}
	
}		//BParity
