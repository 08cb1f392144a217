/*
 * Holds an output name, defaulting to an empty String, and a BTypeOfSlot, defaulting to
 * BTypeOfSlot.DEFAULT, as a Baja struct with the same shape as BAddInputSlotArgs.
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
 * Encapsulates the arguments for adding a new output slot to the IDT function block.
 */
@NiagaraType
@NiagaraProperties
({
  // Defaults here must stay equal to those passed to newProperty below.
  @NiagaraProperty(name = "outputName", type = "String", defaultValue = ""),
  @NiagaraProperty(name = "outputType", type = "BTypeOfSlot", defaultValue = "BTypeOfSlot.DEFAULT")
})
public class BIdtAddOutputSlotArgs extends BStruct {

  public final static Property outputName = newProperty( 0, "", null );
  public String getOutputName() { return getString( outputName ); }
  public void setOutputName(String v) { setString( outputName, v, null ); }

  public final static Property outputType = newProperty( 0, BTypeOfSlot.DEFAULT, null );
  // The cast relies on the slot holding a BTypeOfSlot, which the default and the typed setter
  // supply.
  public BTypeOfSlot getOutputType() { return (BTypeOfSlot)get( outputType ); }
  public void setOutputType(BTypeOfSlot v) { set( outputType, v, null ); }

//region Type

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BIdtAddOutputSlotArgs.class);

//endregion Type
}
