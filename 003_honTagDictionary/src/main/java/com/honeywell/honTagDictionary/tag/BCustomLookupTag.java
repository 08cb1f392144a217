/*
 * Produces a marker tag whose name is read from a lookup table keyed by a value taken from the
 * tagged component. getTag asks resolveValue for either the component itself or a value reached
 * through subPropertyPath. findLookupTag then scans the table keys in order and returns the entry
 * of the first key that matches under the chosen lookupType. The table's value, not its key,
 * becomes the tag id, and no tag is produced when nothing matches.
 */
package com.honeywell.honTagDictionary.tag;

import com.honeywell.honTagDictionary.common.BLookupAttributeType;
import com.honeywell.honTagDictionary.common.BLookupType;

import javax.baja.data.BIDataValue;
import javax.baja.naming.SlotPath;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BEnum;
import javax.baja.sys.BFacets;
import javax.baja.sys.BMarker;
import javax.baja.sys.BString;
import javax.baja.sys.BValue;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.tag.Entity;
import javax.baja.tag.Id;
import javax.baja.tag.Tag;
import javax.baja.tagdictionary.BTagInfo;
import javax.baja.util.BTypeSpec;

/**
 * Looks up the tag from related entity by looking up in custom table.
 *
 */
@NiagaraType
@NiagaraProperties
(
   {
      @NiagaraProperty(
         name = "entityLookupAttribute",
         type = "BLookupAttributeType",
         defaultValue = "BLookupAttributeType.entityObject"
      ),
      @NiagaraProperty(
         name = "lookupType",
         type = "BLookupType",
         defaultValue = "BLookupType.equalityCheck"
      ),
      @NiagaraProperty(
         name = "lookupTable",
         type = "BFacets",
         defaultValue = "BFacets.DEFAULT"
      ),
      @NiagaraProperty(
         name = "subPropertyPath",
         type = "String",
         defaultValue = ""
      )
   }
)

public class BCustomLookupTag extends BTagInfo
{

   // entityObject compares the component itself, while entitySubProperty compares the value
   // reached by subPropertyPath.
   public static final Property entityLookupAttribute = newProperty(
      0,
      BLookupAttributeType.entityObject,
      null
   );

   public BLookupAttributeType getEntityLookupAttribute()
   {
      return (BLookupAttributeType)get(entityLookupAttribute);
   }

   public void setEntityLookupAttribute(BLookupAttributeType v)
   {
      set(entityLookupAttribute, v, null);
   }

   // Selects equality on text, type membership, or text prefix; any other ordinal never matches.
   public static final Property lookupType = newProperty(
      0,
      BLookupType.equalityCheck,
      null
   );

   public BLookupType getLookupType()
   {
      return (BLookupType)get(lookupType);
   }

   public void setLookupType(BLookupType v)
   {
      set(lookupType, v, null);
   }

   // Keys are slot-escaped match texts and values are tag id texts, so key Heating with value heat
   // tags a matching value with the marker heat.
   public static final Property lookupTable = newProperty(
      0,
      BFacets.DEFAULT,
      null
   );

   public BFacets getLookupTable()
   {
      return (BFacets)get(lookupTable);
   }

   public void setLookupTable(BFacets v)
   {
      set(lookupTable, v, null);
   }

   // Dot-separated property names walked from the component, such as out.value.
   public static final Property subPropertyPath = newProperty(
      0,
      "",
      null
   );

   public String getSubPropertyPath()
   {
      return getString(subPropertyPath);
   }

   public void setSubPropertyPath(String v)
   {
      setString(subPropertyPath, v, null);
   }


   //region Type
   
   @Override
   public Type getType()
   {
      return TYPE;
   }
   public static final Type TYPE = Sys.loadType(BCustomLookupTag.class);
   
   //endregion Type

   @Override
   public BIDataValue getDefaultValue()
   {
      return BString.DEFAULT;
   }

   @Override
   public Tag getTag(Entity entity)
   {
      String result = findLookupTag(resolveValue((BComponent)entity));
      if (result != null)
      {
         // The tag value is always a marker, and the looked-up text only supplies the id.
         return new Tag(Id.newId(result), BMarker.MARKER);
      }
      return null;
   }

   private String findLookupTag(BValue value)
   {
      // The first match wins, so with overlapping prefixes the key order decides the result.
      for(String key : getLookupTable().list())
      {
         String lookupTableEntry = SlotPath.unescape(key);
         if (matches(value, lookupTableEntry))
         {
            // Returns the raw entry value; unlike the key, it is not unescaped.
            return getLookupTable().gets(key, null);
         }
      }
      return null;
   }

   private boolean matches(BValue value, String lookupTableEntry)
   {
      switch(getLookupType().getOrdinal())
      {
         case BLookupType.EQUALITY_CHECK:
         {
            return matchesEquality(value, lookupTableEntry);
         }
         case BLookupType.TYPE_CHECK:
         {
            return matchesType(value, lookupTableEntry);
         }
         case BLookupType.STRING_VALUE_START_WITH:
         {
            return matchesPrefix(value, lookupTableEntry);
         }
         default:
         {
            return false;
         }
      }
   }

   private boolean matchesPrefix(BValue value, String lookupTableEntry)
   {
      return valueText(value).startsWith(lookupTableEntry);
   }

   private boolean matchesType(BValue value, String lookupTableEntry)
   {
      // True when the value's type is the named type or extends or implements it, so an entry
      // naming an abstract type matches every concrete subtype.
      return value.getType().is(BTypeSpec.make(lookupTableEntry).getTypeInfo());
   }

   private String valueText(BValue value)
   {
      // Enums compare by their tag and other values by toString; both prefix and equality matching
      // are case-sensitive.
      if (value instanceof BEnum)
      {
         return ((BEnum)value).getTag();
      }
      return value.toString();
   }

   private boolean matchesEquality(BValue value, String lookupTableEntry)
   {
      return valueText(value).equals(lookupTableEntry);
   }

   private BValue resolveValue(BComponent entity)
   {
      if (getEntityLookupAttribute() == BLookupAttributeType.entitySubProperty)
      {
         BValue component = entity;
         BComplex parent = null;
         String[] propNames = getSubPropertyNames();
         // Leases one level deeper than the path length, for 3000 ms, before reading the
         // properties.
         entity.lease(propNames.length + 1, 3000l);
         for(String prop: propNames)
         {
            // Each step must start from a complex, and reaching a simple value before the path
            // ends throws IllegalArgumentException naming the entity and the path.
            if (component.isComplex())
            {
               parent = (BComplex) component;
               component = parent.get(prop);
            }
            else
            {
               throw new IllegalArgumentException("Cant find property on entity " + entity.getSlotPathOrd() + " as per sub path " + getSubPropertyPath());
            }
         }
         // parent stays null only when the path has no names, so an empty path yields null rather
         // than the entity.
         return parent != null ? component : null;
      }
      return entity;
   }

   private static final CharSequence DOT = ".";

   private String[] getSubPropertyNames()
   {
      String propNames = getSubPropertyPath();
      // Whitespace-only paths count as empty; out.value splits into out and value, and out alone
      // becomes a one-element array.
      if (propNames.trim().isEmpty())
      {
         return new String[0];
      }
      else if (propNames.contains(DOT))
      {
         return propNames.split("\\.");
      }
      else
      {
         return new String[]{
            propNames
         };
      }
   }
}
