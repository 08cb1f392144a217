/* Stand-in for the host framework: only what the project calls. */
package com.tridium.tagdictionary.condition;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.tag.Entity;
import javax.baja.tagdictionary.BTagRuleCondition;

/** The condition that holds for every entity. */
public class BAlways extends BTagRuleCondition
{
  public boolean evaluate(Entity entity) { return true; }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BAlways.class);
}
