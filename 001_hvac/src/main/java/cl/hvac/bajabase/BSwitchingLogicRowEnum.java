package cl.hvac.bajabase;

import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusEnum;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BFacets;
import javax.baja.sys.Property;
import javax.baja.sys.Slot;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A row that compares enum values by their ordinals. The facets property gives the enum range used
 * to display both the value and the comparison.
 */
@NiagaraType
@NiagaraProperty(name = "value", type = "BStatusEnum", defaultValue = "new BStatusEnum(BDynamicEnum.make(0), BStatus.nullStatus)")
@NiagaraProperty(name = "comparison", type = "BStatusEnum", defaultValue = "new BStatusEnum(BDynamicEnum.make(0), BStatus.nullStatus)")
@NiagaraProperty(name = "facets", type = "BFacets", defaultValue = "BFacets.DEFAULT")
public class BSwitchingLogicRowEnum
  extends BSwitchingLogicRowBase
{
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  // <editor-fold defaultstate="collapsed" desc="// Property \"value\"">

  /**
   * Slot for the {@code value} property.
   * @see #getValue
   * @see #setValue
   */
  public static final Property value = newProperty(0, new BStatusEnum(BDynamicEnum.make(0), BStatus.nullStatus), null);

  /**
   * Get the {@code value} property.
   * @see #value
   */
  public BStatusEnum getValue() { return (BStatusEnum)get(value); }

  /**
   * Set the {@code value} property.
   * @see #value
   */
  public void setValue(BStatusEnum v) { set(value, v, null); }

  //</editor-fold>

  // <editor-fold defaultstate="collapsed" desc="// Property \"comparison\"">

  /**
   * Slot for the {@code comparison} property.
   * @see #getComparison
   * @see #setComparison
   */
  public static final Property comparison = newProperty(0, new BStatusEnum(BDynamicEnum.make(0), BStatus.nullStatus), null);

  /**
   * Get the {@code comparison} property.
   * @see #comparison
   */
  public BStatusEnum getComparison() { return (BStatusEnum)get(comparison); }

  /**
   * Set the {@code comparison} property.
   * @see #comparison
   */
  public void setComparison(BStatusEnum v) { set(comparison, v, null); }

  //</editor-fold>

  // <editor-fold defaultstate="collapsed" desc="// Property \"facets\"">

  /**
   * Slot for the {@code facets} property.
   * @see #getFacets
   * @see #setFacets
   */
  public static final Property facets = newProperty(0, BFacets.DEFAULT, null);

  /**
   * Get the {@code facets} property.
   * @see #facets
   */
  public BFacets getFacets() { return (BFacets)get(facets); }

  /**
   * Set the {@code facets} property.
   * @see #facets
   */
  public void setFacets(BFacets v) { set(facets, v, null); }

  //</editor-fold>

  //////////////////////////////////////////////////////////////////
  // Type
  //////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BSwitchingLogicRowEnum.class);

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  @Override
  public float getActualValue()
  {
    // Compares ordinals only and ignores the tags, so two different ranges with the same ordinal
    // count as equal.
    return getValue().getEnum().getOrdinal();
  }

  /**
   * The default value has a null status, so the row stays invalid until a value is set.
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
    // Compared on the same ordinal scale as the actual value.
    return getComparison().getEnum().getOrdinal();
  }

  @Override
  public boolean getComparisonValueIsValid()
  {
    return getComparison().getStatus().isValid();
  }

  @Override
  public Property getComparisonProperty()
  {
    return comparison;
  }

  /**
   * The shared facets property is used for both enum slots, so they are shown with the same range.
   * This replaces any facets set on the slots themselves.
   */
  @Override
  public BFacets getSlotFacets(Slot slot)
  {
    // Identity comparison works because frozen slots are static singletons.
    if ((slot == value) || (slot == comparison))
    {
      return getFacets();
    }
    return super.getSlotFacets(slot);
  }

  @Override
  public BStatusValue getComparisonStatusValue()
  {
    return getComparison();
  }
}
