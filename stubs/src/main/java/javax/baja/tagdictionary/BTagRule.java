/* Stand-in for the host framework: only what the project calls. */
package javax.baja.tagdictionary;

import com.tridium.tagdictionary.condition.BAlways;
import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A rule: where its condition holds for an entity, the entity gets the rule's tags. */
public class BTagRule extends BComponent
{
  public static final Property condition = newProperty(0, new BAlways(), null);
  public static final Property tags = newProperty(0, new BTagInfoList(), null);

  public BTagRuleCondition getCondition() { return (BTagRuleCondition)get(condition); }
  public BTagInfoList getTags() { return (BTagInfoList)get(tags); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BTagRule.class);
}
