/* Stand-in for the host framework: only what the project calls. */
package javax.baja.job;

import javax.baja.naming.BOrd;
import javax.baja.sys.BAbstractService;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** Holds the submitted jobs of the station. */
public class BJobService extends BAbstractService
{
  /** Adds the job to the running job service; its ord, or null when there is none. */
  static BOrd add(BJob job)
  {
    BJobService s;
    try { s = (BJobService)Sys.getService(TYPE); }
    catch (RuntimeException e) { return BOrd.NULL; }
    s.add("job?", job);
    return job.getNavOrd();
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BJobService.class);
}
