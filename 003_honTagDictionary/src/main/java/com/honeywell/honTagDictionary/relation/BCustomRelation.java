/*
 * Builds tag relations from a mounted component to other components found by a BQL query in the
 * same station. addRelations and getRelation both check that the entity is a mounted BComponent,
 * then call findRelatedComponents, which resolves the ord text that buildQuery assembles from
 * findObjectRelationFrom and relatedObjectType. For each target, predicates come from the
 * marker-valued keys of inboundRelations and outboundRelations, decoded by getRelationIds. Nothing
 * is cached: every call rebuilds the query and rereads both facet tables.
 */
package com.honeywell.honTagDictionary.relation;

import com.honeywell.honTagDictionary.common.BSourceLocationType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;

import javax.baja.collection.BITable;
import javax.baja.collection.TableCursor;
import javax.baja.naming.BOrd;
import javax.baja.naming.SlotPath;
import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BMarker;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.tag.BasicRelation;
import javax.baja.tag.Entity;
import javax.baja.tag.Id;
import javax.baja.tag.Relation;
import javax.baja.tagdictionary.BRelationInfo;
import javax.baja.util.BTypeSpec;

/**
 * Custom Relation whose source and targets are Component.
 *
 */
@NiagaraType
@NiagaraProperties
(
      {
              @NiagaraProperty(
                    name = "findObjectRelationFrom",
                    type = "BSourceLocationType",
                    defaultValue = "BSourceLocationType.entity"
              ),
              @NiagaraProperty(
                    name = "relatedObjectType",
                    type = "BTypeSpec",
                    defaultValue = "BTypeSpec.NULL",
                    facets = {
                          @Facet(name = "\"showAbstract\"", value = "BBoolean.TRUE"),
                          @Facet(name = "\"showInterface\"", value = "BBoolean.TRUE")
                    }
              ),
              @NiagaraProperty(
                    name = "outboundRelations",
                    type = "BFacets",
                    defaultValue = "BFacets.DEFAULT"
              ),
              @NiagaraProperty(
                    name = "inboundRelations",
                    type = "BFacets",
                    defaultValue = "BFacets.DEFAULT"
              )
      }
)

public class BCustomRelation extends BRelationInfo
{
   
   // Chooses the search root: entity searches under the tagged component's own slot path, station
   // searches from the station root, and any other value leaves the root empty.
   public static final Property findObjectRelationFrom = newProperty(0, BSourceLocationType.entity, null);
   public BSourceLocationType getFindObjectRelationFrom() { return (BSourceLocationType)get(findObjectRelationFrom); }
   public void setFindObjectRelationFrom(BSourceLocationType v) { set(findObjectRelationFrom, v, null); }

   // Type spec used as the BQL from clause; the facets let the editor offer abstract types and
   // interfaces, so one query can select every subtype.
   public static final Property relatedObjectType = newProperty(0, BTypeSpec.NULL, BFacets.make(BFacets.make("showAbstract", BBoolean.TRUE), BFacets.make("showInterface", BBoolean.TRUE)));
   public BTypeSpec getRelatedObjectType() { return (BTypeSpec)get(relatedObjectType); }
   public void setRelatedObjectType(BTypeSpec v) { set(relatedObjectType, v, null); }

   // Each key whose value is a marker names one predicate, and its relations are built with the
   // flag false.
   public static final Property outboundRelations = newProperty(0, BFacets.DEFAULT, null);
   public BFacets getOutboundRelations() { return (BFacets)get(outboundRelations); }
   public void setOutboundRelations(BFacets v) { set(outboundRelations, v, null); }

   // Same encoding as outboundRelations, but relations are built with the flag true.
   public static final Property inboundRelations = newProperty(0, BFacets.DEFAULT, null);
   public BFacets getInboundRelations() { return (BFacets)get(inboundRelations); }
   public void setInboundRelations(BFacets v) { set(inboundRelations, v, null); }


   //region Type
   
   public Type getType() { return TYPE; }
   public static final Type TYPE = Sys.loadType(BCustomRelation.class);
   
   //endregion Type


   private final String slotPrefix;
   private final String stationPrefix;
   private final String bqlPrefix;

   // buildQuery joins the three prefixes into an ord of the form station:|<root>|bql:select * from
   // <type>.
   public BCustomRelation() 
   { 
      slotPrefix = "slot:/"; 
      stationPrefix = "station:|";
      bqlPrefix = "|bql:select * from ";
   } 

   // Adds one relation per target per predicate, so 2 targets with 1 inbound and 2 outbound keys
   // add 6 relations; entities that are not mounted components add nothing.
   @Override
   public void addRelations(Entity entity, Collection<Relation> relations)
   {
      // Check if we are mounted in a station

      if (entity instanceof BComponent)
      {
         if (!((BComponent)entity).isMounted()) 
         {
            return;
         }
      }
      else
      {
         return;
      }

      // An exception from the query or a cast ends the search, and relations already added stay in
      // the collection.
      try
      {
         // Find target components
         for (BComponent target : findRelatedComponents((BComponent)entity))
         {
            // Inbound
            for(Id pred : getInboundIds())
            {
               relations.add(new BasicRelation(pred, target, true));
            }
            // Outbound
            for(Id pred : getOutboundIds())
            {
               relations.add(new BasicRelation(pred, target, false));
            }
         }
      } catch (Exception e) {}

   }


   // Returns only the first relation found: for the first target that has any predicate, its first
   // inbound predicate if there is one, otherwise its first outbound predicate.
   @Override
   public Optional<Relation> getRelation(Entity entity)
   {
      if (entity instanceof BComponent)
      {
         if (!((BComponent)entity).isMounted()) 
         {
            return Optional.empty();
         }
      }
      else
      {
         return Optional.empty();
      }

      try
      {
         // Find target components
         for (BComponent target : findRelatedComponents((BComponent)entity))
         {
            // Inbound
            for(Id pred : getInboundIds())
            {
               return Optional.of(new BasicRelation(pred, target, true));
            }
            // Outbound
            for(Id pred : getOutboundIds())
            {
               return Optional.of(new BasicRelation(pred, target, false));
            }
         }
      } catch (Exception e) {}
      // Reached when there is no target, no marker predicate, or the lookup threw.
      return Optional.empty();
   }

   
   /**
    * For the given component find the related components in the same station
    * using a BQL query built from this relation's settings.
    * @param fromComponent component used to find related components
    * @return Collection of related components
    */
   private BComponent[] findRelatedComponents(BComponent fromComponent)
   {
      String bql = buildQuery(fromComponent);
      List<BComponent> results = new ArrayList<BComponent>();
      // Resolves the BQL ord and walks its rows; each row is cast to BComponent, so
      // relatedObjectType must select components or the cast throws.
      BITable table = (BITable)BOrd.make(bql).get();
      TableCursor c = table.cursor();
      while(c.next())
      {
         results.add((BComponent)c.get());
      }
      return results.toArray(new BComponent[results.size()]);
   }
   
   private String buildQuery(BComponent fromComponent)
   {
      String fromLocation = "";
      
      // For example, a component at slot:/Drivers/Net in entity mode gives the root
      // slot:/Drivers/Net.
      if (getFindObjectRelationFrom() == BSourceLocationType.entity)
      {
         fromLocation = fromComponent.getSlotPathOrd().toString(null);
      }
      // Station Nav location naming
      else if (getFindObjectRelationFrom() == BSourceLocationType.station)
      {
         fromLocation = slotPrefix;
      }
      // In station mode with type spec module:Type this yields station:|slot:/|bql:select * from
      // module:Type.
      return stationPrefix + fromLocation + bqlPrefix + getRelatedObjectType().toString(null);
   }
   
   private Id[] getRelationIds(BFacets facets)
   {
      // Only keys whose value encodes the same as a marker become predicates, so a key set to a
      // string or boolean is ignored.
      String[] keys = facets.list();
      List<Id> idList = new ArrayList<Id>();
      for(String key : keys)
      {
         if (BMarker.MARKER.encodeToString().equals(facets.gets(key, null)))
         {
            // Facet keys are stored slot-escaped; unescaping gives the text form passed to
            // Id.newId.
            String id = SlotPath.unescape(key);
            try
            {
               // A key that is not valid id text makes newId throw and is skipped, while the other
               // keys still count.
               idList.add(Id.newId(id));
            } catch (Exception e) {}
         }
      }
      
      return idList.toArray(new Id[idList.size()]);

   }
   
   private Id[] getInboundIds()
   {
      return getRelationIds(getInboundRelations());
   }

   private Id[] getOutboundIds()
   {
      return getRelationIds(getOutboundRelations());
   }

}
