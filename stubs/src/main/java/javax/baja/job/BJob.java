/* Stand-in for the host framework: only what the project calls. */
package javax.baja.job;

import javax.baja.naming.BOrd;
import javax.baja.sys.BComponent;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Work done on its own thread. submit() puts the job into the station's job service (when there
 * is one) and starts it.
 */
public abstract class BJob extends BComponent
{
  public static final Property jobState = newProperty(Flags.READONLY | Flags.TRANSIENT, BJobState.unknown, null);
  public static final Property progress = newProperty(Flags.READONLY | Flags.TRANSIENT, 0, null);

  public BJobState getJobState() { return (BJobState)get(jobState); }
  public void setJobState(BJobState v) { set(jobState, v, null); }
  public int getProgress() { return getInt(progress); }
  public void progress(int percent) { setInt(progress, percent, null); }

  public JobLog log() { return log; }

  /** Starts the job; its ord, or null when no job service holds it. */
  public BOrd submit(Context cx)
  {
    BOrd ord = BJobService.add(this);
    setJobState(BJobState.running);
    Thread t = new Thread(() -> doRun(cx), "Job:" + getType().getTypeName());
    t.setDaemon(true);
    t.start();
    return ord;
  }

  protected abstract void doRun(Context cx);

  public static final Type TYPE = Sys.loadType(BJob.class);

  private final JobLog log = new JobLog();
}
