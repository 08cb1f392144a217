/*
 * Runs the tag dictionary inside a started station: before each test, startStation builds Services
 * with a tag dictionary service holding the dictionary under "hon", and a driver tree Drivers/AHU
 * 1/points/Supply Fan/Temp. Each test adds tag definitions, tag rules or relations to that
 * dictionary, then checks the tags or relations computed for components of the tree. The facets
 * helper builds the lookup tables and relation maps the definitions read. BTestProxyExt, Device
 * and Points give concrete types to place in the tree.
 */
package com.honeywell.honTagDictionary;

import static org.junit.Assert.*;

import com.honeywell.honTagDictionary.common.BLookupAttributeType;
import com.honeywell.honTagDictionary.common.BLookupType;
import com.honeywell.honTagDictionary.common.BSourceLocationType;
import com.honeywell.honTagDictionary.dictionary.BHonTagDictionary;
import com.honeywell.honTagDictionary.relation.BCustomRelation;
import com.honeywell.honTagDictionary.rule.BIsPointProxyTypeRule;
import com.honeywell.honTagDictionary.tag.*;
import com.honeywell.panelbus.point.BPBSnaponIOCounterInputProxyExt;
import java.util.ArrayList;
import java.util.List;
import javax.baja.control.BBooleanWritable;
import javax.baja.control.BNumericPoint;
import javax.baja.control.ext.BAbstractProxyExt;
import javax.baja.driver.BDevice;
import javax.baja.driver.point.BPointDeviceExt;
import javax.baja.driver.point.BPointFolder;
import javax.baja.status.BStatusBoolean;
import javax.baja.sys.*;
import javax.baja.tag.Id;
import javax.baja.tag.Relation;
import javax.baja.tag.Tag;
import javax.baja.tagdictionary.BSimpleTagInfo;
import javax.baja.tagdictionary.BTagDictionaryService;
import javax.baja.tagdictionary.BTagInfo;
import javax.baja.tagdictionary.BTagInfoList;
import javax.baja.util.BServiceContainer;
import javax.baja.util.BTypeSpec;
import org.junit.Before;
import org.junit.Test;

/** The tag dictionary in a running station: Drivers/AHU 1/points/Supply Fan/Temp. */
public class TagDictionaryTest
{
   /** A proxy extension of another type than the points' default one. */
   public static class BTestProxyExt extends BAbstractProxyExt
   {
      public Type getType() { return TYPE; }
      /**
       * Loading the nested type lets the proxy-type rule test name it by its type spec, through
       * TYPE.toString().
       */
      public static final Type TYPE = Sys.loadType(BTestProxyExt.class);
   }

   /**
    * All these are rebuilt by startStation before each test, so what one test adds to the
    * dictionary or the tree never reaches another.
    */
   private BStation station;
   private BHonTagDictionary dict;
   private BTagInfoList defs;
   private BDevice device;
   private BPointDeviceExt points;
   private BPointFolder folder;
   private BNumericPoint temp;

   @Before
   public void startStation()
   {
      station = new BStation("test");
      BServiceContainer services = new BServiceContainer();
      station.add("Services", services);
      BTagDictionaryService tds = new BTagDictionaryService();
      services.add("TagDictionaryService", tds);
      dict = new BHonTagDictionary();
      tds.add("hon", dict);
      defs = dict.getTagDefinitions();
      BComponent drivers = new BComponent();
      station.add("Drivers", drivers);
      // Slot names are escaped, $20 standing for a space, so the slot path and the labels checked
      // below read "AHU 1" and "Supply Fan".
      drivers.add("AHU$201", device = new Device());
      device.add("points", points = new Points());
      points.add("Supply$20Fan", folder = new BPointFolder());
      folder.add("Temp", temp = new BNumericPoint());
      // Started only once the tree is complete; the tests then add further components to the
      // running station.
      station.startStation();
   }

   /**
    * Takes alternating keys and values; keys.length is length / 2 rounded down, so a trailing key
    * without a value is dropped. String values become BString and any other value is cast to
    * BObject, so facets("vav", "vav box") gives one key "vav" with the string "vav box".
    */
   private static BFacets facets(Object... keysAndValues)
   {
      String[] keys = new String[keysAndValues.length / 2];
      BObject[] values = new BObject[keys.length];
      for (int i = 0; i < keys.length; i++)
      {
         keys[i] = (String)keysAndValues[2 * i];
         Object v = keysAndValues[2 * i + 1];
         values[i] = v instanceof String ? BString.make((String)v) : (BObject)v;
      }
      return BFacets.make(keys, values);
   }

   @Test
   public void dictionarySeedsItsDefinitions()
   {
      // The dictionary seeds 61 simple tag definitions by itself.
      assertEquals(61, defs.getChildren(BSimpleTagInfo.class).length);
      assertEquals(new Tag(Id.newId("hon:FALname"), BString.DEFAULT), ((BTagInfo)defs.get("FALname")).getTag(temp));
      assertEquals(BMarker.MARKER, ((BTagInfo)defs.get("weightage")).getDefaultValue());
      assertEquals(BString.DEFAULT, ((BTagInfo)defs.get("rackNumber")).getDefaultValue());
      assertNotNull(defs.get("static"));
   }

   @Test
   public void idTagIsTheUnescapedSlotPathOfMountedComponents()
   {
      BIdTag id = new BIdTag();
      defs.add("id", id);
      Tag expected = new Tag(Id.newId("hon:id"), BString.make("slot:/Drivers/AHU 1/points/Supply Fan/Temp"));
      assertEquals(expected, id.getTag(temp));
      assertTrue(dict.getImpliedTags(temp).contains(expected));
      // A point in no station gets no id tag, as it has no slot path.
      assertNull(id.getTag(new BNumericPoint()));
   }

   @Test
   public void pointLabelTagPrefixesTheNearestDevice()
   {
      BPointLabelTag label = new BPointLabelTag();
      defs.add("pointLabel", label);
      // With no separator set, the label is the device name, "_" and the point name.
      assertEquals(new Tag(Id.newId("hon:pointLabel"), BString.make("AHU 1_Temp")), label.getTag(temp));
      label.setSeparator("-");
      assertEquals(BString.make("AHU 1-Temp"), label.getTag(temp).getValue());
      BDevice inner = new Device();
      folder.add("Sub", inner);
      BNumericPoint nested = new BNumericPoint();
      inner.add("Flow", nested);
      // The nearest device wins: "Sub" lies inside AHU 1, yet it labels Flow.
      assertEquals(BString.make("Sub-Flow"), label.getTag(nested).getValue());
      BNumericPoint free = new BNumericPoint();
      station.add("Free", free);
      // With no device above it, a point's label is its name alone.
      assertEquals(BString.make("Free"), label.getTag(free).getValue());
      // The folder, though under AHU 1, gets only its own name.
      assertEquals(BString.make("Supply Fan"), label.getTag(folder).getValue());
   }

   @Test
   public void equipmentTypeAndHonTypeTagsOnPointFolders()
   {
      BEquipmentTypeTag equip = new BEquipmentTypeTag();
      BHonTypeTag honType = new BHonTypeTag();
      defs.add("equipmentType", equip);
      defs.add("honType", honType);
      // Each key is the tag value, escaped; each value lists comma-separated phrases; "supply fan"
      // is found in the folder name "Supply Fan".
      equip.setLookupTable(facets("air$20handling$20unit", "ahu,supply fan", "vav", "vav box"));
      // Both tags read the same table, so setting it on one shows on the other.
      assertEquals(equip.getLookupTable(), honType.getLookupTable());

      assertEquals(new Tag(Id.newId("hon:equipmentType"), BString.make("air handling unit")), equip.getTag(folder));
      assertEquals(BString.make("honhvac:Equipment"), honType.getTag(folder).getValue());
      BPointFolder nested = new BPointFolder();
      folder.add("VAV$20Box$203", nested);
      // "VAV Box 3" holds the phrase "vav box", giving the key "vav".
      assertEquals(BString.make("vav"), equip.getTag(nested).getValue());

      BPointFolder lighting = new BPointFolder();
      points.add("Lighting", lighting);
      assertNull(equip.getTag(lighting));
      assertNull(honType.getTag(lighting));
      // Only point folders get these tags, not the points in them.
      assertNull(equip.getTag(temp));
      // the space after a comma is no word of the phrase: "supply pump" does not match "Supply Fan"
      equip.setLookupTable(facets("pump", "plant, supply pump"));
      assertNull(equip.getTag(folder));
   }

   @Test
   public void customLookupTagByTypeEqualityAndPrefix()
   {
      BCustomLookupTag lookup = new BCustomLookupTag();
      defs.add("kind", lookup);
      BBooleanWritable fanCmd = new BBooleanWritable();
      fanCmd.setFallback(new BStatusBoolean(true));
      fanCmd.add("equipName", BString.make("AHU-1 supply"));
      folder.add("FanCmd", fanCmd);

      lookup.setLookupType(BLookupType.typeCheck);
      // $3a stands for ":", so the keys are type specs; BBooleanWritable matches
      // control:BooleanPoint, and the tag is a marker whose id is the table value.
      lookup.setLookupTable(facets("control$3aNumericPoint", "hon:analog", "control$3aBooleanPoint", "hon:binary"));
      assertEquals(new Tag(Id.newId("hon:binary"), BMarker.MARKER), lookup.getTag(fanCmd));
      assertEquals(Id.newId("hon:analog"), lookup.getTag(temp).getId());

      lookup.setEntityLookupAttribute(BLookupAttributeType.entitySubProperty);
      lookup.setSubPropertyPath("out.value");
      lookup.setLookupType(BLookupType.equalityCheck);
      lookup.setLookupTable(facets("false", "hon:off", "true", "hon:on"));
      // The fallback true gives out.value true, which equals the key "true".
      assertEquals(Id.newId("hon:on"), lookup.getTag(fanCmd).getId());

      lookup.setSubPropertyPath("equipName");
      lookup.setLookupType(BLookupType.stringValueStartWith);
      lookup.setLookupTable(facets("VAV", "hon:vav", "AHU$2d1", "hon:ahu"));
      // $2d stands for "-": "AHU-1 supply" starts with "AHU-1", giving hon:ahu.
      assertEquals(Id.newId("hon:ahu"), lookup.getTag(fanCmd).getId());
      lookup.setLookupType(BLookupType.equalityCheck);
      // The same table under equality fails, since the whole value "AHU-1 supply" equals no key.
      assertNull(lookup.getTag(fanCmd));

      // A path going past the boolean value throws IllegalArgumentException.
      lookup.setSubPropertyPath("out.value.x");
      try
      {
         lookup.getTag(fanCmd);
         fail();
      }
      catch (IllegalArgumentException expected) { }
   }

   @Test
   public void customRelationFromItsBqlQuery()
   {
      BNumericPoint pressure = new BNumericPoint();
      folder.add("Pressure", pressure);
      station.add("Outside", new BNumericPoint());
      BCustomRelation rel = new BCustomRelation();
      rel.setRelatedObjectType(BTypeSpec.make("control:NumericPoint"));
      rel.setInboundRelations(facets("hon$3aequipRef", BMarker.MARKER));
      rel.setOutboundRelations(facets("hon$3apoints", BMarker.MARKER, "hon$3anote", "text"));

      List<Relation> found = new ArrayList<>();
      rel.addRelations(device, found);
      // Two points lie under the device, temp and pressure, and each gives equipRef and points, so
      // 2 × 2 = 4; the note entry with a text value adds none.
      assertEquals(4, found.size());
      assertEquals(Id.newId("hon:equipRef"), found.get(0).getId());
      assertTrue(found.get(0).isInbound());
      assertSame(temp, found.get(0).getEndpoint());
      assertEquals(Id.newId("hon:points"), found.get(1).getId());
      assertFalse(found.get(1).isInbound());
      // Relations come point by point: equipRef and points of temp, then those of pressure, so
      // index 3 is pressure's.
      assertSame(pressure, found.get(3).getEndpoint());
      assertSame(temp, rel.getRelation(device).get().getEndpoint());

      rel.setFindObjectRelationFrom(BSourceLocationType.station);
      found.clear();
      rel.addRelations(device, found);
      // Searching the whole station also takes "Outside": 3 points × 2 = 6.
      assertEquals(6, found.size());

      found.clear();
      rel.addRelations(new Device(), found);
      // A device with no points under it gets no relation and no single relation.
      assertTrue(found.isEmpty());
      assertFalse(rel.getRelation(new Device()).isPresent());
   }

   @Test
   public void proxyTypeRuleTagsOnlyPointsOfThatProxyType()
   {
      BIsPointProxyTypeRule rule = new BIsPointProxyTypeRule();
      rule.getCondition().setProxyType(BTypeSpec.make(BTestProxyExt.TYPE.toString()));
      rule.getTags().add("proxied", new BSimpleTagInfo(BMarker.DEFAULT));
      dict.getTagRules().add("proxyRule", rule);
      BNumericPoint proxied = new BNumericPoint();
      proxied.setProxyExt(new BTestProxyExt());
      folder.add("Proxied", proxied);

      Tag tag = new Tag(Id.newId("hon:proxied"), BMarker.MARKER);
      assertTrue(dict.getImpliedTags(proxied).contains(tag));
      assertFalse(dict.getImpliedTags(temp).contains(tag));
      // Temp keeps the point's default proxy extension and the folder is no control point, so
      // neither gets the tag.
      assertFalse(dict.getImpliedTags(folder).contains(tag));
   }

   @Test
   public void serviceGivesTheDictionarysRelations()
   {
      BCustomRelation rel = new BCustomRelation();
      rel.setRelatedObjectType(BTypeSpec.make("control:NumericPoint"));
      rel.setOutboundRelations(facets("hon$3apoints", BMarker.MARKER));
      dict.getRelationDefinitions().add("points", rel);
      // The dictionary's parent is the service, which returns the relations its dictionaries
      // define.
      List<Relation> found = ((BTagDictionaryService)dict.getParent()).getImpliedRelations(device);
      assertEquals(1, found.size());
      assertEquals(Id.newId("hon:points"), found.get(0).getId());
      assertSame(temp, found.get(0).getEndpoint());
   }

   @Test
   public void proxyTypeRuleOnATypeNotLoadedYet()
   {
      BIsPointProxyTypeRule rule = new BIsPointProxyTypeRule();
      // The spec is made from a type name in another module, before any extension of that type
      // exists in the test.
      rule.getCondition().setProxyType(BTypeSpec.make("clPanelBus:PBSnaponIOCounterInputProxyExt"));
      rule.getTags().add("counter", new BSimpleTagInfo(BMarker.DEFAULT));
      dict.getTagRules().add("counterRule", rule);
      Tag tag = new Tag(Id.newId("hon:counter"), BMarker.MARKER);
      assertFalse(dict.getImpliedTags(temp).contains(tag));
      temp.setProxyExt(new BPBSnaponIOCounterInputProxyExt());
      // Once temp carries that extension, the rule matches on the next evaluation.
      assertTrue(dict.getImpliedTags(temp).contains(tag));
   }

   /** A plain device of a driver network (the framework's device and point extension are abstract). */
   static class Device extends BDevice { public void doPing() { pingOk(); } }

   /**
    * A concrete point extension to hold the point folder in the device.
    */
   static class Points extends BPointDeviceExt { }
}
