package cl.hvac;

import cl.hvac.bajabase.BIdtAddOutputSlotArgs;
import cl.hvac.bajabase.BTypeOfSlot;

import java.text.MessageFormat;

import javax.baja.naming.SlotPath;
import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.NiagaraAction;
import javax.baja.nre.annotations.NiagaraActions;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusEnum;
import javax.baja.status.BStatusNumeric;
import javax.baja.status.BStatusValue;
import javax.baja.sys.Action;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BDouble;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;
import javax.baja.sys.BLink;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.DuplicateSlotException;
import javax.baja.sys.IllegalNameException;
import javax.baja.sys.Knob;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.sys.TypeException;
import javax.baja.util.Lexicon;

/**
 * Fixed outputs use flag set 267 and fixed inputs 8. Added outputs reuse these values, so keep
 * them in step when changing one.
 */
@NiagaraType
@NiagaraProperties({
  @NiagaraProperty(
    name = "idtValueOut",
    type = "BStatusNumeric",
    defaultValue = "new BStatusNumeric(0)",
        flags = 267
  ),
  @NiagaraProperty(
    name = "idtValueIn",
    type = "BStatusNumeric",
        flags = 8,
    defaultValue = "new BStatusNumeric(0, BStatus.nullStatus)"
  ),
  @NiagaraProperty(
    name = "enabledIn",
    type = "BStatusBoolean",
    defaultValue = "new BStatusBoolean(true)"
  )
})
@NiagaraActions({
        @NiagaraAction(
                name = "addOutputSlot",
                parameterType = "BIdtAddOutputSlotArgs",
                defaultValue = "new BIdtAddOutputSlotArgs()",
                flags = 16
        ),
    @NiagaraAction(
      name = "setNumberOfOutputs",
      parameterType = "BInteger",
      defaultValue = "BInteger.make(2)",
      flags = 16,
            facets = {
                    @Facet(name = "BFacets.MIN", value = "BInteger.make(1)"),
                    @Facet(name = "BFacets.MAX", value = "BInteger.make(32)")
            }
    )
})
/**
 * IDT (internal data transfer) control function.
 */
public class BIdt extends BControlFunctionSupport {
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Property "idtValueOut"

  /**
   * Slot for the <i>idtValueOut</i> property.
   * @see #getIdtValueOut
   * @see #setIdtValueOut
   */
  public static final Property idtValueOut = newProperty(267, new BStatusNumeric(0), null);
  
  /** Get the <i>idtValueOut</i> property. */
  public BStatusNumeric getIdtValueOut() { return (BStatusNumeric)get(idtValueOut); }

  /** Set the <i>idtValueOut</i> property. */
  public void setIdtValueOut(BStatusNumeric v) { set(idtValueOut, v, null); }
  
  //endregion Property "idtValueOut"

  //region Property "idtValueIn"

  /**
   * Slot for the <i>idtValueIn</i> property.
   * @see #getIdtValueIn
   * @see #setIdtValueIn
   */
  public static final Property idtValueIn = newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), null);
  
  /** Get the <i>idtValueIn</i> property. */
  public BStatusNumeric getIdtValueIn() { return (BStatusNumeric)get(idtValueIn); }

  /** Set the <i>idtValueIn</i> property. */
  public void setIdtValueIn(BStatusNumeric v) { set(idtValueIn, v, null); }
  
  //endregion Property "idtValueIn"

  //region Property "enabledIn"

  /**
   * Slot for the <i>enabledIn</i> property.
   * @see #getEnabledIn
   * @see #setEnabledIn
   */
  public static final Property enabledIn = newProperty(0, new BStatusBoolean(true), null);
  
  /** Get the <i>enabledIn</i> property. */
  public BStatusBoolean getEnabledIn() { return (BStatusBoolean)get(enabledIn); }

  /** Set the <i>enabledIn</i> property. */
  public void setEnabledIn(BStatusBoolean v) { set(enabledIn, v, null); }
  
  //endregion Property "enabledIn"

  //region Action "addOutputSlot"

  /**
   * Slot for the <i>addOutputSlot</i> action.
   * @see #addOutputSlot(BIdtAddOutputSlotArgs parameter)
   */
  public static final Action addOutputSlot = newAction(16, new BIdtAddOutputSlotArgs(), null);
  
  /** Invoke the <i>addOutputSlot</i> action. */
  public void addOutputSlot(BIdtAddOutputSlotArgs parameter) { invoke(addOutputSlot, parameter, null); }

  //endregion Action "addOutputSlot"

  //region Action "setNumberOfOutputs"

  /**
   * Slot for the <i>setNumberOfOutputs</i> action.
   * @see #setNumberOfOutputs(BInteger parameter)
   */
  public static final Action setNumberOfOutputs = newAction(16, BInteger.make(2), BFacets.make(BFacets.make("min",  BInteger.make(1)), BFacets.make("max",  BInteger.make(32))));
  
  /** Invoke the <i>setNumberOfOutputs</i> action. */
  public void setNumberOfOutputs(BInteger parameter) { invoke(setNumberOfOutputs, parameter, null); }

  //endregion Action "setNumberOfOutputs"

  //region Type

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BIdt.class);

  //endregion Type

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  // Runtime state
  private boolean isEnabled = false;
  // Taken from idtValueIn's status on each run. It decides whether enabled outputs get ok or null
  // status.
  private boolean isValid = false;
  // Main data
  private double value = 0;

  // Lexicon for the dialog texts and messages used by doAddOutputSlot.
  private static final Lexicon LEX = Lexicon.make(BIdt.class);

  /**
   * Dynamic properties needs periodic execution - no
   * @return flag
   */
  protected boolean NeedsPeriodicExecution()
  {
    // Runs only from input changes and actions, never on a timer.
    return false;
  }

  //region ControlFunction slot processing

  /**
   * Process boolean slot.
   * @param val Slot value
   * @return True if more slots has to be processed
   */
  protected boolean ProcessSlot(BStatusBoolean val)
  {
    // Rounds half up before the zero test. 0.4 gives (int)0.9 = 0, so false. 0.6 gives (int)1.1 =
    // 1, so true. -0.7 gives (int)-0.2 = 0, so false. -1.6 gives -1, so true.
    setSlotStatusValue(val, BBoolean.make((int)(0.5 + value) != 0));
    return true;
  }

  /**
   * Process numeric input.
   * @param val Slot value
   * @return True if more slots has to be processed
   */
  protected boolean ProcessSlot(BStatusNumeric val)
  {
    // Numeric outputs get the value unchanged, including the 0 used for invalid input.
    setSlotStatusValue(val, BDouble.make(value));
    return true;
  }

  /**
   * Process enum input.
   * @param val Slot value
   * @return True if more slots has to be processed
   */
  protected boolean ProcessSlot(BStatusEnum val)
  {
    // Uses the same half-up rounding as the boolean case. 2.5 becomes ordinal 3 and 2.4 becomes 2.
    setSlotStatusValue(val, BDynamicEnum.make((int)(0.5 + value)));
    return true;
  }

  /**
   * Function body Idt
   */
  public void doExecute()
  {
    // Both flags must be set before any ProcessSlot call, because setSlotStatusValue reads them
    // for every output.
    isEnabled = getEnabledIn().getBoolean();

    // Invalid input becomes 0 with null status, so outputs never carry a stale value.
    isValid = getIdtValueIn().getStatus().isValid();

    // Value entry
    if (isValid)
      this.value = getIdtValueIn().getValue();
    else
      this.value = 0;

    // For all outputs set new value
    ProcessSlot(getIdtValueOut());
    // The fixed output is written directly above. The remaining outputs are reached through
    // IterateSlots starting from enabledIn.
    IterateSlots(getEnabledIn(), false);
  }

  /**
   * Add output slot.
   * @param args Parameter
   */
  public void doAddOutputSlot(BIdtAddOutputSlotArgs args)
  {
    String errorMsgBoxTitle = LEX.getText("idt.errorMsgBoxTitle");

    String outputName = args.getOutputName();
    // An empty name is rejected before any slot is built. A null name fails here with a
    // NullPointerException.
    if (outputName.isEmpty())
    {
      // The dialog gives the user feedback. The exception after it aborts the action.
      messageBox(errorMsgBoxTitle, LEX.getText("idt.errorEmptyOutputName"));
      throw new IllegalNameException(
              Sys.getModuleForClass(BIdt.class).getModuleName(),
              "idt.errorEmptyOutputName",
              null
      );
    }

    BStatusValue value;
    BTypeOfSlot outputType = args.getOutputType();
    // Only numeric, boolean and enum outputs are created. These are the same three kinds that the
    // ProcessSlot overloads and the output counting recognise.
    if (outputType.equals(BTypeOfSlot.numericSlot))
    {
      value = new BStatusNumeric();
    }
    else if (outputType.equals(BTypeOfSlot.booleanSlot))
    {
      value = new BStatusBoolean();
    }
    else if (outputType.equals(BTypeOfSlot.enumSlot))
    {
      value = new BStatusEnum();
    }
    else
    {
      // Doubled quotes are MessageFormat's escape for a literal quote, so the type name appears in
      // quotes.
      String msg = MessageFormat.format(
              "output ''{0}'': illegal type ''{1}''",
              outputName,
              outputType);

      messageBox(errorMsgBoxTitle, msg);
      throw new TypeException(msg);
    }

    try
    {
      // Escaping turns names with spaces or other characters into legal slot names. The display
      // name stays as typed.
      add(
        SlotPath.escape(outputName),
        value,
        8
      );
    }
    catch (DuplicateSlotException duplSlotExc)
    {
      messageBox(
              errorMsgBoxTitle,
              LEX.getText("idt.errorOutputNameInUse", new Object[] { outputName })
      );
      // The exception is rethrown after the dialog so the action still fails and no slot is added.
      throw duplSlotExc;
    }
  }

  /**
   * Property changed callback
   * @param prop Property
   * @param ctx Context
   */
  public void changed(Property prop, Context ctx)
  {
    // Ignores changes while not running, such as during load, so nothing executes
    // half-initialised.
    if (!isRunning())
      return;

    // Only input slots trigger a run. Writes to outputs therefore never cause another run.
    if (prop.equals(idtValueIn) || prop.equals(enabledIn))
      execute();
  }

  //endregion ControlFunction slot processing

  /**
   * Returns number of outputs.
   * @return Number of outputs
   */
  public int getNumberOfOutputs()
  {
    // Starts at 1 to count the fixed idtValueOut. Every dynamic status slot of the three kinds is
    // counted, whoever added it.
    int numberOfOutputs = 1;

    for (Property dynProp : getDynamicPropertiesArray())
    {
      BValue value = get(dynProp);
      if (value instanceof BStatusNumeric || value instanceof BStatusBoolean || value instanceof BStatusEnum)
      {
        numberOfOutputs++;
      }
    }

    return numberOfOutputs;
  }

  /**
   * Sets status and value of output.
   * @param statusValue Output slot
   * @param value Value
   */
  private void setSlotStatusValue(BStatusValue statusValue, BValue value)
  {
    if (isEnabled)
    {
      statusValue.setValueValue(value);
      statusValue.setStatus(isValid ? BStatus.ok : BStatus.nullStatus);
    }
    else
    {
      statusValue.setStatus(BStatus.disabled);
    }
  }

  /**
   * Set number of outputs action.
   * @param num BInteger
   */
  public void doSetNumberOfOutputs(BInteger num)
  {
    // The action facets limit this to 1..32. The first num-1 dynamic outputs are kept in slot
    // order, and later ones are removed. For example, with 3 dynamic outputs and num 2, the first
    // is kept and the other two are removed. With 1 dynamic output and num 5, Out3, Out4 and Out5
    // are added.
    int numberOfOutputs = num.getInt();
    int iOut = 1, numOfOuts = 1;
    for (Property dynProp : getDynamicPropertiesArray())
    {
      BValue value = get(dynProp);
      if (value instanceof BStatusNumeric || value instanceof BStatusBoolean || value instanceof BStatusEnum)
      {
        iOut++;

        if (iOut > numberOfOutputs)
        {
          // Links on the slot are removed from their owning component first, so no link is left
          // pointing at a removed slot.
          Knob[] knobs = getKnobs(dynProp);

          for (int k = 0; k < knobs.length; k++)
          {
            BLink link = knobs[k].getLink();
            if (link != null)
            {
              BComplex parent = link.getParent();
              if (parent != null)
              {
                ((BComponent) parent).remove(link);
              }
            }
          }

          remove(dynProp);
        }
        else
        {
          numOfOuts++;
        }
      }
    }

    // New outputs are always numeric and named from the running count. They can therefore follow
    // names chosen earlier through addOutputSlot.
    while (numOfOuts < numberOfOutputs)
    {
      numOfOuts++;
      add(SlotPath.escape("Out" + numOfOuts), new BStatusNumeric(0), 265);
    }

    // Runs once so added outputs immediately carry the current value and status.
    doExecute();
  }

  /**
   * Returns output at index or <em>null</em> if output doesn't exist.
   * @param index Index
   * @return BValue
   */
  public BValue getOutputAt(int index)
  {
    // Index 0 is the first dynamic output, not idtValueOut. This is one less than the count used
    // by getNumberOfOutputs.
    int i = 0;
    for (Property dynProp : getDynamicPropertiesArray())
    {
      BValue value = get(dynProp);
      if (value instanceof BStatusNumeric || value instanceof BStatusBoolean|| value instanceof BStatusEnum)
      {
        if (i == index)
        {
          return value;
        }
        else
        {
          i++;
        }
      }
    }

    return null;
  }
}
