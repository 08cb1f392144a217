/* Stand-in for the host framework: only what the project calls. */
package javax.baja.alarm.ext;

import javax.baja.control.BPointExtension;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** The alarm extension of a point. */
public class BAlarmSourceExt extends BPointExtension
{
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BAlarmSourceExt.class);
}
