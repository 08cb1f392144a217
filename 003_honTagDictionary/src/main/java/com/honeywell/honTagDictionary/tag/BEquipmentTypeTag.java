/*
 * Produces a string-valued tag naming the equipment type of a point folder, found by passing the
 * folder's lower-cased display name and lookupTable to TagUtil. Edits to lookupTable are pushed to
 * the first BHonTypeTag in the same tag list, so both tags read the same table.
 */
package com.honeywell.honTagDictionary.tag;

import com.honeywell.honTagDictionary.util.TagUtil;

import java.util.Locale;
import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.baja.data.BIDataValue;
import javax.baja.driver.point.BPointDeviceExt;
import javax.baja.driver.point.BPointFolder;
import javax.baja.naming.SlotPath;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BString;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.tag.Entity;
import javax.baja.tag.Tag;
import javax.baja.tagdictionary.BTagInfo;
import javax.baja.tagdictionary.BTagInfoList;

@NiagaraType
@NiagaraProperty(name = "lookupTable", type = "BFacets", defaultValue = "BFacets.DEFAULT")

public class BEquipmentTypeTag extends BTagInfo
{

   public static final Property lookupTable = newProperty(0, BFacets.DEFAULT, null);
   public BFacets getLookupTable() { return (BFacets)get(lookupTable); }

   public void setLookupTable(BFacets v) { set(lookupTable, v, null); }

   //region Type
   @Override
   public Type getType() { return TYPE; }
   public static final Type TYPE = Sys.loadType(BEquipmentTypeTag.class);

   private static final Logger LOGGER = Logger.getLogger("honTagDictionary");

   //endregion Type

   @Override
   public void changed(Property p, Context cx)
   {
      super.changed(p, cx);
      // Skips changes made while decoding, so loading a saved table does not write into the
      // sibling tag.
      if (cx == Context.decoding) return;
      if (p.equals(lookupTable))
      {
         BHonTypeTag honTypeTag = findHonTypeTag();
         if (Objects.nonNull(honTypeTag))
         {
            honTypeTag.setLookupTable(getLookupTable());
         }
      }
   }

   /**
    * Returns null when the parent is not a BTagInfoList, when it holds no BHonTypeTag, or when the
    * lookup throws, in which case the error is logged at FINEST.
    */
   private BHonTypeTag findHonTypeTag()
   {
      BHonTypeTag[] honTypeTags;
      try
      {
         BComplex parent = this.getParent();
         if (parent instanceof BTagInfoList)
         {
            honTypeTags = ((BTagInfoList) parent).getChildren(BHonTypeTag.class);
         } else
         {
            honTypeTags = null;
         }
         return Objects.nonNull(honTypeTags) && honTypeTags.length > 0 ? honTypeTags[0] : null;
      } catch (Exception ex)
      {
         LOGGER.log(Level.FINEST, "Error while finding HonTypeTag from dictionary.", ex);
         return null;
      }
   }

   @Override
   public BIDataValue getDefaultValue()
   {
      return BString.DEFAULT;
   }

   @Override
   public Tag getTag(Entity relatedEntity)
   {
      BComponent entity = (BComponent) relatedEntity;
      BComplex parent = entity.getParent();
      // Accepts only a point folder directly under a device extension or inside another point
      // folder; everything else gets no tag.
      if (!(parent instanceof BPointDeviceExt && entity instanceof BPointFolder) && !(parent instanceof BPointFolder && entity instanceof BPointFolder))
      {
         return null;
      }
      // The display name is lower-cased with the default locale before it is passed on.
      String result = TagUtil.findEquipmentType(TagUtil.lookupTableResult(getLookupTable()),
         entity.getDisplayName(null).toLowerCase(Locale.getDefault()));
      if (Objects.nonNull(result))
      {
         // The found text is unescaped before it becomes the tag value.
         return new Tag(getTagId(), BString.make(SlotPath.unescape(result)));
      }
      return null;

   }
}
