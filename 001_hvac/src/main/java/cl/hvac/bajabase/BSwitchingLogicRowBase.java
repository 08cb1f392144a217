package cl.hvac.bajabase;

import cl.hvac.BSwitchingLogic;
import cl.hvac.base.BDelayType;
import cl.hvac.base.BRelationOperator;

import java.text.MessageFormat;
import java.util.logging.Logger;

import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusEnum;
import javax.baja.status.BStatusNumeric;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The base class for one condition row of a switching logic. Subclasses supply the actual and
 * comparison values as floats, so that boolean, enum and numeric rows can all be compared the same
 * way. The delay is limited to 0 through 0xFFFFFFFF milliseconds.
 */
@NiagaraType
@NiagaraProperty(name = "condition", type = "BStatusEnum", defaultValue = "new BStatusEnum(BRelationOperator.DEFAULT, BStatus.nullStatus)")
@NiagaraProperty(name = "delayType", type = "BDelayType", defaultValue = "BDelayType.DEFAULT")
@NiagaraProperty(name = "delayMillis", type = "long", defaultValue = "0", facets = {
  @Facet(name = "BFacets.MIN", value = "0"),
  @Facet(name = "BFacets.MAX", value = "0xFFFFFFFFL"),})
public abstract class BSwitchingLogicRowBase
  extends BComponent
{
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  // <editor-fold defaultstate="collapsed" desc="// Property \"condition\"">

  /**
   * Slot for the {@code condition} property.
   * @see #getCondition
   * @see #setCondition
   */
  public static final Property condition = newProperty(0, new BStatusEnum(BRelationOperator.DEFAULT, BStatus.nullStatus), null);

  /**
   * Get the {@code condition} property.
   * @see #condition
   */
  public BStatusEnum getCondition() { return (BStatusEnum)get(condition); }

  /**
   * Set the {@code condition} property.
   * @see #condition
   */
  public void setCondition(BStatusEnum v) { set(condition, v, null); }

  //</editor-fold>

  // <editor-fold defaultstate="collapsed" desc="// Property \"delayType\"">

  /**
   * Slot for the {@code delayType} property.
   * @see #getDelayType
   * @see #setDelayType
   */
  public static final Property delayType = newProperty(0, BDelayType.DEFAULT, null);

  /**
   * Get the {@code delayType} property.
   * @see #delayType
   */
  public BDelayType getDelayType() { return (BDelayType)get(delayType); }

  /**
   * Set the {@code delayType} property.
   * @see #delayType
   */
  public void setDelayType(BDelayType v) { set(delayType, v, null); }

  //</editor-fold>

  // <editor-fold defaultstate="collapsed" desc="// Property \"delayMillis\"">

  /**
   * Slot for the {@code delayMillis} property.
   * @see #getDelayMillis
   * @see #setDelayMillis
   */
  public static final Property delayMillis = newProperty(0, 0L, BFacets.make(BFacets.make("min",0),BFacets.make("max",0xFFFFFFFFL)));

  /**
   * Get the {@code delayMillis} property.
   * @see #delayMillis
   */
  public long getDelayMillis() { return getLong(delayMillis); }

  /**
   * Set the {@code delayMillis} property.
   * @see #delayMillis
   */
  public void setDelayMillis(long v) { setLong(delayMillis, v, null); }

  //</editor-fold>

  //////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }

  // Gives the actual value as a float for comparison; the boolean and enum rows map their values
  // onto numbers.
  public abstract float getActualValue();
  // When this returns false, isValid returns false and the row is not counted as valid.
  public abstract boolean getActualValueIsValid();
  public abstract BStatusValue getActualStatusValue();
  public abstract Property getValueProperty();

  // Gives the comparison value on the same numeric scale as getActualValue.
  public abstract float getComparisonValue();
  public abstract boolean getComparisonValueIsValid();
  public abstract BStatusValue getComparisonStatusValue();
  public abstract Property getComparisonProperty();

  // Rows without hysteresis use zero with an ok status, so that the check in isValid does not fail
  // for them.
  public BStatusNumeric getHysteresis()
  {
    return new BStatusNumeric(0, BStatus.ok);
  }
  public BStatusValue getHysteresisStatusValue()
  {
    return getHysteresis();
  }
  // A null return means the row has no hysteresis slot, and callers must handle that case.
  public Property getHysteresisProperty()
  {
    return null;
  }

  // A row is valid only when the actual value, the comparison value, the condition and the
  // hysteresis all have a valid status.
  public boolean isValid()
  {
    return getActualValueIsValid()
      && getComparisonValueIsValid()
      && getCondition().getStatus().isValid()
      && getHysteresis().getStatus().isValid();
  }

  public static final Type TYPE = Sys.loadType(BSwitchingLogicRowBase.class);
  private final static Logger LOG = Logger.getLogger("clHVAC");

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  @Override
  public void changed(Property property, Context context)
  {
    super.changed(property, context);
    // Skips re-execution while the component is not running, for example while it is being loaded,
    // so that setting properties then does not trigger the logic.
    if (!isRunning())
    {
      return;
    }

    // execute our parent
    BComplex parent = getParent();
    // Any property change on a row re-runs the enclosing switching logic, but only when the row
    // sits directly under one.
    if (parent instanceof BSwitchingLogic)
    {
      ((BSwitchingLogic) parent).execute();
    }
  }

  /**
   * Moves the value of a dynamic property with the misspelled name
   * "comparision" into the comparison slot and removes that property.
   */
  @Override
  public void started() throws Exception
  {
    // The migration below runs after super.started so that the component is fully started before
    // slots are read or removed.
    super.started();

    // Looks up a dynamic property named with the misspelling "comparision"; frozen slots are never
    // removed here.
    Property misspelledProp = getProperty("comparision");
    if (misspelledProp != null && misspelledProp.isDynamic())
    {
      BValue value = get(misspelledProp);
      // A leftover property that is not a status value is kept and nothing is logged for it.
      if (value instanceof BStatusValue)
      {
        BStatusValue compValue = (BStatusValue) value;
        BStatusValue comparisonProp = getComparisonStatusValue();
        // Both the value and the status are copied into the existing comparison slot before the
        // old property is removed, so nothing is lost.
        comparisonProp.setValueValue(compValue.getValueValue());
        comparisonProp.setStatus(compValue.getStatus());
        remove(misspelledProp);
        LOG.info(MessageFormat.format("{0}.started path[{1}] prop[{2}] removed (name typing error)", this.getType().getTypeName(), this.getSlotPath(), misspelledProp.getName()));
      }
    }

  }
}
