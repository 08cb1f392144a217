/* Stand-in for the host framework: only what the project calls. */
package javax.baja.util;

/** A queue that drops an item equal to one already waiting. */
public class CoalesceQueue extends Queue
{
  public CoalesceQueue(int maxSize) { super(maxSize); }

  void add(Object o) { if (!list.contains(o)) list.addLast(o); }
}
