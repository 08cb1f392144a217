/* Stand-in for the host framework: only what the project calls. */
package javax.baja.sys;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/** Time and timers: scheduled actions run on a real timer thread. */
public final class Clock
{
  /** Milliseconds of the wall clock, so the count does not depend on the machine's uptime. */
  public static long ticks() { return System.currentTimeMillis(); }

  public static long millis() { return System.currentTimeMillis(); }

  public static long nanoTicks() { return System.nanoTime(); }

  /** Invokes the action once after the delay. */
  public static Ticket schedule(BComponent c, BRelTime delay, Action a, BValue arg)
  {
    Ticket t = new Ticket();
    t.future = TIMER.schedule(() -> run(c, a, arg, t, true), delay.getMillis(), TimeUnit.MILLISECONDS);
    return t;
  }

  /** Invokes the action every period, the first time one period from now. */
  public static Ticket schedulePeriodically(BComponent c, BRelTime period, Action a, BValue arg)
  {
    Ticket t = new Ticket();
    long ms = Math.max(1, period.getMillis());
    t.future = TIMER.scheduleAtFixedRate(() -> run(c, a, arg, t, false), ms, ms, TimeUnit.MILLISECONDS);
    return t;
  }

  private static void run(BComponent c, Action a, BValue arg, Ticket t, boolean once)
  {
    try
    {
      if (once) t.expired = true;
      c.invoke(a, arg, null);
    }
    catch (Throwable e)
    {
      System.err.println("[Clock] " + c.getType() + "." + a.getName() + ": " + e);
    }
  }

  /** A scheduled invocation that may be cancelled. */
  public static class Ticket
  {
    public void cancel()
    {
      expired = true;
      if (future != null) future.cancel(false);
    }

    public boolean isExpired() { return expired; }

    volatile boolean expired;
    ScheduledFuture<?> future;
  }

  private static final ScheduledExecutorService TIMER = Executors.newScheduledThreadPool(1, r -> {
    Thread th = new Thread(r, "Clock");
    th.setDaemon(true);
    return th;
  });

  private Clock() {}
}
