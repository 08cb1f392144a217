/* Stand-in for the host framework: only what the project calls. */
package javax.baja.util;

/** Runs the work items that its todo list hands out, on one thread. */
public class Worker
{
  /** A source of work items. */
  public interface ITodo
  {
    Runnable todo(int timeout) throws InterruptedException;
  }

  public Worker(ITodo todo) { this.todo = todo; }

  public ITodo getTodo() { return todo; }

  public void start(String name) { startThread(name); }

  public void stop() { stopped = true; }

  void startThread(String name)
  {
    Thread t = new Thread(() -> {
      while (!stopped)
      {
        try
        {
          Runnable r = todo.todo(500);
          if (r != null) r.run();
        }
        catch (InterruptedException e) { return; }
        catch (Throwable e) { System.err.println("[" + name + "] " + e); }
      }
    }, name);
    t.setDaemon(true);
    t.start();
  }

  private final ITodo todo;
  volatile boolean stopped;
}
