/* Stand-in for the host framework: only what the project calls. */
package javax.baja.tagdictionary;

import java.util.Collection;
import java.util.Optional;
import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.tag.Entity;
import javax.baja.tag.Relation;

/** A relation definition: gives an entity's relations. */
public abstract class BRelationInfo extends BComponent
{
  public abstract void addRelations(Entity entity, Collection<Relation> relations);

  public abstract Optional<Relation> getRelation(Entity entity);

  public static final Type TYPE = Sys.loadType(BRelationInfo.class);
}
