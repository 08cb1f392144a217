package cl.hvac;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Control function: Input Switch
 */
public class BInputSwitch extends BControlFunctionSupport
{
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Property "imuxOut"

  /**
   * Slot for the <i>imuxOut</i> property.
   * Input Switch Output
   * @see #getImuxOut
   * @see #setImuxOut
   */
  public static final Property imuxOut = newProperty(267, new BStatusNumeric(0), null);
  
  /**
   * Get the <i>imuxOut</i> property.
   * @see #imuxOut
   */
  public BStatusNumeric getImuxOut() { return (BStatusNumeric)get(imuxOut); }
  
  /**
   * Set the <i>imuxOut</i> property.
   * @see #imuxOut
   */
  public void setImuxOut(BStatusNumeric v) { set(imuxOut, v, null); }

  //endregion Property "imuxOut"

  //region Property "imuxSwitch"

  /**
   * Slot for the <i>imuxSwitch</i> property.
   * Input Selector
   * @see #getImuxSwitch
   * @see #setImuxSwitch
   */
  public static final Property imuxSwitch = newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), null);
  
  /**
   * Get the <i>imuxSwitch</i> property.
   * @see #imuxSwitch
   */
  public BStatusNumeric getImuxSwitch() { return (BStatusNumeric)get(imuxSwitch); }
  
  /**
   * Set the <i>imuxSwitch</i> property.
   * @see #imuxSwitch
   */
  public void setImuxSwitch(BStatusNumeric v) { set(imuxSwitch, v, null); }

  //endregion Property "imuxSwitch"

  //region Property "imuxValueAIn"

  /**
   * Slot for the <i>imuxValueAIn</i> property.
   * A Value
   * @see #getImuxValueAIn
   * @see #setImuxValueAIn
   */
  public static final Property imuxValueAIn = newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), null);
  
  /**
   * Get the <i>imuxValueAIn</i> property.
   * @see #imuxValueAIn
   */
  public BStatusNumeric getImuxValueAIn() { return (BStatusNumeric)get(imuxValueAIn); }
  
  /**
   * Set the <i>imuxValueAIn</i> property.
   * @see #imuxValueAIn
   */
  public void setImuxValueAIn(BStatusNumeric v) { set(imuxValueAIn, v, null); }

  //endregion Property "imuxValueAIn"

  //region Property "imuxValueBIn"

  /**
   * Slot for the <i>imuxValueBIn</i> property.
   * B Value
   * @see #getImuxValueBIn
   * @see #setImuxValueBIn
   */
  public static final Property imuxValueBIn = newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), null);
  
  /**
   * Get the <i>imuxValueBIn</i> property.
   * @see #imuxValueBIn
   */
  public BStatusNumeric getImuxValueBIn() { return (BStatusNumeric)get(imuxValueBIn); }
  
  /**
   * Set the <i>imuxValueBIn</i> property.
   * @see #imuxValueBIn
   */
  public void setImuxValueBIn(BStatusNumeric v) { set(imuxValueBIn, v, null); }

  //endregion Property "imuxValueBIn"

  //region Property "enabledIn"

  /**
   * Slot for the <i>enabledIn</i> property.
   * Enable function
   * @see #getEnabledIn
   * @see #setEnabledIn
   */
  public static final Property enabledIn = newProperty(0, new BStatusBoolean(true), null);
  
  /**
   * Get the <i>enabledIn</i> property.
   * @see #enabledIn
   */
  public BStatusBoolean getEnabledIn() { return (BStatusBoolean)get(enabledIn); }
  
  /**
   * Set the <i>enabledIn</i> property.
   * @see #enabledIn
   */
  public void setEnabledIn(BStatusBoolean v) { set(enabledIn, v, null); }

  //endregion Property "enabledIn"

  //region Type

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BInputSwitch.class);

  //endregion Type

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  // Runtime state
  private boolean isValid = false;

  // Main data
  private double result = 0;
  /**
   * Set back to -1 on each run. The first ProcessSlot call brings it to 0 for input A.
   */
  private int position = -1;
  private int select = 0;

  /**
   * Dynamic properties needs periodic execution - no
   * @return flag
   */
  protected boolean NeedsPeriodicExecution()
  {
    return false;
  }

  /**
   * Process double input.
   * @param value Value
   * @param isOk Input status
   * @return True if more slots has to be processed
   */
  protected boolean ProcessSlot(double value, boolean isOk)
  {
    // Counts inputs in order. Returning false once the selected position is reached stops the slot
    // walk.
    position++;
    // result keeps the last valid value seen. isValid reflects only the last input processed.
    isValid = isOk;
    if (isValid)
      result = value;
    return position != select;
  }

  /**
   * Function body InputSwitch
   */
  public void doExecute()
  {
    // When disabled, only the output status changes, so the last value stays visible.
    if (getEnabledIn().getBoolean())
    {
      result = 0;
      position = -1;
      // An invalid selector gives 0 with null status without looking at any input.
      if (getImuxSwitch().getStatus().isValid())
      {
        // Input 1
        ProcessSlot(getImuxValueAIn());

        // Walk further inputs until the selected one is reached
        select = (int)(0.5 + getImuxSwitch().getValue());
        // A selector of 0 or below leaves input A as the result.
        if (select > 0)
          if (ProcessSlot(getImuxValueBIn()))
            IterateSlots(getEnabledIn(), false);
        // If output valid
        if (!isValid)
          result = 0;

        setImuxOut(new BStatusNumeric(result, isValid ? BStatus.ok : BStatus.nullStatus));
      }
      else setImuxOut(new BStatusNumeric(0, BStatus.nullStatus));
    }
    else
    {
      getImuxOut().setStatus(BStatus.disabled);
    }
  }

  /**
   * Property changed callback
   * @param prop Property
   * @param ctx Context
   */
  @Override
  public void changed(Property prop, Context ctx)
  {
    if (!isRunning())
      return;

    // Any change other than the output reruns the switch, including changes to added inputs.
    if (!prop.equals(imuxOut))
      execute();
  }
}
