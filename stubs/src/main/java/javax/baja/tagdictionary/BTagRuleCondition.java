/* Stand-in for the host framework: only what the project calls. */
package javax.baja.tagdictionary;

import javax.baja.sys.BStruct;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.tag.Entity;

/** A condition of a tag rule (or of a tag's validity): whether it holds for an entity. */
public abstract class BTagRuleCondition extends BStruct
{
  public abstract boolean evaluate(Entity entity);

  public static final Type TYPE = Sys.loadType(BTagRuleCondition.class);
}
