/* Stand-in for the host framework: only what the project calls. */
package javax.baja.sys;

import java.util.Iterator;
import java.util.List;

/** Walks the slots of a complex. */
public class SlotCursor<S extends Slot> implements Cursor<BValue>, Iterable<S>
{
  SlotCursor(BComplex owner, List<S> slots)
  {
    this.owner = owner;
    this.slots = slots;
  }

  public boolean next() { return ++index < slots.size(); }

  /** Moves to the next slot that holds a value that is a BObject. */
  public boolean nextObject()
  {
    while (next())
      if (slot() instanceof Property && owner.get((Property)slot()) != null) return true;
    return false;
  }

  public boolean next(Class<?> c)
  {
    while (next())
      if (slot() instanceof Property && c.isInstance(owner.get((Property)slot()))) return true;
    return false;
  }

  public boolean nextComponent() { return next(BComponent.class); }

  public S slot() { return slots.get(index); }

  public Property property() { return slot() instanceof Property ? (Property)slot() : null; }

  public BValue get() { return slot() instanceof Property ? owner.get((Property)slot()) : null; }

  public Context getContext() { return null; }

  public Iterator<S> iterator() { return slots.iterator(); }

  private final BComplex owner;
  private final List<S> slots;
  private int index = -1;
}
