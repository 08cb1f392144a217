/* Stand-in for the host framework: only what the project calls. */
package javax.baja.tagdictionary;

import javax.baja.data.BIDataValue;
import javax.baja.sys.BMarker;
import javax.baja.sys.BValue;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.tag.Entity;
import javax.baja.tag.Tag;

/** A tag definition with a fixed default value (a marker, or an empty string for text tags). */
public class BSimpleTagInfo extends BTagInfo
{
  public static final Property defaultValue = newProperty(0, BMarker.DEFAULT, null);

  public BSimpleTagInfo() { }

  public BSimpleTagInfo(BIDataValue v) { set(defaultValue, (BValue)v, null); }

  public BIDataValue getDefaultValue() { return (BIDataValue)get(defaultValue); }

  public Tag getTag(Entity entity) { return new Tag(getTagId(), getDefaultValue()); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BSimpleTagInfo.class);
}
