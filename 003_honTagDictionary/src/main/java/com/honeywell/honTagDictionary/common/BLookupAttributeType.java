/*
 * A two-value Niagara frozen enum, entityObject (ordinal 0) and entitySubProperty (ordinal 1),
 * declared through the annotation and mirrored in the constants below. Both make methods map an
 * ordinal or a tag name back to one of the two shared constant instances through the enum's range.
 */
package com.honeywell.honTagDictionary.common;

import javax.baja.nre.annotations.NiagaraEnum;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.annotations.Range;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
@NiagaraEnum(range = {@Range("entityObject"),
                      @Range("entitySubProperty")},
             defaultValue = "entityObject")


public final class BLookupAttributeType
  extends BFrozenEnum
{
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

////////////////////////////////////////////////////////////////
// Enum Range
////////////////////////////////////////////////////////////////

  public static final int ENTITY_OBJECT = 0;
  public static final int ENTITY_SUB_PROPERTY = 1;

  public static final BLookupAttributeType entityObject = new BLookupAttributeType(ENTITY_OBJECT);
  public static final BLookupAttributeType entitySubProperty = new BLookupAttributeType(ENTITY_SUB_PROPERTY);

  // DEFAULT is the entityObject instance itself, matching the annotation's defaultValue, so an
  // identity comparison with entityObject holds.
  public static final BLookupAttributeType DEFAULT = entityObject;

  public static BLookupAttributeType make(int ordinal)
  {
    // Every constant shares one range, so any instance can serve for the lookup; for example
    // make(1) returns entitySubProperty.
    return (BLookupAttributeType)entityObject.getRange().get(ordinal, false);
  }

  public static BLookupAttributeType make(String tag)
  {
    // Resolves by the tag text as declared in the range, so make("entityObject") returns the
    // entityObject constant.
    return (BLookupAttributeType)entityObject.getRange().get(tag);
  }

////////////////////////////////////////////////////////////////
// Constructor
////////////////////////////////////////////////////////////////

  private BLookupAttributeType(int ordinal)
  {
    // The constructor is private, so the two constants above are the only instances.
    super(ordinal);
  }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BLookupAttributeType.class);
}
