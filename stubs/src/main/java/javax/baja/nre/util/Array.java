/* Stand-in for the host framework: only what the project calls. */
package javax.baja.nre.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/** A growable typed array. */
public class Array<T> implements Iterable<T>
{
  public Array(Class<T> type) { this.type = type; }

  public Array(Class<T> type, List<T> items)
  {
    this(type);
    list.addAll(items);
  }

  public void add(T item) { list.add(item); }
  public T get(int i) { return list.get(i); }
  public int size() { return list.size(); }
  public boolean isEmpty() { return list.isEmpty(); }
  public Iterator<T> iterator() { return list.iterator(); }

  /** A sorted copy; the items must be Comparable. */
  @SuppressWarnings({ "unchecked", "rawtypes" })
  public Array<T> sort()
  {
    List copy = new ArrayList<>(list);
    Collections.sort(copy);
    return new Array<>(type, (List<T>)copy);
  }

  @SuppressWarnings("unchecked")
  public T[] trim() { return list.toArray((T[])java.lang.reflect.Array.newInstance(type, list.size())); }

  public boolean equals(Object o) { return o instanceof Array && ((Array<?>)o).list.equals(list); }
  public int hashCode() { return list.hashCode(); }
  public String toString() { return list.toString(); }

  private final Class<T> type;
  private final List<T> list = new ArrayList<>();
}
