package com.honeywell.honTagDictionary.condition;

import javax.baja.control.BControlPoint;
import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BFacets;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.tag.Entity;
import javax.baja.tagdictionary.BTagRuleCondition;
import javax.baja.util.BTypeSpec;

/**
 * Condition that holds for a control point whose proxy extension is of the configured type.
 *
 */
@NiagaraType
@NiagaraProperty(
      name = "proxyType",
      type = "BTypeSpec",
      defaultValue = "BTypeSpec.NULL",
      facets = {
            @Facet(name = "\"showAbstract\"", value = "BBoolean.TRUE"),
            @Facet(name = "\"showInterface\"", value = "BBoolean.TRUE")
      }
)
public class BIsPointProxyTypeCondition extends BTagRuleCondition
{

   // The facets let the type picker offer abstract types and interfaces too. Since evaluate
   // matches subtypes, such a base type covers every proxy extension derived from it.
   public static final Property proxyType = newProperty(0, BTypeSpec.NULL, BFacets.make(BFacets.make("showAbstract", BBoolean.TRUE), BFacets.make("showInterface", BBoolean.TRUE)));
   public BTypeSpec getProxyType() { return (BTypeSpec)get(proxyType); }
   public void setProxyType(BTypeSpec v) { set(proxyType, v, null); }

   // region Type

   @Override
   public Type getType() { return TYPE; }
   public static final Type TYPE = Sys.loadType(BIsPointProxyTypeCondition.class);

   // endregion Type

   // Only control points qualify; subtypes of the configured type also match, and a null type
   // spec matches nothing.
   @Override
   public boolean evaluate(Entity entity)
   {
      if (!(entity instanceof BControlPoint) || getProxyType().isNull())
      {
         return false;
      }
      // Nothing is cached: replacing a point's proxy extension changes the result on the next
      // call.
      return ((BControlPoint)entity).getProxyExt().getType().is(getProxyType().getTypeInfo());
   }
}
