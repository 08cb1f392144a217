/* Stand-in for the host framework: only what the project calls. */
package javax.baja.job;

import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A job whose run() ends in success, or in failed when it throws. */
public abstract class BSimpleJob extends BJob
{
  public abstract void run(Context cx) throws Exception;

  protected void doRun(Context cx)
  {
    try
    {
      run(cx);
      setJobState(BJobState.success);
    }
    catch (Throwable e)
    {
      log().failed(String.valueOf(e.getMessage() == null ? e : e.getMessage()));
      setJobState(BJobState.failed);
    }
  }

  public static final Type TYPE = Sys.loadType(BSimpleJob.class);
}
