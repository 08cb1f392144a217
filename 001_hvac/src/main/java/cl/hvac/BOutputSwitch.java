/*
 * Routes one numeric input value to one of several outputs, chosen by a numeric switch input, and
 * writes zero to every other output. The outputs are the two fixed ones followed by status-typed
 * dynamic properties, whose number the setNumberOfOutputs action changes. doExecute shares the
 * fields count, write, position, selection and value with the ProcessSlot overloads. A first
 * IterateSlots run with write false only counts slots; then the fixed outputs and a second run are
 * written by position. Boolean outputs receive the value rounded and tested against zero, and enum
 * slots are left alone.
 */
package cl.hvac;

import javax.baja.naming.SlotPath;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusEnum;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Action;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;
import javax.baja.sys.BLink;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Knob;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BOutputSwitch
    extends BControlFunctionSupport
{

  protected boolean NeedsPeriodicExecution()
  {
    return false;
  }

  // region Properties

  // region Output slot

  /**
   * Slot for the <code>omuxValueAOut</code> property. Receives the input value
   * when selected.
   */

  public static final Property omuxValueAOut = newProperty(267, new BStatusNumeric(0.0), null);

  public BStatusNumeric getOmuxValueAOut()
  {
    return (BStatusNumeric)get(omuxValueAOut);
  }

  public void setOmuxValueAOut(BStatusNumeric v)
  {
      set(omuxValueAOut, v, null);
  }
  
  /**
   * Slot for the <code>omuxValueBOut</code> property. Receives the input value
   * when selected.
   */

  public static final Property omuxValueBOut = newProperty(267, new BStatusNumeric(0.0), null);

  public BStatusNumeric getOmuxValueBOut()
  {
    return (BStatusNumeric)get(omuxValueBOut);
  }

  public void setOmuxValueBOut(BStatusNumeric v)
  {
      set(omuxValueBOut, v, null);
  }

  // endregion

  // region Input slots

  /**
   * Slot to get the <code>omuxSwitchIn</code> property. Input value for the
   * position of the switch.
   */
  public static final Property omuxSwitchIn = newProperty(8, new BStatusNumeric(0.0), null);

  public BStatusNumeric getOmuxSwitchIn()
  {
    return (BStatusNumeric)get(omuxSwitchIn);
  }

  public void setOmuxSwitchIn(BStatusNumeric v)
  {
    set(omuxSwitchIn, v, null);
  }

  /**
   * Slot to get the <code>omuxValueIn</code> property. Input value that will be
   * forwarded to the output.
   */
  public static final Property omuxValueIn = newProperty(8, new BStatusNumeric(0.0, BStatus.nullStatus),
      null);

  public BStatusNumeric getOmuxValueIn()
  {
    return (BStatusNumeric)get(omuxValueIn);
  }

  public void setOmuxValueIn(BStatusNumeric v)
  {
    set(omuxValueIn, v, null);
  }

  // endregion

  // region Enable
  public static final Property enabledIn = newProperty(0, new BStatusBoolean(true), null);

  public BStatusBoolean getEnabledIn()
  {
    return (BStatusBoolean)get(enabledIn);
  }

  public void setEnabledIn(BStatusBoolean v)
  {
    set(enabledIn, v, null);
  }
  // endregion

  // endregion

  public static final Action setNumberOfOutputs = newAction(16, BInteger.make(3),
      BFacets.make("min", BInteger.make(2), "max", BInteger.make(32)));

  /**
   * Goes through invoke, which runs doSetNumberOfOutputs; the action's facets limit the count to 2
   * through 32, with a default of 3.
   */
  public void setNumberOfOutputs(BInteger num)
  {
    invoke(setNumberOfOutputs, num, null);
  }

  // region Type

  @Override
  public Type getType()
  {
    return TYPE;
  }

  public static final Type TYPE = Sys.loadType(BOutputSwitch.class);

  // endregion

  private int selection = 0;
  /**
   * Shared with ProcessSlot: position is the index of the last written output and starts at -1 so
   * the first write lands on 0, count totals outputs in the counting pass, selection is the chosen
   * index, value is what gets routed, and write picks counting or writing.
   */
  private int position = -1;
  private double value = 0.0;
  private int count = 0;
  private boolean write = false;

  @Override
  protected boolean ProcessSlot(BStatusBoolean val)
  {
    // With enabledIn false, each visited slot is only marked disabled, which the disabled branch
    // of doExecute relies on.
    if (!getEnabledIn().getBoolean())
    {
      val.setStatus(BStatus.disabled);
      return true;
    }

    if (!write)
    {
      count++;
    }
    else
    {
      // The routed value is rounded half up and tested against zero: 0.6 gives true, 0.3 gives
      // false, and -1.6 truncates to -1 and gives true.
      boolean bval = ((int) (0.5 + value)) != 0;
    
      // The pre-increment keeps position in step across the fixed outputs and the iterated slots;
      // only the slot at the selected position gets the value, and the others are forced to false.
      if (++position == selection)
      {
        val.setValue(bval);
      }
      else
      {
        val.setValue(false);
      }
      
      // Value and status are written into the slot's existing object rather than through a setter.
      val.setStatus(BStatus.ok);
    }

    return true;
  }

  @Override
  protected boolean ProcessSlot(BStatusNumeric val)
  {
    if (!getEnabledIn().getBoolean())
    {
      val.setStatus(BStatus.disabled);
      return true;
    }

    if (!write)
    {
      count++;
    }
    else
    {
      if (++position == selection)
      {
        val.setValue(value);
      }
      else
      {
        val.setValue(0.0);
      }
      
      val.setStatus(BStatus.ok);
    }

    return true;
  }

  @Override
  protected boolean ProcessSlot(BStatusEnum val)
  {
    // Enum slots neither add to count nor advance position, so they take up no output index.
    return true;
  }

  @Override
  public void doExecute()
  {
    if (getEnabledIn().getBoolean())
    {
      // First pass counts the dynamic outputs, second pass writes them
      count = 2;
      // count starts at 2 for the fixed A and B outputs; each numeric or boolean slot visited in
      // the counting pass adds one.
      write = false;

      IterateSlots(getEnabledIn(), false);

      write = true;
      // The reset makes omuxValueAOut position 0 and omuxValueBOut position 1, with the iterated
      // slots at 2 onward.
      position = -1;

      if (getOmuxSwitchIn().getStatus().isValid())
      {
        // Example with A, B and Out3, so count is 3: a switch of 1.6 rounds to 2 and selects Out3,
        // and 7 is clamped to 2. An invalid switch selects 0, which is A. A switch of -3 truncates
        // to -2, which matches no position, so every output gets zero.
        selection = (int) (0.5 + getOmuxSwitchIn().getValue());

        if (selection >= count)
        {
          selection = count - 1;
        }
      }
      else
      {
        selection = 0;
      }

      if (getOmuxValueIn().getStatus().isValid())
      {
        value = getOmuxValueIn().getValue();
      }
      else
      {
        // An invalid input value routes 0.0 to the selected output.
        value = 0.0;
      }

      ProcessSlot(getOmuxValueAOut());
      ProcessSlot(getOmuxValueBOut());
      
      IterateSlots(getEnabledIn(), false);
    }
    else
    {
      getOmuxValueAOut().setStatus(BStatus.disabled);
      getOmuxValueBOut().setStatus(BStatus.disabled);
      
      // Dynamic outputs are visited as well, and because enabledIn is false, ProcessSlot marks
      // each of them disabled.
      IterateSlots(getEnabledIn(), false);
    }
  }

  @Override
  public void changed(Property prop, Context ctx)
  {
    if (!this.isRunning())
      return;
    // Only the switch, the value and enable start a run; changes to any output property do not.
    if (prop.equals(omuxSwitchIn) || prop.equals(omuxValueIn) || prop.equals(enabledIn))
    {
      execute();
    }
  }

  public void doSetNumberOfOutputs(BInteger num)
  {
    // iOut numbers the status-typed dynamic properties from 3 upward, after the two fixed outputs,
    // and numOfOuts counts the outputs that remain.
    int numberOfOutputs = num.getInt();
    int iOut = 2;
    int numOfOuts = 2;

    for (Property dynProp : getDynamicPropertiesArray())
    {
      BValue value = get(dynProp);
      if (value instanceof BStatusNumeric || value instanceof BStatusBoolean || value instanceof BStatusEnum)
      {
        // Example with numberOfOutputs 3 and dynamic Out3 and Out4: Out3 gets iOut 3 and stays,
        // while Out4 gets 4 and is removed, leaving three outputs.
        if (++iOut > numberOfOutputs)
        {
          // Every link found through the property's knobs is removed from its parent component
          // before the property itself is removed.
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

    // Missing outputs are added as numeric properties named Out plus their number, so raising 3 to
    // 5 adds Out4 and Out5.
    while (numOfOuts < numberOfOutputs)
    {
      numOfOuts++;
      add(SlotPath.escape("Out" + numOfOuts), new BStatusNumeric(0.0), 265);
    }

    // Runs directly so that new outputs get values and the remaining ones are rewritten with the
    // current selection.
    doExecute();
  }

  /**
   * Index 0 is the first status-typed dynamic property, not omuxValueAOut; a negative or too large
   * index returns null.
   */
  public BValue getOutputAt(int index)
  {
    int i = 0;

    for (Property dynProp : getDynamicPropertiesArray())
    {
      BValue value = get(dynProp);
      if (value instanceof BStatusNumeric || value instanceof BStatusBoolean || value instanceof BStatusEnum)
      {
        if (i == index)
        {
          return value;
        }

        i++;
      }
    }

    return null;
  }
}
