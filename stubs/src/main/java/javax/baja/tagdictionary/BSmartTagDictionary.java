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
import javax.baja.tag.Tag;

/**
 * A tag dictionary: tag definitions and tag rules. The tags implied on an entity are those of the
 * definitions whose "validity" condition holds and those of the rules whose condition holds, where
 * the tag info gives a tag for the entity.
 */
public abstract class BSmartTagDictionary extends BComponent
{
  public static final Property tagDefinitions = newProperty(0, new BTagInfoList(), null);
  public static final Property tagRules = newProperty(0, new BComponent(), null);

  public BTagInfoList getTagDefinitions() { return (BTagInfoList)get(tagDefinitions); }
  public BComponent getTagRules() { return (BComponent)get(tagRules); }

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

  private static void addTag(List<Tag> tags, BTagInfo info, Entity entity)
  {
    Tag t = info.getTag(entity);
    if (t != null) tags.add(t);
  }

  public static final Type TYPE = Sys.loadType(BSmartTagDictionary.class);
}
