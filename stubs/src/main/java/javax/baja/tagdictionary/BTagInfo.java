/* Stand-in for the host framework: only what the project calls. */
package javax.baja.tagdictionary;

import javax.baja.data.BIDataValue;
import javax.baja.naming.SlotPath;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.tag.Entity;
import javax.baja.tag.Id;
import javax.baja.tag.Tag;

/** A tag definition: its id is the dictionary's namespace and the slot name; it gives a Tag for an entity. */
public abstract class BTagInfo extends BComponent
{
  public abstract BIDataValue getDefaultValue();

  /** The tag for the entity, or null where it does not apply. */
  public abstract Tag getTag(Entity entity);

  public Id getTagId()
  {
    BComplex p = getParent();
    while (p != null && !(p instanceof BSmartTagDictionary)) p = p.getParent();
    return Id.newId(p == null ? "" : ((BSmartTagDictionary)p).getNamespace(), SlotPath.unescape(getName()));
  }

  public static final Type TYPE = Sys.loadType(BTagInfo.class);
}
