package cl.hvac;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * This is a class that computes the minimum of its inputs.
 */
@SuppressWarnings("unused")
public class BMinimum
  extends BControlFunctionSupport {
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Property "minOut"

  /**
   * Slot for the {@code minOut} property.
   * @see cl.hvac.BMinimum#getMinOut
   * @see cl.hvac.BMinimum#setMinOut
   */
  public static final Property minOut = newProperty(267, new BStatusNumeric(0), null);

  /**
   * Get the {@code minOut} property.
   * @see cl.hvac.BMinimum#minOut
   */
  public BStatusNumeric getMinOut() { return (BStatusNumeric)get(minOut); }

  /**
   * Set the {@code minOut} property.
   * @see cl.hvac.BMinimum#minOut
   */
  public void setMinOut(BStatusNumeric v) { set(minOut, v, null); }

  //endregion Property "minOut"

  //region Property "minValueAIn"

  /**
   * Slot for the {@code minValueAIn} property.
   * @see cl.hvac.BMinimum#getMinValueAIn
   * @see cl.hvac.BMinimum#setMinValueAIn
   */
  public static final Property minValueAIn = newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), null);

  /**
   * Get the {@code minValueAIn} property.
   * @see cl.hvac.BMinimum#minValueAIn
   */
  public BStatusNumeric getMinValueAIn() { return (BStatusNumeric)get(minValueAIn); }

  /**
   * Set the {@code minValueAIn} property.
   * @see cl.hvac.BMinimum#minValueAIn
   */
  public void setMinValueAIn(BStatusNumeric v) { set(minValueAIn, v, null); }

  //endregion Property "minValueAIn"

  //region Property "minValueBIn"

  /**
   * Slot for the {@code minValueBIn} property.
   * @see cl.hvac.BMinimum#getMinValueBIn
   * @see cl.hvac.BMinimum#setMinValueBIn
   */
  public static final Property minValueBIn = newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), null);

  /**
   * Get the {@code minValueBIn} property.
   * @see cl.hvac.BMinimum#minValueBIn
   */
  public BStatusNumeric getMinValueBIn() { return (BStatusNumeric)get(minValueBIn); }

  /**
   * Set the {@code minValueBIn} property.
   * @see cl.hvac.BMinimum#minValueBIn
   */
  public void setMinValueBIn(BStatusNumeric v) { set(minValueBIn, v, null); }

  //endregion Property "minValueBIn"

  //region Property "enabledIn"

  /**
   * Slot for the {@code enabledIn} property.
   * @see cl.hvac.BMinimum#getEnabledIn
   * @see cl.hvac.BMinimum#setEnabledIn
   */
  public static final Property enabledIn = newProperty(0, new BStatusBoolean(true), null);

  /**
   * Get the {@code enabledIn} property.
   * @see cl.hvac.BMinimum#enabledIn
   */
  public BStatusBoolean getEnabledIn() { return (BStatusBoolean)get(enabledIn); }

  /**
   * Set the {@code enabledIn} property.
   * @see cl.hvac.BMinimum#enabledIn
   */
  public void setEnabledIn(BStatusBoolean v) { set(enabledIn, v, null); }

  //endregion Property "enabledIn"

  //region Type

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BMinimum.class);

  //endregion Type

  /*- ------------- END BAJA AUTO GENERATED CODE ------------- -*/

  /**
   * Avoid periodical execution.
   *
   * @info Sub classes can override this method to return true
   *       when the class needs periodical execution.
   */
  @Override
  protected boolean NeedsPeriodicExecution() { return false; }

  /**
   * Running minimum for the current run; only meaningful while isValid is true.
   */
  private double minimum = 0;
  private boolean isValid = false;

  /**
   * Inputs with invalid status are ignored. The first valid value sets the minimum outright, so
   * all-positive inputs are not held at the starting 0. Always returns true.
   */
  @Override
  protected boolean ProcessSlot(final double value, final boolean isOk) {
    if (isOk) {
      if (isValid) {
        if (value < minimum) {
          minimum = value;
        }
      } else {
        minimum = value;
        isValid = true;
      }
    }
    return true;
  }

  /**
   * Computes the minimum of all valid inputs and writes it to the output.
   *
   * @see #doExecute
   */
  @Override
  public void doExecute() {
    if (getEnabledIn().getBoolean()) {
      // Reset each run; with no valid input the output is 0 with null status. Example: A = 5
      // valid, B = 2 valid gives 2 with ok status.
      minimum = 0;
      isValid = false;
      ProcessSlot(getMinValueAIn());
      ProcessSlot(getMinValueBIn());

      // Extra input slots after enabledIn join the same minimum as A and B.
      IterateSlots(getEnabledIn(), false);

      setMinOut(new BStatusNumeric(minimum,
        isValid ? BStatus.ok : BStatus.nullStatus
      ));
    }
    else {
      // Only the status changes; the last minimum value stays.
      getMinOut().setStatus(BStatus.disabled);
    }
  }

  /**
   * When a property other than the output changes, re-execute.
   *
   * @noglobal
   */
  @Override
  public void changed(Property prop, Context ctx) {
    if (!isRunning()) {
      return;
    }
    // Skipping the output avoids an endless loop, since doExecute writes minOut.
    if (!prop.equals(minOut)) {
      execute();
    }
  }
}
