/* Stand-in for the host framework: only what the project calls. */
package javax.baja.sys;

/** Carries facets and user information with a call. */
public interface Context
{
  Context NULL = new BasicContext();
  Context copying = new BasicContext();
  Context decoding = new BasicContext();

  BFacets getFacets();

  BObject getFacet(String name);
}
