/*
 * A three-value Niagara frozen enum, equalityCheck (0), typeCheck (1) and stringValueStartWith
 * (2), declared through the annotation and mirrored in the constants below. The make methods turn
 * an ordinal or a tag name into one of those shared instances. Unlike the other enums in this
 * package, the default is the last value rather than ordinal 0.
 */
package com.honeywell.honTagDictionary.common;

import javax.baja.nre.annotations.NiagaraEnum;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.annotations.Range;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
@NiagaraEnum(range = {@Range("equalityCheck"),
                      @Range("typeCheck"),
                      @Range("stringValueStartWith")},
             defaultValue = "stringValueStartWith")


public final class BLookupType
  extends BFrozenEnum
{
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

////////////////////////////////////////////////////////////////
// Enum Range
////////////////////////////////////////////////////////////////

  public static final int EQUALITY_CHECK = 0;
  public static final int TYPE_CHECK = 1;
  public static final int STRING_VALUE_START_WITH = 2;

  public static final BLookupType equalityCheck = new BLookupType(EQUALITY_CHECK);
  public static final BLookupType typeCheck = new BLookupType(TYPE_CHECK);
  public static final BLookupType stringValueStartWith = new BLookupType(STRING_VALUE_START_WITH);

  // DEFAULT points at ordinal 2, not 0, matching defaultValue "stringValueStartWith"; code that
  // treats ordinal 0 as the default would pick equalityCheck instead.
  public static final BLookupType DEFAULT = stringValueStartWith;

  public static BLookupType make(int ordinal)
  {
    // The range is reached through equalityCheck but covers the whole enum, so make(2) still
    // returns stringValueStartWith.
    return (BLookupType)equalityCheck.getRange().get(ordinal, false);
  }

  public static BLookupType make(String tag)
  {
    // Resolves by declared tag text; for example make("typeCheck") gives the constant with ordinal
    // 1.
    return (BLookupType)equalityCheck.getRange().get(tag);
  }

////////////////////////////////////////////////////////////////
// Constructor
////////////////////////////////////////////////////////////////

  private BLookupType(int ordinal)
  {
    // The private constructor keeps the three constants as the only instances.
    super(ordinal);
  }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BLookupType.class);
}
