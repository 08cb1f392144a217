package cl.hvac;

import cl.hvac.bajabase.BMergeSplitBase;
import cl.hvac.bajabase.BMergeSplitStatusNumeric;
import cl.hvac.base.CfMerge;

import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusNumeric;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * This is a class where the control function CfMerge is placed.
 *
 * @see CfMerge for more information
 */
@NiagaraType
@NiagaraProperties({
  @NiagaraProperty(
    name = "mergeOut",
    type = "BStatusNumeric",
    flags = 267,
    defaultValue = "new BStatusNumeric(0)"
  ),
  @NiagaraProperty(
    name = "mergeOutError",
    type = "BStatusBoolean",
    flags = 267,
    defaultValue = "new BStatusBoolean(false)"
  ),
  @NiagaraProperty(
    name = "mergeValueAIn",
    type = "BMergeSplitStatusNumeric",
    flags = 8,
    defaultValue = "new BMergeSplitStatusNumeric(0, BStatus.nullStatus)"
  ),
  @NiagaraProperty(
    name = "mergeValueBIn",
    type = "BMergeSplitStatusNumeric",
    flags = 8,
    defaultValue = "new BMergeSplitStatusNumeric(0, BStatus.nullStatus)"
  ),
  @NiagaraProperty(
    name = "enabledIn",
    type = "BStatusBoolean",
    defaultValue = "new BStatusBoolean(true)"
  )
})
@SuppressWarnings("unused")
public class BMerge
  extends BMergeSplitBase {
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Property "mergeOut"

  /**
   * Slot for the {@code mergeOut} property.
   * @see cl.hvac.BMerge#getMergeOut
   * @see cl.hvac.BMerge#setMergeOut
   */
  public static final Property mergeOut = newProperty(267, new BStatusNumeric(0), null);

  /**
   * Get the {@code mergeOut} property.
   * @see cl.hvac.BMerge#mergeOut
   */
  public BStatusNumeric getMergeOut() { return (BStatusNumeric)get(mergeOut); }

  /**
   * Set the {@code mergeOut} property.
   * @see cl.hvac.BMerge#mergeOut
   */
  public void setMergeOut(BStatusNumeric v) { set(mergeOut, v, null); }

  //endregion Property "mergeOut"

  //region Property "mergeOutError"

  /**
   * Slot for the {@code mergeOutError} property.
   * @see cl.hvac.BMerge#getMergeOutError
   * @see cl.hvac.BMerge#setMergeOutError
   */
  public static final Property mergeOutError = newProperty(267, new BStatusBoolean(false), null);

  /**
   * Get the {@code mergeOutError} property.
   * @see cl.hvac.BMerge#mergeOutError
   */
  public BStatusBoolean getMergeOutError() { return (BStatusBoolean)get(mergeOutError); }

  /**
   * Set the {@code mergeOutError} property.
   * @see cl.hvac.BMerge#mergeOutError
   */
  public void setMergeOutError(BStatusBoolean v) { set(mergeOutError, v, null); }

  //endregion Property "mergeOutError"

  //region Property "mergeValueAIn"

  /**
   * Slot for the {@code mergeValueAIn} property.
   * @see cl.hvac.BMerge#getMergeValueAIn
   * @see cl.hvac.BMerge#setMergeValueAIn
   */
  public static final Property mergeValueAIn = newProperty(8, new BMergeSplitStatusNumeric(0, BStatus.nullStatus), null);

  /**
   * Get the {@code mergeValueAIn} property.
   * @see cl.hvac.BMerge#mergeValueAIn
   */
  public BMergeSplitStatusNumeric getMergeValueAIn() { return (BMergeSplitStatusNumeric)get(mergeValueAIn); }

  /**
   * Set the {@code mergeValueAIn} property.
   * @see cl.hvac.BMerge#mergeValueAIn
   */
  public void setMergeValueAIn(BMergeSplitStatusNumeric v) { set(mergeValueAIn, v, null); }

  //endregion Property "mergeValueAIn"

  //region Property "mergeValueBIn"

  /**
   * Slot for the {@code mergeValueBIn} property.
   * @see cl.hvac.BMerge#getMergeValueBIn
   * @see cl.hvac.BMerge#setMergeValueBIn
   */
  public static final Property mergeValueBIn = newProperty(8, new BMergeSplitStatusNumeric(0, BStatus.nullStatus), null);

  /**
   * Get the {@code mergeValueBIn} property.
   * @see cl.hvac.BMerge#mergeValueBIn
   */
  public BMergeSplitStatusNumeric getMergeValueBIn() { return (BMergeSplitStatusNumeric)get(mergeValueBIn); }

  /**
   * Set the {@code mergeValueBIn} property.
   * @see cl.hvac.BMerge#mergeValueBIn
   */
  public void setMergeValueBIn(BMergeSplitStatusNumeric v) { set(mergeValueBIn, v, null); }

  //endregion Property "mergeValueBIn"

  //region Property "enabledIn"

  /**
   * Slot for the {@code enabledIn} property.
   * @see cl.hvac.BMerge#getEnabledIn
   * @see cl.hvac.BMerge#setEnabledIn
   */
  public static final Property enabledIn = newProperty(0, new BStatusBoolean(true), null);

  /**
   * Get the {@code enabledIn} property.
   * @see cl.hvac.BMerge#enabledIn
   */
  public BStatusBoolean getEnabledIn() { return (BStatusBoolean)get(enabledIn); }

  /**
   * Set the {@code enabledIn} property.
   * @see cl.hvac.BMerge#enabledIn
   */
  public void setEnabledIn(BStatusBoolean v) { set(enabledIn, v, null); }

  //endregion Property "enabledIn"

  //region Type

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BMerge.class);

  //endregion Type

  /*- ------------- END BAJA AUTO GENERATED CODE ------------- -*/

  /**
   * Function object holding the merge logic.
   */
  private final CfMerge funcObj = new CfMerge();

  /**
   * Feeds all merge inputs to the CfMerge control function and writes
   * its result and error flag to the outputs.
   *
   * @see #doExecute
   */
  @Override
  public void doExecute() {
    if (getEnabledIn().getBoolean()) {
      // Unlike Minimum and Maximum, one invalid or missing input marks both outputs null here,
      // even though the function still runs.
      boolean isValid = true;
      // Copy every merge input into the function object; a missing or invalid input invalidates the result.

      funcObj.configure(slotParameterList.size());
      // Index i of funcObj.input matches entry i of slotParameterList, so the list order fixes the
      // order of the merge inputs.
      for (int index = 0; index < slotParameterList.size(); index++)
      {
        BValue val = get(slotParameterList.get(index));
        BStatusValue statusValue = null;
        if (val instanceof BMergeSplitStatusNumeric) {
          BMergeSplitStatusNumeric statusNumeric = (BMergeSplitStatusNumeric)val;
          // Narrowed to float before being handed to the function object.
          funcObj.input[index] = (float) statusNumeric.getValue();
          statusValue = statusNumeric;
        } else {
          // A slot that is not a merge numeric gives 0 and leaves statusValue null, which clears
          // isValid below.
          funcObj.input[index] = 0;
        }
        if ((statusValue == null) || (!statusValue.getStatus().isValid())) {
          isValid = false;
        }
      }

      // calculates the output of the control function
      funcObj.Execute(this, 0);

      // Write outputs to properties of this class (slots)
      setMergeOut(new BStatusNumeric(funcObj.outputResult,
        isValid ? BStatus.ok : BStatus.nullStatus
      ));
      // The error flag shares the validity of the inputs, not a status of its own.
      setMergeOutError(new BStatusBoolean(funcObj.outputError,
        isValid ? BStatus.ok : BStatus.nullStatus
      ));
    }
    else {
      // Both outputs keep their last values; only their status becomes disabled.
      getMergeOut().setStatus(BStatus.disabled);
      getMergeOutError().setStatus(BStatus.disabled);
    }
  }

  /**
   * When a property other than the outputs changes, re-execute.
   *
   * @noglobal
   */
  @Override
  public void changed(Property prop, Context ctx) {
    if (!isRunning()) {
      return;
    }
    // Both outputs are skipped, since doExecute writes them and would otherwise re-trigger itself.
    if (!prop.equals(mergeOut) && !prop.equals(mergeOutError)) {
      execute();
    }
  }
}
