package cl.hvac;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Multiply.
 *
 */
public class BMultiply
  extends BControlFunctionSupport
{
  /**
   * Returning false means the product is recomputed only when an input changes, not on a timer.
   */
  @Override
  protected boolean NeedsPeriodicExecution() { return false; }

////////////////////////////////////////////////////////////////
// Properties
////////////////////////////////////////////////////////////////

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Property "mulOut"

  /**
   * Slot for the {@code mulOut} property.
   * return type - {@code Numeric (slot)}
   * @see cl.hvac.BMultiply#getMulOut
   * @see cl.hvac.BMultiply#setMulOut
   */
  public static final Property mulOut = newProperty(267, new BStatusNumeric(0.0d), null);

  /**
   * Get the {@code mulOut} property.
   * return type - {@code Numeric (slot)}
   * @see cl.hvac.BMultiply#mulOut
   */
  public BStatusNumeric getMulOut() { return (BStatusNumeric)get(mulOut); }

  /**
   * Set the {@code mulOut} property.
   * return type - {@code Numeric (slot)}
   * @see cl.hvac.BMultiply#mulOut
   */
  public void setMulOut(BStatusNumeric v) { set(mulOut, v, null); }

  //endregion

  //region Property "mulValueAIn"

  /**
   * Slot for the {@code mulValueAIn} property.
   * return type - {@code Numeric (proxyExt)}
   * @see cl.hvac.BMultiply#getMulValueAIn
   * @see cl.hvac.BMultiply#setMulValueAIn
   */
  public static final Property mulValueAIn = newProperty(8, new BStatusNumeric(0.0d, javax.baja.status.BStatus.nullStatus), null);

  /**
   * Get the {@code mulValueAIn} property.
   * return type - {@code Numeric (proxyExt)}
   * @see cl.hvac.BMultiply#mulValueAIn
   */
  public BStatusNumeric getMulValueAIn() { return (BStatusNumeric)get(mulValueAIn); }

  /**
   * Set the {@code mulValueAIn} property.
   * return type - {@code Numeric (proxyExt)}
   * @see cl.hvac.BMultiply#mulValueAIn
   */
  public void setMulValueAIn(BStatusNumeric v) { set(mulValueAIn, v, null); }

  //endregion

  //region Property "mulValueBIn"

  /**
   * Slot for the {@code mulValueBIn} property.
   * return type - {@code Numeric (proxyExt)}
   * @see cl.hvac.BMultiply#getMulValueBIn
   * @see cl.hvac.BMultiply#setMulValueBIn
   */
  public static final Property mulValueBIn = newProperty(8, new BStatusNumeric(0.0d, javax.baja.status.BStatus.nullStatus), null);

  /**
   * Get the {@code mulValueBIn} property.
   * return type - {@code Numeric (proxyExt)}
   * @see cl.hvac.BMultiply#mulValueBIn
   */
  public BStatusNumeric getMulValueBIn() { return (BStatusNumeric)get(mulValueBIn); }

  /**
   * Set the {@code mulValueBIn} property.
   * return type - {@code Numeric (proxyExt)}
   * @see cl.hvac.BMultiply#mulValueBIn
   */
  public void setMulValueBIn(BStatusNumeric v) { set(mulValueBIn, v, null); }

  //endregion

  //region Property "enabledIn"

  /**
   * Slot for the {@code enabledIn} property.
   * Enable/disable block processing.
   * @see cl.hvac.BMultiply#getEnabledIn
   * @see cl.hvac.BMultiply#setEnabledIn
   */
  public static final Property enabledIn = newProperty(0, new BStatusBoolean(true), null);

  /**
   * Get the {@code enabledIn} property.
   * Enable/disable block processing.
   * @see cl.hvac.BMultiply#enabledIn
   */
  public BStatusBoolean getEnabledIn() { return (BStatusBoolean)get(enabledIn); }

  /**
   * Set the {@code enabledIn} property.
   * Enable/disable block processing.
   * @see cl.hvac.BMultiply#enabledIn
   */
  public void setEnabledIn(BStatusBoolean v) { set(enabledIn, v, null); }

  //endregion

  //region Type

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BMultiply.class);

  //endregion

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

////////////////////////////////////////////////////////////////
// Calculate Output
////////////////////////////////////////////////////////////////
  private double result = 1;
  /**
   * This is true once at least one valid input has been folded into result. It is separate from
   * the isValid parameter of ProcessSlot.
   */
  private boolean isValid = false;  

  /**
   * Invalid inputs are skipped and do not take part in the product. The first valid input replaces
   * result instead of multiplying it, so the starting value of 1 never counts as a factor.
   */
  @Override
  protected boolean ProcessSlot(double inValue, boolean isValid)
  {
    if (isValid)
    {
      if (this.isValid)
        result *= inValue;
      else
      {
        result = inValue;
        this.isValid = true;
      }
    }
    // Returns true for every slot, whether or not it was valid.
    return true;
  }

  @Override
  public void doExecute()
  {
    if (getEnabledIn().getBoolean())
    {
      // State is reset on every run, so a product never carries over from an earlier run.
      this.result = 1;
      this.isValid = false;
      // A and B are folded first. After them, any extra dynamic slots are folded through
      // IterateSlots.
      ProcessSlot(getMulValueAIn());
      ProcessSlot(getMulValueBIn());
      IterateSlots(getEnabledIn(), false);
      // If no input was valid, the output is 1 with null status. Example: A=2 valid, B null, one
      // extra slot 3 valid gives 6 with ok status.
      setMulOut(new BStatusNumeric(result, isValid ? BStatus.ok : BStatus.nullStatus));
    }
    else
    {
      // Only the status changes. The last product stays on the slot.
      getMulOut().setStatus(BStatus.disabled);
    }
  }
  /////////////////////////////////////////////////////////////////
  // Change Property Value
  /////////////////////////////////////////////////////////////////
  public void changed(Property prop, Context ctx)
  {
    if (!isRunning())
      return;
 
    // The block does not re-run when its own output is written.
    if (!prop.equals(mulOut))
      execute();
  }
}
