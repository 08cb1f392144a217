/* Stand-in for the host framework: only what the project calls. */
package javax.baja.util;

/** A worker with several threads taking from the same todo list. */
public class ThreadPoolWorker extends Worker
{
  public ThreadPoolWorker(ITodo todo) { super(todo); }

  public void setMaxThreads(int n) { maxThreads = Math.max(1, n); }

  public int getMaxThreads() { return maxThreads; }

  public void start(String name)
  {
    for (int i = 0; i < maxThreads; i++) startThread(name + "-" + i);
  }

  private int maxThreads = 1;
}
