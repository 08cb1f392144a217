/* Stand-in for the host framework: only what the project calls. */
package javax.baja.sys;

public class Property extends Slot
{
  Property(String name, BValue def, int flags, BFacets facets, String declaringClass)
  {
    super(flags, facets, declaringClass);
    this.name = name;
    this.def = def;
  }

  /** For the host's own property kinds (the schema's NProperty). */
  protected Property(String name, BValue def, int flags, BFacets facets) { this(name, def, flags, facets, null); }

  public BValue getDefaultValue() { return def; }

  public Type getType() { return def == null ? BValue.TYPE : def.getType(); }

  public boolean isProperty() { return true; }

  final BValue def;
}
