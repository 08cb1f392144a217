/* Stand-in for the host framework: only what the project calls. */
package javax.baja.tag;

/** A relation of an entity to another entity (its endpoint), inbound or outbound. */
public interface Relation
{
  Id getId();
  Entity getEndpoint();
  boolean isInbound();
}
