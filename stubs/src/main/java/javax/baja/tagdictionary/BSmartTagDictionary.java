/* Stand-in for the host framework: only what the project calls. */
package javax.baja.tagdictionary;

import java.util.ArrayList;
import java.util.List;
import javax.baja.sys.BComponent;
import javax.baja.sys.BValue;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.tag.Entity;
import javax.baja.tag.Relation;
import javax.baja.tag.Tag;

/**
 * A tag dictionary: tag definitions, tag rules and relation definitions. The tags implied on an
 * entity are those of the definitions whose "validity" condition holds and those of the rules whose
 * condition holds, where the tag info gives a tag for the entity; the relations implied are those
 * the relation definitions add for it.
 */
public abstract class BSmartTagDictionary extends BComponent
{
  public static final Property tagDefinitions = newProperty(0, new BTagInfoList(), null);
  public static final Property tagRules = newProperty(0, new BComponent(), null);
  public static final Property relationDefinitions = newProperty(0, new BComponent(), null);

  public BTagInfoList getTagDefinitions() { return (BTagInfoList)get(tagDefinitions); }
  public BComponent getTagRules() { return (BComponent)get(tagRules); }
  public BComponent getRelationDefinitions() { return (BComponent)get(relationDefinitions); }

  public abstract String getNamespace();

  public List<Tag> getImpliedTags(Entity entity)
  {
    List<Tag> tags = new ArrayList<>();
    for (BTagInfo info : getTagDefinitions().getChildren(BTagInfo.class))
    {
      BValue validity = info.get("validity");
      if (validity instanceof BTagRuleCondition && ((BTagRuleCondition)validity).evaluate(entity)) addTag(tags, info, entity);
    }
    for (BTagRule rule : getTagRules().getChildren(BTagRule.class))
      if (rule.getCondition().evaluate(entity))
        for (BTagInfo info : rule.getTags().getChildren(BTagInfo.class)) addTag(tags, info, entity);
    return tags;
  }

  public List<Relation> getImpliedRelations(Entity entity)
  {
    List<Relation> relations = new ArrayList<>();
    for (BRelationInfo info : getRelationDefinitions().getChildren(BRelationInfo.class)) info.addRelations(entity, relations);
    return relations;
  }

  private static void addTag(List<Tag> tags, BTagInfo info, Entity entity)
  {
    Tag t = info.getTag(entity);
    if (t != null) tags.add(t);
  }

  public static final Type TYPE = Sys.loadType(BSmartTagDictionary.class);
}
