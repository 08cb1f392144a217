/* Stand-in for the host framework: only what the project calls. */
package javax.baja.util;

import java.util.LinkedList;

/** A bounded FIFO of work items. */
public class Queue implements Worker.ITodo
{
  public Queue(int maxSize) { this.maxSize = maxSize; }

  public Queue() { this(Integer.MAX_VALUE); }

  public synchronized void enqueue(Object o)
  {
    if (list.size() >= maxSize) throw new FullException();
    add(o);
    notifyAll();
  }

  void add(Object o) { list.addLast(o); }

  public synchronized Object dequeue(int timeout) throws InterruptedException
  {
    if (list.isEmpty()) wait(timeout);
    return list.isEmpty() ? null : list.removeFirst();
  }

  public Runnable todo(int timeout) throws InterruptedException { return (Runnable)dequeue(timeout); }

  public synchronized void clear() { list.clear(); }
  public synchronized int size() { return list.size(); }
  public int maxSize() { return maxSize; }

  /** Thrown when the queue is full. */
  public static class FullException extends RuntimeException { }

  final LinkedList<Object> list = new LinkedList<>();
  private final int maxSize;
}
