/*
 * Produces a string-valued tag for point folders whose lower-cased display name gives a result
 * from TagUtil.findEquipmentType over lookupTable. BEquipmentTypeTag copies its own lookupTable
 * here whenever that table changes.
 */
package com.honeywell.honTagDictionary.tag;

import com.honeywell.honTagDictionary.util.TagUtil;

import java.util.Locale;
import java.util.Objects;
import java.util.logging.Logger;

import javax.baja.data.BIDataValue;
import javax.baja.driver.point.BPointDeviceExt;
import javax.baja.driver.point.BPointFolder;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BString;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.tag.Entity;
import javax.baja.tag.Tag;
import javax.baja.tagdictionary.BTagInfo;

/**
 * Looks up the tag from related entity by looking up in custom table.
 *
 */

@NiagaraType
@NiagaraProperty(name = "lookupTable", type = "BFacets", defaultValue = "BFacets.DEFAULT", flags = 5)

public class BHonTypeTag extends BTagInfo
{
   /**
    * Receives copies of the lookupTable of a BEquipmentTypeTag in the same tag list.
    */
   public static final Property lookupTable = newProperty(5, BFacets.DEFAULT, null);
   public BFacets getLookupTable() { return (BFacets)get(lookupTable); }
   public void setLookupTable(BFacets v) { set(lookupTable, v, null); }

   //region Type
   @Override
   public Type getType() { return TYPE; }
   public static final Type TYPE = Sys.loadType(BHonTypeTag.class);
   
   private static final Logger LOGGER = Logger.getLogger("honTagDictionary");

   //endregion Type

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
      // Uses the same folder placement check as BEquipmentTypeTag.
      if (!(parent instanceof BPointDeviceExt && entity instanceof BPointFolder) && !(parent instanceof BPointFolder && entity instanceof BPointFolder))
      {
         return null;
      }
      String result = TagUtil.findEquipmentType(TagUtil.lookupTableResult(getLookupTable()),
         entity.getDisplayName(null).toLowerCase(Locale.getDefault()));
      if (Objects.nonNull(result))
      {
         // Only whether a result exists matters, since the tag value is the same fixed string for
         // every match.
         return new Tag(getTagId(), BString.make("honhvac:Equipment"));
      }
      return null;
   }
}
