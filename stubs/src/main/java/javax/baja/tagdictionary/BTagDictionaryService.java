/* Stand-in for the host framework: only what the project calls. */
package javax.baja.tagdictionary;

import java.util.ArrayList;
import java.util.List;
import javax.baja.sys.BAbstractService;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.tag.Entity;
import javax.baja.tag.Relation;
import javax.baja.tag.Tag;

/** The service holding the station's tag dictionaries as children. */
public class BTagDictionaryService extends BAbstractService
{
  /** The tags that all dictionaries imply on the entity. */
  public List<Tag> getImpliedTags(Entity entity)
  {
    List<Tag> tags = new ArrayList<>();
    for (BSmartTagDictionary d : getChildren(BSmartTagDictionary.class)) tags.addAll(d.getImpliedTags(entity));
    return tags;
  }

  /** The relations that all dictionaries imply on the entity. */
  public List<Relation> getImpliedRelations(Entity entity)
  {
    List<Relation> relations = new ArrayList<>();
    for (BSmartTagDictionary d : getChildren(BSmartTagDictionary.class)) relations.addAll(d.getImpliedRelations(entity));
    return relations;
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BTagDictionaryService.class);
}
