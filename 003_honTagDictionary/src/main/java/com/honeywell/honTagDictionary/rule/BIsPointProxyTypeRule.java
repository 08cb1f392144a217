/*
 * Tag rule whose condition slot holds a BIsPointProxyTypeCondition, so the rule applies wherever
 * that condition holds.
 */
package com.honeywell.honTagDictionary.rule;

import com.honeywell.honTagDictionary.condition.BIsPointProxyTypeCondition;

import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.tagdictionary.BTagRule;

/**
 * Rule to validate if the object is of a particular type.
 *
 */
@NiagaraType
@NiagaraProperty(name = "condition", type = "BIsPointProxyTypeCondition", defaultValue = "new BIsPointProxyTypeCondition()")
public class BIsPointProxyTypeRule extends BTagRule
{

   public static final Property condition = newProperty(0, new BIsPointProxyTypeCondition(), null);

   /**
    * Narrows the base getter to the concrete condition type so callers need no cast; a value of
    * any other type in the slot makes the cast throw.
    */
   @Override
   public BIsPointProxyTypeCondition getCondition() { return (BIsPointProxyTypeCondition)get(condition); }
   public void setCondition(BIsPointProxyTypeCondition v) { set(condition, v, null); }

   // region Type

   @Override
   public Type getType() { return TYPE; }
   public static final Type TYPE = Sys.loadType(BIsPointProxyTypeRule.class);

   // endregion Type


}
