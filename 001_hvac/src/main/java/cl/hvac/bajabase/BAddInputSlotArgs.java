/*
 * Holds two settings as a Baja struct: a String name that defaults to empty and a BTypeOfSlot that
 * defaults to BTypeOfSlot.DEFAULT, each read and written through a typed getter and setter pair.
 */
package cl.hvac.bajabase;

import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BStruct;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Encapsulates the arguments for adding a new input link to the IDT function block.
 */
@NiagaraType
@NiagaraProperties
({
  // These annotation defaults repeat the values given to newProperty below, so a changed default
  // must be changed in both places.
  @NiagaraProperty(name = "inputName", type = "String", defaultValue = ""),
  @NiagaraProperty(name = "inputType", type = "BTypeOfSlot", defaultValue = "BTypeOfSlot.DEFAULT")
})
public class BAddInputSlotArgs extends BStruct {

  public final static Property inputName = newProperty( 0, "", null );
  public String getInputName() { return getString( inputName ); }
  public void setInputName(String v) { setString( inputName, v, null ); }

  public final static Property inputType = newProperty( 0, BTypeOfSlot.DEFAULT, null );
  public BTypeOfSlot getInputType() { return (BTypeOfSlot)get( inputType ); }
  public void setInputType(BTypeOfSlot v) { set( inputType, v, null ); }

//region Type

  public Type getType() { return TYPE; }
  // getType returns this TYPE, which is loaded once from the class when the class is initialized.
  public static final Type TYPE = Sys.loadType(BAddInputSlotArgs.class);

//endregion Type
}
