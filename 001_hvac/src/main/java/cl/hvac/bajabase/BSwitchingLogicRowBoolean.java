package cl.hvac.bajabase;

import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusValue;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A row that compares boolean values as 1 for true and 0 for false. It has no hysteresis property,
 * so the base class fallback of zero applies.
 */
@NiagaraType
@NiagaraProperty(name = "value", type = "BStatusBoolean", defaultValue = "new BStatusBoolean(false, BStatus.nullStatus)")
@NiagaraProperty(name = "comparison", type = "BStatusBoolean", defaultValue = "new BStatusBoolean(false, BStatus.nullStatus)")
public class BSwitchingLogicRowBoolean
  extends BSwitchingLogicRowBase
{
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  // <editor-fold defaultstate="collapsed" desc="// Property \"value\"">

  /**
   * Slot for the {@code value} property.
   * @see #getValue
   * @see #setValue
   */
  public static final Property value = newProperty(0, new BStatusBoolean(false, BStatus.nullStatus), null);

  /**
   * Get the {@code value} property.
   * @see #value
   */
  public BStatusBoolean getValue() { return (BStatusBoolean)get(value); }

  /**
   * Set the {@code value} property.
   * @see #value
   */
  public void setValue(BStatusBoolean v) { set(value, v, null); }

  //</editor-fold>

  // <editor-fold defaultstate="collapsed" desc="// Property \"comparison\"">

  /**
   * Slot for the {@code comparison} property.
   * @see #getComparison
   * @see #setComparison
   */
  public static final Property comparison = newProperty(0, new BStatusBoolean(false, BStatus.nullStatus), null);

  /**
   * Get the {@code comparison} property.
   * @see #comparison
   */
  public BStatusBoolean getComparison() { return (BStatusBoolean)get(comparison); }

  /**
   * Set the {@code comparison} property.
   * @see #comparison
   */
  public void setComparison(BStatusBoolean v) { set(comparison, v, null); }

  //</editor-fold>

  //////////////////////////////////////////////////////////////////
  // Type
  //////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BSwitchingLogicRowBoolean.class);

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  @Override
  public float getActualValue()
  {
    // Mapping true to 1 and false to 0 lets the relation operators used for numbers also work on
    // booleans.
    return getValue().getBoolean() ? 1 : 0;
  }

  /**
   * A null status on the default value makes the row invalid until a real value arrives.
   */
  @Override
  public boolean getActualValueIsValid()
  {
    return getValue().getStatus().isValid();
  }

  @Override
  public BStatusValue getActualStatusValue()
  {
    return getValue();
  }

  @Override
  public Property getValueProperty()
  {
    return value;
  }

  @Override
  public float getComparisonValue()
  {
    // Uses the same mapping as the actual value, so true compared with true gives 1 against 1.
    return getComparison().getBoolean() ? 1 : 0;
  }

  @Override
  public boolean getComparisonValueIsValid()
  {
    return getComparison().getStatus().isValid();
  }

  @Override
  public BStatusValue getComparisonStatusValue()
  {
    return getComparison();
  }

  @Override
  public Property getComparisonProperty()
  {
    return comparison;
  }
}
