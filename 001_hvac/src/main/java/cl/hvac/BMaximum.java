package cl.hvac;

import cl.hvac.base.CfMaximum;

import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * This is a class where the control function CfMaximum is placed.
 *
 * @see CfMaximum
 */
@SuppressWarnings("unused")
public class BMaximum
  extends BControlFunctionSupport {
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Property "maxOut"

  /**
   * Slot for the {@code maxOut} property.
   * @see cl.hvac.BMaximum#getMaxOut
   * @see cl.hvac.BMaximum#setMaxOut
   */
  public static final Property maxOut = newProperty(267, new BStatusNumeric(0), null);

  /**
   * Get the {@code maxOut} property.
   * @see cl.hvac.BMaximum#maxOut
   */
  public BStatusNumeric getMaxOut() { return (BStatusNumeric)get(maxOut); }

  /**
   * Set the {@code maxOut} property.
   * @see cl.hvac.BMaximum#maxOut
   */
  public void setMaxOut(BStatusNumeric v) { set(maxOut, v, null); }

  //endregion Property "maxOut"

  //region Property "maxValueAIn"

  /**
   * Slot for the {@code maxValueAIn} property.
   * @see cl.hvac.BMaximum#getMaxValueAIn
   * @see cl.hvac.BMaximum#setMaxValueAIn
   */
  public static final Property maxValueAIn = newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), null);

  /**
   * Get the {@code maxValueAIn} property.
   * @see cl.hvac.BMaximum#maxValueAIn
   */
  public BStatusNumeric getMaxValueAIn() { return (BStatusNumeric)get(maxValueAIn); }

  /**
   * Set the {@code maxValueAIn} property.
   * @see cl.hvac.BMaximum#maxValueAIn
   */
  public void setMaxValueAIn(BStatusNumeric v) { set(maxValueAIn, v, null); }

  //endregion Property "maxValueAIn"

  //region Property "maxValueBIn"

  /**
   * Slot for the {@code maxValueBIn} property.
   * @see cl.hvac.BMaximum#getMaxValueBIn
   * @see cl.hvac.BMaximum#setMaxValueBIn
   */
  public static final Property maxValueBIn = newProperty(8, new BStatusNumeric(0, BStatus.nullStatus), null);

  /**
   * Get the {@code maxValueBIn} property.
   * @see cl.hvac.BMaximum#maxValueBIn
   */
  public BStatusNumeric getMaxValueBIn() { return (BStatusNumeric)get(maxValueBIn); }

  /**
   * Set the {@code maxValueBIn} property.
   * @see cl.hvac.BMaximum#maxValueBIn
   */
  public void setMaxValueBIn(BStatusNumeric v) { set(maxValueBIn, v, null); }

  //endregion Property "maxValueBIn"

  //region Property "enabledIn"

  /**
   * Slot for the {@code enabledIn} property.
   * @see cl.hvac.BMaximum#getEnabledIn
   * @see cl.hvac.BMaximum#setEnabledIn
   */
  public static final Property enabledIn = newProperty(0, new BStatusBoolean(true), null);

  /**
   * Get the {@code enabledIn} property.
   * @see cl.hvac.BMaximum#enabledIn
   */
  public BStatusBoolean getEnabledIn() { return (BStatusBoolean)get(enabledIn); }

  /**
   * Set the {@code enabledIn} property.
   * @see cl.hvac.BMaximum#enabledIn
   */
  public void setEnabledIn(BStatusBoolean v) { set(enabledIn, v, null); }

  //endregion Property "enabledIn"

  //region Type

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BMaximum.class);

  //endregion Type

  /*- ------------- END BAJA AUTO GENERATED CODE ------------- -*/

  /**
   * Class Data fields for functionality of the class.
   */
  protected CfMaximum functionObj = new CfMaximum(2);

  /**
   * Avoid periodical execution.
   *
   * @info Sub classes can override this method to return true
   *       when the class needs periodical execution.
   */
  @Override
  protected boolean NeedsPeriodicExecution() { return false; }

  /**
   * Running maximum for the current run; only meaningful while isValid is true.
   */
  private double maximum = 0;
  private boolean isValid = false;

  /**
   * Inputs with invalid status are ignored. The first valid value sets the maximum outright, so an
   * all-negative input set is not held at the starting 0. Always returns true.
   */
  @Override
  protected boolean ProcessSlot(final double value, final boolean isOk) {
    if (isOk) {
      if (isValid) {
        if (value > maximum) {
          maximum = value;
        }
      } else {
        maximum = value;
        isValid = true;
      }
    }
    return true;
  }

  /**
   * Computes the maximum of all valid inputs and writes it to the output.
   *
   * @see #doExecute
   */
  @Override
  public void doExecute() {
    if (getEnabledIn().getBoolean()) {
      // Reset each run; if no input is valid, the output keeps 0 with null status. Example: A = -3
      // valid, B invalid, no extra slots gives -3 with ok status.
      maximum = 0;
      isValid = false;
      ProcessSlot(getMaxValueAIn());
      ProcessSlot(getMaxValueBIn());

      // Extra input slots after enabledIn join the same maximum as A and B.
      IterateSlots(getEnabledIn(), false);

      setMaxOut(new BStatusNumeric(maximum,
        isValid ? BStatus.ok : BStatus.nullStatus
      ));
    }
    else {
      // Only the status changes; the last maximum value stays.
      getMaxOut().setStatus(BStatus.disabled);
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
    // Skipping the output avoids an endless loop, since doExecute writes maxOut.
    if (!prop.equals(maxOut)) {
      execute();
    }
  }

  @Override
  public void started()
    throws Exception {
    functionObj.Start();
    super.started();
  }

  @Override
  public void stopped()
    throws Exception {
    functionObj.Stop();
    super.stopped();
  }
}
