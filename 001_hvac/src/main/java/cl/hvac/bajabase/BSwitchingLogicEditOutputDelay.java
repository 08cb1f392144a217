package cl.hvac.bajabase;

import cl.hvac.base.BDelayType;

import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BStruct;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A struct form of an output delay that holds a delay type, a raw count and a unit. Unlike the row
 * base, which keeps a single value in milliseconds, this keeps the count and the unit apart, so
 * the count has to be converted before it is compared with a millisecond value.
 */
@NiagaraType
@NiagaraProperty(name = "delayType", type = "BDelayType", defaultValue = "BDelayType.DEFAULT")
@NiagaraProperty(name = "delayValue", type = "long", defaultValue = "0")
@NiagaraProperty(name = "delayUnit", type = "BSwitchingLogicDelayUnit", defaultValue = "BSwitchingLogicDelayUnit.DEFAULT")
public class BSwitchingLogicEditOutputDelay
  extends BStruct
{

  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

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
   * Type registration for this struct; the name the type is loaded under must stay stable or
   * persisted values of it can no longer be decoded.
   */
  public static final Type TYPE = Sys.loadType(BSwitchingLogicEditOutputDelay.class);

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
}
