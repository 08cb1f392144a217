/* Stand-in for the host framework: only what the project calls. */
package javax.baja.sys;

public class Topic extends Slot
{
  Topic(int flags, Type eventType, BFacets facets, String declaringClass)
  {
    super(flags, facets, declaringClass);
    this.eventType = eventType;
  }

  public Type getEventType() { return eventType; }

  public boolean isTopic() { return true; }

  final Type eventType;
}
