package cl.hvac.bajabase;

import cl.hvac.base.BDelayType;

import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatusEnum;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Editing arguments for one switching logic row. The actual, comparison and hysteresis values are
 * each a value reference that holds either a constant or a connection, and each uses the same
 * custom field editor. The delay is split into a type, a raw count and a unit, so the count only
 * has meaning together with the unit. A row of the numeric, boolean or enum kind can be built from
 * these fields.
 */
@NiagaraType
@NiagaraProperty(name = "rowName", type = "String", defaultValue = "")
@NiagaraProperty(name = "actualValue", type = "BSwitchingLogicEditValueReference", defaultValue = "new BSwitchingLogicEditValueReference()", facets = @Facet(name = "BFacets.FIELD_EDITOR", value = "\"clHVAC:SwitchingLogicEditValueReferenceFE\""))
@NiagaraProperty(name = "condition", type = "BStatusEnum", defaultValue = "new BStatusEnum()", facets = @Facet(name = "BFacets.FIELD_EDITOR", value = "\"clHVAC:SwitchingLogicEditConditionFE\""))
@NiagaraProperty(name = "comparisonValue", type = "BSwitchingLogicEditValueReference", defaultValue = "new BSwitchingLogicEditValueReference()", facets = @Facet(name = "BFacets.FIELD_EDITOR", value = "\"clHVAC:SwitchingLogicEditValueReferenceFE\""))
@NiagaraProperty(name = "hysteresis", type = "BSwitchingLogicEditValueReference", defaultValue = "new BSwitchingLogicEditValueReference()", facets = @Facet(name = "BFacets.FIELD_EDITOR", value = "\"clHVAC:SwitchingLogicEditValueReferenceFE\""))
@NiagaraProperty(name = "delayType", type = "BDelayType", defaultValue = "BDelayType.DEFAULT")
@NiagaraProperty(name = "delayValue", type = "long", defaultValue = "0")
@NiagaraProperty(name = "delayUnit", type = "BSwitchingLogicDelayUnit", defaultValue = "BSwitchingLogicDelayUnit.DEFAULT")
public class BSwitchingLogicEditLogicRowArgs
  extends BComponent
{

  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  // <editor-fold defaultstate="collapsed" desc="// Property \"rowName\"">

  /**
   * Slot for the {@code rowName} property.
   * @see #getRowName
   * @see #setRowName
   */
  public static final Property rowName = newProperty(0, "", null);

  /**
   * Get the {@code rowName} property.
   * @see #rowName
   */
  public String getRowName() { return getString(rowName); }

  /**
   * Set the {@code rowName} property.
   * @see #rowName
   */
  public void setRowName(String v) { setString(rowName, v, null); }

  //</editor-fold>

  // <editor-fold defaultstate="collapsed" desc="// Property \"actualValue\"">

  /**
   * Slot for the {@code actualValue} property.
   * @see #getActualValue
   * @see #setActualValue
   */
  public static final Property actualValue = newProperty(0, new BSwitchingLogicEditValueReference(), BFacets.make("fieldEditor","clHVAC:SwitchingLogicEditValueReferenceFE"));

  /**
   * Get the {@code actualValue} property.
   * @see #actualValue
   */
  public BSwitchingLogicEditValueReference getActualValue() { return (BSwitchingLogicEditValueReference)get(actualValue); }

  /**
   * Set the {@code actualValue} property.
   * @see #actualValue
   */
  public void setActualValue(BSwitchingLogicEditValueReference v) { set(actualValue, v, null); }

  //</editor-fold>

  // <editor-fold defaultstate="collapsed" desc="// Property \"condition\"">

  /**
   * Slot for the {@code condition} property.
   * @see #getCondition
   * @see #setCondition
   */
  public static final Property condition = newProperty(0, new BStatusEnum(), BFacets.make("fieldEditor","clHVAC:SwitchingLogicEditConditionFE"));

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

  // <editor-fold defaultstate="collapsed" desc="// Property \"comparisonValue\"">

  /**
   * Slot for the {@code comparisonValue} property.
   * @see #getComparisonValue
   * @see #setComparisonValue
   */
  public static final Property comparisonValue = newProperty(0, new BSwitchingLogicEditValueReference(), BFacets.make("fieldEditor","clHVAC:SwitchingLogicEditValueReferenceFE"));

  /**
   * Get the {@code comparisonValue} property.
   * @see #comparisonValue
   */
  public BSwitchingLogicEditValueReference getComparisonValue() { return (BSwitchingLogicEditValueReference)get(comparisonValue); }

  /**
   * Set the {@code comparisonValue} property.
   * @see #comparisonValue
   */
  public void setComparisonValue(BSwitchingLogicEditValueReference v) { set(comparisonValue, v, null); }

  //</editor-fold>

  // <editor-fold defaultstate="collapsed" desc="// Property \"hysteresis\"">

  /**
   * Slot for the {@code hysteresis} property.
   * @see #getHysteresis
   * @see #setHysteresis
   */
  public static final Property hysteresis = newProperty(0, new BSwitchingLogicEditValueReference(), BFacets.make("fieldEditor","clHVAC:SwitchingLogicEditValueReferenceFE"));

  /**
   * Get the {@code hysteresis} property.
   * @see #hysteresis
   */
  public BSwitchingLogicEditValueReference getHysteresis() { return (BSwitchingLogicEditValueReference)get(hysteresis); }

  /**
   * Set the {@code hysteresis} property.
   * @see #hysteresis
   */
  public void setHysteresis(BSwitchingLogicEditValueReference v) { set(hysteresis, v, null); }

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

  // <editor-fold defaultstate="collapsed" desc="// Property \"delayValue\"">

  /**
   * Slot for the {@code delayValue} property.
   * @see #getDelayValue
   * @see #setDelayValue
   */
  public static final Property delayValue = newProperty(0, 0L, null);

  /**
   * Get the {@code delayValue} property.
   * @see #delayValue
   */
  public long getDelayValue() { return getLong(delayValue); }

  /**
   * Set the {@code delayValue} property.
   * @see #delayValue
   */
  public void setDelayValue(long v) { setLong(delayValue, v, null); }

  //</editor-fold>

  // <editor-fold defaultstate="collapsed" desc="// Property \"delayUnit\"">

  /**
   * Slot for the {@code delayUnit} property.
   * @see #getDelayUnit
   * @see #setDelayUnit
   */
  public static final Property delayUnit = newProperty(0, BSwitchingLogicDelayUnit.DEFAULT, null);

  /**
   * Get the {@code delayUnit} property.
   * @see #delayUnit
   */
  public BSwitchingLogicDelayUnit getDelayUnit() { return (BSwitchingLogicDelayUnit)get(delayUnit); }

  /**
   * Set the {@code delayUnit} property.
   * @see #delayUnit
   */
  public void setDelayUnit(BSwitchingLogicDelayUnit v) { set(delayUnit, v, null); }

  //</editor-fold>

  //////////////////////////////////////////////////////////////////
  // Type
  //////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }
  /**
   * Type registration must follow the property slots, because the framework builds the slot table
   * for this class when the type is loaded.
   */
  public static final Type TYPE = Sys.loadType(BSwitchingLogicEditLogicRowArgs.class);

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
}
