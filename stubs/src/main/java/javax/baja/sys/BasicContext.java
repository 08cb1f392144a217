/* Stand-in for the host framework: only what the project calls. */
package javax.baja.sys;

public class BasicContext implements Context
{
  public BasicContext() { this(BFacets.NULL); }

  public BasicContext(BFacets facets) { this.facets = facets == null ? BFacets.NULL : facets; }

  /**
   * This stub drops the base context; the framework keeps it and falls back to it for facets.
   */
  public BasicContext(Context base, BFacets facets) { this(facets); }

  public BFacets getFacets() { return facets; }

  public BObject getFacet(String name) { return facets.get(name); }

  private final BFacets facets;
}
