/* Stand-in for the host framework: only what the project calls. */
package javax.baja.alarm.ext;

import javax.baja.sys.BStruct;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** How an alarm extension decides that its point is in fault. */
public abstract class BFaultAlgorithm extends BStruct
{
  public static final Type TYPE = Sys.loadType(BFaultAlgorithm.class);
}
