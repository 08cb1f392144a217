/*
 * Holds one editable operand as a pair: a reference type that says whether the operand is a
 * constant or a connection, and the value itself. The row-argument component uses three of these,
 * for the actual value, the comparison value and the hysteresis, each shown through the same field
 * editor. toString joins both properties into one text.
 */
package cl.hvac.bajabase;

import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BComponent;
import javax.baja.sys.BDouble;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A BSwitchingLogicEditValueReference holds a value together with its
 * reference type, either a constant or a connection.
 */
@NiagaraType
@NiagaraProperty(name = "refType", type = "BSwitchingLogicValueRefType", defaultValue = "BSwitchingLogicValueRefType.DEFAULT")
@NiagaraProperty(name = "value", type = "BValue", defaultValue = "BDouble.make(0)")
public class BSwitchingLogicEditValueReference
  extends BComponent
{
  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BSwitchingLogicEditValueReference.class);

  // <editor-fold defaultstate="collapsed" desc="// Property \"refType\"">

  public static final Property refType = newProperty(0, BSwitchingLogicValueRefType.DEFAULT, null);

  public BSwitchingLogicValueRefType getRefType() { return (BSwitchingLogicValueRefType)get(refType); }
  public void setRefType(BSwitchingLogicValueRefType v) { set(refType, v, null); }

  //</editor-fold>

  // <editor-fold defaultstate="collapsed" desc="// Property \"value\"">

  public static final Property value = newProperty(0,  BDouble.make(0), null);

  /**
   * Typed only as BValue, so callers must check the concrete type before they cast. The default is
   * BDouble 0, but setValue accepts any BValue.
   */
  public BValue getValue() { return get(value); }
  public void setValue(BValue v) { set(value, v, null); }

  //</editor-fold>

  public String toString(Context context)
  {
    // The context argument is ignored here; the result is each property's own string form after
    // the fixed labels "type:" and ", value:".
    return "type:" + getRefType() + ", value:" + getValue();
  }
}
