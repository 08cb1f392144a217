/* Stand-in for the host framework: only what the project calls. */
package javax.baja.driver.point;

import javax.baja.sys.BStruct;
import javax.baja.sys.BasicContext;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** Rules for when proxies read and write; the context of a write caused by the max write time. */
public class BTuningPolicy extends BStruct
{
  /**
   * This stub has no timing properties, unlike the real tuning policy with its min and max write
   * times.
   */
  public static final Context maxWriteTimeContext = new BasicContext()
  {
    public String toString() { return "maxWriteTime"; }
  };

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BTuningPolicy.class);
}
