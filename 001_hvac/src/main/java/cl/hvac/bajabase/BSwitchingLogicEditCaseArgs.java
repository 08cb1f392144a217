/*
 * Holds four values as a Baja struct: a case name, a BDelayType, a delay amount as a plain long
 * and a BSwitchingLogicDelayUnit, each with a typed getter and setter.
 */
package cl.hvac.bajabase;

import cl.hvac.base.BDelayType;

import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BStruct;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Struct type for the dialog arguments used when editing a switching logic case.
 */
@NiagaraType
@NiagaraProperties
({
  // These annotation defaults repeat the values passed to newProperty below and must be kept
  // equal.
  @NiagaraProperty(name = "caseName", type = "String", defaultValue = ""),
  @NiagaraProperty(name = "delayType", type = "BDelayType", defaultValue = "BDelayType.DEFAULT"),
  @NiagaraProperty(name = "delayValue", type = "long", defaultValue = "0"),
  @NiagaraProperty(name = "delayUnit", type = "BSwitchingLogicDelayUnit", defaultValue = "BSwitchingLogicDelayUnit.DEFAULT")
})
public class BSwitchingLogicEditCaseArgs extends BStruct
{
  public final static Property caseName = newProperty( 0, "", null );
  public String getCaseName() { return getString( caseName ); }
  public void setCaseName(String v) { setString( caseName, v, null ); }

  // Uses the same BDelayType default as the delayType property of BSwitchingLogicCol.
  public final static Property delayType = newProperty( 0, BDelayType.DEFAULT, null );
  public BDelayType getDelayType() { return (BDelayType)get( delayType ); }
  public void setDelayType(BDelayType v) { set( delayType, v, null ); }

  // Unlike delayMillis on BSwitchingLogicCol, which carries min 0 and max 4294967295 facets, this
  // long has no facets, so no range is attached to it here.
  public final static Property delayValue = newProperty( 0, 0L, null );
  public long getDelayValue() { return getLong( delayValue ); }
  public void setDelayValue(long v) { setLong( delayValue, v, null ); }

  // Defaults to BSwitchingLogicDelayUnit.DEFAULT, which is seconds, so changing that constant
  // changes this default too.
  public final static Property delayUnit = newProperty( 0, BSwitchingLogicDelayUnit.DEFAULT, null );
  public BSwitchingLogicDelayUnit getDelayUnit() { return (BSwitchingLogicDelayUnit)get( delayUnit ); }
  public void setDelayUnit(BSwitchingLogicDelayUnit v) { set( delayUnit, v, null ); }

//region Type

  /* Generated Type constant - DO NOT MODIFY */
  public Type getType() {return TYPE;}
  public static final Type TYPE = Sys.loadType( BSwitchingLogicEditCaseArgs.class );

//endregion Type
}
