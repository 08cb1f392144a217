/* Stand-in for the host framework: only what the project calls. */
package javax.baja.sys;

/** A named member of a complex: property, action or topic. */
public abstract class Slot
{
  Slot(int flags, BFacets facets, String declaringClass)
  {
    this.flags = flags;
    this.facets = facets == null ? BFacets.NULL : facets;
    this.declaringClass = declaringClass;
  }

  public String getName()
  {
    if (name == null && declaringClass != null)
    {
      try { Type.slotsOf(Class.forName(declaringClass)); } catch (ClassNotFoundException e) { }
    }
    return name;
  }

  public String getDefaultDisplayName(Context cx) { return getName(); }

  public int getDefaultFlags() { return flags; }
  public int getFlags() { return flags; }
  public BFacets getFacets() { return facets; }

  public boolean isFrozen() { return !dynamic; }
  public boolean isDynamic() { return dynamic; }

  public boolean isProperty() { return false; }
  public boolean isAction() { return false; }
  public boolean isTopic() { return false; }
  public Property asProperty() { return (Property)this; }
  public Action asAction() { return (Action)this; }
  public Topic asTopic() { return (Topic)this; }

  public String toString() { return getName(); }

  String name;
  int flags;
  BFacets facets;
  boolean dynamic;
  final String declaringClass;
}
