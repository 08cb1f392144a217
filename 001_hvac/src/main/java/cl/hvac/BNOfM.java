package cl.hvac;

import cl.hvac.bajabase.BAddInputSlotArgs;
import cl.hvac.bajabase.BTypeOfSlot;
import cl.hvac.base.CfNOfM;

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
 * N of M.
 *
 *
 * <p>Method doAddInputSlot creates a slot of selected type and a name tag.
 * The slot has the default value for the specific type.</p>
 *
 *
 */
@NiagaraType
@NiagaraProperties(
    {
        // The two count outputs are written by doExecute. The two fixed inputs default to null
        // status, which makes the result not ok until they are linked.
        @NiagaraProperty(
            name = "nofmNoOfOn",
            type = "BStatusNumeric",
            defaultValue = "new BStatusNumeric(0)",
            flags = 267
        ),
        @NiagaraProperty(
            name = "nofmNoOfOff",
            type = "BStatusNumeric",
            defaultValue = "new BStatusNumeric(0)",
            flags = 267
        ),
        @NiagaraProperty(
            name = "nofmValueAIn",
            type = "BStatusNumeric",
            defaultValue = "new BStatusNumeric(0, BStatus.nullStatus)",
            flags = 8
        ),
        @NiagaraProperty(
            name = "nofmValueBIn",
            type = "BStatusNumeric",
            defaultValue = "new BStatusNumeric(0, BStatus.nullStatus)",
            flags = 8
        ),
        @NiagaraProperty(
            name = "enabledIn",
            type = "BStatusBoolean",
            defaultValue = "new BStatusBoolean(true)"
        )
    }
)
@NiagaraAction(
    name = "addInputSlot",
    parameterType = "BAddInputSlotArgs",
    defaultValue = "new BAddInputSlotArgs()",
    flags = 16
)
public class BNOfM
  extends BControlFunctionSupport
{
  // Returning false means counts are recomputed only on changes, not on a timer.
  @Override
  protected boolean NeedsPeriodicExecution() { return false; }

////////////////////////////////////////////////////////////////
// Properties
////////////////////////////////////////////////////////////////

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Property "nofmNoOfOn"

  /**
   * Slot for the {@code nofmNoOfOn} property.
   * @see cl.hvac.BNOfM#getNofmNoOfOn
   * @see cl.hvac.BNOfM#setNofmNoOfOn
   */
  public static final Property nofmNoOfOn = newProperty(267, new BStatusNumeric(0), null);

  /**
   * Get the {@code nofmNoOfOn} property.
   * @see cl.hvac.BNOfM#nofmNoOfOn
   */
  public BStatusNumeric getNofmNoOfOn() { return (BStatusNumeric)get(nofmNoOfOn); }

  /**
   * Set the {@code nofmNoOfOn} property.
   * @see cl.hvac.BNOfM#nofmNoOfOn
   */
  public void setNofmNoOfOn(BStatusNumeric v) { set(nofmNoOfOn, v, null); }

  //endregion

  //region Property "nofmNoOfOff"

  /**
   * Slot for the {@code nofmNoOfOff} property.
   * @see cl.hvac.BNOfM#getNofmNoOfOff
   * @see cl.hvac.BNOfM#setNofmNoOfOff
   */
  public static final Property nofmNoOfOff = newProperty(267, new BStatusNumeric(0), null);

  /**
   * Get the {@code nofmNoOfOff} property.
   * @see cl.hvac.BNOfM#nofmNoOfOff
   */
  public BStatusNumeric getNofmNoOfOff() { return (BStatusNumeric)get(nofmNoOfOff); }

  /**
   * Set the {@code nofmNoOfOff} property.
   * @see cl.hvac.BNOfM#nofmNoOfOff
   */
  public void setNofmNoOfOff(BStatusNumeric v) { set(nofmNoOfOff, v, null); }

  //endregion

  //region Property "nofmValueAIn"

  /**
   * Slot for the {@code nofmValueAIn} property.
   * @see cl.hvac.BNOfM#getNofmValueAIn
   * @see cl.hvac.BNOfM#setNofmValueAIn
   */
  public static final Property nofmValueAIn = newProperty(8, new BStatusNumeric(0, javax.baja.status.BStatus.nullStatus), null);

  /**
   * Get the {@code nofmValueAIn} property.
   * @see cl.hvac.BNOfM#nofmValueAIn
   */
  public BStatusNumeric getNofmValueAIn() { return (BStatusNumeric)get(nofmValueAIn); }

  /**
   * Set the {@code nofmValueAIn} property.
   * @see cl.hvac.BNOfM#nofmValueAIn
   */
  public void setNofmValueAIn(BStatusNumeric v) { set(nofmValueAIn, v, null); }

  //endregion

  //region Property "nofmValueBIn"

  /**
   * Slot for the {@code nofmValueBIn} property.
   * @see cl.hvac.BNOfM#getNofmValueBIn
   * @see cl.hvac.BNOfM#setNofmValueBIn
   */
  public static final Property nofmValueBIn = newProperty(8, new BStatusNumeric(0, javax.baja.status.BStatus.nullStatus), null);

  /**
   * Get the {@code nofmValueBIn} property.
   * @see cl.hvac.BNOfM#nofmValueBIn
   */
  public BStatusNumeric getNofmValueBIn() { return (BStatusNumeric)get(nofmValueBIn); }

  /**
   * Set the {@code nofmValueBIn} property.
   * @see cl.hvac.BNOfM#nofmValueBIn
   */
  public void setNofmValueBIn(BStatusNumeric v) { set(nofmValueBIn, v, null); }

  //endregion

  //region Property "enabledIn"

  /**
   * Slot for the {@code enabledIn} property.
   * Enable/disable block processing.
   * @see cl.hvac.BNOfM#getEnabledIn
   * @see cl.hvac.BNOfM#setEnabledIn
   */
  public static final Property enabledIn = newProperty(0, new BStatusBoolean(true), null);

  /**
   * Get the {@code enabledIn} property.
   * Enable/disable block processing.
   * @see cl.hvac.BNOfM#enabledIn
   */
  public BStatusBoolean getEnabledIn() { return (BStatusBoolean)get(enabledIn); }

  /**
   * Set the {@code enabledIn} property.
   * Enable/disable block processing.
   * @see cl.hvac.BNOfM#enabledIn
   */
  public void setEnabledIn(BStatusBoolean v) { set(enabledIn, v, null); }

  //endregion

  //region Action "addInputSlot"

  /**
   * Slot for the {@code addInputSlot} action.
   * @see cl.hvac.BNOfM#addInputSlot(BAddInputSlotArgs parameter)
   */
  public static final Action addInputSlot = newAction(16, new BAddInputSlotArgs(), null);

  /**
   * Invoke the {@code addInputSlot} action.
   * @see cl.hvac.BNOfM#addInputSlot
   */
  public void addInputSlot(BAddInputSlotArgs parameter) { invoke(addInputSlot, parameter, null); }

  //endregion

  //region Type

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BNOfM.class);

  //endregion

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

////////////////////////////////////////////////////////////////
// Calculate Output
////////////////////////////////////////////////////////////////
  private final CfNOfM functionObj = new CfNOfM();
  // Rebuilt on every run, with one entry per input, in order: A, B, then the dynamic slots.
  private final List<Float> inputValues = new ArrayList<>();
  // This starts each run as true and is cleared by any invalid input. It never returns to true
  // within that run.
  private boolean isValid = false;
  private static final Lexicon LEX = Lexicon.make(BNOfM.class);

  // Every input is counted, valid or not. Its value is still added to the list; only the status of
  // the outputs reflects invalid input.
  @Override
  protected boolean ProcessSlot(double inValue, boolean isValid)
  {
    inputValues.add((float) inValue);
    if (!isValid)
      this.isValid = isValid;
    return true;
  }

  @Override
  public void doExecute()
  {
    if (getEnabledIn().getBoolean())
    {
      inputValues.clear();
      isValid = true;
      ProcessSlot(getNofmValueAIn());
      ProcessSlot(getNofmValueBIn());
      IterateSlots(getEnabledIn(), false);

      // The function object is sized to the current number of inputs before its array is filled.
      // This means added or removed slots are picked up on every run.
      functionObj.configure(inputValues.size());
      for (int i = 0; i < inputValues.size(); i++)
        functionObj.input[i] = inputValues.get(i);

      functionObj.Execute();

      // The counts are computed even when an input is invalid. In that case they are published
      // with null status instead of ok.
      setNofmNoOfOn(new BStatusNumeric(functionObj.noOfOn, isValid ? BStatus.ok : BStatus.nullStatus));
      setNofmNoOfOff(new BStatusNumeric(functionObj.noOfOff, isValid ? BStatus.ok : BStatus.nullStatus));
    }
    else
    {
      // Both outputs keep their last counts; only their status changes.
      getNofmNoOfOn().setStatus(BStatus.disabled);
      getNofmNoOfOff().setStatus(BStatus.disabled);
    }
  }

  // Adds a dynamic input slot of the requested type. Each failure shows a message box to the user
  // and then throws, so no slot is added.
  public void doAddInputSlot(BAddInputSlotArgs parameter)
  {
    String lexName = LEX.module.getModuleName();
    String errorMsgBoxTitle = LEX.getText("CtrlFuncAddInput.errorMsgBoxTitle");
    String inputName = parameter.getInputName();
    // An empty name is rejected before any type check.
    if (inputName.isEmpty())
    {
      String errorMsg = LEX.getText("CtrlFuncAddInput.errorEmptyInputName");
      messageBox(errorMsgBoxTitle, errorMsg);
      throw new IllegalNameException(lexName, "CtrlFuncAddInput.errorEmptyInputName", null);
    }

    BStatusValue slotValue;
    BTypeOfSlot type = parameter.getInputType();
    // Only numeric, boolean and enum slots are allowed. These are the same three types that added,
    // removed and getNumberOfInputs look for.
    if (type.equals(BTypeOfSlot.numericSlot))
      slotValue = new BStatusNumeric();
    else if (type.equals(BTypeOfSlot.booleanSlot))
      slotValue = new BStatusBoolean();
    else if (type.equals(BTypeOfSlot.enumSlot))
      slotValue = new BStatusEnum();
    else
    {
      String errorMsg = MessageFormat.format("input ''{0}'': illegal type ''{1}''", inputName, type);
      messageBox(errorMsgBoxTitle, errorMsg);
      throw new TypeException(errorMsg);
    }
    try
    {
      // The name is escaped so that characters not allowed in slot names can still be used. Flag 8
      // matches the flag of the fixed inputs.
      add(SlotPath.escape(inputName), slotValue, 8);
    }
    catch (DuplicateSlotException duplSlotExc)
    {
      String errorMsg = LEX.getText("CtrlFuncAddInput.errorInputNameInUse", new Object[]{ inputName });
      messageBox(errorMsgBoxTitle, errorMsg);
      // The exception is rethrown after the message box, so the caller still sees the failure.
      throw duplSlotExc;
    }    
  }
  // Adding an input slot of one of the three status types triggers a run, so the counts include it
  // at once.
  public void added(Property property, Context context)
  {
    super.added(property, context);
    BValue defaultValue = property.getDefaultValue();
    if (defaultValue instanceof BStatusNumeric ||
        defaultValue instanceof BStatusBoolean ||
        defaultValue instanceof BStatusEnum)
      execute();
  }
  // Removing such a slot also triggers a run, so the counts drop at once. The old value is checked
  // because the property is already gone.
  public void removed(Property property, BValue oldValue, Context context)
  {
    super.removed(property, oldValue, context);

    if (oldValue instanceof BStatusNumeric ||
        oldValue instanceof BStatusBoolean ||
        oldValue instanceof BStatusEnum)
      execute();
  }
  public void changed(Property prop, Context ctx)
  {
    if (!isRunning())
      return;

    // Both outputs are excluded, since writing either of them would otherwise re-run the block.
    if (!prop.equals(nofmNoOfOn) && !prop.equals(nofmNoOfOff))
      execute();
  }

  // The count is 2 fixed inputs plus each dynamic property holding a numeric, boolean or enum
  // status value. Example: two added inputs give 4.
  @Override
  public int getNumberOfInputs()
  {
    int numberOfInputs = 2;
    for (Property dynProp: getDynamicPropertiesArray())
    {
      BValue value = get(dynProp);
      if (value instanceof BStatusNumeric ||
              value instanceof BStatusBoolean ||
              value instanceof BStatusEnum)
      {
        ++numberOfInputs;
      }
    }
    return numberOfInputs;
  }

}
