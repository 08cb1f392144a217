/*
 * Produces a string-valued tag whose value is the slot path of the tagged component, so each
 * mounted component gets a value naming its place in the station.
 */
package com.honeywell.honTagDictionary.tag;

import com.tridium.tagdictionary.condition.BAlways;

import javax.baja.data.BIDataValue;
import javax.baja.naming.SlotPath;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BComponent;
import javax.baja.sys.BString;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.tag.Entity;
import javax.baja.tag.Tag;
import javax.baja.tagdictionary.BTagInfo;
import javax.baja.tagdictionary.BTagRuleCondition;

@NiagaraType
@NiagaraProperty(name = "validity", type = "BTagRuleCondition", defaultValue = "new BAlways()")

public class BIdTag extends BTagInfo
{

   public static final Property validity = newProperty(0, new BAlways(), null);

   public BTagRuleCondition getValidity()
   {
      return (BTagRuleCondition) get(validity);
   }

   public void setValidity(BTagRuleCondition v)
   {
      set(validity, v, null);
   }

   // region Type

   @Override
   public Type getType()
   {
      return TYPE;
   }

   public static final Type TYPE = Sys.loadType(BIdTag.class);

   // endregion Type

   @Override
   public BIDataValue getDefaultValue()
   {
      return BString.DEFAULT;
   }

   @Override
   public Tag getTag(Entity entity)
   {
      // Only mounted components are tagged, and any other entity yields null.
      if (!(entity instanceof BComponent)) return null;

      if (!((BComponent) entity).isMounted()) return null;

      final String result;
      final BComponent component = (BComponent) entity;
      // Encodes the slot path ord to text and unescapes it, so escaped characters in slot names
      // appear in plain form, as in slot:/Drivers/Net1.
      BString bstring = BString.make(SlotPath.unescape(component.getSlotPathOrd().encodeToString()));
      if (bstring != null)
      {
         result = bstring.getString();
      } else
      {
         result = "";
      }
      return new Tag(getTagId(), BString.make(result));
   }
}
