package cl.hvac.bajabase;

import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusNumeric;
import javax.baja.status.BStatusValue;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A row that compares numeric values and has a real hysteresis property, which replaces the fixed
 * zero from the base class. All three values start with a null status, so the row is invalid until
 * each of them has a valid status.
 */
@NiagaraType
@NiagaraProperty(name = "value", type = "BStatusNumeric", defaultValue = "new BStatusNumeric(0, BStatus.nullStatus)")
@NiagaraProperty(name = "comparison", type = "BStatusNumeric", defaultValue = "new BStatusNumeric(0, BStatus.nullStatus)")
@NiagaraProperty(name = "hysteresis", type = "BStatusNumeric", defaultValue = "new BStatusNumeric(0, BStatus.nullStatus)")
public class BSwitchingLogicRowNumeric
  extends BSwitchingLogicRowBase
{
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  // <editor-fold defaultstate="collapsed" desc="// Property \"value\"">

  /**
   * Slot for the {@code value} property.
   * @see #getValue
   * @see #setValue
   */
  public static final Property value = newProperty(0, new BStatusNumeric(0, BStatus.nullStatus), null);

  /**
   * Get the {@code value} property.
   * @see #value
   */
  public BStatusNumeric getValue() { return (BStatusNumeric)get(value); }

  /**
   * Set the {@code value} property.
   * @see #value
   */
  public void setValue(BStatusNumeric v) { set(value, v, null); }

  //</editor-fold>

  // <editor-fold defaultstate="collapsed" desc="// Property \"comparison\"">

  /**
   * Slot for the {@code comparison} property.
   * @see #getComparison
   * @see #setComparison
   */
  public static final Property comparison = newProperty(0, new BStatusNumeric(0, BStatus.nullStatus), null);

  /**
   * Get the {@code comparison} property.
   * @see #comparison
   */
  public BStatusNumeric getComparison() { return (BStatusNumeric)get(comparison); }

  /**
   * Set the {@code comparison} property.
   * @see #comparison
   */
  public void setComparison(BStatusNumeric v) { set(comparison, v, null); }

  //</editor-fold>

  // <editor-fold defaultstate="collapsed" desc="// Property \"hysteresis\"">

  /**
   * Slot for the {@code hysteresis} property.
   * @see #getHysteresis
   * @see #setHysteresis
   */
  public static final Property hysteresis = newProperty(0, new BStatusNumeric(0, BStatus.nullStatus), null);

  /**
   * Get the {@code hysteresis} property.
   * @see #hysteresis
   */
  public BStatusNumeric getHysteresis() { return (BStatusNumeric)get(hysteresis); }

  /**
   * Set the {@code hysteresis} property.
   * @see #hysteresis
   */
  public void setHysteresis(BStatusNumeric v) { set(hysteresis, v, null); }

  //</editor-fold>

  //////////////////////////////////////////////////////////////////
  // Type
  //////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BSwitchingLogicRowNumeric.class);

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  @Override
  public float getActualValue()
  {
    // The double is narrowed to a float, so some precision is lost; for example, 0.1 becomes about
    // 0.10000000149.
    return (float) getValue().getValue();
  }

  @Override
  public boolean getActualValueIsValid()
  {
    return getValue().getStatus().isValid();
  }

  public BStatusValue getActualStatusValue()
  {
    return getValue();
  }

  public Property getValueProperty()
  {
    return value;
  }

  @Override
  public float getComparisonValue()
  {
    // Narrowed to a float in the same way as the actual value, so the two are compared at the same
    // precision.
    return (float) getComparison().getValue();
  }

  @Override
  public boolean getComparisonValueIsValid()
  {
    return getComparison().getStatus().isValid();
  }

  public BStatusValue getComparisonStatusValue()
  {
    return getComparison();
  }

  public Property getComparisonProperty()
  {
    return comparison;
  }

  /**
   * Exposes the hysteresis slot so that callers can link or edit it; the base class returns null
   * here.
   */
  @Override
  public Property getHysteresisProperty()
  {
    return hysteresis;
  }

}
