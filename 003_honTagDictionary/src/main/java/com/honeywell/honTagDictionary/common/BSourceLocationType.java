/*
 * A two-value Niagara frozen enum, entity (0) and station (1), with entity as the default. The
 * make methods resolve an ordinal or a tag name to one of the two shared constants through the
 * enum's range.
 */
package com.honeywell.honTagDictionary.common;

import javax.baja.nre.annotations.NiagaraEnum;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.annotations.Range;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
@NiagaraEnum(range = {@Range("entity"),
                      @Range("station")},
             defaultValue = "entity")


public final class BSourceLocationType
  extends BFrozenEnum
{
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

////////////////////////////////////////////////////////////////
// Enum Range
////////////////////////////////////////////////////////////////

  public static final int ENTITY = 0;
  public static final int STATION = 1;

  public static final BSourceLocationType entity = new BSourceLocationType(ENTITY);
  public static final BSourceLocationType station = new BSourceLocationType(STATION);

  // DEFAULT is the entity instance itself, matching the annotation's defaultValue.
  public static final BSourceLocationType DEFAULT = entity;

  public static BSourceLocationType make(int ordinal)
  {
    // The range reached through entity covers both values; for example make(1) returns station.
    return (BSourceLocationType)entity.getRange().get(ordinal, false);
  }

  public static BSourceLocationType make(String tag)
  {
    // make("station") resolves the declared tag text to the station constant.
    return (BSourceLocationType)entity.getRange().get(tag);
  }

////////////////////////////////////////////////////////////////
// Constructor
////////////////////////////////////////////////////////////////

  private BSourceLocationType(int ordinal)
  {
    // The constructor is private, so no instances exist beyond entity and station.
    super(ordinal);
  }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BSourceLocationType.class);
}
