/*
 * A smart tag dictionary whose namespace property defaults to "hon" and whose frozen flag defaults
 * to false, both flagged read-only. Its constructor seeds the inherited tag definition list with
 * simple tag definitions. Most are marker tags built on BMarker.DEFAULT, while FALname,
 * locationName, rackNumber, equipName and position carry BString.DEFAULT. Each name is checked
 * with get before add, so a definition already listed under that name is kept rather than
 * replaced. Each block rethrows IllegalArgumentException, so a failure on one name ends
 * construction and the later names are not added.
 */
package com.honeywell.honTagDictionary.dictionary;

import javax.baja.naming.SlotPath;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BMarker;
import javax.baja.sys.BString;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.tagdictionary.BSimpleTagInfo;
import javax.baja.tagdictionary.BSmartTagDictionary;
import javax.baja.tagdictionary.BTagInfoList;

/**
 * The Property constants further down carry the same defaults and flags as these annotations:
 * "hon" and false, both READONLY.
 */
@NiagaraType
@NiagaraProperties(
{
  // READONLY marks the slot as read-only for users; the generated setNamespace and setFrozen below
  // can still be called from code.
  @NiagaraProperty(
    name = "namespace",
    type = "String",
    defaultValue = "hon",
    flags = Flags.READONLY
  ),
  @NiagaraProperty(
    name = "frozen",
    type = "boolean",
    defaultValue = "false",
    flags = Flags.READONLY
  )
})

/**
 * Provides a place to contain definitions and mappings.
 *
 */
public class BHonTagDictionary
  extends BSmartTagDictionary
{
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

////////////////////////////////////////////////////////////////
// Property "namespace"
////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code namespace} property.
   * @see #getNamespace
   * @see #setNamespace
   */
  public static final Property namespace = newProperty(Flags.READONLY, "hon", null);

  /**
   * Get the {@code namespace} property.
   * @see #namespace
   */
  public String getNamespace() { return getString(namespace); }

  /**
   * Set the {@code namespace} property.
   * @see #namespace
   */
  public void setNamespace(String v) { setString(namespace, v, null); }

////////////////////////////////////////////////////////////////
// Property "frozen"
////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code frozen} property.
   * @see #getFrozen
   * @see #setFrozen
   */
  public static final Property frozen = newProperty(Flags.READONLY, false, null);

  /**
   * Get the {@code frozen} property.
   * @see #frozen
   */
  public boolean getFrozen() { return getBoolean(frozen); }

  /**
   * Set the {@code frozen} property.
   * @see #frozen
   */
  public void setFrozen(boolean v) { setBoolean(frozen, v, null); }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }
  // TYPE is loaded once for the class through Sys.loadType and is what getType returns for every
  // instance.
  public static final Type TYPE = Sys.loadType(BHonTagDictionary.class);

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  public BHonTagDictionary()
  {
    // The list comes from the inherited getter. Every block below reads and writes this same list,
    // so the order of the blocks is the order in which new names are added.
    BTagInfoList tagDefns = getTagDefinitions();
    try
    {
      // get and add both use the same escaped form of the name, so the null check and the add
      // refer to one slot. A non-null result means a definition already exists, and the block then
      // does nothing.
      if (tagDefns.get(SlotPath.escape("FALname")) == null) {
        // BString.DEFAULT as the BSimpleTagInfo value makes FALname a string-valued tag, unlike
        // the marker tags that mostly follow.
        tagDefns.add(SlotPath.escape("FALname"), new BSimpleTagInfo(BString.DEFAULT));
      }
    }
    catch (IllegalArgumentException e)
    {
      // The catch adds no handling. The exception leaves the constructor, the instance is not
      // built, and no name after this one is added.
      throw e;
    }

    // From here each block repeats the same get-then-add step. Only the name and the value change:
    // BMarker for presence-only tags and BString for tags that carry text.
    try
    {
      if (tagDefns.get(SlotPath.escape("iT")) == null) {
        // BMarker.DEFAULT gives a marker definition, so the tag holds no value of its own and only
        // its presence counts.
        tagDefns.add(SlotPath.escape("iT"),  new BSimpleTagInfo(BMarker.DEFAULT));
      }
    }
    catch (IllegalArgumentException e)
    {
      throw e;
    }

    try
    {
      if (tagDefns.get(SlotPath.escape("others")) == null) {
        tagDefns.add(SlotPath.escape("others"),  new BSimpleTagInfo(BMarker.DEFAULT));
      }
    }
    catch (IllegalArgumentException e)
    {
      throw e;
    }

    try
    {
      if (tagDefns.get(SlotPath.escape("nonIT")) == null) {
        // nonIT is a different escaped name from iT, so the null check for one never blocks the
        // other, and both definitions can exist side by side.
        tagDefns.add(SlotPath.escape("nonIT"),  new BSimpleTagInfo(BMarker.DEFAULT));
      }
    }
    catch (IllegalArgumentException e)
    {
      throw e;
    }

    try
    {
      if (tagDefns.get(SlotPath.escape("pdu")) == null) {
        tagDefns.add(SlotPath.escape("pdu"),  new BSimpleTagInfo(BMarker.DEFAULT));
      }
    }
    catch (IllegalArgumentException e)
    {
      throw e;
    }

    try
    {
      if (tagDefns.get(SlotPath.escape("fuelCell")) == null) {
        // The entries from pdu through grid are each their own marker definition. None reads
        // another, so one block can be removed without changing the rest, except that an exception
        // in any block still stops every later one.
        tagDefns.add(SlotPath.escape("fuelCell"),  new BSimpleTagInfo(BMarker.DEFAULT));
      }
    }
    catch (IllegalArgumentException e)
    {
      throw e;
    }

    try
    {
      if (tagDefns.get(SlotPath.escape("battery")) == null) {
        tagDefns.add(SlotPath.escape("battery"),  new BSimpleTagInfo(BMarker.DEFAULT));
      }
    }
    catch (IllegalArgumentException e)
    {
      throw e;
    }

    try
    {
      if (tagDefns.get(SlotPath.escape("generator")) == null) {
        tagDefns.add(SlotPath.escape("generator"),  new BSimpleTagInfo(BMarker.DEFAULT));
      }
    }
    catch (IllegalArgumentException e)
    {
      throw e;
    }

    try
    {
      if (tagDefns.get(SlotPath.escape("grid")) == null) {
        tagDefns.add(SlotPath.escape("grid"),  new BSimpleTagInfo(BMarker.DEFAULT));
      }
    }
    catch (IllegalArgumentException e)
    {
      throw e;
    }

    try
    {
      if (tagDefns.get(SlotPath.escape("space")) == null) {
        tagDefns.add(SlotPath.escape("space"),  new BSimpleTagInfo(BMarker.DEFAULT));
      }
    }
    catch (IllegalArgumentException e)
    {
      throw e;
    }

    try
    {
      if (tagDefns.get(SlotPath.escape("status")) == null) {
        tagDefns.add(SlotPath.escape("status"),  new BSimpleTagInfo(BMarker.DEFAULT));
      }
    }
    catch (IllegalArgumentException e)
    {
      throw e;
    }

    try
    {
      if (tagDefns.get(SlotPath.escape("ups")) == null) {
        tagDefns.add(SlotPath.escape("ups"),  new BSimpleTagInfo(BMarker.DEFAULT));
      }
    }
    catch (IllegalArgumentException e)
    {
      throw e;
    }

    try
    {
      if (tagDefns.get(SlotPath.escape("capacity")) == null) {
        tagDefns.add(SlotPath.escape("capacity"),  new BSimpleTagInfo(BMarker.DEFAULT));
      }
    }
    catch (IllegalArgumentException e)
    {
      throw e;
    }

    try
    {
      if (tagDefns.get(SlotPath.escape("crac")) == null) {
        tagDefns.add(SlotPath.escape("crac"),  new BSimpleTagInfo(BMarker.DEFAULT));
      }
    }
    catch (IllegalArgumentException e)
    {
      throw e;
    }

    try
    {
      if (tagDefns.get(SlotPath.escape("diffPressure")) == null) {
        tagDefns.add(SlotPath.escape("diffPressure"),  new BSimpleTagInfo(BMarker.DEFAULT));
      }
    }
    catch (IllegalArgumentException e)
    {
      throw e;
    }

    try
    {
      if (tagDefns.get(SlotPath.escape("underFloor")) == null) {
        tagDefns.add(SlotPath.escape("underFloor"),  new BSimpleTagInfo(BMarker.DEFAULT));
      }
    }
    catch (IllegalArgumentException e)
    {
      throw e;
    }

    try
    {
      if (tagDefns.get(SlotPath.escape("percentage")) == null) {
        tagDefns.add(SlotPath.escape("percentage"),  new BSimpleTagInfo(BMarker.DEFAULT));
      }
    }
    catch (IllegalArgumentException e)
    {
      throw e;
    }

    try
    {
      if (tagDefns.get(SlotPath.escape("thermal")) == null) {
        tagDefns.add(SlotPath.escape("thermal"),  new BSimpleTagInfo(BMarker.DEFAULT));
      }
    }
    catch (IllegalArgumentException e)
    {
      throw e;
    }

    try
    {
      if (tagDefns.get(SlotPath.escape("electric")) == null) {
        tagDefns.add(SlotPath.escape("electric"),  new BSimpleTagInfo(BMarker.DEFAULT));
      }
    }
    catch (IllegalArgumentException e)
    {
      throw e;
    }

    try
    {
      // equipSts, faultSts and underMaintenanceSts are separate marker entries, each checked and
      // added under its own escaped name.
      if (tagDefns.get(SlotPath.escape("equipSts")) == null) {
        tagDefns.add(SlotPath.escape("equipSts"),  new BSimpleTagInfo(BMarker.DEFAULT));
      }
    }
    catch (IllegalArgumentException e)
    {
      throw e;
    }

    try
    {
      if (tagDefns.get(SlotPath.escape("faultSts")) == null) {
        tagDefns.add(SlotPath.escape("faultSts"),  new BSimpleTagInfo(BMarker.DEFAULT));
      }
    }
    catch (IllegalArgumentException e)
    {
      throw e;
    }

    try
    {
      if (tagDefns.get(SlotPath.escape("underMaintenanceSts")) == null) {
        tagDefns.add(SlotPath.escape("underMaintenanceSts"),  new BSimpleTagInfo(BMarker.DEFAULT));
      }
    }
    catch (IllegalArgumentException e)
    {
      throw e;
    }

    try
    {
      if (tagDefns.get(SlotPath.escape("runTime")) == null) {
        tagDefns.add(SlotPath.escape("runTime"),  new BSimpleTagInfo(BMarker.DEFAULT));
      }
    }
    catch (IllegalArgumentException e)
    {
      throw e;
    }

    try
    {
      if (tagDefns.get(SlotPath.escape("locationName")) == null) {
        // locationName is the second string-valued tag, defined with BString.DEFAULT like FALname.
        tagDefns.add(SlotPath.escape("locationName"),  new BSimpleTagInfo(BString.DEFAULT));
      }
    }
    catch (IllegalArgumentException e)
    {
      throw e;
    }

    try
    {
      if (tagDefns.get(SlotPath.escape("coldAisle")) == null) {
        tagDefns.add(SlotPath.escape("coldAisle"),  new BSimpleTagInfo(BMarker.DEFAULT));
      }
    }
    catch (IllegalArgumentException e)
    {
      throw e;
    }

    try
    {
      if (tagDefns.get(SlotPath.escape("hotAisle")) == null) {
        tagDefns.add(SlotPath.escape("hotAisle"),  new BSimpleTagInfo(BMarker.DEFAULT));
      }
    }
    catch (IllegalArgumentException e)
    {
      throw e;
    }

    try
    {
      if (tagDefns.get(SlotPath.escape("rackNumber")) == null) {
        // rackNumber is string-valued, while the rack entry just after it is a marker. They are
        // distinct slot names, so both are added.
        tagDefns.add(SlotPath.escape("rackNumber"),  new BSimpleTagInfo(BString.DEFAULT));
      }
    }
    catch (IllegalArgumentException e)
    {
      throw e;
    }

    try
    {
      if (tagDefns.get(SlotPath.escape("rack")) == null) {
        tagDefns.add(SlotPath.escape("rack"),  new BSimpleTagInfo(BMarker.DEFAULT));
      }
    }
    catch (IllegalArgumentException e)
    {
      throw e;
    }

    try
    {
      if (tagDefns.get(SlotPath.escape("location")) == null) {
        // location is a marker, distinct from the string-valued locationName added earlier; the
        // null check for one never finds the other.
        tagDefns.add(SlotPath.escape("location"),  new BSimpleTagInfo(BMarker.DEFAULT));
      }
    }
    catch (IllegalArgumentException e)
    {
      throw e;
    }

    try
    {
      if (tagDefns.get(SlotPath.escape("today")) == null) {
        // today and yesterday are independent marker entries, added in that order when absent.
        tagDefns.add(SlotPath.escape("today"),  new BSimpleTagInfo(BMarker.DEFAULT));
      }
    }
    catch (IllegalArgumentException e)
    {
      throw e;
    }

    try
    {
      if (tagDefns.get(SlotPath.escape("yesterday")) == null) {
        tagDefns.add(SlotPath.escape("yesterday"),  new BSimpleTagInfo(BMarker.DEFAULT));
      }
    }
    catch (IllegalArgumentException e)
    {
      throw e;
    }

    try
    {
      if (tagDefns.get(SlotPath.escape("demand")) == null) {
        tagDefns.add(SlotPath.escape("demand"),  new BSimpleTagInfo(BMarker.DEFAULT));
      }
    }
    catch (IllegalArgumentException e)
    {
      throw e;
    }

    try
    {
      if (tagDefns.get(SlotPath.escape("crah")) == null) {
        tagDefns.add(SlotPath.escape("crah"),  new BSimpleTagInfo(BMarker.DEFAULT));
      }
    }
    catch (IllegalArgumentException e)
    {
      throw e;
    }

    try
    {
      if (tagDefns.get(SlotPath.escape("surge")) == null) {
        tagDefns.add(SlotPath.escape("surge"),  new BSimpleTagInfo(BMarker.DEFAULT));
      }
    }
    catch (IllegalArgumentException e)
    {
      throw e;
    }

    try
    {
      if (tagDefns.get(SlotPath.escape("consumption")) == null) {
        tagDefns.add(SlotPath.escape("consumption"),  new BSimpleTagInfo(BMarker.DEFAULT));
      }
    }
    catch (IllegalArgumentException e)
    {
      throw e;
    }

    try
    {
      if (tagDefns.get(SlotPath.escape("equipName")) == null) {
        // equipName is string-valued. It is checked against its own escaped name, so an existing
        // equipName definition in the list stays as it was.
        tagDefns.add(SlotPath.escape("equipName"),  new BSimpleTagInfo(BString.DEFAULT));
      }
    }
    catch (IllegalArgumentException e)
    {
      throw e;
    }

    try
    {
      if (tagDefns.get(SlotPath.escape("ru")) == null) {
        tagDefns.add(SlotPath.escape("ru"),  new BSimpleTagInfo(BMarker.DEFAULT));
      }
    }
    catch (IllegalArgumentException e)
    {
      throw e;
    }

    try
    {
      if (tagDefns.get(SlotPath.escape("position")) == null) {
        // position is the last string-valued entry; every name after it is a marker.
        tagDefns.add(SlotPath.escape("position"),  new BSimpleTagInfo(BString.DEFAULT));
      }
    }
    catch (IllegalArgumentException e)
    {
      throw e;
    }

    try
    {
      if (tagDefns.get(SlotPath.escape("static")) == null) {
        // static and switch are Java keywords, but here they appear only inside string literals,
        // so they serve as tag names like any other.
        tagDefns.add(SlotPath.escape("static"),  new BSimpleTagInfo(BMarker.DEFAULT));
      }
    }
    catch (IllegalArgumentException e)
    {
      throw e;
    }

    try
    {
      if (tagDefns.get(SlotPath.escape("switch")) == null) {
        tagDefns.add(SlotPath.escape("switch"),  new BSimpleTagInfo(BMarker.DEFAULT));
      }
    }
    catch (IllegalArgumentException e)
    {
      throw e;
    }

    try
    {
      if (tagDefns.get(SlotPath.escape("plant")) == null) {
        tagDefns.add(SlotPath.escape("plant"),  new BSimpleTagInfo(BMarker.DEFAULT));
      }
    }
    catch (IllegalArgumentException e)
    {
      throw e;
    }

    try
    {
      if (tagDefns.get(SlotPath.escape("portfolio")) == null) {
        tagDefns.add(SlotPath.escape("portfolio"),  new BSimpleTagInfo(BMarker.DEFAULT));
      }
    }
    catch (IllegalArgumentException e)
    {
      throw e;
    }

    try
    {
      if (tagDefns.get(SlotPath.escape("pue")) == null) {
        // pue, cue and wue are separate marker entries despite their similar spelling; each has
        // its own get check and add.
        tagDefns.add(SlotPath.escape("pue"),  new BSimpleTagInfo(BMarker.DEFAULT));
      }
    }
    catch (IllegalArgumentException e)
    {
      throw e;
    }

    try
    {
      if (tagDefns.get(SlotPath.escape("cue")) == null) {
        tagDefns.add(SlotPath.escape("cue"),  new BSimpleTagInfo(BMarker.DEFAULT));
      }
    }
    catch (IllegalArgumentException e)
    {
      throw e;
    }

    try
    {
      if (tagDefns.get(SlotPath.escape("renewable")) == null) {
        tagDefns.add(SlotPath.escape("renewable"),  new BSimpleTagInfo(BMarker.DEFAULT));
      }
    }
    catch (IllegalArgumentException e)
    {
      throw e;
    }

    try
    {
      if (tagDefns.get(SlotPath.escape("nonRenewable")) == null) {
        tagDefns.add(SlotPath.escape("nonRenewable"),  new BSimpleTagInfo(BMarker.DEFAULT));
      }
    }
    catch (IllegalArgumentException e)
    {
      throw e;
    }

    try
    {
      if (tagDefns.get(SlotPath.escape("alarm")) == null) {
        tagDefns.add(SlotPath.escape("alarm"),  new BSimpleTagInfo(BMarker.DEFAULT));
      }
    }
    catch (IllegalArgumentException e)
    {
      throw e;
    }

    try
    {
      if (tagDefns.get(SlotPath.escape("high")) == null) {
        // high, med and low are three independent marker entries added in that order; none of them
        // refers to the others.
        tagDefns.add(SlotPath.escape("high"),  new BSimpleTagInfo(BMarker.DEFAULT));
      }
    }
    catch (IllegalArgumentException e)
    {
      throw e;
    }

    try
    {
      if (tagDefns.get(SlotPath.escape("med")) == null) {
        tagDefns.add(SlotPath.escape("med"),  new BSimpleTagInfo(BMarker.DEFAULT));
      }
    }
    catch (IllegalArgumentException e)
    {
      throw e;
    }

    try
    {
      if (tagDefns.get(SlotPath.escape("low")) == null) {
        tagDefns.add(SlotPath.escape("low"),  new BSimpleTagInfo(BMarker.DEFAULT));
      }
    }
    catch (IllegalArgumentException e)
    {
      throw e;
    }

    try
    {
      if (tagDefns.get(SlotPath.escape("unAck")) == null) {
        tagDefns.add(SlotPath.escape("unAck"),  new BSimpleTagInfo(BMarker.DEFAULT));
      }
    }
    catch (IllegalArgumentException e)
    {
      throw e;
    }

    try
    {
      if (tagDefns.get(SlotPath.escape("wind")) == null) {
        tagDefns.add(SlotPath.escape("wind"),  new BSimpleTagInfo(BMarker.DEFAULT));
      }
    }
    catch (IllegalArgumentException e)
    {
      throw e;
    }

    try
    {
      if (tagDefns.get(SlotPath.escape("wue")) == null) {
        tagDefns.add(SlotPath.escape("wue"),  new BSimpleTagInfo(BMarker.DEFAULT));
      }
    }
    catch (IllegalArgumentException e)
    {
      throw e;
    }

    try
    {
      if (tagDefns.get(SlotPath.escape("uptime")) == null) {
        tagDefns.add(SlotPath.escape("uptime"),  new BSimpleTagInfo(BMarker.DEFAULT));
      }
    }
    catch (IllegalArgumentException e)
    {
      throw e;
    }

    try
    {
      if (tagDefns.get(SlotPath.escape("downtime")) == null) {
        // downtime and down are different names, so the check for one does not prevent adding the
        // other.
        tagDefns.add(SlotPath.escape("downtime"),  new BSimpleTagInfo(BMarker.DEFAULT));
      }
    }
    catch (IllegalArgumentException e)
    {
      throw e;
    }

    try
    {
      if (tagDefns.get(SlotPath.escape("down")) == null) {
        tagDefns.add(SlotPath.escape("down"),  new BSimpleTagInfo(BMarker.DEFAULT));
      }
    }
    catch (IllegalArgumentException e)
    {
      throw e;
    }

    try
    {
      if (tagDefns.get(SlotPath.escape("excellent")) == null) {
        // excellent, good and poor are separate markers; adding one has no effect on whether the
        // others are added.
        tagDefns.add(SlotPath.escape("excellent"),  new BSimpleTagInfo(BMarker.DEFAULT));
      }
    }
    catch (IllegalArgumentException e)
    {
      throw e;
    }

    try
    {
      if (tagDefns.get(SlotPath.escape("good")) == null) {
        tagDefns.add(SlotPath.escape("good"),  new BSimpleTagInfo(BMarker.DEFAULT));
      }
    }
    catch (IllegalArgumentException e)
    {
      throw e;
    }

    try
    {
      if (tagDefns.get(SlotPath.escape("poor")) == null) {
        tagDefns.add(SlotPath.escape("poor"),  new BSimpleTagInfo(BMarker.DEFAULT));
      }
    }
    catch (IllegalArgumentException e)
    {
      throw e;
    }

    try
    {
      if (tagDefns.get(SlotPath.escape("performance")) == null) {
        tagDefns.add(SlotPath.escape("performance"),  new BSimpleTagInfo(BMarker.DEFAULT));
      }
    }
    catch (IllegalArgumentException e)
    {
      throw e;
    }

    try
    {
      // weightage is the final entry. If no block threw, the list now holds a definition under
      // every name in this constructor, either added here or already present.
      if (tagDefns.get(SlotPath.escape("weightage")) == null) {
        tagDefns.add(SlotPath.escape("weightage"),  new BSimpleTagInfo(BMarker.DEFAULT));
      }
    }
    catch (IllegalArgumentException e)
    {
      throw e;
    }
  }
}
